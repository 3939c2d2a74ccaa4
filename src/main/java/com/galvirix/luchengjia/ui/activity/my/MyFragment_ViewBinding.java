/*
 * Wires the views of an inflated layout into a MyFragment and sends their clicks back to it. The
 * constructor looks up each required id in the source view and casts it to the field's type. It
 * then assigns the result to the fragment's field. For clickable views, it also keeps the View and
 * attaches a listener that calls target.onViewClicked. unbind() undoes this: it clears every
 * fragment field, removes every listener and drops the kept Views. After that the binding cannot
 * be used again, because a second unbind() throws.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.view.CircleImageView;

/**
 * Holds two sets of references. One is the fragment, reached through target. The other is the View
 * fields below, which exist so unbind() can still reach each clickable view after the fragment's
 * own fields have been nulled.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(). A null here is how unbind() detects that
   * the bindings were already released.
   */
  private MyFragment target;

  /**
   * Only views that get a click listener have a matching field here. The views bound purely as
   * fields (ivMyAddressMore, rlMyAddressMore, ivMyHeadpic, ll_my_login, ll_my_count) keep no
   * reference in this class.
   */
  private View tvMyNicknameView;
  private View tvMyIntroduceView;
  private View tvMyShimingView;
  private View tvMyChezhuView;
  private View llMyChezhuView;
  private View llMyGuanzhuView;
  private View llMyFensiView;
  private View llMyShoucangView;
  private View llMyDianzanView;
  private View llMyHeadmsgView;
  private View tvMyAllorderView;
  private View ivMallHotMoreView;
  private View llMyDaifukuanView;
  private View llMyDaifahuoView;
  private View llMyDaishouhuoView;
  private View llMyDaipingjiaView;
  private View llMyTuihuanhuoView;
  private View llMyUpbuttonView;
  private View tvMyUserPersonalView;
  private View ivMyUserPersonalMoreView;
  private View rlMyNoticeView;
  private View tvMyAddressView;
  private View tvMyClearView;
  private View ivMyClearMoreView;
  private View rlMyClearView;
  private View tvMyVersionView;
  private View ivMyVersionMoreView;
  private View rlMyVersionView;
  private View rlMyShenfenView;
  private View rlMySettingView;
  private View rlMyLogoutView;
  private View tvMyLoginNoView;

  /**
   * source must already contain every id looked up below, so call this after the layout is
   * inflated. A missing id or a view of the wrong class makes the constructor throw part-way
   * through. The fragment is then left with some fields set and others not, and no Unbinder is
   * returned.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each lookup so that the same View object is cast into the fragment field, stored
    // for unbind() and given the listener.
    View view;
    // Butter Knife's findRequiredView throws when the id is absent. The description string is only
    // used to build that exception's message, so it names both the field and the click method it
    // feeds.
    view = Utils.findRequiredView(source, R.id.tv_my_nickname, "field 'tvMyNickname' and method 'onViewClicked'");
    // castView verifies the view is a TextView before assigning. If the layout is changed so this
    // id is a different widget, this line fails instead of a later call in the fragment.
    target.tvMyNickname = Utils.castView(view, R.id.tv_my_nickname, "field 'tvMyNickname'", TextView.class);
    // Kept here, not read back from target.tvMyNickname, because unbind() nulls the fragment
    // fields before it removes listeners.
    tvMyNicknameView = view;
    // The anonymous listener captures target, so the view holds the fragment alive until unbind()
    // removes it. Butter Knife's debouncing listener ignores a click that arrives while a previous
    // click from these listeners has not yet been released on the main thread, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this single method with the view that was tapped. The
        // fragment must tell them apart by id, for example clickedView.getId() ==
        // R.id.tv_my_nickname.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_introduce, "field 'tvMyIntroduce' and method 'onViewClicked'");
    target.tvMyIntroduce = Utils.castView(view, R.id.tv_my_introduce, "field 'tvMyIntroduce'", TextView.class);
    tvMyIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_shiming, "field 'tvMyShiming' and method 'onViewClicked'");
    target.tvMyShiming = Utils.castView(view, R.id.tv_my_shiming, "field 'tvMyShiming'", TextView.class);
    tvMyShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_chezhu, "field 'tvMyChezhu' and method 'onViewClicked'");
    target.tvMyChezhu = Utils.castView(view, R.id.tv_my_chezhu, "field 'tvMyChezhu'", TextView.class);
    tvMyChezhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The row layout ll_my_chezhu is clickable in its own right, as is tv_my_chezhu above. Either
    // id can therefore reach onViewClicked, and the handler needs a case for each.
    view = Utils.findRequiredView(source, R.id.ll_my_chezhu, "field 'llMyChezhu' and method 'onViewClicked'");
    target.llMyChezhu = Utils.castView(view, R.id.ll_my_chezhu, "field 'llMyChezhu'", LinearLayout.class);
    llMyChezhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The guanzhu, fensi, shoucang and dianzan rows follow the same pattern: a LinearLayout field
    // plus a stored View with a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_my_guanzhu, "field 'llMyGuanzhu' and method 'onViewClicked'");
    target.llMyGuanzhu = Utils.castView(view, R.id.ll_my_guanzhu, "field 'llMyGuanzhu'", LinearLayout.class);
    llMyGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_fensi, "field 'llMyFensi' and method 'onViewClicked'");
    target.llMyFensi = Utils.castView(view, R.id.ll_my_fensi, "field 'llMyFensi'", LinearLayout.class);
    llMyFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shoucang, "field 'llMyShoucang' and method 'onViewClicked'");
    target.llMyShoucang = Utils.castView(view, R.id.ll_my_shoucang, "field 'llMyShoucang'", LinearLayout.class);
    llMyShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dianzan, "field 'llMyDianzan' and method 'onViewClicked'");
    target.llMyDianzan = Utils.castView(view, R.id.ll_my_dianzan, "field 'llMyDianzan'", LinearLayout.class);
    llMyDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_headmsg, "field 'llMyHeadmsg' and method 'onViewClicked'");
    // Cast to ConstraintLayout, so the layout must keep ll_my_headmsg as a ConstraintLayout
    // despite the ll prefix, or castView throws.
    target.llMyHeadmsg = Utils.castView(view, R.id.ll_my_headmsg, "field 'llMyHeadmsg'", ConstraintLayout.class);
    llMyHeadmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_allorder, "field 'tvMyAllorder' and method 'onViewClicked'");
    target.tvMyAllorder = Utils.castView(view, R.id.tv_my_allorder, "field 'tvMyAllorder'", TextView.class);
    tvMyAllorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Uses an id with the mall prefix, unlike its neighbours. It still binds to this fragment's
    // field and click method, so the layout inflated for this fragment must contain it.
    view = Utils.findRequiredView(source, R.id.iv_mall_hot_more, "field 'ivMallHotMore' and method 'onViewClicked'");
    target.ivMallHotMore = Utils.castView(view, R.id.iv_mall_hot_more, "field 'ivMallHotMore'", ImageView.class);
    ivMallHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The daifukuan, daifahuo, daishouhuo, daipingjia and tuihuanhuo rows all bind as
    // LinearLayouts and share onViewClicked. The fragment tells them apart by their five ids.
    view = Utils.findRequiredView(source, R.id.ll_my_daifukuan, "field 'llMyDaifukuan' and method 'onViewClicked'");
    target.llMyDaifukuan = Utils.castView(view, R.id.ll_my_daifukuan, "field 'llMyDaifukuan'", LinearLayout.class);
    llMyDaifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_daifahuo, "field 'llMyDaifahuo' and method 'onViewClicked'");
    target.llMyDaifahuo = Utils.castView(view, R.id.ll_my_daifahuo, "field 'llMyDaifahuo'", LinearLayout.class);
    llMyDaifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_daishouhuo, "field 'llMyDaishouhuo' and method 'onViewClicked'");
    target.llMyDaishouhuo = Utils.castView(view, R.id.ll_my_daishouhuo, "field 'llMyDaishouhuo'", LinearLayout.class);
    llMyDaishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_daipingjia, "field 'llMyDaipingjia' and method 'onViewClicked'");
    target.llMyDaipingjia = Utils.castView(view, R.id.ll_my_daipingjia, "field 'llMyDaipingjia'", LinearLayout.class);
    llMyDaipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_tuihuanhuo, "field 'llMyTuihuanhuo' and method 'onViewClicked'");
    target.llMyTuihuanhuo = Utils.castView(view, R.id.ll_my_tuihuanhuo, "field 'llMyTuihuanhuo'", LinearLayout.class);
    llMyTuihuanhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llMyUpbutton is bound and made clickable the same way as the order rows.
    view = Utils.findRequiredView(source, R.id.ll_my_upbutton, "field 'llMyUpbutton' and method 'onViewClicked'");
    target.llMyUpbutton = Utils.castView(view, R.id.ll_my_upbutton, "field 'llMyUpbutton'", LinearLayout.class);
    llMyUpbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_user_personal, "field 'tvMyUserPersonal' and method 'onViewClicked'");
    target.tvMyUserPersonal = Utils.castView(view, R.id.tv_my_user_personal, "field 'tvMyUserPersonal'", TextView.class);
    tvMyUserPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both the text and its arrow image are clickable. A tap on either one arrives at
    // onViewClicked with a different id.
    view = Utils.findRequiredView(source, R.id.iv_my_user_personal_more, "field 'ivMyUserPersonalMore' and method 'onViewClicked'");
    target.ivMyUserPersonalMore = Utils.castView(view, R.id.iv_my_user_personal_more, "field 'ivMyUserPersonalMore'", ImageView.class);
    ivMyUserPersonalMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_my_notice binds as a RelativeLayout with a click listener, like the other rl_ rows below.
    view = Utils.findRequiredView(source, R.id.rl_my_notice, "field 'rlMyNotice' and method 'onViewClicked'");
    target.rlMyNotice = Utils.castView(view, R.id.rl_my_notice, "field 'rlMyNotice'", RelativeLayout.class);
    rlMyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id looked up here is tv_my_user_privacy, yet it fills the field tvMyAddress. Clicks on
    // it arrive with R.id.tv_my_user_privacy. Renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.tv_my_user_privacy, "field 'tvMyAddress' and method 'onViewClicked'");
    target.tvMyAddress = Utils.castView(view, R.id.tv_my_user_privacy, "field 'tvMyAddress'", TextView.class);
    tvMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two are bound without listeners and without stored Views, so unbind() only nulls their
    // fragment fields.
    target.ivMyAddressMore = Utils.findRequiredViewAsType(source, R.id.iv_my_address_more, "field 'ivMyAddressMore'", ImageView.class);
    target.rlMyAddressMore = Utils.findRequiredViewAsType(source, R.id.rl_my_address_more, "field 'rlMyAddressMore'", RelativeLayout.class);
    // The clear entry registers three click targets, namely text, arrow and whole row. All three
    // forward to onViewClicked, so the handler may see any of the three ids.
    view = Utils.findRequiredView(source, R.id.tv_my_clear, "field 'tvMyClear' and method 'onViewClicked'");
    target.tvMyClear = Utils.castView(view, R.id.tv_my_clear, "field 'tvMyClear'", TextView.class);
    tvMyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_clear_more, "field 'ivMyClearMore' and method 'onViewClicked'");
    target.ivMyClearMore = Utils.castView(view, R.id.iv_my_clear_more, "field 'ivMyClearMore'", ImageView.class);
    ivMyClearMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_clear, "field 'rlMyClear' and method 'onViewClicked'");
    target.rlMyClear = Utils.castView(view, R.id.rl_my_clear, "field 'rlMyClear'", RelativeLayout.class);
    rlMyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The version entry repeats the clear entry's three-target layout with its own ids.
    view = Utils.findRequiredView(source, R.id.tv_my_version, "field 'tvMyVersion' and method 'onViewClicked'");
    target.tvMyVersion = Utils.castView(view, R.id.tv_my_version, "field 'tvMyVersion'", TextView.class);
    tvMyVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_version_more, "field 'ivMyVersionMore' and method 'onViewClicked'");
    target.ivMyVersionMore = Utils.castView(view, R.id.iv_my_version_more, "field 'ivMyVersionMore'", ImageView.class);
    ivMyVersionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_version, "field 'rlMyVersion' and method 'onViewClicked'");
    target.rlMyVersion = Utils.castView(view, R.id.rl_my_version, "field 'rlMyVersion'", RelativeLayout.class);
    rlMyVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The shenfen, setting and logout rows are single click targets, each a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_my_shenfen, "field 'rlMyShenfen' and method 'onViewClicked'");
    target.rlMyShenfen = Utils.castView(view, R.id.rl_my_shenfen, "field 'rlMyShenfen'", RelativeLayout.class);
    rlMyShenfenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_setting, "field 'rlMySetting' and method 'onViewClicked'");
    target.rlMySetting = Utils.castView(view, R.id.rl_my_setting, "field 'rlMySetting'", RelativeLayout.class);
    rlMySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_logout, "field 'rlMyLogout' and method 'onViewClicked'");
    target.rlMyLogout = Utils.castView(view, R.id.rl_my_logout, "field 'rlMyLogout'", RelativeLayout.class);
    rlMyLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast to CircleImageView from the utils library, so iv_my_headpic must be that class in the
    // layout. It is not clickable here.
    target.ivMyHeadpic = Utils.findRequiredViewAsType(source, R.id.iv_my_headpic, "field 'ivMyHeadpic'", CircleImageView.class);
    // The field name uses underscores, and the description string repeats that name exactly. This
    // keeps the exception message pointing at the real field.
    view = Utils.findRequiredView(source, R.id.tv_my_login_no, "field 'tv_my_login_no' and method 'onViewClicked'");
    target.tv_my_login_no = Utils.castView(view, R.id.tv_my_login_no, "field 'tv_my_login_no'", TextView.class);
    tvMyLoginNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_my_login and ll_my_count are bound as plain fields with no click handling, for the
    // fragment to read or toggle.
    target.ll_my_login = Utils.findRequiredViewAsType(source, R.id.ll_my_login, "field 'll_my_login'", LinearLayout.class);
    target.ll_my_count = Utils.findRequiredViewAsType(source, R.id.ll_my_count, "field 'll_my_count'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fragment fields can still be cleared after this.target is set
    // to null.
    MyFragment target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step failed, a retry would throw rather
    // than repeat.
    this.target = null;

    // Nulls every field the constructor assigned, including those without listeners, so the
    // fragment stops pointing at views that are about to be discarded.
    target.tvMyNickname = null;
    target.tvMyIntroduce = null;
    target.tvMyShiming = null;
    target.tvMyChezhu = null;
    target.llMyChezhu = null;
    target.llMyGuanzhu = null;
    target.llMyFensi = null;
    target.llMyShoucang = null;
    target.llMyDianzan = null;
    target.llMyHeadmsg = null;
    target.tvMyAllorder = null;
    target.ivMallHotMore = null;
    target.llMyDaifukuan = null;
    target.llMyDaifahuo = null;
    target.llMyDaishouhuo = null;
    target.llMyDaipingjia = null;
    target.llMyTuihuanhuo = null;
    target.llMyUpbutton = null;
    target.tvMyUserPersonal = null;
    target.ivMyUserPersonalMore = null;
    target.rlMyNotice = null;
    target.tvMyAddress = null;
    target.ivMyAddressMore = null;
    target.rlMyAddressMore = null;
    target.tvMyClear = null;
    target.ivMyClearMore = null;
    target.rlMyClear = null;
    target.tvMyVersion = null;
    target.ivMyVersionMore = null;
    target.rlMyVersion = null;
    target.rlMyShenfen = null;
    target.rlMySetting = null;
    target.rlMyLogout = null;
    target.ivMyHeadpic = null;
    target.tv_my_login_no = null;
    target.ll_my_login = null;
    target.ll_my_count = null;

    // Detaching each listener breaks the view-to-fragment link held by the captured target. Each
    // stored reference is then dropped. This relies on the constructor having filled every one of
    // these fields, otherwise the call on a null field would throw.
    tvMyNicknameView.setOnClickListener(null);
    tvMyNicknameView = null;
    tvMyIntroduceView.setOnClickListener(null);
    tvMyIntroduceView = null;
    tvMyShimingView.setOnClickListener(null);
    tvMyShimingView = null;
    tvMyChezhuView.setOnClickListener(null);
    tvMyChezhuView = null;
    llMyChezhuView.setOnClickListener(null);
    llMyChezhuView = null;
    llMyGuanzhuView.setOnClickListener(null);
    llMyGuanzhuView = null;
    llMyFensiView.setOnClickListener(null);
    llMyFensiView = null;
    llMyShoucangView.setOnClickListener(null);
    llMyShoucangView = null;
    llMyDianzanView.setOnClickListener(null);
    llMyDianzanView = null;
    llMyHeadmsgView.setOnClickListener(null);
    llMyHeadmsgView = null;
    tvMyAllorderView.setOnClickListener(null);
    tvMyAllorderView = null;
    ivMallHotMoreView.setOnClickListener(null);
    ivMallHotMoreView = null;
    llMyDaifukuanView.setOnClickListener(null);
    llMyDaifukuanView = null;
    llMyDaifahuoView.setOnClickListener(null);
    llMyDaifahuoView = null;
    llMyDaishouhuoView.setOnClickListener(null);
    llMyDaishouhuoView = null;
    llMyDaipingjiaView.setOnClickListener(null);
    llMyDaipingjiaView = null;
    llMyTuihuanhuoView.setOnClickListener(null);
    llMyTuihuanhuoView = null;
    llMyUpbuttonView.setOnClickListener(null);
    llMyUpbuttonView = null;
    tvMyUserPersonalView.setOnClickListener(null);
    tvMyUserPersonalView = null;
    ivMyUserPersonalMoreView.setOnClickListener(null);
    ivMyUserPersonalMoreView = null;
    rlMyNoticeView.setOnClickListener(null);
    rlMyNoticeView = null;
    tvMyAddressView.setOnClickListener(null);
    tvMyAddressView = null;
    tvMyClearView.setOnClickListener(null);
    tvMyClearView = null;
    ivMyClearMoreView.setOnClickListener(null);
    ivMyClearMoreView = null;
    rlMyClearView.setOnClickListener(null);
    rlMyClearView = null;
    tvMyVersionView.setOnClickListener(null);
    tvMyVersionView = null;
    ivMyVersionMoreView.setOnClickListener(null);
    ivMyVersionMoreView = null;
    rlMyVersionView.setOnClickListener(null);
    rlMyVersionView = null;
    rlMyShenfenView.setOnClickListener(null);
    rlMyShenfenView = null;
    rlMySettingView.setOnClickListener(null);
    rlMySettingView = null;
    rlMyLogoutView.setOnClickListener(null);
    rlMyLogoutView = null;
    tvMyLoginNoView.setOnClickListener(null);
    tvMyLoginNoView = null;
  }
}
