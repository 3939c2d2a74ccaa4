/*
 * Shows a loading dialog that fills the window. It has a transparent decor background, a message,
 * and an image running the R.anim.cirle animation with a linear interpolator. setMsg has effect
 * only if called before the dialog is built, because onCreateDialog reads mMsg once when it fills
 * the view. showAllowingStateLoss adds the fragment with a transaction committed through
 * commitAllowingStateLoss, after setting DialogFragment's internal show flags by reflection.
 */
package com.galvirix.luchengjia.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirix.luchengjia.R;

import java.lang.reflect.Field;

public class LoadingDialogFull extends DialogFragment {
    /**
     * Default text shown when setMsg is not called before onCreateDialog.
     */
    private String mMsg = "Loading";
    private AnimationDrawable animationpeple=null;
    private Animation animation;
    //遮罩图片
    private ImageView dialog_imgpeple = null;


    /**
     * A public no-argument constructor is required so the framework can recreate the fragment.
     */
    public LoadingDialogFull() {
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view= getActivity().getLayoutInflater().inflate(R.layout.dialog_loading_full, null);
        TextView msgView= (TextView) view.findViewById(R.id.id_dialog_loading_msg);

        dialog_imgpeple= (ImageView) view.findViewById(R.id.dialog_imgpeple);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.cirle);
        // The linear interpolator keeps the animation speed constant, with no easing at the start
        // or end of each cycle.
        LinearInterpolator lir = new LinearInterpolator();
        animation.setInterpolator(lir);
        dialog_imgpeple.startAnimation(animation);

        msgView.setText(mMsg);
        // Window attributes are set before setContentView. MATCH_PARENT in both directions makes
        // the dialog cover the whole window, and the transparent decor background leaves only the
        // layout's own background visible.
        Dialog dialog = new Dialog(getActivity(), R.style.fragment_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams  windowParams= window.getAttributes();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        dialog.setContentView(view);
        // Touches outside the content cannot dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Returning false means the listener consumes no key, so every key event falls through to
        // the dialog's default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        return dialog;
    }

    /**
     * 与 show 相同，但通过反射设置 mDismissed / mShownByMe，
     * 并以 commitAllowingStateLoss 提交，避免在 onSaveInstanceState 之后抛出 IllegalStateException
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {

        try {
            // A failure to find or set either field is only printed; the method carries on to the
            // transaction in every case.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this,false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this,true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // If the host's state has already been saved, the add still goes through, but it may be
        // lost if that saved state is later restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }



}
