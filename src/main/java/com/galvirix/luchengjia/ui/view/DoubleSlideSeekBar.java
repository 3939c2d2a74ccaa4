/*
 * A variant of DoubleSeekBar that sends the range to an onRangeListener as unrounded floats.
 */
package com.galvirix.luchengjia.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 双滑块区间选择条，区间以 float 回调
 */
public class DoubleSlideSeekBar extends DoubleSeekBar {
    private onRangeListener onRangeListener;

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeListener(onRangeListener onRangeListener) {
        this.onRangeListener = onRangeListener;
    }

    @Override
    protected void onRange(float min, float max) {
        // super is not called, so a listener set with setOnChanged is never told of changes on
        // this subclass; a null listener makes the report a no-op.
        if (onRangeListener != null) {
            onRangeListener.onRange(min, max);
        }
    }

    public interface onRangeListener {
        void onRange(float min, float max);
    }
}
