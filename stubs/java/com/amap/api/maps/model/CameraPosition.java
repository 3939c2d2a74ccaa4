// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): where the map's camera looks, see AMap.getCameraPosition.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
