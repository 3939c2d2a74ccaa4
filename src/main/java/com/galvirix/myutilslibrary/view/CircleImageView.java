/*
 * An ImageView clipped to the largest circle centred in its bounds. The clipping uses a view
 * outline, so the bitmap itself is not redrawn.
 */
package com.galvirix.myutilslibrary.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * 圆形图片（按较短边裁成圆）
 */
public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int size = Math.min(view.getWidth(), view.getHeight());
                // Example: a 200 by 120 view gives size 120, left 40 and top 0, so the circle
                // spans 40 to 160 horizontally.
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The outline is computed from the current size, so it has to be refreshed whenever the
        // size changes.
        invalidateOutline();
    }
}
