/*
 * Binds the password-reset screen's nine views, found by id under a root view, into
 * PasswordForgetActivity's fields using ButterKnife's helpers, and clears them in unbind(). No
 * click listeners are set here; the activity attaches its own in initData. Every lookup is
 * required and type-checked, so a missing id or a widget of another type fails during
 * construction.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
    private PasswordForgetActivity target;

    public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
        // The decor view is the search root, so the activity's layout must be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step, naming the field in the error if the
        // id is absent or the type differs.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
        target.tvHuoquCode = Utils.findRequiredViewAsType(source, R.id.tv_huoqu_code, "field 'tvHuoquCode'", TextView.class);
        target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
        target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.et_again_new_password, "field 'etAgainNewPassword'", EditText.class);
        target.tv_password_forget_confrim = Utils.findRequiredViewAsType(source, R.id.tv_password_forget_confrim, "field 'tv_password_forget_confrim'", TextView.class);
    }

    @Override
    public void unbind() {
        PasswordForgetActivity target = this.target;
        // Because this.target is nulled next, a repeated unbind() call throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.ivLine = null;
        target.tvHuoquCode = null;
        target.ivLine2 = null;
        target.tvDaojishi = null;
        target.etNewPassword = null;
        target.etAgainNewPassword = null;
        target.tv_password_forget_confrim = null;
    }
}
