/*
 * Binder that fills the two widget fields of MyOilCardActivity by looking up their ids under a
 * root view. Unbind later sets both fields back to null and drops the activity reference.
 */
package com.galvirix.luchengjia.ui.activity.cars;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class MyOilCardActivity_ViewBinding implements Unbinder {
  private MyOilCardActivity target;

  @UiThread
  public MyOilCardActivity_ViewBinding(MyOilCardActivity target) {
    // With no root view given, the lookup starts from the activity window's decor view, so both
    // ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOilCardActivity_ViewBinding(MyOilCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.tlMyOilCardTabs = Utils.findRequiredViewAsType(source, R.id.tl_my_oil_card_tabs, "field 'tlMyOilCardTabs'", TabLayout.class);
    target.vpMyOilCardContent = Utils.findRequiredViewAsType(source, R.id.vp_my_oil_card_content, "field 'vpMyOilCardContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOilCardActivity target = this.target;
    // Unbind works once only. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMyOilCardTabs = null;
    target.vpMyOilCardContent = null;
  }
}
