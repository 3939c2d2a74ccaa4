/*
 * A horizontal row of five star ImageViews showing a rating from 0 to 5 in whole or half steps. A
 * click computes a rating, passes it to setStar, which clamps and rounds it into starCount and
 * picks each star's image, and then notifies the listener with starCount. setClickable gates only
 * these star clicks. stepSize is read on each setStar and click, so changing it does not redraw
 * the current rating.
 */
package com.galvirix.myutilslibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvirix.myutilslibrary.R;

/**
 * 评分星星条：5颗星，点第n颗打n分（StepSize.Half时再点一次同一颗变为n-0.5分）；setClickable(false)时只显示
 */
public class MyRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private boolean mClickable = true;
    private StepSize stepSize = StepSize.Half;
    /**
     * The rating currently shown, already clamped and rounded; the click handler compares against
     * it to toggle half stars.
     */
    private float starCount;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            final int index = i;
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            // The 20dp size is converted to pixels once, and each star gets an end margin of one
            // fifth of it.
            params.setMarginEnd(size / 5);
            star.setLayoutParams(params);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mClickable) {
                        return;
                    }
                    float rating = index + 1;
                    // Clicking the star that equals the current rating steps down by half: with a
                    // rating of 3, tapping the third star gives 2.5, and tapping it again gives 3.
                    if (stepSize == StepSize.Half && starCount == rating) {
                        rating = index + 0.5f;
                    }
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(starCount);
                    }
                }
            });
            addView(star);
        }
        setStar(0);
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    /**
     * 显示分数：整数部分为实心星，StepSize.Half时余下半颗以上显示半星
     */
    public void setStar(float star) {
        star = Math.max(0, Math.min(STAR_COUNT, star));
        // Full rounds to a whole number and Half to the nearest 0.5: 3.3 doubles to 6.6, rounds to
        // 7 and gives 3.5, while 3.2 gives 3.0.
        starCount = stepSize == StepSize.Full ? Math.round(star) : Math.round(star * 2) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView view = (ImageView) getChildAt(i);
            // Star i is full when i+1 fits under the rating and half when only part of it does:
            // with 2.5, stars 0 and 1 are full and star 2 is half.
            if (i + 1 <= starCount) {
                view.setImageResource(R.mipmap.icon_rating_star_full);
            } else if (i < starCount) {
                view.setImageResource(R.mipmap.icon_rating_star_half);
            } else {
                view.setImageResource(R.mipmap.icon_rating_star_empty);
            }
        }
    }

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
