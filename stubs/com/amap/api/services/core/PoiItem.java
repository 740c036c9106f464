// Stand-in for AMap search (com.amap.api.services.core.PoiItem): a place of the places file (Places), and
// as a search finds it, its distance from the search's centre.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, snippet, cityName, typeCode;
    private final LatLonPoint point;
    private final int distance;

    PoiItem(String title, String snippet, String cityName, String typeCode, LatLonPoint point, int distance) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.typeCode = typeCode;
        this.point = point;
        this.distance = distance;
    }

    /** This place found at {@code distance} metres from a search's centre (-1: no centre). */
    public PoiItem at(int distance) { return new PoiItem(title, snippet, cityName, typeCode, point, distance); }

    public String getTitle() { return title; }
    /** The address after the city (the district leads it). */
    public String getSnippet() { return snippet; }
    public LatLonPoint getLatLonPoint() { return point; }
    public String getCityName() { return cityName; }
    /** The district stands in the snippet, which the callers print after it. */
    public String getAdName() { return ""; }
    public String getTypeCode() { return typeCode; }
    /** The places file holds no category names: the type code. */
    public String getTypeDes() { return typeCode; }
    public int getDistance() { return distance; }
}
