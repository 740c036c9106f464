// Stand-in for AMap 2D map (com.amap.api.maps2d.CameraUpdate): a camera move.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) { this.position = position; }
}
