/*
 * Drives LoginActivity under Robolectric through its SMS-code, password and WeChat login paths.
 * Each test types into fields, clicks views, then checks the toasts, the next started activity,
 * the token in Config and the stored login flag. The server object, waitFor, waitForToast,
 * nextStarted and app() come from AppTest; the SMS test reads the code that server recorded and
 * checks the token it handed out. Each activity test calls launch() first, because type and click
 * read the login field. The last test checks RetryIntercepter alone on hand-built OkHttp chains,
 * with no activity.
 */
package com.galvirix.luchengjia.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.RetryIntercepter;
import com.galvirix.luchengjia.utils.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Proxy;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivityTest extends AppTest {

    /**
     * Null until launch() sets it; type and click would throw on it before that.
     */
    private LoginActivity login;

    private void launch() {
        // setup() takes the activity through create, start and resume, so its views exist and take
        // clicks when this returns.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // The condition already holds; steps that need a later result, such as the countdown or
        // the screen closing, wait on their own condition.
        waitFor(() -> true);
    }

    @Test
    public void smsCodeLoginChecksTheFieldsAndAsksForTheIdentity() {
        launch();
        // With an empty phone field the code request is refused with the "please enter your phone
        // number" toast.
        click(R.id.tv_login_huoqu_code);
        waitForToast("请输入手机号");
        // A seven-digit number is refused as malformed, both by the code request and by the login
        // button.
        type(R.id.et_phone, "1380000");
        click(R.id.tv_login_huoqu_code);
        waitForToast("请输入正确的手机号");
        click(R.id.tv_login_login);
        waitForToast("请输入正确的手机号");

        // Eleven digits pass the phone check, so login now stops at the missing code.
        type(R.id.et_phone, "13800000002");
        click(R.id.tv_login_login);
        waitForToast("请输入验证码");
        click(R.id.tv_login_huoqu_code);
        // The code is read only after the countdown view shows.
        waitFor(() -> login.findViewById(R.id.tv_login_daojishi).getVisibility() == View.VISIBLE);
        // the code goes to the phone only: the app's field stays empty until the user types it
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_code)).getText().toString());
        // The code typed is the one the server object stored for this phone number.
        type(R.id.et_login_code, server.smsCodes.get("13800000002"));

        // A right phone and code still need the agreement box ticked.
        click(R.id.tv_login_login);
        waitForToast("请确认用户协议和隐私协议");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(R.id.tv_login_login);
        Intent next = nextStarted();
        // A fresh SMS login moves on to ChooseIdentityActivity with from=login and closes the
        // login screen.
        assertEquals(ChooseIdentityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));
        // Config.Login_TOKEN is BASE_TOKEN followed by the server's token; with the prefix cut off
        // it is the key the server stored for this phone.
        assertEquals("13800000002", server.tokens.get(Config.Login_TOKEN.substring(Config.BASE_TOKEN.length())));
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsIn() {
        launch();
        // tv_login_type switches to password mode, which shows the password row.
        click(R.id.tv_login_type);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login_password).getVisibility());
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        type(R.id.et_phone, "13800000001");
        click(R.id.tv_login_login);
        waitForToast("请输入密码");
        type(R.id.et_login_password, "wrong");
        click(R.id.tv_login_login);
        // "Wrong account or password" is the server's refusal; afterwards no token is set and the
        // login flag stays false.
        waitForToast("账号或密码错误");
        assertEquals("", Config.Login_TOKEN);
        assertFalse(SharedPrefHelper.getInstance().getIsLogin());

        type(R.id.et_login_password, "123456");
        click(R.id.tv_login_login);
        // The right password closes the screen, and unlike the SMS path no further activity is
        // started.
        waitFor(() -> login.isFinishing());
        assertTrue(Config.Login_TOKEN.startsWith(Config.BASE_TOKEN));
        assertTrue(SharedPrefHelper.getInstance().getIsLogin());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void weChatLoginNeedsTheAgreementAndSaysWeChatIsMissing() {
        launch();
        // Without the agreement, WeChat login stops at the same agreement toast as the other
        // paths.
        click(R.id.iv_login_wxlogin);
        waitForToast("请确认用户协议和隐私协议");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        click(R.id.iv_login_wxlogin);
        // With the agreement ticked, the toast says WeChat must be installed first, and
        // LOGIN_WX_STATUS reads "1" afterwards.
        waitForToast("请先安装微信后重试");
        assertEquals("1", Config.LOGIN_WX_STATUS);
    }

    /** The app's client retries a failed answer once, for every request, not only for the first one, then hands on the error. */
    @Test
    public void everyFailedRequestIsRetriedOnce() throws IOException {
        Request request = new Request.Builder().url("http://203.0.113.10:8080/auth/smsLogin").build();
        int[] sent = {0};
        // request() returns the fixed request; every other call on the chain counts as one send
        // and answers HTTP 500, so sent counts first tries and retries.
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (proxy, method, args) -> {
                    if (method.getName().equals("request")) return request;
                    sent[0]++;
                    return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(500).message("").build();
                });
        RetryIntercepter retry = new RetryIntercepter(1);
        retry.intercept(chain);
        retry.intercept(chain);
        // Each intercept makes 2 sends (first try plus 1 retry), so two calls give 4; a count of 3
        // would mean the second call got no retry.
        assertEquals(4, sent[0]);

        // no answer at all: after its retry the caller gets the network error itself
        IOException refused = new IOException("Connection refused");
        Interceptor.Chain down = (Interceptor.Chain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (proxy, method, args) -> {
                    if (method.getName().equals("request")) return request;
                    sent[0]++;
                    throw refused;
                });
        assertSame(refused, assertThrows(IOException.class, () -> retry.intercept(down)));
        // Two more sends, from 4 to 6: the failing call also got exactly one retry.
        assertEquals(6, sent[0]);
    }
}
