// Stand-in for AMap's location SDK (com.amap.api:location, needs native libraries and AMap's servers):
// reports the last known fix of Android's LocationManager (GPS, else network), address fields from its extras.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * 定位客户端：startLocation后在主线程回调一次（连续定位时按间隔重复），
 * 没有定位信息或缺少定位权限时回调带错误码的AMapLocation
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (listener == null) {
            return;
        }
        if (!option.isOnceLocation()) {
            handler.postDelayed(locate, option.getInterval());
        }
        listener.onLocationChanged(lastFix());
    }

    private AMapLocation lastFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only a cached fix is read; the real SDK positions actively through GPS, network and
            // AMap's servers, so here a device with no earlier fix gets error 13.
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (fix == null) {
                return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，当前没有可用的定位信息");
            }
            return new AMapLocation(fix);
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }
}
