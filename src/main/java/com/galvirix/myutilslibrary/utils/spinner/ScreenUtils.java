/*
 * Looks up the system navigation_bar_height dimension by name and returns its pixel size, or 0
 * when the identifier is not found.
 */
package com.galvirix.myutilslibrary.utils.spinner;

import android.content.Context;

/**
 * 屏幕相关
 */
public class ScreenUtils {

    /**
     * 虚拟导航栏高度，没有时为0
     */
    public static int getVirtualBarHeigh(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
