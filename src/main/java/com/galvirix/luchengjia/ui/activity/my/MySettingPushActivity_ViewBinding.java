/*
 * Connects MySettingPushActivity to its layout. The constructor looks up the switch by id, stores
 * it in the activity's field and routes its clicks to onViewClicked through a debouncing listener.
 * unbind clears the field and removes the listener again.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class MySettingPushActivity_ViewBinding implements Unbinder {
  private MySettingPushActivity target;

  private View viewSwMySettingPush;

  @UiThread
  public MySettingPushActivity_ViewBinding(MySettingPushActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettingPushActivity_ViewBinding(final MySettingPushActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and puts this description in
    // the message.
    view = Utils.findRequiredView(source, R.id.sw_my_setting_push, "field 'swMySettingPush' and method 'onViewClicked'");
    target.swMySettingPush = Utils.castView(view, R.id.sw_my_setting_push, "field 'swMySettingPush'", Switch.class);
    viewSwMySettingPush = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingPushActivity target = this.target;
    // target is cleared before the other fields, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swMySettingPush = null;

    viewSwMySettingPush.setOnClickListener(null);
    viewSwMySettingPush = null;
  }
}
