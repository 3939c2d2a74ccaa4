/*
 * A LinearLayoutManager that logs and swallows an IndexOutOfBoundsException thrown while laying
 * out children instead of letting it propagate, and that turns off predictive item animations.
 */
package com.galvirix.myutilslibrary.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.myutilslibrary.utils.LogUtils;

/**
 * 数据在布局过程中被改动时RecyclerView会抛IndexOutOfBoundsException，这里吞掉该异常
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "RecyclerViewNoBugLinearLayoutManager";

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only the exception message is passed to LogUtils; the stack trace is dropped.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false means RecyclerView runs no pre-layout pass for predictive animations.
        return false;
    }
}
