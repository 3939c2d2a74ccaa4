// Replacement for Android-PickerView (com.contrarywind:Android-PickerView, not served on the registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * 点击确定时回调各级选中的位置（未用的级别为0）
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
