// Stand-in for AMap search (com.amap.api.services.geocoder.GeocodeResult): the addresses found.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    private final GeocodeQuery query;
    private final List<GeocodeAddress> list = new ArrayList<>();

    GeocodeResult(GeocodeQuery query) { this.query = query; }

    public GeocodeQuery getGeocodeQuery() { return query; }
    public List<GeocodeAddress> getGeocodeAddressList() { return list; }
}
