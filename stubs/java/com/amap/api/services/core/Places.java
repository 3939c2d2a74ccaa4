// Stand-in for AMap's search SDK (com.amap.api:search, needs AMap's servers): the place list of stubs/amap-places.txt
// that PoiSearch and GeocodeSearch answer from.
package com.amap.api.services.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Places {
    /** One place a line: name,address,latitude,longitude; lines starting with # are comments. */
    public static final String FILE = "stubs/amap-places.txt";

    /**
     * 全部地点及其到center的距离，由近到远
     */
    public static List<PoiItem> around(LatLonPoint center) {
        List<PoiItem> places = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get(FILE), StandardCharsets.UTF_8)) {
                String[] f = line.split(",");
                if (line.startsWith("#") || f.length < 4) {
                    continue;
                }
                LatLonPoint point = new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                places.add(new PoiItem(f[0], f[1], point, distance(center, point)));
            }
        } catch (IOException e) {
            // An unreadable list fails every search and reverse geocode with this exception, where
            // the real SDK reports failures through the listener's result code.
            throw new IllegalStateException("place list " + FILE + " not readable", e);
        }
        places.sort(Comparator.comparingInt(PoiItem::getDistance));
        return places;
    }

    /** Great-circle distance in metres. */
    private static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
