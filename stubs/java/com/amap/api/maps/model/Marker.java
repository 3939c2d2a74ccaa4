// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): a marker on the map, see AMap.addMarker (the plain map draws none).
package com.amap.api.maps.model;

public class Marker {
    public void remove() {
    }
}
