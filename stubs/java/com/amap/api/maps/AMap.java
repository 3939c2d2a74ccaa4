// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): records the click listener and the location source of the plain MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * 地图：点击监听和定位源。
 * 相机、标记、控件、手势、自定义样式和定位蓝点在这里都不画出来，也不记录
 */
public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private OnMapClickListener onMapClickListener;
    private LocationSource locationSource;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public void moveCamera(CameraUpdate update) {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * 在该点单击地图（没有真实地图可点，代替用户的一次点击）
     */
    public void click(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * 打开时激活定位源（它报告的位置不画蓝点），关闭时停用
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            // Locations this source reports go nowhere, whereas the real map moves its location
            // dot with them.
            locationSource.activate(location -> {
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }
}
