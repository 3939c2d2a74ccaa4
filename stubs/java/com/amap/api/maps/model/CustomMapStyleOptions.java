// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): a custom map style from AMap's servers, which the plain map does not draw.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    public CustomMapStyleOptions setEnable(boolean enable) {
        return this;
    }

    public CustomMapStyleOptions setStyleId(String styleId) {
        return this;
    }
}
