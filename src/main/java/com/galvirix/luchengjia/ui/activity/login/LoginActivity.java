/*
 * Runs the phone login screen, with SMS-code login, password login and a WeChat authorization
 * hand-off, each gated by an agreement checkbox. initView registers with EventBus and calls
 * initData, which wires click listeners, builds the clickable agreement text and attaches watchers
 * whose flags feed checkLogin to restyle the login button. onClick checks the phone and secret.
 * toLogin then posts a JSON body whose keys depend on loginType; on success the token and raw
 * response are saved to preferences and this screen either opens the identity-choice screen or
 * posts a "login" EventBus message, then finishes. A code request starts a 60-second TimeCount
 * that swaps the request button for a countdown label.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.login.LoginBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.my.PasswordForgetActivity;
import com.galvirix.luchengjia.ui.activity.my.UserPersonalActivity;
import com.galvirix.luchengjia.ui.activity.my.UserPrivacyActivity;
import com.galvirix.myutilslibrary.base.BaseBean;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StatusBarUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_login_code)
    EditText etCode;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    @BindView(R.id.tv_login_login)
    TextView tv_login_login;
    @BindView(R.id.tv_login_huoqu_code)
    TextView tv_login_huoqu_code;
    @BindView(R.id.tv_login_daojishi)
    TextView tv_login_daojishi;
    @BindView(R.id.tv_login_forget)
    TextView tv_login_forget;
    @BindView(R.id.tv_login_type)
    TextView tv_login_type;
    @BindView(R.id.rl_login_password)
    RelativeLayout rl_login_password;
    @BindView(R.id.rl_login_code)
    RelativeLayout rl_login_code;
    @BindView(R.id.cb_login)
    CheckBox cb_login;
    @BindView(R.id.iv_login_back)
    ImageView iv_login_back;
    @BindView(R.id.iv_login_wxlogin)
    ImageView iv_login_wxlogin;

    private Context mContext;
    private JSONObject object;
    private String ePhone, mSecret, jsonString;
    /**
     * "1" selects SMS-code login and "2" password login; the tv_login_type toggle flips it, and
     * toLogin picks the endpoint and body keys from it.
     */
    private String loginType = "1";
    private boolean isShowPwd;
    /**
     * Becomes "main" when the launching intent carries a non-empty loginTo extra, otherwise stays
     * "return".
     */
    private String loginTo = "return";
    /**
     * Set from the loginFrom extra, and onDestroy compares it with "main"; getStringExtra returns
     * null when the extra is absent, so this may be null.
     */
    private String loginFrom = "";
    private IWXAPI api;
    private Intent intent;
    /**
     * These three flags mirror the phone field, the code field and the agreement checkbox, and
     * only checkLogin reads them.
     */
    private boolean isPhone = false;
    private boolean isCode = false;
    private boolean isCheck = false;//登录协议

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy, and lets a "WXEntryActivity" message close this
        // screen once a WeChat flow has started.
        EventBus.getDefault().register(this);
        StatusBarUtils.setColor(getWindow(), getColor(R.color.white));
        loginFrom = getIntent().getStringExtra("loginFrom");
        iv_login_back.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        mContext = this;
        if (!StringUtil.isEmpty(getIntent().getStringExtra("loginTo"))) {
            loginTo = "main";
        }

        iv_login_back.setOnClickListener(this);
        tv_login_forget.setOnClickListener(this);
        tv_login_type.setOnClickListener(this);
        tv_login_login.setOnClickListener(this);
        tv_login_huoqu_code.setOnClickListener(this);
        iv_login_wxlogin.setOnClickListener(this);

        //60秒倒计时
        time = new TimeCount(1000 * 60, 1000);// 构造CountDownTimer对象

        // Character offsets in the agreement text: 《 of 《用户协议》 is index 2 and its closing 》 index
        // 7, so the span [2, 8) covers it; 和 is index 8, and 《隐私协议》 spans [9, 15), which is the
        // end of the 15-character string. Each span opens its own agreement page.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("同意《用户协议》和《隐私协议》");

        //用户协议
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(LoginActivity.this, UserPersonalActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {//去掉默认的下划线
                                super.updateDrawState(ds);
                                ds.setColor(getResources().getColor(R.color.color_main_selected, null));
                                ds.setUnderlineText(false);
                            }
                        }
                , 2, 8,
                0);

        //隐私协议
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(LoginActivity.this, UserPrivacyActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {//去掉默认的下划线
                                super.updateDrawState(ds);
                                ds.setColor(getResources().getColor(R.color.color_main_selected, null));
                                ds.setUnderlineText(false);
                            }
                        }
                , 9, 15,
                0);

        // LinkMovementMethod is what routes taps on the ClickableSpans to their onClick; without
        // it the text would draw but the agreement links would not respond.
        cb_login.setMovementMethod(LinkMovementMethod.getInstance());
        cb_login.setText(builder, TextView.BufferType.SPANNABLE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a field that holds only spaces count as empty.
                String phone = s.toString().trim();
                if (!StringUtil.isEmpty(phone)) {
                    isPhone = true;
                } else
                    isPhone = false;
                checkLogin();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                if (!StringUtil.isEmpty(code)) {
                    isCode = true;
                } else
                    isCode = false;
                checkLogin();

            }
        });
        cb_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheck = true;
                } else
                    isCheck = false;
                checkLogin();
            }
        });
    }

    private void checkLogin() {
        // This only swaps the button background; the login click runs its own checks, so the
        // "cannot" background does not stop a tap.
        if (isPhone && isCode && isCheck) {
            tv_login_login.setBackground(getResources().getDrawable(R.drawable.bg_login_button_can, null));
        } else
            tv_login_login.setBackground(getResources().getDrawable(R.drawable.bg_login_button_cannot, null));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login_forget://忘记密码
                startActivity(new Intent(mContext, PasswordForgetActivity.class));
                break;
            case R.id.iv_login_wxlogin://微信登录

                // WeChat login is refused with a toast until the agreement box is ticked, the same
                // rule the phone login path applies.
                if (!cb_login.isChecked()) {
                    ToastUtils.show(this, "请确认用户协议和隐私协议");
                } else
                    toWXLogin();
                break;
            case R.id.tv_login_type:
                // The label always names the mode you would switch to, and the two layouts are
                // swapped so that only the active secret's field is visible.
                switch (loginType) {
                    case "1":
                        loginType = "2";
                        tv_login_type.setText("验证码登录");
                        rl_login_code.setVisibility(View.GONE);
                        rl_login_password.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        loginType = "1";
                        tv_login_type.setText("密码登录");
                        rl_login_code.setVisibility(View.VISIBLE);
                        rl_login_password.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.id.tv_login_login://登录请求
                // mSecret comes from whichever field matches loginType. The checks run in order:
                // empty phone, phone format via isPhoneNumber, empty secret (with a message per
                // mode), agreement box, then toLogin. Example: with the phone filled and the code
                // empty in mode "1", the user gets the 请输入验证码 toast and no request is sent.
                ePhone = etPhone.getText().toString();
                if (loginType.equals("1")) {
                    mSecret = etCode.getText().toString();

                }
                if (loginType.equals("2")) {
                    mSecret = etPassword.getText().toString();
                }

                if (TextUtils.isEmpty(ePhone)) {
                    ToastUtils.show(this, "请输入登录账号或手机号码");
                } else if (!isPhoneNumber(ePhone)) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(mSecret)) {
                    if (loginType.equals("1")) {
                        ToastUtils.show(this, "请输入验证码");
                    }
                    if (loginType.equals("2")) {
                        ToastUtils.show(this, "请输入密码");
                    }
                } else {
                    if (!cb_login.isChecked()) {
                        ToastUtils.show(this, "请确认用户协议和隐私协议");
                    } else {//登录
                        toLogin(ePhone, mSecret);
                    }


                }
                break;
            case R.id.tv_login_huoqu_code://获取验证码请求
                // The timer starts before the request is sent, so it runs whatever the reply is;
                // the countdown label becomes visible only when the server answers 200.
                ePhone = etPhone.getText().toString();
                if (TextUtils.isEmpty(ePhone)) {
                    ToastUtils.show(mContext, "请输入手机号");
                } else {
                    if (!isPhoneNumber(ePhone)) {
                        ToastUtils.show(mContext, "请输入正确的手机号");
                    } else {
                        time.start();
                        //获取验证码
                        toUserSendcaptcha(ePhone);
                    }
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    private void toWXLogin() {
        // Sets a static field on Config, global state visible outside this activity, before the
        // authorization request is built.
        Config.LOGIN_WX_STATUS = "1";
        regToWx();
    }

    /**
     * 在需要调用微信登录的地方进行注册
     */
    private void regToWx() {
        // Creates the WeChat API handle for the app id and registers the app so the WeChat client
        // accepts its requests.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        //动态注册广播
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.d("LoginActivity", "执行了动态广播");
                api.registerApp("YOUR_WX_APP_ID");
            }
        };

        // The receiver registers the app again whenever the WeChat client broadcasts this refresh
        // action.
        IntentFilter intentFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        registerReceiver(broadcastReceiver, intentFilter);

        //判断是否安装了微信
        if (!api.isWXAppInstalled()) {
            // No authorization request is sent when the WeChat client is not installed.
            ToastUtils.show(mContext, "请先安装微信后重试");
            return;
        }
        // A snsapi_userinfo SendAuth request asks the user to grant profile access; the WeChat SDK
        // delivers the reply to its callback activity, not to this class, and this screen closes
        // when a "WXEntryActivity" message arrives.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }


    /**
     * 发送登录请求
     */
    public void toLogin(String phone, String code) {
        // The URL stays empty only if loginType is neither "1" nor "2", and the toggle never
        // produces such a value.
        String url = "";
        // 显示dialog
        showFragmentDialog("");
        // Mode "1" sends phonenumber, smsCode, channel and clientId to the SMS login endpoint;
        // mode "2" sends the phone as userName, with password, to the password endpoint.
        Map<String, Object> map = new HashMap<>();
        switch (loginType) {//1 验证码登录  2 密码登录
            case "1":
                map.put("phonenumber", phone);
                map.put("smsCode", code);
                map.put("channel", "android");
                map.put("clientId", Config.ClientId);
                url = "http://203.0.113.1:8080/auth/smsLogin";
                break;
            case "2":
                map.put("userName", phone);
                map.put("password", code);
                url = "http://203.0.113.1:8080/app/userLogin";
                break;
        }
        // Only the key set is logged, so the code or password values are not written to the log.
        LogUtils.d(TAG, "toLogin.map=" + map.keySet().toString());
        String body = JsonUtils.bean2Json(map);
        try {
            OkhttpUtil.okHttpPostJson(url, body, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int e, String s) {
                    // Every exit (failure, response or a synchronous exception) dismisses the
                    // dialog shown at the start.
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + e + s);
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    LogUtils.d(TAG, "toLogin.json received");
                    LoginBean loginBean = JsonUtils.json2Bean(json, LoginBean.class);
                    int code = loginBean.getCode();
                    // On 200 the user is marked logged in, and the access token, prefixed with
                    // Config.BASE_TOKEN, is stored with the whole response JSON.
                    // Config.Login_TOKEN is then read back from preferences so that the in-memory
                    // copy matches what was saved.
                    if (code == 200) {//请求成功
                        sHelper.setIsLogin(true);

                        LoginBean.DataBean dataBean = loginBean.getData();
                        String token = "" + dataBean.getAccessToken();
                        SPUtils.put(LoginActivity.this, Config.TOKEN, Config.BASE_TOKEN + token);
                        SPUtils.put(LoginActivity.this, Config.USER_BEAN, json);
                        Config.Login_TOKEN = (String) SPUtils.get(mContext, Config.TOKEN, "");
                        Config.MOBILE = phone;
                        // Users flagged for extra profile info go to ChooseIdentityActivity with
                        // from=login; everyone else triggers a "login" message to EventBus
                        // subscribers. Both paths finish this activity.
                        if (dataBean.isIfShowSupplementUserInfoPage()) {
                            intent = new Intent(mContext, ChooseIdentityActivity.class);
                            intent.putExtra("from", "login");
                            startActivity(intent);
                            finish();
                        } else {
                            //发消息给登录有关的activity
                            EventBus.getDefault().post(new MessageEvent("login"));
                            finish();
                        }
                    } else {

                        // For 10005 the server's own message is shown directly; every other
                        // non-200 code goes to RequestMsgUtil.checkCode along with that message.
                        if (10005 == code) {
                            ToastUtils.show(mContext, loginBean.getMsg());
                            LogUtils.e("LoginActivity", "code=" + code + "msg=" + loginBean.getMsg());

                        } else
                            RequestMsgUtil.checkCode(LoginActivity.this, code, loginBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while starting the request, so the loading dialog does not
            // stay open.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * [GET]发送验证码
     */
    public void toUserSendcaptcha(String phone) {
        // 显示dialog
        showFragmentDialog("");
        // Sent as a GET request whose only parameter is phonenumber.
        Map<String, Object> map = new HashMap<>();
        map.put("phonenumber", phone);
        LogUtils.d(TAG, "toUserSendcaptcha.map:" + map.toString());

        try {
            OkhttpUtil.okHttpGet("http://203.0.113.1:8080/resource/sms/code", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int e, String s) {
                    dismissFragmentDialog();
                    // Unlike in toLogin, transport failures here go to RequestMsgUtil.checkCode
                    // for handling.
                    RequestMsgUtil.checkCode(mContext,e,s);
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    dismissFragmentDialog();
                    String json = response.toString();
                    BaseBean baseBean = JsonUtils.json2Bean(json, BaseBean.class);
                    LogUtils.d(TAG, "toUserSendcaptcha.json:" + json);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        ToastUtils.show(mContext,getResources().getString(R.string.yanzhengma_success));
                        //隐藏获取验证码按钮，展示倒计时
                        tv_login_huoqu_code.setVisibility(View.GONE);
                        tv_login_daojishi.setVisibility(View.VISIBLE);
                        // Filling etCode from the response data fires the etCode watcher, which
                        // sets isCode and restyles the login button.
                        etCode.setText(baseBean.getData());
                    } else
                        RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg());
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Built once in initData as 60 000 ms with a 1 000 ms interval; onClick calls start for each
     * valid code request.
     */
    private TimeCount time;

    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Brings the request button back with the text 重新获取验证码 and hides the countdown label;
            // the clickable toggling applies only to the label.
            tv_login_daojishi.setText("");
            tv_login_huoqu_code.setText("重新获取验证码");
            tv_login_daojishi.setClickable(true);
            tv_login_huoqu_code.setVisibility(View.VISIBLE);
            tv_login_daojishi.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_login_daojishi.setClickable(false);
            // Integer division gives whole seconds: with 59 400 ms left the label reads
            // "59s后重新获取".
            tv_login_daojishi.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    // EventBus消息：微信登录页发来时关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other key is ignored, including the "login" key that this activity posts itself.
        if (event.getKey().equals("WXEntryActivity")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //从首页进入时通知首页
        if (!StringUtil.isEmpty(loginFrom) && loginFrom.equals("main")) {
            // Only screens opened with loginFrom "main" send this notice, and they send it on
            // every close, whether or not login succeeded.
            EventBus.getDefault().post(new MessageEvent("MainActivity"));
        }
        // Must stay paired with the register call in initView.
        EventBus.getDefault().unregister(this);

    }
}
