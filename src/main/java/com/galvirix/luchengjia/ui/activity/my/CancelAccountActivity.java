/*
 * Shows the phone number of the account to be cancelled and opens CancelAccountConfirmActivity
 * when the next button is pressed. initView fetches the user info with a GET request. On a 200
 * reply it stores the phone in the shared Config.MOBILE field and displays it; other codes and
 * request failures go to RequestMsgUtil.checkCode. The next button does not depend on that request
 * finishing.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.UserInfoBean;
import com.galvirix.luchengjia.common.Client;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;

import okhttp3.Response;

/**
 * 注销账号须知：显示将注销的手机号，确认后进入验证码确认页
 */
public class CancelAccountActivity extends BaseActivity {
    private static final String TAG = "CancelAccountActivity";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cancel_account_next)
    TextView tvCancelAccountNext;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void initView() {
        super.initView();
        // The context is set before getUserInfo, because both callbacks pass mContext to
        // checkCode.
        mContext = this;
        setTitle("注销账号");
        getUserInfo();
    }

    @OnClick(R.id.tv_cancel_account_next)
    public void onViewClicked(View view) {
        // Clicks rejected by verifyClickTime are ignored, which prevents opening the confirm page
        // twice.
        if (verifyClickTime()) {
            return;
        }
        startActivity(new Intent(mContext, CancelAccountConfirmActivity.class));
    }

    /**
     * 获取当前账号的手机号（注销确认页用 Config.MOBILE）
     */
    private void getUserInfo() {
        try {
            OkhttpUtil.okHttpGet(Client.USER_INFO, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.USER_INFO);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    LogUtils.d(TAG, "getUserInfo.json" + json);
                    UserInfoBean bean = JsonUtils.json2Bean(json, UserInfoBean.class);
                    // Only code 200 updates the number; on any other code tvPhone keeps the text
                    // from its layout.
                    if (bean.getCode() == 200) {
                        // Writing a static field makes the phone available to other screens
                        // without passing it through the intent.
                        Config.MOBILE = bean.getData().getPhone();
                        tvPhone.setText("将注销的账号：" + Config.MOBILE);
                    } else {
                        RequestMsgUtil.checkCode(mContext, bean.getCode(), bean.getMsg(), Client.USER_INFO);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
