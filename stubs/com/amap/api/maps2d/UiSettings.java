// Stand-in for AMap 2D map (com.amap.api.maps2d.UiSettings): the map's control switches, kept as set.
package com.amap.api.maps2d;

public class UiSettings {
    private boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isCompassEnabled() { return compassEnabled; }
}
