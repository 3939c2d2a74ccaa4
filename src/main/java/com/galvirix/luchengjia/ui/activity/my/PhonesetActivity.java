/*
 * Changes the account's phone number in two steps on one screen. Step 1 shows the current number
 * from the "phone" extra and can request an SMS code for it; once a code is typed, the Next button
 * swaps step 1 for step 2. In step 2 the user enters the new number, and updatePhone sends the
 * current number, the code and the new number together in a PUT to Client.USER_UPDATEPHONE. The
 * code is only sent with that final request, because Next checks only that it is non-empty. On
 * code 200 the screen updates Config.MOBILE, posts a MessageEvent tagged "PhonesetActivity" on the
 * default EventBus, and finishes.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.common.Client;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 更换手机号：先输入发到原手机号的验证码，再输入新手机号
 */
public class PhonesetActivity extends BaseActivity {
    private static final String TAG = "PhonesetActivity";
    @BindView(R.id.ll_phoneset_step1)
    LinearLayout llPhonesetStep1;
    @BindView(R.id.tv_phoneset_phone)
    TextView tvPhonesetPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_huoqu_code)
    TextView tvHuoquCode;
    @BindView(R.id.tv_phoneset_next)
    TextView tvPhonesetNext;
    @BindView(R.id.ll_phoneset_step2)
    LinearLayout llPhonesetStep2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phoneset_confirm)
    TextView tvPhonesetConfirm;
    private Context mContext;
    /**
     * The current number from the launching intent. It is both the SMS target in sendCode and the
     * "phone" field of the update request.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phoneset;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        setTitle("更换手机号");
        phone = getIntent().getStringExtra("phone");
        tvPhonesetPhone.setText("当前手机号：" + phone);
    }

    @OnClick({R.id.tv_huoqu_code, R.id.tv_phoneset_next, R.id.tv_phoneset_confirm})
    public void onViewClicked(View view) {
        // One guard covers all three buttons: it returns without acting when verifyClickTime()
        // reports true.
        if (verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_huoqu_code:
                sendCode();
                break;
            case R.id.tv_phoneset_next:
                if (StringUtil.isEmpty(etCode.getText().toString())) {
                    ToastUtils.show(mContext, "请输入短信验证码");
                } else {
                    // Only the visibility changes. etCode keeps its text, which updatePhone reads
                    // later.
                    llPhonesetStep1.setVisibility(View.GONE);
                    llPhonesetStep2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_phoneset_confirm:
                // isPhoneNumber belongs to the base class; the new number is not compared with the
                // current one here.
                if (!isPhoneNumber(etPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                } else {
                    updatePhone(etPhone.getText().toString());
                }
                break;
        }
    }

    /**
     * 向原手机号发送验证码
     */
    private void sendCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        try {
            // Sent as a form post. The button stays enabled, so each click that passes
            // verifyClickTime and the debouncing listener sends another request.
            OkhttpUtil.okHttpPost(Client.USER_SENDCAPTCHAFGT, map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.USER_SENDCAPTCHAFGT);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    LogUtils.d(TAG, "sendCode.json" + json);
                    BaseBean bean = JsonUtils.json2Bean(json, BaseBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtils.show(mContext, getString(R.string.yanzhengma_success));
                    } else {
                        RequestMsgUtil.checkCode(mContext, bean.getCode(), bean.getMsg(), Client.USER_SENDCAPTCHAFGT);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交验证码与新手机号
     */
    private void updatePhone(final String newPhone) {
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The code is read from the step 1 field when the request is built, so it is whatever is
        // still typed there.
        map.put("code", etCode.getText().toString());
        map.put("newPhone", newPhone);
        try {
            OkhttpUtil.okHttpPutJson(Client.USER_UPDATEPHONE, new Gson().toJson(map), new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.USER_UPDATEPHONE);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "updatePhone.json" + json);
                    BaseBean bean = JsonUtils.json2Bean(json, BaseBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtils.show(mContext, "手机号修改成功");
                        // Config.MOBILE is a static shared value. It is set before the event is
                        // posted, so any subscriber that reads it while handling the event sees
                        // the new number.
                        Config.MOBILE = newPhone;
                        EventBus.getDefault().post(new MessageEvent("PhonesetActivity"));
                        finish();
                    } else {
                        RequestMsgUtil.checkCode(mContext, bean.getCode(), bean.getMsg(), Client.USER_UPDATEPHONE);
                    }
                }
            });
        } catch (Exception e) {
            // Closes the dialog opened at the start of updatePhone when the call throws instead of
            // calling back.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
}
