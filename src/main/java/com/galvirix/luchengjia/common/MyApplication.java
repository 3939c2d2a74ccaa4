/*
 * Application subclass that stores itself in a static field, so static helpers can reach a
 * Context, and that reloads the saved login token and travel route into Config when the process
 * starts. getCurrentLocation depends on that static field, so it may only be called after onCreate
 * has run. Each location request builds its own client, makes a single fix, and frees the client
 * before passing the result on.
 */
package com.galvirix.luchengjia.common;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.Utils;

public class MyApplication extends Application {
    public static MyApplication softApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getCurrentLocation, which builds its client from this field, has a
        // non-null Context.
        softApplication = this;
        Utils.init(this);
        //恢复登录状态
        Config.Login_TOKEN = (String) SPUtils.get(this, Config.TOKEN, "");
        //恢复保存的线路
        Config.startCityName = (String) SPUtils.get(this, Config.SPstartCityName, Config.startCityName);
        // Each route field is read under its SP key, with the field's current Config value handed
        // in as the default; the result is cast to String, so a non-String stored under one of
        // these keys would throw here.
        Config.startAreaName = (String) SPUtils.get(this, Config.SPstartAreaName, Config.startAreaName);
        Config.startAreaNameCode = (String) SPUtils.get(this, Config.SPstartAreaNameCode, Config.startAreaNameCode);
        Config.endCityName = (String) SPUtils.get(this, Config.SPendCityName, Config.endCityName);
        Config.endCityNameCode = (String) SPUtils.get(this, Config.SPendCityNameCode, Config.endCityNameCode);
        Config.endAreaName = (String) SPUtils.get(this, Config.SPendAreaName, Config.endAreaName);
        Config.endAreaNameCode = (String) SPUtils.get(this, Config.SPendAreaNameCode, Config.endAreaNameCode);
        Config.userTravelLineName = (String) SPUtils.get(this, Config.SPuserTravelLineName, Config.userTravelLineName);
        Config.userTravelLineNameCode = (String) SPUtils.get(this, Config.SPuserTravelLineNameCode, Config.userTravelLineNameCode);
        Config.startAllName = (String) SPUtils.get(this, Config.SPstartAllName, Config.startAllName);
        Config.endAllName = (String) SPUtils.get(this, Config.SPendAllName, Config.endAllName);
    }

    /**
     * 单次定位，结果（含错误码）回调到主线程
     */
    public static void getCurrentLocation(final MyLocationListener listener) {
        // A fresh client per call, so overlapping calls do not share state.
        final AMapLocationClient client = new AMapLocationClient(softApplication);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Once-location mode, so the listener should fire a single time per call.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is destroyed before forwarding, so a listener that starts another
            // getCurrentLocation gets a new client rather than reusing this one.
            client.onDestroy();
            listener.onLocationChanged(location);
        });
        client.startLocation();
    }

    public interface MyLocationListener {
        void onLocationChanged(AMapLocation location);
    }
}
