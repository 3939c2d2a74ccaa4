/*
 * Extends the base list binding so it also wires the eight mall views of a MallFragment: the
 * banner, the two layout containers, the notice and hot-item views, and the two function rows.
 * Each view is looked up by id and cast to its field's type. The superclass constructor runs
 * first, so the base views are bound before these. unbind() clears these fields before calling
 * super.unbind(). Every lookup is required, so a missing id or a wrong view type fails during
 * binding.
 */
package com.galvirix.luchengjia.ui.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListFragment_ViewBinding;

public class MallFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    super(target, source);

    // Kept with the MallFragment type so unbind() can reach the fields declared on that class.
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
    target.ivMallNotice = Utils.findRequiredViewAsType(source, R.id.iv_mall_notice, "field 'ivMallNotice'", ImageView.class);
    target.clSearchTitle = Utils.findRequiredViewAsType(source, R.id.cl_search_title, "field 'clSearchTitle'", ConstraintLayout.class);
    target.llMallFunction1 = Utils.findRequiredViewAsType(source, R.id.ll_mall_function1, "field 'llMallFunction1'", LinearLayout.class);
    target.llMallFunction2 = Utils.findRequiredViewAsType(source, R.id.ll_mall_function2, "field 'llMallFunction2'", LinearLayout.class);
    target.tvMallHot = Utils.findRequiredViewAsType(source, R.id.tv_mall_hot, "field 'tvMallHot'", TextView.class);
    target.ivMallHotMore = Utils.findRequiredViewAsType(source, R.id.iv_mall_hot_more, "field 'ivMallHotMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A repeated unbind() throws here, before super.unbind() is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.linearLayout = null;
    target.ivMallNotice = null;
    target.clSearchTitle = null;
    target.llMallFunction1 = null;
    target.llMallFunction2 = null;
    target.tvMallHot = null;
    target.ivMallHotMore = null;

    // Runs last, so the base bindings are released after the mall-specific fields are cleared.
    super.unbind();
  }
}
