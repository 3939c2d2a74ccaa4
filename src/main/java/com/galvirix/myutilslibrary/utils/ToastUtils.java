/*
 * Keeps one static Toast, so a new message cancels the one still showing. It uses the application
 * context, so the static field holds no activity.
 */
package com.galvirix.myutilslibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具，新的提示替换正在显示的提示
 */
public class ToastUtils {
    private static Toast sToast;

    public static void show(Context context, String msg) {
        cancelToast();
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
