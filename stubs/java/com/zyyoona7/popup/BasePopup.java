// Replacement for EasyPopup's com.zyyoona7.popup.BasePopup (not served): a PopupWindow its subclass sets up.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup> {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private int mLayoutId;
    private int mWidth;
    private int mHeight;
    private boolean mOutsideTouchable;
    private boolean mFocusAndOutsideEnable;
    private boolean mDimEnable;
    private float mDimValue = 0.7f;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T basePopup);

    public T setContext(Context context) {
        mContext = context;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return self();
    }

    public T setOutsideTouchable(boolean outsideTouchable) {
        mOutsideTouchable = outsideTouchable;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return self();
    }

    public T setBackgroundDimEnable(boolean dimEnable) {
        mDimEnable = dimEnable;
        return self();
    }

    public T setDimValue(float dimValue) {
        mDimValue = dimValue;
        return self();
    }

    public void showAsDropDown(View anchor) {
        if (mPopupWindow == null) {
            initAttributes();
            View content = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            mPopupWindow = new PopupWindow(content, mWidth, mHeight);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(mOutsideTouchable || mFocusAndOutsideEnable);
            mPopupWindow.setFocusable(mFocusAndOutsideEnable);
            mPopupWindow.setOnDismissListener(this::clearDim);
            initViews(content, self());
        }
        if (mDimEnable && mContext instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, root.getWidth(), root.getHeight());
            dim.setAlpha((int) (255 * mDimValue));
            root.getOverlay().add(dim);
        }
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void clearDim() {
        if (mDimEnable && mContext instanceof Activity) {
            ((Activity) mContext).getWindow().getDecorView().getRootView().getOverlay().clear();
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
