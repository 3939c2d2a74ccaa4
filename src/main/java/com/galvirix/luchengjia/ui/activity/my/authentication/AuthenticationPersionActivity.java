/*
 * Submits or displays the user's real-name verification. When launched with isPersionAuth true,
 * initView locks both fields, hides the submit button and fills the fields from a GET to
 * Client.AUTHENTICATION_PERSION_GET. Otherwise the user types a name and an ID number, and the
 * submit click checks them before a JSON POST to Client.AUTHENTICATION_PERSION. A 200 reply to the
 * POST posts a MessageEvent tagged "login" on EventBus and closes the screen. Other codes and
 * failures are passed to RequestMsgUtil.checkCode.
 */
package com.galvirix.luchengjia.ui.activity.my.authentication;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.bean.my.AuthenticationPersionBean;
import com.galvirix.luchengjia.common.Client;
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
 * 实名认证：提交姓名与身份证号；已认证（isPersionAuth）时显示已提交的信息
 */
public class AuthenticationPersionActivity extends BaseActivity {
    private static final String TAG = "AuthenticationPersionActivity";
    @BindView(R.id.et_authentication_name)
    EditText etAuthenticationName;
    @BindView(R.id.et_authentication_idcard)
    EditText etAuthenticationIdcard;
    @BindView(R.id.tv_authentication_submit)
    TextView tvAuthenticationSubmit;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_persion;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        setTitle("实名认证");
        // The extra defaults to false, so a launch without it shows the empty, editable form.
        if (getIntent().getBooleanExtra("isPersionAuth", false)) {
            etAuthenticationName.setEnabled(false);
            etAuthenticationIdcard.setEnabled(false);
            // With the button gone it cannot be clicked, so read-only mode never reaches
            // submitAuthentication.
            tvAuthenticationSubmit.setVisibility(View.GONE);
            getAuthentication();
        }
    }

    @OnClick(R.id.tv_authentication_submit)
    public void onViewClicked(View view) {
        // Returns without acting when verifyClickTime() reports true.
        if (verifyClickTime()) {
            return;
        }
        // The name is checked and sent trimmed, so a name made only of spaces is rejected.
        if (StringUtil.isEmpty(etAuthenticationName.getText().toString().trim())) {
            ToastUtils.show(mContext, "请输入真实姓名");
        } else if (!etAuthenticationIdcard.getText().toString().matches("\\d{17}[\\dXx]")) {
            ToastUtils.show(mContext, "请输入正确的身份证号");
        } else {
            submitAuthentication();
        }
    }

    private void submitAuthentication() {
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("name", etAuthenticationName.getText().toString().trim());
        // The ID number is sent untrimmed, exactly as it was matched above.
        map.put("idCard", etAuthenticationIdcard.getText().toString());
        try {
            OkhttpUtil.okHttpPostJson(Client.AUTHENTICATION_PERSION, new Gson().toJson(map), new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.AUTHENTICATION_PERSION);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "submitAuthentication.json" + json);
                    BaseBean bean = JsonUtils.json2Bean(json, BaseBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtils.show(mContext, "认证成功");
                        // Posting happens before finish(), so the event is sent while this screen
                        // is still open.
                        EventBus.getDefault().post(new MessageEvent("login"));
                        finish();
                    } else {
                        RequestMsgUtil.checkCode(mContext, bean.getCode(), bean.getMsg(), Client.AUTHENTICATION_PERSION);
                    }
                }
            });
        } catch (Exception e) {
            // Closes the dialog opened at the start of submitAuthentication when the call throws
            // instead of calling back.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Called only in read-only mode. Unlike the submit path, it shows no loading dialog.
     */
    private void getAuthentication() {
        try {
            OkhttpUtil.okHttpGet(Client.AUTHENTICATION_PERSION_GET, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.AUTHENTICATION_PERSION_GET);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    LogUtils.d(TAG, "getAuthentication.json" + json);
                    AuthenticationPersionBean bean = JsonUtils.json2Bean(json, AuthenticationPersionBean.class);
                    if (bean.getCode() == 200) {
                        // getData() is used without a null check, so a 200 reply must carry a data
                        // object.
                        etAuthenticationName.setText(bean.getData().getName());
                        etAuthenticationIdcard.setText(bean.getData().getIdCard());
                    } else {
                        RequestMsgUtil.checkCode(mContext, bean.getCode(), bean.getMsg(), Client.AUTHENTICATION_PERSION_GET);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
