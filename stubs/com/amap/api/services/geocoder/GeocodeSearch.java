// Replacement for AMap search (com.amap.api.services.geocoder.GeocodeSearch), over the places file (Places):
// getFromLocationNameAsyn finds the places of the query's city whose city and address hold its location
// name, each with its point and formatted address (city and address), and answers on the main thread with
// success (1000), found or not.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            GeocodeResult result = new GeocodeResult(query);
            String name = query.getLocationName();
            for (PoiItem p : Places.all()) {
                String address = p.getCityName() + p.getSnippet();
                if (name != null && !name.isEmpty() && address.contains(name) && Places.inCity(p, query.getCity()))
                    result.getGeocodeAddressList().add(new GeocodeAddress(address, p.getLatLonPoint()));
            }
            if (listener != null) listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
