/*
 * Binds a phone number to the account named by the "unionid" extra of the launching Intent.
 * Tapping get-code validates the number, swaps the get-code button for a countdown label, starts a
 * 60-second TimeCount and requests an SMS code with a GET. Submit validates the number and the
 * code, then POSTs them together with the unionid. A bind answer of code 200 with status 1 stores
 * the token in Config and shared preferences, then restarts the app at MainActivity in a fresh
 * task. The shared time field links the code request to the countdown, and onDestroy cancels it.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.LoginWXBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.base.BaseBean;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity {
    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.tv_bind_phone_shoujihao)
    TextView tvBindPhoneShoujihao;
    @BindView(R.id.et_bind_phone)
    EditText etBindPhone;
    @BindView(R.id.et_bind_phone_code)
    EditText etBindPhoneCode;
    @BindView(R.id.iv_bind_phone_line)
    ImageView ivBindPhoneLine;
    @BindView(R.id.tv_bind_phone_huoqu_code)
    TextView tvBindPhoneHuoquCode;
    @BindView(R.id.iv_bind_phone_line2)
    ImageView ivBindPhoneLine2;
    @BindView(R.id.tv_bind_phone_daojishi)
    TextView tvBindPhoneDaojishi;
    @BindView(R.id.tv_bind_phone_submit)
    TextView tvBindPhoneSubmit;
    private Context mContext;
    /**
     * Set once in initView from the "unionid" extra and sent with every bind request;
     * getStringExtra gives null if the extra is absent.
     */
    private String unionid;
    /**
     * Last phone number and code read from the input fields; both are overwritten on each click.
     */
    private String ePhone;
    private String eCode;
    private String mobile;
    /**
     * Countdown created by each code request and kept so onDestroy can cancel it; stays null until
     * the first request.
     */
    private TimeCount time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop changing views of a destroyed screen; time is
        // still null if no code was ever requested.
        if (time!=null){
            time.cancel();
        }
    }

    @Override
    protected void initView() {
        setTitle("绑定手机号");
        mContext=this;
        unionid=getIntent().getStringExtra("unionid");


    }

    @OnClick({R.id.tv_bind_phone_huoqu_code, R.id.tv_bind_phone_submit})
    public void onViewClicked(View view) {
        //过滤多次点击
        if (verifyClickTime()) {
            return;
        }
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_bind_phone_huoqu_code:
                //验证码
                ePhone = etBindPhone.getText().toString();
                if (StringUtil.isEmpty(ePhone)) {
                    ToastUtils.show(BindPhoneActivity.this, "请输入手机号");
                } else if (!isPhoneNumber(ePhone)) {
                    ToastUtils.show(BindPhoneActivity.this, "请输入正确的手机号");
                }else {
                    // Hides the get-code button and its divider and shows the countdown label in
                    // their place; TimeCount.onFinish reverses these four changes.
                    ivBindPhoneLine.setVisibility(View.GONE);
                    tvBindPhoneHuoquCode.setVisibility(View.GONE);
                    ivBindPhoneLine2.setVisibility(View.VISIBLE);
                    tvBindPhoneDaojishi.setVisibility(View.VISIBLE);
                    toUserSendcaptcha(ePhone);
                }

                break;
            case R.id.tv_bind_phone_submit:
                //提交
                ePhone = etBindPhone.getText().toString();
                eCode = etBindPhoneCode.getText().toString();
                // Same phone checks as the code request, plus a non-empty code; the code is
                // checked only for emptiness, not for format.
                if (StringUtil.isEmpty(ePhone)) {
                    ToastUtils.show(BindPhoneActivity.this, "请输入手机号");
                } else if (!isPhoneNumber(ePhone)) {
                    ToastUtils.show(BindPhoneActivity.this, "请输入正确的手机号");
                } else if (StringUtil.isEmpty(eCode)) {
                    ToastUtils.show(BindPhoneActivity.this, "请输入短信验证码");
                } else {
                    toBindMobile(ePhone, eCode);
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void toUserSendcaptcha(String ePhone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", ePhone);
        // 60000 ms in total with a 1000 ms interval gives about one tick per second. The timer
        // starts before the request is sent, so it keeps counting even if the request fails.
        time = new TimeCount(60000, 1000);
        time.start();
        LogUtils.d(TAG,"toUserSendcaptcha.map"+map);
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/api/mobileBand", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG,"onFailure错误"+code+errorMessage);
                    // Network failures and non-200 answers both go to RequestMsgUtil.checkCode
                    // with the code and message.
                    RequestMsgUtil.checkCode(mContext,code,errorMessage);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    String json1=json.toString();
                    LogUtils.d(TAG,"toUserSendcaptcha.json"+map);
                    BaseBean base = JsonUtils.json2Bean(json1, BaseBean.class);
                    int code1 = base.getCode();
                    // Only code 200 counts as success; any other code is passed on with the
                    // server's message.
                    if (code1 == 200) {
                        //获取验证码成功
                        ToastUtils.show(mContext,getResources().getString(R.string.yanzhengma_success));
                    } else {
                        RequestMsgUtil.checkCode(mContext,code1,base.getMsg());
                    }

                }
            });
        } catch (Exception e) {
            // An exception while setting up the request is only printed; the countdown already
            // started keeps running.
            e.printStackTrace();
        }
    }
    /***绑定手机号
     * */
    public void toBindMobile(String ePhone, String eCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", ePhone);
        map.put("code", eCode);
        // The unionid from the launching Intent identifies the account the phone is bound to.
        map.put("unionid", unionid);
        LogUtils.d(TAG,"toUserMobile.map="+ map.toString());
        try {
            OkhttpUtil.okHttpPost("http://203.0.113.10:8080//api/mobile", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG,"onFailure错误"+code+errorMessage);
                    RequestMsgUtil.checkCode(mContext,code,errorMessage);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    LoginWXBean base = JsonUtils.json2Bean(json.toString(), LoginWXBean.class);
                    int code1 = base.getCode();
                    if (code1 == 200) {
                        //获取登录信息成功
                        LoginWXBean.DataBean data = base.getData();
                        // userType is recorded from any 200 answer, before status is checked.
                        Config.LOGIN_userType=data.getUserType()+"";
                        // Code 200 alone does not log the user in: only status 1 does. Any other
                        // status is reported through checkCode with code 200 and the server's
                        // message.
                        if (data.getStatus()==1){//登录成功
                            Config.Login_TOKEN=data.getToken();
                            Config.MOBILE=ePhone;
                            // The token is kept both in Config for the running process and in
                            // shared preferences under Config.TOKEN so it outlives the process.
                            SPUtils.put(mContext, Config.TOKEN, Config.Login_TOKEN);
                            Intent intent = new Intent(mContext, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity of the old
                            // task, so Back from MainActivity cannot return to the login screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }else {
                            RequestMsgUtil.checkCode(mContext,code1,base.getMsg());
                        }



                    } else {
                        RequestMsgUtil.checkCode(mContext,code1,base.getMsg());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 60秒倒计时
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Takes the total time and the tick interval in milliseconds; toUserSendcaptcha passes
         * 60000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the label unclickable while counting; onFinish makes it clickable again.
            // Integer division rounds down, so 59400 ms left shows as 59.
            tvBindPhoneDaojishi.setClickable(false);
            tvBindPhoneDaojishi.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // Clears the label and renames the button to the re-request text, then shows the
            // button again so a new code can be requested.
            tvBindPhoneDaojishi.setText("");
            tvBindPhoneHuoquCode.setText("重新获取验证码");
            tvBindPhoneDaojishi.setClickable(true);
            ivBindPhoneLine.setVisibility(View.VISIBLE);
            tvBindPhoneHuoquCode.setVisibility(View.VISIBLE);
            ivBindPhoneLine2.setVisibility(View.GONE);
            tvBindPhoneDaojishi.setVisibility(View.GONE);

        }
    }
}
