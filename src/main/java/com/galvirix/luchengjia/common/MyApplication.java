package com.galvirix.luchengjia.common;

import android.app.Application;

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
}
