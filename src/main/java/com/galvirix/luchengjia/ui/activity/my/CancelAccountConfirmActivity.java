/*
 * Lets a signed-in user delete their account after SMS verification. The screen shows the stored
 * mobile number, a button that requests an SMS code and swaps itself for a 60-second countdown,
 * and a confirm button. Confirming with a non-empty code first posts to the regMsgRegId endpoint.
 * Only when that answers 200 with non-empty data does it post the phone and code to the logoff
 * endpoint. A successful logoff drops the saved token and the static Config login fields, then
 * restarts MainActivity as a new task.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.bean.BaseStringBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CancelAccountConfirmActivity extends BaseActivity {
    private static final String TAG = "CancelAccountConfirmActivity";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_cancel_account_huoqu_code)
    TextView tvCancelAccountHuoquCode;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_cancel_account_confirm_confrim)
    TextView tvCancelAccountConfirmConfrim;
    private Context mContext;
    /**
     * Copied from Config.MOBILE in initView and used both for the SMS request and as the phone
     * field of the logoff body.
     */
    private String mobile;
    /**
     * Set from the input each time confirm is tapped and read later by setCancelAccount, so it
     * holds the text entered at the last confirm.
     */
    private String code;
    /**
     * Replaced with a new timer on each get-code tap.
     */
    private TimeCount time;//倒计时

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // Read once when the view is built; if Config.MOBILE is empty, the label shows only its
        // prefix and both requests send an empty phone.
        mobile = Config.MOBILE;
        tvPhone.setText("手机号："+mobile);
        setTitle("确认注销账号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account_confirm;
    }

    @OnClick({R.id.tv_cancel_account_huoqu_code, R.id.tv_cancel_account_confirm_confrim})
    public void onViewClicked(View view) {
        // Taps that verifyClickTime() flags are dropped before either action runs, on top of the
        // debouncing listener the binding attaches.
        if (verifyClickTime()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel_account_huoqu_code:
                //倒计时
                time = new TimeCount(60000, 1000);
                // A 60000 ms timer ticking every 1000 ms. The get-code button is set to GONE until
                // onFinish shows it again, so it cannot be tapped to start a second timer
                // mid-countdown.
                time.start();
                ivLine.setVisibility(View.GONE);
                tvCancelAccountHuoquCode.setVisibility(View.GONE);
                ivLine2.setVisibility(View.VISIBLE);
                tvDaojishi.setVisibility(View.VISIBLE);
                //获取验证码
                toUserSendcaptcha(mobile);
                break;
            case R.id.tv_cancel_account_confirm_confrim:
                code = etCode.getText().toString();
                // An empty field stops here with a toast and sends no request, though the field
                // has already been overwritten with the empty string.
                if (TextUtils.isEmpty(code)){
                    ToastUtils.show(mContext,"请输入短信验证码");
                }else{
                    // Confirm starts with the unbind request; the logoff itself is sent only from
                    // that request's success callback.
                    initRegId();
                }
                break;
        }
    }

    /**
     * 获取验证码
     * @param mobileNumber
     */
    public void toUserSendcaptcha(String mobileNumber) {
        // Posts the mobile as a form field. The response body is checked only for its code, so a
        // 200 just shows a success toast.
        Map<String,String> map=new HashMap<>();
        map.put("mobile",mobileNumber);
        try {
            OkhttpUtil.okHttpPost("http://203.0.113.10:8080/resource/sms/code", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d("CancelAccountConfirmActivity","onFailure错误"+code+errorMessage);
                    // Transport failures here and non-200 body codes below are both handed to
                    // RequestMsgUtil.checkCode with the code and message.
                    RequestMsgUtil.checkCode(mContext,code,errorMessage);
                }

                @Override
                public void onResponse(String response, Response res) throws IOException {
                    // The 200 tested here is the code field inside the JSON body, not the HTTP
                    // status.
                    BaseBean baseBean=JsonUtils.json2Bean(response.toString(),BaseBean.class);
                    int responseCode=baseBean.getCode();
                    if (responseCode == 200){
                        ToastUtils.show(mContext,getResources().getString(R.string.yanzhengma_success));
                    }else {
                        RequestMsgUtil.checkCode(mContext,responseCode,baseBean.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while setting up the call land here; the countdown already
            // started keeps running.
            e.printStackTrace();
        }
    }

    /**
     * 注销账号
     */
    private void setCancelAccount(){
        // Shown again although initRegId opened one before chaining here; every exit below
        // dismisses it.
        showFragmentDialog("");
        Map<String,Object> map = new HashMap<>();
        map.put("phone",mobile);
        map.put("code",code);
        Gson gson = new Gson();
        // Unlike the other two calls, this one sends a JSON body with keys phone and code; a typed
        // code of 1234, for example, becomes "code":"1234".
        String json = gson.toJson(map);
        LogUtils.d(TAG,"setCancelAccount.map");
        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080//api/sys/user/logoff", json,
                    new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage) {
                            dismissFragmentDialog();
                            LogUtils.d(TAG,"onFailure错误"+code+errorMessage);
                            // Here the endpoint string is passed to checkCode as an extra
                            // argument, which the SMS request does not do.
                            RequestMsgUtil.checkCode(mContext, code, errorMessage,"http://203.0.113.10:8080//api/sys/user/logoff");
                        }

                        @Override
                        public void onResponse(String response, Response res) throws IOException {
                            dismissFragmentDialog();
                            String json = response.toString();
                            LogUtils.d(TAG,"setCancelAccount.json:"+json);
                            BaseBean baseBean = JsonUtils.json2Bean(json,BaseBean.class);
                            int responseCode = baseBean.getCode();
                            if (responseCode == 200){
                                // On success all local login state is dropped: the persisted
                                // token, the static token and the static mobile.
                                SPUtils.remove(mContext,Config.TOKEN);
                                Config.Login_TOKEN = "";
                                Config.MOBILE = "";
                                Intent intent=new Intent(mContext,MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes every activity in the
                                // current task, so Back cannot return to this screen or any
                                // earlier signed-in page.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }else {
                                RequestMsgUtil.checkCode(mContext, responseCode, baseBean.getMsg(),"http://203.0.113.10:8080//api/sys/user/logoff");
                            }
                        }
                    });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * 解绑
     */
    private void initRegId() {
        // This dialog stays open when the chain continues into setCancelAccount. It is closed on
        // every other exit: failure, empty data, a non-200 code or an exception.
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        // The form carries only these two fixed fields, type 2 and platform android.
        map.put("type","2");
        map.put("platform", "android");
        LogUtils.d(TAG,"initRegId.map="+map.toString());
        try {
            OkhttpUtil.okHttpPost("http://203.0.113.10:8080//api/sys/user/regMsgRegId",map,
                    new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage) {
                            dismissFragmentDialog();
                            LogUtils.d(TAG,"onFailure错误"+code+errorMessage);
                            RequestMsgUtil.checkCode(mContext, code, errorMessage,"http://203.0.113.10:8080//api/sys/user/regMsgRegId");
                        }
                        @Override
                        public void onResponse(String response, Response res) throws IOException {
                            BaseStringBean baseStringBean = JsonUtils.json2Bean(response.toString(),BaseStringBean.class);
                            int code = baseStringBean.getCode();
                            if (code == 200){
                                // A 200 alone is not enough: the data string must also be
                                // non-empty before logoff is attempted. Otherwise the user is
                                // asked to retry.
                                if (!StringUtil.isEmpty(baseStringBean.getData())){
                                    LogUtils.d(TAG,"极光解除绑定成功");
                                    setCancelAccount();//注销账号
                                }else {
                                    dismissFragmentDialog();
                                    ToastUtils.show(mContext,"退出登录失败，请重试");
                                    LogUtils.d(TAG,"极光解除绑定失败");
                                }
                            }else{
                                dismissFragmentDialog();
                                RequestMsgUtil.checkCode(mContext, code, baseStringBean.getMsg(),"http://203.0.113.10:8080//api/sys/user/regMsgRegId");
                            }
                        }
                    });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /*
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Undoes the layout switch made in onViewClicked and relabels the button for a repeat
            // request, clearing and hiding the countdown label.
            tvDaojishi.setText("");
            tvCancelAccountHuoquCode.setText("重新获取验证码");
            tvDaojishi.setClickable(true);
            ivLine.setVisibility(View.VISIBLE);
            tvCancelAccountHuoquCode.setVisibility(View.VISIBLE);
            ivLine2.setVisibility(View.GONE);
            tvDaojishi.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvDaojishi.setClickable(false);
            // Whole seconds come from integer division; for example, 45800 ms left displays 45.
            tvDaojishi.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }
}
