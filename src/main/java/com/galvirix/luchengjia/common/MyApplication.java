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
        softApplication = this;
        Utils.init(this);
        //恢复登录状态
        Config.Login_TOKEN = (String) SPUtils.get(this, Config.TOKEN, "");
    }

    /**
     * 单次定位，结果（含错误码）回调到主线程
     */
    public static void getCurrentLocation(final MyLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(softApplication);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.onDestroy();
            listener.onLocationChanged(location);
        });
        client.startLocation();
    }

    public interface MyLocationListener {
        void onLocationChanged(AMapLocation location);
    }
}
