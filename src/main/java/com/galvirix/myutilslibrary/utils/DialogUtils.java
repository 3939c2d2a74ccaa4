/*
 * Builds simple two-button AlertDialogs and uses one to confirm before opening the phone dialer.
 */
package com.galvirix.myutilslibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 对话框工具
 */
public class DialogUtils {

    /**
     * 带确定、取消两个按钮的提示框
     */
    public static void showActivityAlertDialog(Activity activity, Context context, String title, String msg, String posText,
                                               String negText, DialogInterface.OnClickListener posListener,
                                               DialogInterface.OnClickListener negListener) {
        // The dialog is built on activity; posText and negText label the buttons, and each
        // listener runs for its own button.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(posText, posListener)
                .setNegativeButton(negText, negListener)
                .show();
    }

    /**
     * 确认后打开拨号页拨打phone
     */
    public static void toCall(final Context context, final String phone, Activity activity) {
        // Both button listeners dismiss the dialog themselves.
        showActivityAlertDialog(activity, context, "拨打电话", phone, "呼叫", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL only opens the dialer with the number filled in, e.g. "tel:123456";
                // the user still places the call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
