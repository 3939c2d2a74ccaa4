/*
 * A FrameLayout that switches between its own content children and one of three full-size text
 * views for loading, empty and error. The state views are created together on first use and
 * appended after the content, so they sit on top. show() then walks all children, telling state
 * views apart by identity and treating everything else as content.
 */
package com.galvirix.luchengjia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvirix.luchengjia.R;

/**
 * 状态布局：显示内容（xml 中的子 View）或 加载中 / 空数据 / 错误 视图
 */
public class StateLayout extends FrameLayout {
    private TextView loadingView;
    private TextView emptyView;
    private TextView errorView;
    private View.OnClickListener onRefreshClickListener;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoadingView() {
        show(getStateView(0));
    }

    public void showContentView() {
        show(null);
    }

    public void showEmptyView() {
        show(getStateView(1));
    }

    public void showErroView(String msg) {
        // The message gets a retry hint appended on a second line.
        TextView view = getStateView(2);
        view.setText(msg + "\n点击重试");
        show(view);
    }

    /**
     * 错误视图点击重试
     */
    public void setOnRefreshClickListener(View.OnClickListener listener) {
        this.onRefreshClickListener = listener;
    }

    /**
     * Type 0 is loading, 1 is empty and any other value is error; the first call adds all three
     * views at once.
     */
    private TextView getStateView(int type) {
        if (loadingView == null) {
            loadingView = addStateView("加载中...");
            emptyView = addStateView("暂无数据");
            errorView = addStateView("");
            // The listener is read at click time, so setOnRefreshClickListener may be called
            // before or after the error view exists.
            errorView.setOnClickListener(v -> {
                if (onRefreshClickListener != null) {
                    onRefreshClickListener.onClick(v);
                }
            });
        }
        return type == 0 ? loadingView : type == 1 ? emptyView : errorView;
    }

    private TextView addStateView(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.base_text_gray, null));
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * stateView 为 null 时显示内容
     */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Before any state view exists the three fields are null, so every child counts as
            // content and showContentView just makes all children visible.
            boolean isStateView = child == loadingView || child == emptyView || child == errorView;
            if (isStateView) {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            } else {
                // While a state view is shown, all content children are hidden; with null, all of
                // them are shown.
                child.setVisibility(stateView == null ? VISIBLE : GONE);
            }
        }
    }
}
