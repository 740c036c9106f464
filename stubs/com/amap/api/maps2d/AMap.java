// Stand-in for AMap 2D map (com.amap.api.maps2d.AMap): keeps the markers and the camera of a
// MapView stand-in, which draws no map tiles.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera;
    private final UiSettings uiSettings = new UiSettings();
    private final Runnable redraw;

    AMap(Runnable redraw) { this.redraw = redraw; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        redraw.run();
        return m;
    }

    public void clear() { markers.clear(); redraw.run(); }

    public void moveCamera(CameraUpdate update) { camera = update.position; redraw.run(); }

    /**
     * Moves the camera at once, unlike AMap, which animates the move.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public CameraPosition getCameraPosition() { return camera; }

    public List<Marker> getMarkers() { return markers; }

    public UiSettings getUiSettings() { return uiSettings; }
}
