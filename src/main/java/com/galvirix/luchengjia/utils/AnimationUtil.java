/*
 * A helper with no state; with() returns a fresh instance for a single chained animation call.
 */
package com.galvirix.luchengjia.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public static AnimationUtil with() {
        return new AnimationUtil();
    }

    /**
     * 从控件底部移动到控件所在位置
     */
    public void bottomMoveToViewLocation(View view, long duration) {
        // Y runs from 1.0 to 0 of the view's own height, so the view slides up into place from one
        // height below; X stays fixed.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }
}
