/*
 * Draws a horizontal track with two round thumbs and turns touch drags into a chosen sub-range of
 * minValue..maxValue. Thumb positions are kept as fractions low and high in 0..1. x() maps a
 * fraction to pixels, and onTouchEvent maps the touch back to a fraction, moves one thumb and
 * reports the range through onRange, which subclasses may override.
 */
package com.galvirix.luchengjia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvirix.luchengjia.R;

/**
 * 双滑块区间选择条：拖动两端滑块选出 minValue 到 maxValue 之间的一段（xml 可用 android:min / android:max 设定范围）
 */
public class DoubleSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int minValue;
    private int maxValue;
    //两个滑块在轨道上的位置（0~1）
    private float low = 0f;
    private float high = 1f;
    private boolean dragLow;
    private OnChanged onChanged;

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        minValue = attrs.getAttributeIntValue(ANDROID, "min", 0);
        maxValue = attrs.getAttributeIntValue(ANDROID, "max", 100);
    }

    /**
     * Neither setter redraws or reports; the new bounds apply from the next touch event.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnChanged(OnChanged onChanged) {
        this.onChanged = onChanged;
    }

    /**
     * Insets the track by radius at both ends so thumbs at 0 and 1 stay inside the view: with
     * width 220px and radius 10px, x(0)=10, x(0.5)=110 and x(1)=210.
     */
    private float x(float fraction) {
        return radius + fraction * (getWidth() - 2 * radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x(0), cy, x(1), cy, paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary, null));
        canvas.drawLine(x(low), cy, x(high), cy, paint);
        canvas.drawCircle(x(low), cy, radius, paint);
        canvas.drawCircle(x(high), cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the inverse of x(), clamped to 0..1 so touches past either end pin the thumb
        // there.
        float f = Math.max(0f, Math.min(1f, (event.getX() - radius) / (getWidth() - 2 * radius)));
        // The thumb is picked once on ACTION_DOWN and kept for the move events that follow. A
        // press exactly on the midpoint takes the high thumb, and when both thumbs coincide the
        // side of the touch decides.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下时拖动离得近的滑块
            dragLow = f < (low + high) / 2;
        }
        if (dragLow) {
            // Clamping against the other thumb keeps low <= high, so the thumbs cannot cross.
            low = Math.min(f, high);
        } else {
            high = Math.max(f, low);
        }
        invalidate();
        // Maps the fractions into the value range: with min 0, max 200 and low 0.25 the reported
        // minimum is 50. Every event, ACTION_UP included, reports again even when nothing moved.
        onRange(minValue + low * (maxValue - minValue), minValue + high * (maxValue - minValue));
        return true;
    }

    protected void onRange(float min, float max) {
        if (onChanged != null) {
            onChanged.onChange(Math.round(min), Math.round(max));
        }
    }

    public interface OnChanged {
        void onChange(int minVal, int maxVal);
    }
}
