/*
 * Receives WeChat authorization results and turns the returned code into either a login or an
 * account binding. The SDK's handleIntent passes the launching intent to onReq or onResp. A
 * successful SendAuth response picks toBindWX when Config.LOGIN_WX_STATUS is "2" and toLoginWX
 * otherwise, and each posts the code to the server. Results reach the rest of the app as EventBus
 * MessageEvents, a started BindPhoneActivity or a toast. The activity sets no content view and
 * finishes once each outcome is handled.
 */
package com.galvirix.luchengjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvirix.luchengjia.bean.LoginWXBean;
import com.galvirix.luchengjia.common.Client;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.login.BindPhoneActivity;
import com.galvirix.myutilslibrary.base.BaseBean;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权的回调：LOGIN_WX_STATUS "1" 微信登录（未绑定手机号时去绑定），"2" 已登录用户绑定微信
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // An intent the SDK cannot handle ends the activity at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled here; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d(TAG, "onResp type=" + resp.getType() + ",errCode=" + resp.errCode);
        // Only authorization responses are handled; any other response type closes the activity.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // This one-time authorization code is sent to the server. The cast holds because
                // the type check above admits only SendAuth responses.
                String code = ((SendAuth.Resp) resp).code;
                // Comparing with "2".equals lets a null status fall through to login.
                if ("2".equals(Config.LOGIN_WX_STATUS)) {
                    toBindWX(code);
                } else {
                    toLoginWX(code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show(this, "已取消微信授权");
                finish();
                break;
            default:
                ToastUtils.show(this, "微信授权失败");
                finish();
                break;
        }
    }

    /**
     * 微信登录：已绑定手机号的直接登录，否则去绑定手机号
     */
    private void toLoginWX(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        OkhttpUtil.okHttpPost(Client.LOGIN_WX, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                // Here code is the request failure code, which shadows the authorization code
                // parameter.
                LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                RequestMsgUtil.checkCode(WXEntryActivity.this, code, errorMessage, Client.LOGIN_WX);
                finish();
            }

            @Override
            public void onResponse(String json, Response response) throws IOException {
                LogUtils.d(TAG, "toLoginWX.json" + json);
                LoginWXBean bean = JsonUtils.json2Bean(json, LoginWXBean.class);
                // 200 marks success in the response envelope; other codes go to
                // RequestMsgUtil.checkCode below, together with the endpoint.
                if (bean.getCode() == 200) {
                    LoginWXBean.DataBean data = bean.getData();
                    if (data.getStatus() == 1) {//已绑定，登录成功
                        // The token is kept in Config for the running process and in
                        // SharedPreferences under Config.TOKEN. The two events then notify
                        // subscribers that listen for either name.
                        Config.LOGIN_userType = data.getUserType() + "";
                        Config.Login_TOKEN = data.getToken();
                        SPUtils.put(WXEntryActivity.this, Config.TOKEN, Config.Login_TOKEN);
                        EventBus.getDefault().post(new MessageEvent("WXEntryActivity"));
                        EventBus.getDefault().post(new MessageEvent("login"));
                    } else {
                        // Any other status passes the unionid on to BindPhoneActivity so that a
                        // phone number can be bound.
                        Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                        intent.putExtra("unionid", data.getUnionid());
                        startActivity(intent);
                    }
                } else {
                    RequestMsgUtil.checkCode(WXEntryActivity.this, bean.getCode(), bean.getMsg(), Client.LOGIN_WX);
                }
                // Runs on every response path, including after BindPhoneActivity has started,
                // which then stays on top.
                finish();
            }
        });
    }

    /**
     * 已登录用户绑定微信
     */
    private void toBindWX(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        OkhttpUtil.okHttpPost(Client.USER_BIND_WX, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                RequestMsgUtil.checkCode(WXEntryActivity.this, code, errorMessage, Client.USER_BIND_WX);
                finish();
            }

            @Override
            public void onResponse(String json, Response response) throws IOException {
                LogUtils.d(TAG, "toBindWX.json" + json);
                BaseBean bean = JsonUtils.json2Bean(json, BaseBean.class);
                // On success, subscribers to "BindWXActivity" are notified; failures are reported
                // through checkCode.
                if (bean.getCode() == 200) {
                    ToastUtils.show(WXEntryActivity.this, "绑定成功");
                    EventBus.getDefault().post(new MessageEvent("BindWXActivity"));
                } else {
                    RequestMsgUtil.checkCode(WXEntryActivity.this, bean.getCode(), bean.getMsg(), Client.USER_BIND_WX);
                }
                finish();
            }
        });
    }
}
