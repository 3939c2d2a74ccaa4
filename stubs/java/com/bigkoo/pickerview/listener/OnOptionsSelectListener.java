// Replaces Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview, not served): called on confirm with the chosen rows.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
