// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): a marker on the map, see AMap.addMarker.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final LatLng position;
    private final List<Marker> map;

    public Marker(LatLng position, List<Marker> map) {
        this.position = position;
        this.map = map;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}
