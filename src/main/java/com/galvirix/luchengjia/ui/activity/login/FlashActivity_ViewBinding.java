/*
 * Connects FlashActivity's annotated view fields and its onClick handler to the views of a layout,
 * and undoes that connection in unbind. The constructor looks up each view by id, failing if one
 * is missing or of the wrong type. It keeps the OK and refuse views so their listeners can be
 * removed later.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;

  private View viewAgreementOk;

  private View viewAgreementNo;

  public FlashActivity_ViewBinding(FlashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FlashActivity_ViewBinding(final FlashActivity target, View source) {
    this.target = target;

    View view;
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvAgreementText = Utils.findRequiredViewAsType(source, R.id.tv_agreement_text, "field 'tvAgreementText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_ok, "field 'tvAgreementOk' and method 'onClick'");
    target.tvAgreementOk = Utils.castView(view, R.id.tv_agreement_ok, "field 'tvAgreementOk'", TextView.class);
    viewAgreementOk = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to
    // FlashActivity.onClick; the refuse button below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_no, "field 'tvAgreementNo' and method 'onClick'");
    target.tvAgreementNo = Utils.castView(view, R.id.tv_agreement_no, "field 'tvAgreementNo'", TextView.class);
    viewAgreementNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.llAgreementButton = Utils.findRequiredViewAsType(source, R.id.ll_agreement_button, "field 'llAgreementButton'", LinearLayout.class);
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    target.rlAgreementSm = Utils.findRequiredViewAsType(source, R.id.rl_agreement_sm, "field 'rlAgreementSm'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlashActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvAgreementText = null;
    target.tvAgreementOk = null;
    target.tvAgreementNo = null;
    target.llAgreementButton = null;
    target.rlAgreement = null;
    target.rlAgreementSm = null;

    // Detaching the listeners drops their references to the activity, which the anonymous classes
    // hold through the captured target.
    viewAgreementOk.setOnClickListener(null);
    viewAgreementOk = null;
    viewAgreementNo.setOnClickListener(null);
    viewAgreementNo = null;
  }
}
