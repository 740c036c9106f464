// Stand-in for AMap 2D map (com.amap.api.maps2d.MapView). No map tiles can be had: the view is a
// plain light area that draws a dot for each marker (placed around the camera's point) and the
// camera's coordinates as text.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this::invalidate);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xF0, 0xE8));
    }

    public AMap getMap() { return map; }

    /**
     * These lifecycle calls do nothing here, unlike AMap's MapView, which needs them to run its
     * map.
     */
    public void onCreate(Bundle savedInstanceState) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }
    public void onSaveInstanceState(Bundle outState) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition cam = map.getCameraPosition();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Pixels per degree: zoom 10 gives 1024*256/360, about 728. Unlike AMap's map, latitude
        // uses the same factor with no Mercator stretch, and tilt and bearing are ignored.
        double scale = cam == null ? 0 : Math.pow(2, cam.zoom) * 256 / 360.0;
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        for (Marker m : map.getMarkers()) {
            LatLng p = m.getPosition();
            if (p == null) continue;
            float x = cx, y = cy;
            if (cam != null && cam.target != null) {
                x += (float) ((p.longitude - cam.target.longitude) * scale);
                y -= (float) ((p.latitude - cam.target.latitude) * scale);
            }
            canvas.drawCircle(x, y, 12, paint);
        }
        if (cam != null && cam.target != null) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(28);
            canvas.drawText(String.format(java.util.Locale.US, "%.5f, %.5f", cam.target.latitude, cam.target.longitude), 16, getHeight() - 16, paint);
        }
    }
}
