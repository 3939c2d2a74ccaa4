/*
 * Lets the user pay for the order whose id arrives in the "consultId" intent extra, by WeChat or
 * Alipay. Tapping an option stores the choice in num and swaps the two check icons; the confirm
 * button then posts the order id and a payMode of "1" or "2" as JSON to the pay endpoint. When the
 * server answers with code 0, the WeChat path fills a PayReq from the returned data and hands it
 * to the WeChat SDK. The Alipay path runs PayTask on a worker thread and returns its result
 * through mHandler. An Alipay success posts a MessageEvent keyed with TAG, which onMessageEvent
 * also answers by finishing.
 */
package com.galvirix.luchengjia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.aliapi.PayResult;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.PayAliPriBean;
import com.galvirix.luchengjia.bean.PayWxPriBean;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.utils.RSAUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:去支付
 */

public class PayActivity extends BaseActivity {

    /**
     * TAG
     */
    private static final String TAG = "PayActivity";

    /**
     * 微信支付方式选中框
     */
    @BindView(R.id.weixin_check)
    RelativeLayout weixinCheck;

    /**
     * 返回按钮
     */
    @BindView(R.id.back)
    ImageView back;

    /**
     * 支付宝支付方式选中框
     */
    @BindView(R.id.alipay_check)
    RelativeLayout alipayCheck;

    /**
     * 微信支付方式选中框图标
     */
    @BindView(R.id.weixin_img)
    ImageView weixinImg;

    /**
     * 支付宝支付方式选中框图标
     */
    @BindView(R.id.alipay_img)
    ImageView alipayImg;

    /**
     * 确认支付按钮
     */
    @BindView(R.id.btn_paid)
    TextView btnPaid;

    /**
     * Intent对象
     */
    private Intent intent;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 订单id
     */
    private String consultId;
    /**
     * 记录选择方式
     */
    private int num;

    /**
     * Binds the annotated view fields to this activity's views once the superclass has run; the
     * click wiring and icon swaps below read those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration here is paired with the unregister in onDestroy; while registered,
        // onMessageEvent receives every MessageEvent posted, including the one this class posts
        // after an Alipay success.
        EventBus.getDefault().register(this);
        setTitle("去支付");
        // The order id comes only from the launching intent and is null if the extra was not set;
        // it is passed unchanged to both pay requests.
        consultId = getIntent().getStringExtra("consultId");
        mContext = this;
        // This activity is the listener for all four views, and onClick tells them apart by view
        // id.
        weixinCheck.setOnClickListener(this);
        alipayCheck.setOnClickListener(this);
        btnPaid.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * The key "PayActivity" equals TAG, so the success post in mHandler also reaches this
     * subscriber; MAIN delivery makes finish run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getKey().equals("PayActivity")) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops event delivery to an activity that is being destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // num holds the chosen method: 0 until the user picks one, 1 for WeChat, 2 for Alipay;
        // each option's branch sets one icon to selected and the other to unselected.
        switch (v.getId()) {
            case R.id.weixin_check:
                weixinImg.setBackgroundResource(R.mipmap.pay_select);
                alipayImg.setBackgroundResource(R.mipmap.pay_unselect);
                num = 1;
                break;
            case R.id.alipay_check:
                weixinImg.setBackgroundResource(R.mipmap.pay_unselect);
                alipayImg.setBackgroundResource(R.mipmap.pay_select);
                num = 2;
                break;
            case R.id.btn_paid:
                LogUtils.d(TAG, "consultId:" + consultId);
                if (num == 1) {
                    wxPriPay(consultId);
                } else if (num == 2) {
                    aliPriPay(consultId);
                } else {
                    dismissFragmentDialog();
                    ToastUtils.show(this, "请选择支付方式");
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 微信支付
     */
    public void wxPriPay(String consultId) {
        // The loading dialog opened here is dismissed in both onFailure and onResponse, so every
        // completed request closes it.
        showFragmentDialog("");
        // payMap is replaced on each call rather than cleared, so it holds only the two keys set
        // here, which Gson turns into a two-key JSON object.
        payMap = new HashMap<>();
        payMap.put("id", consultId);
        payMap.put("payMode", "1");
        String jsonString = new Gson().toJson(payMap);
        LogUtils.d(TAG, "wxPriPay.jsonString:" + jsonString);
        OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080//api/etConsult/pay", jsonString, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(int e, String s) {
                        PayActivity.this.dismissFragmentDialog();
                        // Network or HTTP failures go to RequestMsgUtil.checkCode with the error
                        // code and message.
                        RequestMsgUtil.checkCode(PayActivity.this, e, s);
                    }

                    @Override
                    public void onResponse(String json, Response response) throws IOException {
                        PayActivity.this.dismissFragmentDialog();
                        LogUtils.d("wxPriPay.json=" + json);
                        PayWxPriBean bean = JSON.parseObject(json, PayWxPriBean.class);
                        int code = bean.getCode();
                        // Only code 0 counts as success; even then a null prepayId stops the flow
                        // with an error toast, and no WeChat request is built.
                        if (0 == code) {
                            if (bean.getData().getPrepayId() == null) {
                                ToastUtils.show(mContext, "您的订单存在问题，请联系我们或取消后重新下单");
                            } else {
                                wxPay(bean);
                            }
                        } else {
                            LogUtils.d(TAG, "微信支付调用后台预支付订单失败，code=" + code + ",msg=" + bean.getMsg());
                            ToastUtils.show(mContext, "支付失败");
                        }
                    }
                }

        );
    }

    /**
     * 调用微信支付
     */
    public void wxPay(PayWxPriBean bean) {
        // The same app id string creates the API object, registers the app and is stamped on the
        // request.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        try {
            // The partnerId from the server is passed through RSAUtils.decrypt; if that throws,
            // the stack trace is printed and the request is still sent without partnerId set.
            req.partnerId = RSAUtils.decrypt(bean.getData().getPartnerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // prepayId, nonceStr, timeStamp and sign are copied unchanged from the server data.
        req.prepayId = bean.getData().getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getData().getNonceStr();
        req.timeStamp = bean.getData().getTimeStamp();
        req.sign = bean.getData().getSign();
        // sendReq only hands the request to the WeChat app; no WeChat pay result is handled in
        // this class.
        wxApi.sendReq(req);
    }

    /**
     * 阿里支付
     */
    public void aliPriPay(String consultId) {
        showFragmentDialog("");
        payMap = new HashMap<>();
        payMap.put("id", consultId);
        // Identical to the WeChat request except that payMode is "2"; here the response data is
        // the order string itself, not an object.
        payMap.put("payMode", "2");
        String jsonString = new Gson().toJson(payMap);
        LogUtils.d(TAG, "aliPriPay.jsonString:" + jsonString);
        OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080//api/etConsult/pay", jsonString, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(int e, String s) {
                        PayActivity.this.dismissFragmentDialog();
                        RequestMsgUtil.checkCode(PayActivity.this, e, s);
                    }

                    @Override
                    public void onResponse(String json, Response response) throws IOException {
                        PayActivity.this.dismissFragmentDialog();
                        LogUtils.d(TAG, "aliPriPay.json=" + json);
                        PayAliPriBean bean = JSON.parseObject(json, PayAliPriBean.class);
                        int code = bean.getCode();
                        if (0 == code) {
                            // Only a non-empty order string from a code 0 response is passed on to
                            // aliPay.
                            if (StringUtil.isEmpty(bean.getData())) {
                                ToastUtils.show(mContext, "您的订单存在问题，请联系我们或取消后重新下单");
                            } else {
                                aliPay(bean.getData());
                            }
                        } else {
                            LogUtils.d(TAG, "支付宝支付调用后台预支付订单失败，code=" + code + ",msg=" + bean.getMsg());
                            ToastUtils.show(mContext, "支付失败");
                        }
                    }
                }

        );
    }

    /**
     * 调用支付宝支付
     */
    public void aliPay(final String orderInfo) {
        LogUtils.d(TAG, "后台返回订单信息:" + orderInfo);
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread rather than the
        // caller's.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The raw result map travels as msg.obj with what = 1, the only value mHandler
                // acts on.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付请求参数
     */
    private Map<String, String> payMap = new HashMap<>();

    /**
     * 支付宝回调信息
     */
    private Handler mHandler = new Handler() {
        // The handler is created while the activity is constructed on the main thread, so the
        // result handling, toasts and finish below run there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.d(TAG, "alipay_result:" + payResult.toString());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.d(TAG, "支付宝支付返回结果resultInfo" + resultInfo.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The event, keyed with TAG, reaches onMessageEvent of every registered
                        // PayActivity, this one included, and any other MessageEvent subscribers;
                        // finish is also called here directly.
                        EventBus.getDefault().post(new MessageEvent(TAG));
                        finish();
                    } else {
                        LogUtils.d(TAG, "支付宝支付失败，返回结果为" + payResult.toString());
                        ToastUtils.show(mContext, "支付失败," + payResult.getResult().toString());
                        // Every status other than "9000" shows the result text and closes the
                        // screen as well.
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
