// Stand-in for AMap's location SDK (com.amap.api:location): reports Android's last known fix, see AMapLocationClient.
package com.amap.api.location;

/**
 * 定位结果回调
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
