/*
 * Receives WeChat payment results through the SDK's handleIntent, which calls onReq or onResp. A
 * successful payment is announced with a "PayActivity" MessageEvent, cancel and failure each show
 * a toast, and the activity finishes in every case.
 */
package com.galvirix.luchengjia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调：支付成功通知 PayActivity 关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are ignored and the activity closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d(TAG, "onResp type=" + resp.getType() + ",errCode=" + resp.errCode);
        // Responses of any other type are dropped without a message and still finish the activity
        // below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // No toast is shown on success; the subscriber to "PayActivity" handles what
                // follows.
                EventBus.getDefault().post(new MessageEvent("PayActivity"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show(this, "已取消支付");
            } else {
                ToastUtils.show(this, "支付失败");
            }
        }
        finish();
    }
}
