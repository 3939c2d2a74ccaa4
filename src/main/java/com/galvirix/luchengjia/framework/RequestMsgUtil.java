/*
 * Turns a server status code into user feedback: every code shows a toast, and 401, 403, 10005 and
 * 10020 also sign the user out through quit. Signing out clears the saved and in-memory login
 * values and opens the login screen.
 */
package com.galvirix.luchengjia.framework;

import android.content.Context;
import android.content.Intent;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;

public class RequestMsgUtil {
    private static String TAG = "RequestMsgUtil";

    /**
     * Logs at error level, then delegates with a null url.
     */
    public static void checkCode(Context context, final int code, final String msg) {
        LogUtils.e(TAG, "code=" + code + "msg=" + msg);
        checkCode(context, code, msg, null);
    }

    public static void checkCode(Context context, final int code, final String msg, String url) {
        LogUtils.d(TAG, "url=" + url + ",code=" + code + ",msg=" + msg);
        switch (code) {
            case 401:
                ToastUtils.show(context, msg);
                quit(context);
                break;
            case 403:
                ToastUtils.show(context, msg);
                quit(context);
                break;
            case 10005:
                ToastUtils.show(context, msg);
                quit(context);
                break;
            case 10020:// 踢出
                // Unlike the other cases, this one shows a fixed message and ignores msg.
                ToastUtils.show(context, "您的账号已退出");
                quit(context);
                break;
            default:
                ToastUtils.show(context, msg);
                break;
        }
    }


    public static void quit(Context context) {
        // Both the persisted token and the in-memory fields are cleared, so no stale login value
        // is left after sign-out.
        SPUtils.remove(context, Config.TOKEN);
        Config.Login_TOKEN = "";
        Config.MOBILE = "";
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginTo", "return");
        context.startActivity(intent);
    }
}
