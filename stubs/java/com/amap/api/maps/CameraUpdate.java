// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): a camera move, see CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * 相机变化：新的中心点和/或缩放级别（null表示不变）
 */
public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
