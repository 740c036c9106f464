// Stand-in for AMap search (com.amap.api.services.core.PoiItem): a place found (none ever is).
package com.amap.api.services.core;

public class PoiItem {
    private final String title, snippet, cityName, adName, provinceName;
    private final LatLonPoint point;

    public PoiItem(String title, String snippet, LatLonPoint point, String provinceName, String cityName, String adName) {
        this.title = title;
        this.snippet = snippet;
        this.point = point;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public LatLonPoint getLatLonPoint() { return point; }
    public String getProvinceName() { return provinceName; }
    public String getCityName() { return cityName; }
    public String getAdName() { return adName; }
    /** The stand-in finds nothing, so there is no category text and no distance. */
    public String getTypeDes() { return ""; }
    public int getDistance() { return -1; }
}
