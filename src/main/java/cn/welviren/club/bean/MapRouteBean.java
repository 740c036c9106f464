/*
 * Pairs an AMap LatLng with its address text for one route point.
 */
package cn.welviren.club.bean;

import com.amap.api.maps2d.model.LatLng;

public class MapRouteBean {
    public LatLng latLng;
    public String addr;

    public MapRouteBean(LatLng latLng, String addr) {
        this.latLng = latLng;
        this.addr = addr;
    }
}
