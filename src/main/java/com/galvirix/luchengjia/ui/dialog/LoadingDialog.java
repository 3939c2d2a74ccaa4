/*
 * Centered loading dialog built in code rather than from a layout: a vertical layout holds a
 * spinner and, below it, a message that is shown only when setMsg left non-empty text. Touches
 * outside the dialog do not close it.
 */
package com.galvirix.luchengjia.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvirix.luchengjia.R;

/**
 * 居中的加载框，msg 为空时只显示转圈
 */
public class LoadingDialog extends DialogFragment {
    /**
     * Starts empty, so the dialog shows only the spinner unless setMsg is called.
     */
    private String mMsg = "";

    public LoadingDialog() {
    }

    public void setMsg(String msg) {
        // Read only in onCreateDialog, so it must be set before the dialog is created; null hides
        // the text just like an empty string.
        this.mMsg = msg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int padding = getResources().getDimensionPixelSize(R.dimen.base_loading_padding);
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundResource(R.drawable.base_loading_bg);
        view.addView(new ProgressBar(getActivity()));
        TextView msgView = new TextView(getActivity());
        msgView.setTextColor(getResources().getColor(R.color.base_white, null));
        // Half the outer padding separates the message from the spinner.
        msgView.setPadding(0, padding / 2, 0, 0);
        msgView.setText(mMsg);
        // TextUtils.isEmpty is true for both null and "", so either value removes the text view
        // from the layout.
        msgView.setVisibility(TextUtils.isEmpty(mMsg) ? View.GONE : View.VISIBLE);
        view.addView(msgView);

        Dialog dialog = new Dialog(getActivity(), R.style.base_loading_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
