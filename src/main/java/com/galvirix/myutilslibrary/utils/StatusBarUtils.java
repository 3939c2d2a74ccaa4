/*
 * Sets the status bar color, first clearing the translucent flag and enabling system-bar
 * background drawing, which setStatusBarColor needs in order to take effect.
 */
package com.galvirix.myutilslibrary.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    public static void setColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
