/*
 * Wraps TimePickerDialog with a light or dark device theme and one listener for both outcomes.
 */
package com.galvirix.myutilslibrary.utils;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;

/**
 * 时间选择工具
 */
public class BasisTimesUtils {

    /**
     * 时间选择弹框：确定回调所选时分，取消或关闭回调 onCancel
     *
     * @param isLight 浅色主题
     */
    public static void showTimerPickerDialog(Context context, boolean isLight, String title, int hourOfDay, int minute,
                                             boolean is24HourView, final OnTimerPickerListener onTimerPickerListener) {
        int theme = isLight ? AlertDialog.THEME_DEVICE_DEFAULT_LIGHT : AlertDialog.THEME_DEVICE_DEFAULT_DARK;
        // Confirm passes the picked hour and minute; a null listener makes both callbacks no-ops.
        TimePickerDialog dialog = new TimePickerDialog(context, theme, (view, h, m) -> {
            if (onTimerPickerListener != null) {
                onTimerPickerListener.onConfirm(h, m);
            }
        }, hourOfDay, minute, is24HourView);
        dialog.setTitle(title);
        // Fires when the dialog is cancelled, by its cancel button or by back, but not when a time
        // is set.
        dialog.setOnCancelListener(d -> {
            if (onTimerPickerListener != null) {
                onTimerPickerListener.onCancel();
            }
        });
        dialog.show();
    }

    public interface OnTimerPickerListener {
        void onConfirm(int hourOfDay, int minute);

        void onCancel();
    }
}
