/*
 * Renders the user's profile page and routes taps on it to other screens. initView registers with
 * EventBus, shows either the signed-in header or a sign-in prompt depending on the static
 * Config.Login_TOKEN, and when signed in fetches the profile to fill nickname, avatar, intro and
 * real-name status. Most taps re-check that token and send signed-out users to LoginActivity
 * instead. Sign-out runs a confirm dialog, then toLogout's POST, whose success posts a "logout"
 * event; this fragment's own subscriber handles it by clearing the token and resetting the header.
 * A "login" event redraws the header and refetches, and onDestroy releases the EventBus
 * registration.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.bean.login.LoginBean;
import com.galvirix.luchengjia.bean.my.MyBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.login.ChooseIdentityActivity;
import com.galvirix.luchengjia.ui.activity.login.ChooseRouteModeActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.luchengjia.ui.activity.my.authentication.AuthenticationCarsActivity;
import com.galvirix.luchengjia.ui.activity.my.authentication.AuthenticationPersionActivity;
import com.galvirix.luchengjia.ui.activity.my.notice.NoticeListActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderListAllActivity;
import com.galvirix.myutilslibrary.base.BaseBean;
import com.galvirix.myutilslibrary.utils.DialogUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.CircleImageView;

import java.io.IOException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    private static final String TAG = "MyFragment";
    @BindView(R.id.tv_my_allorder)
    TextView tvMyAllorder;
    @BindView(R.id.iv_my_version_more)
    ImageView ivMyVersionMore;
    @BindView(R.id.ll_my_daifukuan)
    LinearLayout llMyDaifukuan;
    @BindView(R.id.ll_my_daifahuo)
    LinearLayout llMyDaifahuo;
    @BindView(R.id.ll_my_daishouhuo)
    LinearLayout llMyDaishouhuo;
    @BindView(R.id.ll_my_tuihuanhuo)
    LinearLayout llMyTuihuanhuo;
    @BindView(R.id.iv_my_clear_more)
    ImageView ivMyClearMore;
    @BindView(R.id.tv_my_clear)
    TextView tvMyClear;
    @BindView(R.id.tv_my_version)
    TextView tvMyVersion;
    @BindView(R.id.iv_my_user_personal_more)
    ImageView ivMyUserPersonalMore;

    @BindView(R.id.tv_my_user_privacy)
    TextView tvMyAddress;
    @BindView(R.id.tv_my_user_personal)
    TextView tvMyUserPersonal;
    @BindView(R.id.iv_my_address_more)
    ImageView ivMyAddressMore;
    @BindView(R.id.rl_my_address_more)
    RelativeLayout rlMyAddressMore;
    @BindView(R.id.rl_my_version)
    RelativeLayout rlMyVersion;
    @BindView(R.id.rl_my_shenfen)
    RelativeLayout rlMyShenfen;
    @BindView(R.id.iv_my_headpic)
    CircleImageView ivMyHeadpic;
    @BindView(R.id.tv_my_nickname)
    TextView tvMyNickname;
    @BindView(R.id.ll_my_daipingjia)
    LinearLayout llMyDaipingjia;
    @BindView(R.id.ll_my_dianzan)
    LinearLayout llMyDianzan;
    @BindView(R.id.ll_my_shoucang)
    LinearLayout llMyShoucang;
    @BindView(R.id.ll_my_upbutton)
    LinearLayout llMyUpbutton;
    @BindView(R.id.ll_my_guanzhu)
    LinearLayout llMyGuanzhu;
    @BindView(R.id.ll_my_fensi)
    LinearLayout llMyFensi;
    @BindView(R.id.ll_my_chezhu)
    LinearLayout llMyChezhu;
    @BindView(R.id.rl_my_logout)
    RelativeLayout rlMyLogout;
    @BindView(R.id.tv_my_introduce)
    TextView tvMyIntroduce;
    @BindView(R.id.ll_my_headmsg)
    ConstraintLayout llMyHeadmsg;
    @BindView(R.id.tv_my_shiming)
    TextView tvMyShiming;
    @BindView(R.id.rl_my_notice)
    RelativeLayout rlMyNotice;
    @BindView(R.id.rl_my_setting)
    RelativeLayout rlMySetting;
    @BindView(R.id.rl_my_clear)
    RelativeLayout rlMyClear;
    @BindView(R.id.iv_mall_hot_more)
    ImageView ivMallHotMore;
    /**
     * Shown or hidden together with llMyChezhu, rlMyClear, rlMyNotice and rlMyAddressMore by
     * Config.MODEL_IS_SHOW in initView.
     */
    @BindView(R.id.ll_my_count)
    LinearLayout ll_my_count;
    @BindView(R.id.tv_my_chezhu)
    TextView tvMyChezhu;
    /**
     * This header and tv_my_login_no below are kept mutually exclusive: initView and
     * onMessageEvent always set one VISIBLE and the other GONE in the same step.
     */
    @BindView(R.id.ll_my_login)
    LinearLayout ll_my_login;
    @BindView(R.id.tv_my_login_no)
    TextView tv_my_login_no;

    /**
     * Set once in initView from getContext() and used for toasts, intents and dialogs, so those
     * calls rely on initView having run first.
     */
    private Context mContext;
    /**
     * Shared slot for every screen launch; each path assigns a new Intent before startActivity, so
     * an earlier value is never read.
     */
    private Intent intent;
    private boolean isAddSupplier = false;
    private boolean isAddFacilitator = false;
    /**
     * Real-name status from the latest profile response; it stays false until getMyInfo succeeds
     * and is forwarded to AuthenticationPersionActivity when tv_my_shiming is tapped.
     */
    private boolean isPersionAuth;
    private LoginBean loginBean;//用户的登录的信息


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * checkLogin is not a pure test: when signed out it also toasts and starts LoginActivity, so
     * opening this screen signed out leads straight to the login screen while the sign-in prompt
     * is shown here.
     */
    @Override
    protected void initView() {
        mContext = getContext();
        // Paired with the unregister in onDestroy; without it the "login" and "logout" events
        // would never reach onMessageEvent, and sign-out would not clear the token.
        EventBus.getDefault().register(this);

        //判断是否已登录
        if (checkLogin()) {
            ll_my_login.setVisibility(View.VISIBLE);
            tv_my_login_no.setVisibility(View.GONE);
            getMyInfo();
        } else {
            ll_my_login.setVisibility(View.GONE);
            tv_my_login_no.setVisibility(View.VISIBLE);
        }

        // One static flag shows or hides five sections together; it is read only here, so a later
        // change to it takes effect only when initView runs again.
        if (Config.MODEL_IS_SHOW) {
            llMyChezhu.setVisibility(View.VISIBLE);
            rlMyClear.setVisibility(View.VISIBLE);
            rlMyNotice.setVisibility(View.VISIBLE);
            rlMyAddressMore.setVisibility(View.VISIBLE);
            ll_my_count.setVisibility(View.VISIBLE);
        } else {
            llMyChezhu.setVisibility(View.GONE);
            rlMyClear.setVisibility(View.GONE);
            rlMyNotice.setVisibility(View.GONE);
            rlMyAddressMore.setVisibility(View.GONE);
            ll_my_count.setVisibility(View.GONE);
        }
    }

    /**
     * 判断用户是否已经登录
     */
    private boolean checkLogin() {
        // Returns true when a token is present; otherwise it navigates to LoginActivity as a side
        // effect before returning false.
        if (StringUtil.isEmpty(Config.Login_TOKEN)) {
            ToastUtils.show(mContext, "请先登录！");
            intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fires an asynchronous GET and returns at once; the views are filled later in onResponse.
     * Transport failures and non-200 codes both go to RequestMsgUtil.checkCode with the URL, and
     * an exception thrown while starting the request is only printed, leaving the header
     * unchanged.
     */
    private void getMyInfo() {
        try {
            String url_userinfo = "http://203.0.113.10:8080/ucenter/user/getUserInfo";
            OkhttpUtil.okHttpGet(url_userinfo, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    RequestMsgUtil.checkCode(mContext, code, msg, url_userinfo);
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    // toString on a String returns the same string. The body is parsed into MyBean
                    // and only a body code of 200 counts as success; for example, a 401 goes to
                    // the else branch below.
                    String json = response.toString();
                    LogUtils.d(TAG, "getMyInfo.json" + json);
                    MyBean myBean = JsonUtils.json2Bean(json, MyBean.class);
                    int code = myBean.getCode();
                    if (code == 200) {
                        // a profile arriving after the user left the screen has no views to fill
                        if (myBean.getData() != null && isAdded()) {
                            // Each text field is applied only when non-empty, so an empty nickname
                            // or intro keeps whatever the view already shows instead of blanking
                            // it.
                            if (!StringUtil.isEmpty(myBean.getData().getNickName())) {
                                tvMyNickname.setText(myBean.getData().getNickName());
                            }
                            //头像
                            if (!StringUtil.isEmpty(myBean.getData().getAvatarUrl())) {
                                // Glide is given the application context, so the load is tied to
                                // the application's lifecycle rather than this fragment's and is
                                // not cancelled when the fragment stops.
                                GlideApp.with(mContext.getApplicationContext()).load(myBean.getData().getAvatarUrl()).into(ivMyHeadpic);
                            }
                            //简介
                            if (!StringUtil.isEmpty(myBean.getData().getIntro())) {
                                tvMyIntroduce.setText(myBean.getData().getIntro());
                            }
                            //实名认证
                            if (myBean.getData().isIfTrue()) {
                                tvMyShiming.setText("已实名认证");
                                // Resources.getDrawable(int, Theme) needs API 21 or above; the
                                // null theme loads the drawable unthemed.
                                tvMyShiming.setBackground(getResources().getDrawable(R.drawable.bg_btn_my_gray, null));
                            } else {
                                tvMyShiming.setText("实名认证");
                                tvMyShiming.setBackground(getResources().getDrawable(R.drawable.bg_btn_my, null));
                            }

                            // Stored for the tv_my_shiming tap, which passes it on as the
                            // isPersionAuth extra.
                            isPersionAuth = myBean.getData().isIfTrue();
                        }
                    } else {
                        // A non-200 body code is reported the same way as a transport failure, but
                        // with the server's message.
                        RequestMsgUtil.checkCode(mContext, code, myBean.getMsg(), url_userinfo);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-button dialog from pop_item_common; the right button places an ACTION_CALL to a
     * fixed number. builder.show() creates and shows the dialog and returns it, and that returned
     * instance is the one both buttons dismiss.
     */
    public void toKefuRexian() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = View.inflate(mContext, R.layout.pop_item_common, null);
        final TextView tv1 = (TextView) v.findViewById(R.id.tv1);
        final TextView tv2 = (TextView) v.findViewById(R.id.tv2);
        final TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
        final TextView tv_right = (TextView) v.findViewById(R.id.tv_right);
        builder.setView(v).create();
        final AlertDialog dialog = builder.show();

        tv1.setText("是否拨打客服电话？");
        tv2.setText(R.string.kefurexian_haoma);
        tv_left.setText("取消");
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_right.setText("拨打");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 permissions are granted at install time, so the call goes out
                // directly; from API 23 on, CALL_PHONE must be granted at runtime.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The request goes through the host activity, so the result arrives in the
                        // activity's onRequestPermissionsResult, not this fragment's. No call is
                        // placed on this tap; the user must tap the call button again after
                        // granting.
                        ActivityCompat.requestPermissions(MyFragment.this.getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        //判断是否拥有SD卡写入权限
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //没有则申请权限
                            ActivityCompat.requestPermissions(MyFragment.this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            // Reached only when both CALL_PHONE and WRITE_EXTERNAL_STORAGE are
                            // granted. ACTION_CALL dials at once without the dialer's confirm
                            // step.
                            intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:0000-0000000"));
                            startActivity(intent);
                        }
                    }
                } else {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:0000-0000000"));
                    startActivity(intent);
                }
                // Runs on every branch, so the dialog also closes when the tap only triggered a
                // permission request.
                dialog.dismiss();
            }
        });
    }

    /**
     * One handler for all listed ids, dispatching on view.getId(). Ids listed here that have no
     * case below do nothing when tapped: tv_my_nickname, tv_my_introduce, ll_my_guanzhu,
     * ll_my_fensi, ll_my_shoucang, ll_my_dianzan, ll_my_headmsg, iv_mall_hot_more, ll_my_upbutton,
     * tv_my_user_privacy and the three clear ids.
     */
    @OnClick({R.id.tv_my_login_no, R.id.tv_my_nickname, R.id.tv_my_introduce, R.id.tv_my_shiming, R.id.tv_my_chezhu, R.id.ll_my_chezhu, R.id.ll_my_guanzhu, R.id.ll_my_fensi,
            R.id.ll_my_shoucang, R.id.ll_my_dianzan, R.id.ll_my_headmsg, R.id.tv_my_allorder, R.id.iv_mall_hot_more, R.id.ll_my_daifukuan, R.id.ll_my_daifahuo, R.id.ll_my_daishouhuo, R.id.ll_my_daipingjia,
            R.id.ll_my_tuihuanhuo, R.id.ll_my_upbutton, R.id.tv_my_user_personal, R.id.iv_my_user_personal_more, R.id.rl_my_notice, R.id.tv_my_user_privacy, R.id.tv_my_clear, R.id.iv_my_clear_more, R.id.rl_my_clear,
            R.id.tv_my_version, R.id.iv_my_version_more, R.id.rl_my_version, R.id.rl_my_shenfen, R.id.rl_my_setting, R.id.rl_my_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // AuthenticationCarsActivity opens without a token check, unlike the order entries
            // below.
            case R.id.ll_my_chezhu:
            case R.id.tv_my_chezhu:
                intent = new Intent(mContext, AuthenticationCarsActivity.class);
                startActivity(intent);
                break;
            // Each order entry repeats the token check inline and passes its tab as a string
            // extra. tv_my_allorder sends "0", these three send "1", "2" and "3", ll_my_daipingjia
            // sends "4" and ll_my_tuihuanhuo sends "5", so the case order differs from the
            // numbering.
            case R.id.ll_my_daifukuan:
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, OrderListAllActivity.class);
                    intent.putExtra("itemPosition", "1");
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_daifahuo:
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, OrderListAllActivity.class);
                    intent.putExtra("itemPosition", "2");
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_daishouhuo:
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, OrderListAllActivity.class);
                    intent.putExtra("itemPosition", "3");
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_tuihuanhuo:
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, OrderListAllActivity.class);
                    intent.putExtra("itemPosition", "5");
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_daipingjia:
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, OrderListAllActivity.class);
                    intent.putExtra("itemPosition", "4");
                    startActivity(intent);
                }
                break;

            case R.id.tv_my_allorder://全部订单
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, OrderListAllActivity.class);
                    intent.putExtra("itemPosition", "0");
                    startActivity(intent);
                }
                break;
            // No token check is needed here, because this prompt is visible only while signed out.
            case R.id.tv_my_login_no://未登录，点击去登陆
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;

            // When signed in, the positive button dismisses the dialog and calls toLogout, and the
            // negative button only dismisses. Nothing local is cleared until the server confirms.
            case R.id.rl_my_logout://退出登录
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    DialogUtils.showActivityAlertDialog(MyFragment.this.getActivity(), mContext, "提示", "是否退出当前账号？", "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    toLogout();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    );
                }
                break;
            // Three ids share one target; neither they nor the settings entry check the token.
            case R.id.rl_my_notice://通知
            case R.id.tv_my_user_personal:
            case R.id.iv_my_user_personal_more:
                intent = new Intent(mContext, NoticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_setting://设置
                intent = new Intent(mContext, MySettingActivity.class);
                startActivity(intent);
                break;
            // Passes from="my" as an extra, as the identity entry below does.
            case R.id.rl_my_version://选择路线模式
            case R.id.tv_my_version:
            case R.id.iv_my_version_more:
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, ChooseRouteModeActivity.class);
                    intent.putExtra("from", "my");
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_shenfen://身份
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, ChooseIdentityActivity.class);
                    intent.putExtra("from", "my");
                    startActivity(intent);
                }
                break;
            // No token check; isPersionAuth is false until a profile response arrives, so a tap
            // before that always sends false.
            case R.id.tv_my_shiming://实名认证
                intent = new Intent(mContext, AuthenticationPersionActivity.class);
                intent.putExtra("isPersionAuth", isPersionAuth);
                startActivity(intent);
                break;
        }
    }

    /**
     * 退出登录
     */
    private void toLogout() {
        try {
            // Only the server POST happens here; the local sign-out runs in onMessageEvent once
            // the "logout" event is delivered. On a failure or a non-200 code the token stays, so
            // the user remains signed in on the device.
            String url_logout = "http://203.0.113.10:8080/auth/logout";
            OkhttpUtil.okHttpPost(url_logout, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    MyFragment.this.dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, msg, url_logout);
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "toLogout.json" + json);
                    BaseBean baseBean = JsonUtils.json2Bean(json, BaseBean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        ToastUtils.show(mContext, "您已退出登录");
                        // Every subscriber registered for "logout" reacts, this fragment included,
                        // and ThreadMode.MAIN delivers it on the main thread whatever thread this
                        // callback runs on.
                        EventBus.getDefault().post(new MessageEvent("logout"));
                    } else {
                        RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg(), url_logout);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the two session events on the main thread, where the views may be touched; any other
     * key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String key = event.getKey();
        switch (key) {
            case "login":
                ll_my_login.setVisibility(View.VISIBLE);
                tv_my_login_no.setVisibility(View.GONE);
                // Refetches so that the newly signed-in account's profile replaces what was shown
                // before.
                getMyInfo();
                break;
            case "logout":
                // Clears the persisted token and the in-memory copies, so every later token check
                // in this class sees an empty token and routes to LoginActivity.
                SPUtils.remove(mContext, Config.TOKEN);
                Config.Login_TOKEN = "";
                Config.MOBILE = "";
                ll_my_login.setVisibility(View.GONE);
                tv_my_login_no.setVisibility(View.VISIBLE);
                // Only the nickname and intro are reset here; the avatar, the real-name badge and
                // isPersionAuth keep their values until the next profile load.
                tvMyNickname.setText("昵称");
                tvMyIntroduce.setText("简介");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the fragment receives no more EventBus events.
        EventBus.getDefault().unregister(this);
    }
}
