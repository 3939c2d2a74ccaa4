/*
 * Binds ChooseIdentityActivity's choose and next views on top of the list views bound by
 * BaseListActivity_ViewBinding, and sends clicks on either to onViewClicked. The superclass
 * constructor runs first, so the inherited fields are set before these. unbind clears this class's
 * fields and listeners, then calls super.unbind to clear the inherited ones, and throws if it is
 * called twice.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class ChooseIdentityActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ChooseIdentityActivity target;

  /**
   * Kept only so unbind can remove the click listener from the choose view; the next field does
   * the same for the next view.
   */
  private View view2131297338;

  private View view2131297617;

  public ChooseIdentityActivity_ViewBinding(ChooseIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseIdentityActivity_ViewBinding(final ChooseIdentityActivity target, View source) {
    // Binds the list views declared by BaseListActivity before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_identity_choose, "field 'tvChooseIdentityChoose' and method 'onViewClicked'");
    target.tvChooseIdentityChoose = Utils.castView(view, R.id.tv_choose_identity_choose, "field 'tvChooseIdentityChoose'", TextView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseIdentityChoose = null;
    target.tv_next = null;

    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;

    // Called last, after this class's bindings are cleared, so the inherited bindings are released
    // too.
    super.unbind();
  }
}
