/*
 * Shrinks an activity's content root to the visible window area while the soft keyboard is up, and
 * restores MATCH_PARENT when it goes away. The instance stays alive through the global-layout
 * listener it registers, and each layout pass compares the visible bottom edge with the last one
 * it handled.
 */
package com.galvirix.myutilslibrary.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 全屏（内容延伸到状态栏下）时adjustResize不起作用：软键盘弹出后把页面高度缩到键盘上沿，收起后恢复
 */
public class SoftHideKeyBoardUtil {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 页面从屏幕顶端开始，可用高度即可见区域的下沿
        int usableHeightNow = r.bottom;
        // Only react when the bottom edge has moved; the field starts at 0, so the first layout
        // pass with a nonzero edge runs the check.
        if (usableHeightNow != usableHeightPrevious) {
            int screenHeight = mChildOfContent.getRootView().getHeight();
            // 被遮住超过四分之一，认为是软键盘弹出
            boolean keyboardShown = screenHeight - usableHeightNow > screenHeight / 4;
            // Example: screen 2000 and bottom 1200 gives 800 > 500, so the height becomes 1200; a
            // bottom of 1950 hides only 50 and restores MATCH_PARENT.
            mChildOfContent.getLayoutParams().height = keyboardShown ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
