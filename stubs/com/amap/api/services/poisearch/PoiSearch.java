// Replacement for AMap search (com.amap.api.services.poisearch.PoiSearch), over the places file (Places):
// the places whose name or address holds the keyword, of the category (type code) and city asked for, within
// the bound's radius of its centre; nearest first, each with its distance; one page of pageSize, pageNum 0 and
// 1 both the first. searchPOIAsyn answers on the main thread with success (1000), found or not.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, type, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public String getQueryString() { return keyword; }
        public String getCategory() { return type; }
        public String getCity() { return city; }
        public void setPageSize(int size) { pageSize = size; }
        public int getPageSize() { return pageSize; }
        public void setPageNum(int num) { pageNum = num; }
        public int getPageNum() { return pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radius; }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /**
     * Searches the local places list on the caller's thread and declares no AMapException, unlike
     * AMap's searchPOI, which asks its server and can throw one.
     */
    public PoiResult searchPOI() {
        String key = query.getQueryString(), type = query.getCategory();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : Places.all()) {
            // Without a bound every distance is -1, so the stable sort below keeps the places
            // file's order.
            int d = bound == null ? -1 : Places.distance(bound.getCenter(), p);
            if ((key == null || key.isEmpty() || p.getTitle().contains(key) || p.getSnippet().contains(key))
                    && (type == null || type.isEmpty() || type.equals(p.getTypeCode()))
                    && Places.inCity(p, query.getCity()) && (bound == null || d <= bound.getRange()))
                found.add(p.at(d));
        }
        found.sort(Comparator.comparingInt(PoiItem::getDistance));
        // A page is cut locally: pageNum 3 with pageSize 20 gives items 40 to 59, and a page past
        // the end is empty.
        int size = query.getPageSize(), from = Math.min(found.size(), (Math.max(query.getPageNum(), 1) - 1) * size);
        return new PoiResult(query, new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(searchPOI(), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
