// Stand-in for AMap 2D map (com.amap.api.maps2d.model.Marker): a marker on the map.
package com.amap.api.maps2d.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) { this.options = options; }

    public LatLng getPosition() { return options.getPosition(); }
}
