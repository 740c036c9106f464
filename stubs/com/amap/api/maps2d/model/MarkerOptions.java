// Stand-in for AMap 2D map (com.amap.api.maps2d.model.MarkerOptions): a marker to add.
package com.amap.api.maps2d.model;

public class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
}
