/*
 * Connects MySettingActivity's settings rows, icons and texts to its fields. The constructor finds
 * every required view under the source root and assigns it to its field. Ten of these views also
 * get a debouncing listener that forwards to target.onViewClicked, and each is kept in a field of
 * this class. The other fifteen are looked up and cast only. unbind nulls all twenty-five activity
 * fields, then removes the ten listeners; it must run once, after construction, and throws on a
 * repeat call.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, and a null value marks that unbind has
   * already run.
   */
  private MySettingActivity target;
  /**
   * Each of the following ten fields keeps one clickable view so unbind can remove its listener;
   * they hold no other state.
   */
  private View viewRlMySettingCancelAccount;
  private View viewRlMySettingClear;
  private View viewRlMySettingVersion;
  private View viewTvMySettingVersion;
  private View viewRlMySettingAccount;
  private View viewRlMySettingChangePassword;
  private View viewRlMySettingPush;
  private View viewRlMySettingLogout;
  private View viewRlMySettingUserPersonal;
  private View viewRlMySettingUserPrivacyMore;

  @UiThread
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    // Uses the window's decor view as the root, so every settings view id is searched across the
    // whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in a fixed order; the first missing id or wrong view type stops construction with
   * an error built from that view's description.
   */
  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error for this id points to both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_my_setting_cancel_account, "field 'rlMySettingCancelAccount' and method 'onViewClicked'");
    target.rlMySettingCancelAccount = Utils.castView(view, R.id.rl_my_setting_cancel_account, "field 'rlMySettingCancelAccount'", RelativeLayout.class);
    viewRlMySettingCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views forward here, so onViewClicked must switch on the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // The snake_case name rl_my_setting_clear must match the activity field exactly, because the
    // assignment targets that field directly.
    view = Utils.findRequiredView(source, R.id.rl_my_setting_clear, "field 'rl_my_setting_clear' and method 'onViewClicked'");
    target.rl_my_setting_clear = Utils.castView(view, R.id.rl_my_setting_clear, "field 'rl_my_setting_clear'", RelativeLayout.class);
    viewRlMySettingClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache text is display-only; findRequiredViewAsType finds and casts it in one step.
    target.tvMySettingClear = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_clear, "field 'tvMySettingClear'", TextView.class);
    // Both the version row and the version text get their own listener, so the handler can receive
    // either id for one version action.
    view = Utils.findRequiredView(source, R.id.rl_my_setting_version, "field 'rlMySettingVersion' and method 'onViewClicked'");
    target.rlMySettingVersion = Utils.castView(view, R.id.rl_my_setting_version, "field 'rlMySettingVersion'", RelativeLayout.class);
    viewRlMySettingVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_setting_version, "field 'tvMySettingVersion' and method 'onViewClicked'");
    target.tvMySettingVersion = Utils.castView(view, R.id.tv_my_setting_version, "field 'tvMySettingVersion'", TextView.class);
    viewTvMySettingVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as RelativeLayout, so the layout must use that type under this id or the cast fails.
    view = Utils.findRequiredView(source, R.id.rl_my_setting_account, "field 'rl_my_setting_account' and method 'onViewClicked'");
    target.rl_my_setting_account = Utils.castView(view, R.id.rl_my_setting_account, "field 'rl_my_setting_account'", RelativeLayout.class);
    viewRlMySettingAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_setting_change_password, "field 'rlMySettingChangePassword' and method 'onViewClicked'");
    target.rlMySettingChangePassword = Utils.castView(view, R.id.rl_my_setting_change_password, "field 'rlMySettingChangePassword'", RelativeLayout.class);
    viewRlMySettingChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The push row is clickable like the others; its handling lives entirely in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_my_setting_push, "field 'rl_my_setting_push' and method 'onViewClicked'");
    target.rl_my_setting_push = Utils.castView(view, R.id.rl_my_setting_push, "field 'rl_my_setting_push'", RelativeLayout.class);
    viewRlMySettingPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_setting_logout, "field 'rlMySettingLogout' and method 'onViewClicked'");
    target.rlMySettingLogout = Utils.castView(view, R.id.rl_my_setting_logout, "field 'rlMySettingLogout'", RelativeLayout.class);
    viewRlMySettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks for the personal-info entry come from its row, while the privacy entry below is
    // clickable only through the view with the privacy_more id.
    view = Utils.findRequiredView(source, R.id.rl_my_setting_user_personal, "field 'rlMySettingUserPersonal' and method 'onViewClicked'");
    target.rlMySettingUserPersonal = Utils.castView(view, R.id.rl_my_setting_user_personal, "field 'rlMySettingUserPersonal'", RelativeLayout.class);
    viewRlMySettingUserPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_setting_user_privacy_more, "field 'rlMySettingUserPrivacyMore' and method 'onViewClicked'");
    target.rlMySettingUserPrivacyMore = Utils.castView(view, R.id.rl_my_setting_user_privacy_more, "field 'rlMySettingUserPrivacyMore'", RelativeLayout.class);
    viewRlMySettingUserPrivacyMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fourteen views are icons and texts with no click handling; they are bound only
    // so the activity can reach them.
    target.ivMy5 = Utils.findRequiredViewAsType(source, R.id.iv_my5, "field 'ivMy5'", ImageView.class);
    target.ivMySettingUserPersonal = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_user_personal, "field 'ivMySettingUserPersonal'", ImageView.class);
    target.ivMySettingUserPersonalMore = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_user_personal_more, "field 'ivMySettingUserPersonalMore'", ImageView.class);
    target.ivMySettingUserPrivacy = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_user_privacy, "field 'ivMySettingUserPrivacy'", ImageView.class);
    target.tvMySettingUserPersonal = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_user_personal, "field 'tvMySettingUserPersonal'", TextView.class);
    target.tvMySettingUserPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_my_setting_user_privacy, "field 'tvMySettingUserPrivacy'", TextView.class);
    target.ivMySettingUserPrivacyMore = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_user_privacy_more, "field 'ivMySettingUserPrivacyMore'", ImageView.class);
    target.ivMy8 = Utils.findRequiredViewAsType(source, R.id.iv_my8, "field 'ivMy8'", ImageView.class);
    target.ivMySettingClear = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_clear, "field 'ivMySettingClear'", ImageView.class);
    target.ivMySettingClearMore = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_clear_more, "field 'ivMySettingClearMore'", ImageView.class);
    target.ivMyMore5 = Utils.findRequiredViewAsType(source, R.id.iv_my_more5, "field 'ivMyMore5'", ImageView.class);
    target.ivMySettingVersionMore = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_version_more, "field 'ivMySettingVersionMore'", ImageView.class);
    target.ivMySettingCancelAccount = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_cancel_account, "field 'ivMySettingCancelAccount'", ImageView.class);
    // This is the last lookup, so a failure in any earlier lookup leaves it unbound.
    target.ivMySettingLogout = Utils.findRequiredViewAsType(source, R.id.iv_my_setting_logout, "field 'ivMySettingLogout'", ImageView.class);
  }

  /**
   * Clears the target first, then nulls the activity's fields, then detaches the listeners; the
   * target check at the start is what makes a repeat call fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // A second call throws before it would call setOnClickListener on views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five fields the constructor assigned are nulled, so the activity keeps no
    // references to the old views.
    target.rlMySettingCancelAccount = null;
    target.rl_my_setting_clear = null;
    target.tvMySettingClear = null;
    target.rlMySettingVersion = null;
    target.tvMySettingVersion = null;
    target.rl_my_setting_account = null;
    target.rlMySettingChangePassword = null;
    target.rl_my_setting_push = null;
    target.rlMySettingLogout = null;
    target.rlMySettingUserPersonal = null;
    target.rlMySettingUserPrivacyMore = null;
    target.ivMy5 = null;
    target.ivMySettingUserPersonal = null;
    target.ivMySettingUserPersonalMore = null;
    target.ivMySettingUserPrivacy = null;
    target.tvMySettingUserPersonal = null;
    target.tvMySettingUserPrivacy = null;
    target.ivMySettingUserPrivacyMore = null;
    target.ivMy8 = null;
    target.ivMySettingClear = null;
    target.ivMySettingClearMore = null;
    target.ivMyMore5 = null;
    target.ivMySettingVersionMore = null;
    target.ivMySettingCancelAccount = null;
    target.ivMySettingLogout = null;

    // Removing each listener stops clicks from reaching the activity, since every listener still
    // captures the target it was built with.
    viewRlMySettingCancelAccount.setOnClickListener(null);
    viewRlMySettingCancelAccount = null;
    viewRlMySettingClear.setOnClickListener(null);
    viewRlMySettingClear = null;
    viewRlMySettingVersion.setOnClickListener(null);
    viewRlMySettingVersion = null;
    viewTvMySettingVersion.setOnClickListener(null);
    viewTvMySettingVersion = null;
    viewRlMySettingAccount.setOnClickListener(null);
    viewRlMySettingAccount = null;
    viewRlMySettingChangePassword.setOnClickListener(null);
    viewRlMySettingChangePassword = null;
    viewRlMySettingPush.setOnClickListener(null);
    viewRlMySettingPush = null;
    viewRlMySettingLogout.setOnClickListener(null);
    viewRlMySettingLogout = null;
    viewRlMySettingUserPersonal.setOnClickListener(null);
    viewRlMySettingUserPersonal = null;
    viewRlMySettingUserPrivacyMore.setOnClickListener(null);
    viewRlMySettingUserPrivacyMore = null;
  }
}
