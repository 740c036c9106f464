// Stand-in for AMap location (com.amap.api.location.AMapLocationClient). Locates through Android's
// LocationManager (which a run or test sets): startLocation answers at once with the last known
// fix of an enabled provider, then with each update at the option's interval; place names come
// from Android's Geocoder where it has any. Without location permission, or with every provider
// off, it answers AMap's error 12. All answers arrive on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location location) { deliver(toAMap(location)); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    public void setLocationOption(AMapLocationClientOption option) { if (option != null) this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public boolean isStarted() { return started; }

    public void startLocation() {
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) { fail("no location service"); return; }
        try {
            Location best = null;
            boolean anyEnabled = false;
            for (String p : lm.getProviders(true)) {
                anyEnabled = true;
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                if (!option.isOnceLocation())
                    lm.requestLocationUpdates(p, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
            if (!anyEnabled) { fail("location providers off"); return; }
            // With once-location on and no last known fix, nothing is ever delivered in this stub,
            // while AMap answers each start with either a fix or an error code.
            if (best != null) {
                final AMapLocation loc = toAMap(best);
                main.post(() -> deliver(loc));
            }
        } catch (SecurityException e) {
            fail("no location permission");
        }
    }

    public void stopLocation() {
        started = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(updates);
    }

    public void onDestroy() { stopLocation(); listener = null; }

    /**
     * Every failure here, including providers off and no location service, gets code 12, which
     * AMap keeps for a missing location permission.
     */
    private void fail(String why) {
        final AMapLocation loc = new AMapLocation("none");
        loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        loc.setErrorInfo(why);
        main.post(() -> deliver(loc));
    }

    private void deliver(AMapLocation loc) {
        if (started && listener != null) listener.onLocationChanged(loc);
    }

    private AMapLocation toAMap(Location l) {
        AMapLocation loc = new AMapLocation(l);
        loc.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        try {
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    loc.setCountry(a.getCountryName());
                    loc.setProvince(a.getAdminArea());
                    loc.setCity(a.getLocality() != null ? a.getLocality() : a.getAdminArea());
                    loc.setDistrict(a.getSubLocality());
                    loc.setStreet(a.getThoroughfare());
                    loc.setStreetNum(a.getSubThoroughfare());
                    loc.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "");
                    // adCode gets the Geocoder's postal code in this stub, while in AMap it is the
                    // area's administrative division code.
                    loc.setAdCode(a.getPostalCode());
                }
            }
        } catch (Exception ignored) {
        }
        return loc;
    }
}
