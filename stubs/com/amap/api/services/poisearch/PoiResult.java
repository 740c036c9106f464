// Stand-in for AMap search (com.amap.api.services.poisearch.PoiResult): the places found.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final ArrayList<PoiItem> pois = new ArrayList<>();
    private final PoiSearch.Query query;

    PoiResult(PoiSearch.Query query) { this.query = query; }

    public ArrayList<PoiItem> getPois() { return pois; }
    public PoiSearch.Query getQuery() { return query; }
    public int getPageCount() { return 0; }
}
