/*
 * Tests PayActivity for consult "1" with a logged-in user, across four cases. Paying with no
 * method chosen only toasts and creates no prepay record. Alipay records "2" for the consult, and
 * its failed result closes the screen. WeChat records "1" and leaves the screen waiting, since
 * WeChat is not installed. A WeChat pay answer delivered to WXPayEntryActivity closes the screen.
 * Each test opens the screen through open, which keeps the controller so close can pause, stop and
 * destroy it afterwards.
 */
package com.galvirix.luchengjia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.activity.PayActivity;
import com.galvirix.luchengjia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Paying a consult. A method must be chosen; Alipay's stand-in answers unpaid; WeChat is not installed here. */
public class PayTest extends AppTest {
    /**
     * Set by open and read by close, so every test here has to call open first.
     */
    private ActivityController<PayActivity> controller;

    @Test
    public void noMethodThenAlipayUnpaid() {
        PayActivity a = open();
        tap(a.findViewById(R.id.btn_paid));
        waitForToast("请选择支付方式");
        assertTrue(server.pay.prepays.isEmpty());

        tap(a.findViewById(R.id.alipay_check));
        tap(a.findViewById(R.id.btn_paid));
        // PayTask answers 6001 (cancelled): the screen reports the failure and closes, as its code does
        waitForToast("支付失败,");
        // The server keeps the chosen method per consult id: "2" under "1" for Alipay, against "1"
        // in the WeChat test.
        assertEquals("2", server.pay.prepays.get("1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatNotInstalled() {
        PayActivity a = open();
        tap(a.findViewById(R.id.weixin_check));
        tap(a.findViewById(R.id.btn_paid));
        // Waits until the prepay exists and the loading dialog is gone, so the checks below see
        // the state after the request has ended.
        waitFor(() -> "1".equals(server.pay.prepays.get("1"))
                && a.getFragmentManager().findFragmentByTag("LoadingDialog") == null);
        // the PayReq goes nowhere: nothing is opened, the screen waits
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void weChatPayAnswerClosesTheScreen() {
        PayActivity a = open();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        // The target class is named, so the answer goes to WXPayEntryActivity. The test builds
        // that activity from the started intent, and PayActivity finishing shows the answer had
        // its effect.
        args.targetClassName = app().getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), args);
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted()).setup();
        waitFor(a::isFinishing);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private PayActivity open() {
        login("13800000001");
        Intent intent = new Intent(app(), PayActivity.class).putExtra("consultId", "1");
        controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        return controller.get();
    }
}
