/*
 * Simulates WeChat's SendAuth answer reaching the app. A bound code logs in from LoginActivity,
 * and an unknown code leads through BindPhoneActivity. For a logged-in user with
 * Config.LOGIN_WX_STATUS "2", the answer binds WeChat instead. deliver builds the answer, sends it
 * through MMessageActV2 and builds WXEntryActivity from the intent that send started. The
 * assertions expect the server to turn code x into union id wx-union-x.
 */
package com.galvirix.luchengjia.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.login.BindPhoneActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.luchengjia.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

/** WeChat's answer to the login (or bind) request reaching WXEntryActivity through the WeChat SDK. */
public class WeChatTest extends AppTest {

    @Test
    public void boundAccountIsLoggedIn() {
        LoginActivity login = startWeChatLogin();
        deliver("bound");
        // Code "bound" maps to an account already linked to 13700000004. The login screen
        // finishes, and the server's token table maps Config.Login_TOKEN to that phone.
        waitFor(login::isFinishing);
        assertEquals("13700000004", server.tokens.get(Config.Login_TOKEN));
    }

    @Test
    public void unboundAccountBindsPhone() {
        startWeChatLogin();
        deliver("x");
        // Code "x" is unlinked, so the entry screen opens BindPhoneActivity. Binding there with
        // the SMS code opens MainActivity, logs in as 13800000002 and links wx-union-x to it.
        Intent next = nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_phone)).setText("13800000002");
        tap(bind.findViewById(R.id.tv_bind_phone_huoqu_code));
        waitForToast("验证码已发送");
        ((EditText) bind.findViewById(R.id.et_bind_phone_code)).setText(server.smsCodes.get("13800000002"));
        tap(bind.findViewById(R.id.tv_bind_phone_submit));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13800000002", server.tokens.get(Config.Login_TOKEN));
        assertEquals("wx-union-x", server.users.get("13800000002").wxUnionid);
    }

    @Test
    public void loggedInUserBindsWeChat() {
        login("13800000001");
        // Status "2" set before delivery makes the answer bind WeChat to the logged-in 13800000001
        // rather than log in.
        Config.LOGIN_WX_STATUS = "2";
        deliver("y");
        waitForToast("绑定成功");
        assertEquals("wx-union-y", server.users.get("13800000001").wxUnionid);
    }

    /** The login screen's WeChat button (WeChat is not installed here, the SDK says so). */
    private LoginActivity startWeChatLogin() {
        // The checkbox is ticked before the WeChat tap. The not-installed toast confirms the SDK
        // went no further, so the test delivers the answer itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        tap(login.findViewById(R.id.iv_login_wxlogin));
        waitForToast("请先安装微信后重试");
        return login;
    }

    /** WeChat's successful SendAuth answer, sent to the app's WXEntryActivity through the SDK's message channel. */
    private static void deliver(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // No target class is set here, unlike in PayTest, so the SDK addresses its default entry
        // activity in the app's package.
        args.targetPkgName = app().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), args);
        // The intent started by MMessageActV2.send is taken with nextStarted, and WXEntryActivity
        // handles the answer during setup.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
    }
}
