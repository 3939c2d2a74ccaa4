/*
 * Implements a password-reset screen: the user enters a phone number, requests an SMS code, then
 * enters the code and a new password twice and submits. Clicks on the get-code label and the
 * confirm label both reach onClick, which validates the inputs and calls either toUserSendcaptcha
 * or toForgetPassword. The code request swaps the get-code label for a countdown label; a
 * successful reply starts the inner TimeCount timer, which ticks the countdown once a second and
 * restores the get-code label after 60 seconds, while a failed request restores it at once. A
 * successful reset closes the activity, and onDestroy cancels any running timer.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordForgetActivity extends BaseActivity {

    private final static String TAG = "PasswordForgetActivity";

    /**
     * These hold the values last read from the input fields; each click re-reads them before use.
     */
    private String eAgainNewPassword;
    private String eNewPassword;
    private String eCode;
    /**
     * Stays null until a code request succeeds; it is replaced on each later success.
     */
    private TimeCount time;
    private String ePhone;
    /**
     * Rebuilt on each submission in toForgetPassword and reused only as a holder for the request
     * body.
     */
    private JSONObject object;
    private String jsonString;
    private Context mContext;
    private String s;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_huoqu_code)
    TextView tvHuoquCode;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_again_new_password)
    EditText etAgainNewPassword;
    @BindView(R.id.tv_password_forget_confrim)
    TextView tv_password_forget_confrim;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }

    @Override
    protected void initView() {
        initData();
    }



    /**
     * Sets the title and routes both the get-code and confirm labels through the same onClick
     * method, which dispatches on the view id.
     */
    private void initData() {
        setTitle("忘记密码");
        mContext = this;
        tvHuoquCode.setOnClickListener(this::onClick);
        tv_password_forget_confrim.setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(View v) {
        // When verifyClickTime() returns true the click is ignored completely, before any input is
        // read.
        if (verifyClickTime())
            return;
        switch (v.getId()){
            case R.id.tv_huoqu_code:
                // The number is checked after trim() but stored after StringUtil.trimAll, so the
                // checked and the sent strings can differ if the library methods treat whitespace
                // differently.
                if (!StringUtil.isMobile(etPhone.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                } else {
                    ePhone = StringUtil.trimAll(etPhone.getText().toString());
                    // The countdown label is shown before the request is sent, so the get-code
                    // label cannot be tapped again while a request is in flight; either callback
                    // or the timer's onFinish puts it back.
                    ivLine.setVisibility(View.GONE);
                    tvHuoquCode.setVisibility(View.GONE);
                    ivLine2.setVisibility(View.VISIBLE);
                    tvDaojishi.setVisibility(View.VISIBLE);
                    toUserSendcaptcha(ePhone);
                    }
                break;

            case R.id.tv_password_forget_confrim:
                // The confirm path re-reads the phone field instead of reusing a value stored by a
                // code request, so the number may differ from the one the code was sent to.
                ePhone = StringUtil.trimAll(etPhone.getText().toString());
                eCode = etCode.getText().toString();
                eNewPassword = etNewPassword.getText().toString();
                eAgainNewPassword = etAgainNewPassword.getText().toString();
                        //判断手机号
                if (TextUtils.isEmpty(ePhone)) {
                    ToastUtils.show(mContext, "请输入手机号");
                } else if (!isPhoneNumber(ePhone)) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(eCode)) {
                    ToastUtils.show(mContext, "请输入短信验证码");
                } else if (TextUtils.isEmpty(eNewPassword)) {
                    ToastUtils.show(mContext, "请输入新密码");
                } else if (TextUtils.isEmpty(eAgainNewPassword)) {
                    ToastUtils.show(mContext, "请再次输入新密码");
                } else if (eNewPassword.length() < 6 && eAgainNewPassword.length() < 6) {
                    ToastUtils.show(mContext, "密码不能小于六位");
                } else if (eNewPassword.equals(eAgainNewPassword)) {
                    toForgetPassword(ePhone,eCode,eNewPassword);
                } else {
                    ToastUtils.show(mContext, "两次输入密码不一致");
                }
                break;
            default:
                break;
        }

    }
    /**
     * Posts the phone number as the form field "mobile"; the response body is parsed into a
     * BaseBean and only code 200 counts as success.
     */
    public void toUserSendcaptcha(String phone) {
        Map<String,String> map = new HashMap<>();
        map.put("mobile",phone);
        try {
            OkhttpUtil.okHttpPost("http://203.0.113.1:8080//api/sys/user/sendcaptchafgtbyuser", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String msg) {
                    tvHuoquCode.setText("重新获取验证码");
                    ivLine.setVisibility(View.VISIBLE);
                    tvHuoquCode.setVisibility(View.VISIBLE);
                    ivLine2.setVisibility(View.GONE);
                    tvDaojishi.setVisibility(View.GONE);
                    RequestMsgUtil.checkCode(mContext, code, msg,"http://203.0.113.1:8080//api/sys/user/sendcaptchafgtbyuser");
                }

                @Override
                public void onResponse(String response, Response res) throws IOException {
                    final BaseBean baseBean = JsonUtils.json2Bean(response.toString(),BaseBean.class);
                    int code = baseBean.getCode();
                    // Success starts a 60000 ms countdown ticking every 1000 ms; the get-code
                    // label stays hidden until it finishes.
                    if (code == 200) {
                        ToastUtils.show(mContext,getResources().getString(R.string.yanzhengma_success));
                        time = new TimeCount(60000, 1000);
                        time.start();
                    } else {
                        // A non-200 reply gets the same reset as a transport failure, and also
                        // clears the countdown text and makes the countdown label clickable again.
                        tvDaojishi.setText("");
                        tvHuoquCode.setText("重新获取验证码");
                        tvDaojishi.setClickable(true);
                        ivLine.setVisibility(View.VISIBLE);
                        tvHuoquCode.setVisibility(View.VISIBLE);
                        ivLine2.setVisibility(View.GONE);
                        tvDaojishi.setVisibility(View.GONE);
                        RequestMsgUtil.checkCode(PasswordForgetActivity.this, code, baseBean.getMsg(),"http://203.0.113.1:8080//api/sys/user/sendcaptchafgtbyuser");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends phone, code and newPassword as a JSON object in a PUT request; a 200 reply shows a
     * success toast and finishes the activity, and any other reply is passed to RequestMsgUtil.
     */
    public void toForgetPassword(String ePhone,String eCode, String eNewPassword) {

        object = null;
        object = new JSONObject();
        try {
            object.put("phone",ePhone);
            object.put("code",eCode);
            object.put("newPassword",eNewPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonString = null;
        jsonString = object.toString();
        try {
            OkhttpUtil.okHttpPutJson("http://203.0.113.1:8080/api/sys/user/forgetpassword", jsonString, new CallBackUtil.CallBackString() {

                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.d(TAG, "onFailure错误" + code + msg);
                    RequestMsgUtil.checkCode(mContext, code, msg);
                }

                @Override
                public void onResponse(String response, Response res) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "json:" + json);
                    final BaseBean baseBean = JsonUtils.json2Bean(json,BaseBean.class);
                    int code = baseBean.getCode();
                    // finish() runs only on this path, so a failed reset leaves the form filled in
                    // for another try.
                    if (code == 200) {
                        ToastUtils.show(mContext, "密码设置成功");
                        finish();
                    } else {
                        RequestMsgUtil.checkCode(PasswordForgetActivity.this, code, baseBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the countdown label after a successful code request; it reads and changes the
     * activity's views directly, so it must not outlive them.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvDaojishi.setClickable(false);//防止重复点击
            // Integer division truncates, so 59999 ms left shows as 59 and the last tick before
            // onFinish can show 0 or 1.
            tvDaojishi.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvDaojishi.setText("");
            tvHuoquCode.setText("重新获取验证码");
            tvDaojishi.setClickable(true);
            ivLine.setVisibility(View.VISIBLE);
            tvHuoquCode.setVisibility(View.VISIBLE);
            ivLine2.setVisibility(View.GONE);
            tvDaojishi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (time!=null){
            time.cancel();
        }
    }

}
