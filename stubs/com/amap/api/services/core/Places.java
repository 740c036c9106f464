// Part of the AMap search replacement, no AMap class: the places file places.tsv beside it (on the class
// path), read once into PoiItems, and what PoiSearch and GeocodeSearch both need: a place's city and its
// distance from a point.
package com.amap.api.services.core;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static List<PoiItem> all;

    private Places() { }

    public static synchronized List<PoiItem> all() {
        if (all == null) {
            List<PoiItem> read = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] f = line.split("\t");
                    read.add(new PoiItem(f[0], f[1], f[2], f[3],
                            new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5])), -1));
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.tsv", e);
            }
            all = read;
        }
        return all;
    }

    /** Whether the place lies in the city asked for, "北京" or "北京市" alike; no city asks for any. */
    public static boolean inCity(PoiItem place, String city) {
        return city == null || city.isEmpty() || plain(place.getCityName()).equals(plain(city));
    }

    /** Metres from a point to the place, rounded. */
    public static int distance(LatLonPoint from, PoiItem place) {
        LatLonPoint to = place.getLatLonPoint();
        return Math.round(AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude())));
    }

    private static String plain(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
