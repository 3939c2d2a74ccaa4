/*
 * Converts dp to pixels by screen density, adding 0.5 so that truncation rounds: 10dp at density
 * 2.75 gives 27.5 + 0.5, which is 28.
 */
package com.galvirix.myutilslibrary.utils;

import android.content.Context;

/**
 * 尺寸工具
 */
public class UIUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
