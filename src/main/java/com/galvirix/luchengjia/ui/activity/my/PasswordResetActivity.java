/*
 * Changes the login password. initView shows the phone number passed in the "mobile" extra. The
 * confirm click checks the three inputs, then updatePassword sends the old and new password as a
 * JSON body in a PUT to Client.USER_PASSWORD. A loading dialog covers the request and is dismissed
 * in both callbacks and when the call throws. Code 200 shows a toast and closes the screen;
 * anything else goes to RequestMsgUtil.checkCode.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBean;
import com.galvirix.luchengjia.common.Client;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 修改登录密码：原密码、新密码
 */
public class PasswordResetActivity extends BaseActivity {
    private static final String TAG = "PasswordResetActivity";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_again_new_password)
    EditText etAgainNewPassword;
    @BindView(R.id.tv_password_reset_confrim)
    TextView tvPasswordResetConfrim;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        setTitle("修改密码");
        // A missing extra is concatenated as the text "null".
        tvPhone.setText("手机号：" + getIntent().getStringExtra("mobile"));
    }

    @OnClick(R.id.tv_password_reset_confrim)
    public void onViewClicked(View view) {
        // Returns without acting when verifyClickTime() reports true.
        if (verifyClickTime()) {
            return;
        }
        String newPassword = etNewPassword.getText().toString();
        // The checks run in order and only the first failing one is shown: empty old password, a
        // new password under 6 characters, then a mismatch with the repeat field. For example,
        // "12345" stops at the length check even if the repeat field differs.
        if (StringUtil.isEmpty(etOldPassword.getText().toString())) {
            ToastUtils.show(mContext, "请输入原密码");
        } else if (newPassword.length() < 6) {
            ToastUtils.show(mContext, "密码不能小于六位");
        } else if (!newPassword.equals(etAgainNewPassword.getText().toString())) {
            ToastUtils.show(mContext, "两次输入的密码不一致");
        } else {
            updatePassword(etOldPassword.getText().toString(), newPassword);
        }
    }

    private void updatePassword(String oldPassword, String newPassword) {
        showFragmentDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        try {
            // Gson turns the map into a JSON object body with the keys oldPassword and
            // newPassword; a HashMap gives no fixed key order.
            OkhttpUtil.okHttpPutJson(Client.USER_PASSWORD, new Gson().toJson(map), new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, Client.USER_PASSWORD);
                }

                @Override
                public void onResponse(String json, Response response) throws IOException {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "updatePassword.json" + json);
                    BaseBean bean = JsonUtils.json2Bean(json, BaseBean.class);
                    if (bean.getCode() == 200) {
                        ToastUtils.show(mContext, "密码修改成功");
                        finish();
                    } else {
                        RequestMsgUtil.checkCode(mContext, bean.getCode(), bean.getMsg(), Client.USER_PASSWORD);
                    }
                }
            });
        } catch (Exception e) {
            // Closes the dialog opened at the start of updatePassword when the call throws instead
            // of calling back.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
}
