/*
 * Starts an animated scroll of a RecyclerView to an adapter position and chooses where the target
 * lands: at the start edge, at the end edge, or where LinearSmoothScroller's default puts it. The
 * two nested scrollers each fix their snap preference on both axes, so the same alignment holds
 * for vertical and horizontal lists.
 */
package com.galvirix.myutilslibrary.view.linkage.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper {

    /**
     * type SNAP_TO_START aligns the target to the top, SNAP_TO_END aligns it to the bottom, and any
     * other value uses the default scroll. Layout managers that are not LinearLayoutManager are
     * ignored and nothing scrolls.
     */
    public static void smoothScrollToPosition(RecyclerView recyclerView, int type, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grid lists scroll here too, while a
        // null layout manager fails the instanceof test and is skipped.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            LinearSmoothScroller linearSmoothScroller;
            // 确定方向
            if (type == LinearSmoothScroller.SNAP_TO_START) {
                linearSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
            } else if (type == LinearSmoothScroller.SNAP_TO_END) {
                linearSmoothScroller = new BottomSmoothScroller(recyclerView.getContext());
            } else {
                // The plain scroller picks its snap side from the scroll direction, so a target
                // further down ends at the bottom edge and one further up ends at the top.
                linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
            }

            // startSmoothScroll reads the target position, so it has to be set before the scroll
            // starts.
            linearSmoothScroller.setTargetPosition(position);
            linearLayoutManager.startSmoothScroll(linearSmoothScroller);
        }


    }

    /**
     * 向上
     * 顶部对齐
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Returning SNAP_TO_START on both axes overrides the direction-based default, so the
         * target's start edge lines up with the list's start edge whichever way the list scrolls.
         */
        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * 向下
     * 底部对齐
     */
    public static class BottomSmoothScroller extends LinearSmoothScroller {

        BottomSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_END on both axes lines the target's end edge up with the list's end edge, even
         * when the scroll moves toward the start.
         */
        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_END;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_END;
        }
    }
}
