/*
 * Binds FeedbackActivity's annotated view fields to views looked up by id and sends taps on the
 * commit button to onViewClicked; unbind later clears those fields and the listener again.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View tvFeedbackCommitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.tvFeedbackSuggestCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_suggest_count, "field 'tvFeedbackSuggestCount'", TextView.class);
    target.etFeedbackSuggest = Utils.findRequiredViewAsType(source, R.id.et_feedback_suggest, "field 'etFeedbackSuggest'", EditText.class);
    target.tvFeedbackPicCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_pic_count, "field 'tvFeedbackPicCount'", TextView.class);
    target.rvFeedbackPic = Utils.findRequiredViewAsType(source, R.id.rv_feedback_pic, "field 'rvFeedbackPic'", RecyclerView.class);
    View view;
    // The view is kept in tvFeedbackCommitView so that unbind can remove its click listener
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tv_feedback_commit, "field 'tvFeedbackCommit' and method 'onViewClicked'");
    target.tvFeedbackCommit = Utils.castView(view, R.id.tv_feedback_commit, "field 'tvFeedbackCommit'", TextView.class);
    tvFeedbackCommitView = view;
    // The debouncing listener lets through only the first of several taps arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackSuggestCount = null;
    target.etFeedbackSuggest = null;
    target.tvFeedbackPicCount = null;
    target.rvFeedbackPic = null;
    target.tvFeedbackCommit = null;

    // Removing the listener stops later taps from reaching the cleared activity.
    tvFeedbackCommitView.setOnClickListener(null);
    tvFeedbackCommitView = null;
  }
}
