/*
 * Binds AgreementActivity's four TextView fields and sends the accept and decline views to its
 * onViewClicked through debouncing listeners. unbind clears the fields and detaches both listeners
 * once, and throws on a repeat call.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * view7f090426 keeps the accept view and view7f090425 the decline view, so unbind can detach
   * their listeners after the fields are nulled.
   */
  private View view7f090426;

  private View view7f090425;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a TextView.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement_ok, "field 'tvAgreementOk' and method 'onViewClicked'");
    target.tvAgreementOk = Utils.castView(view, R.id.tv_agreement_ok, "field 'tvAgreementOk'", TextView.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_no, "field 'tvAgreementNo' and method 'onViewClicked'");
    target.tvAgreementNo = Utils.castView(view, R.id.tv_agreement_no, "field 'tvAgreementNo'", TextView.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreementText = Utils.findRequiredViewAsType(source, R.id.tv_agreement_text, "field 'tvAgreementText'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // A second unbind fails here instead of nulling already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvAgreementOk = null;
    target.tvAgreementNo = null;
    target.tvAgreementText = null;

    // Detaching the listeners drops their captured target, so the views no longer keep the
    // activity reachable.
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
  }
}
