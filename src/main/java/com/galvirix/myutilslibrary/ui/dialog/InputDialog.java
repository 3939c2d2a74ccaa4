/*
 * An AlertDialog that shows and hides the soft keyboard for a given EditText together with itself.
 */
package com.galvirix.myutilslibrary.ui.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * 带输入框的弹窗：显示时输入框获取焦点并弹出软键盘，关闭时收起软键盘
 */
public class InputDialog extends AlertDialog {
    private EditText editText;

    public InputDialog(Context context, int themeResId, EditText editText) {
        super(context, themeResId);
        this.editText = editText;
    }

    @Override
    public void show() {
        // super.show() comes first so that the window exists before the field takes focus and the
        // keyboard is requested.
        super.show();
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss(), while the EditText still has a window
        // token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        super.dismiss();
    }
}
