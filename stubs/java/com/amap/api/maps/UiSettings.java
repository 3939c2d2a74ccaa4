// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): the plain MapView has no controls, gestures or logo to set.
package com.amap.api.maps;

/**
 * 地图控件与手势设置（占位地图上没有这些控件，设置不改变显示）
 */
public class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
