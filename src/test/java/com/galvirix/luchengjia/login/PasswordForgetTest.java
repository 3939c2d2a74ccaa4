/*
 * Drives the forgotten-password flow under Robolectric against AppTest's server. The login
 * screen's forget link opens PasswordForgetActivity. Its code request and its confirm button are
 * tried first with bad input, then with good input. The new password is then checked by logging in
 * on the same, still-live LoginActivity instance. The second test stops the server before asking
 * for a code, so that request fails on the network. Toasts are awaited with waitForToast, and the
 * main looper is advanced by hand to run the countdown.
 */
package com.galvirix.luchengjia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.luchengjia.ui.activity.my.PasswordForgetActivity;
import com.galvirix.myutilslibrary.framework.HttpConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** 忘记密码 from the login screen: a code (phone checks, 60 s countdown), a new password (checks), then log in with it. */
public class PasswordForgetTest extends AppTest {

    @Test
    public void forgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_forget));
        // nextStarted gives the intent the forget link launched, and the new screen is built from
        // that same intent.
        Intent next = nextStarted();
        assertEquals(PasswordForgetActivity.class.getName(), next.getComponent().getClassName());
        PasswordForgetActivity forget = Robolectric.buildActivity(PasswordForgetActivity.class, next).setup().get();
        EditText phone = forget.findViewById(R.id.et_phone);
        TextView getCode = forget.findViewById(R.id.tv_huoqu_code);
        TextView countdown = forget.findViewById(R.id.tv_daojishi);
        View confirm = forget.findViewById(R.id.tv_password_forget_confrim);

        // Only a registered eleven-digit number gets a code. The seven-digit one gets the format
        // toast. 13600000009 is unknown to the server and leaves the get-code view visible.
        phone.setText("1380000");
        tap(getCode);
        waitForToast("请输入正确的手机号");
        phone.setText("13600000009");
        tap(getCode);
        waitForToast("该手机号未注册");
        assertEquals(View.VISIBLE, getCode.getVisibility());
        phone.setText("13800000002");
        tap(getCode);
        waitForToast("验证码已发送");
        // Two idle seconds start the countdown: the get-code view is gone and the countdown text
        // carries its suffix. Sixty more seconds, 62 in all, outlast the 60 s countdown, so the
        // view returns with the retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, getCode.getVisibility());
        assertTrue(countdown.getText().toString().endsWith("s后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertEquals("重新获取验证码", getCode.getText().toString());

        // Confirming with the code field still empty fails first, so the code check comes before
        // any password check.
        tap(confirm);
        waitForToast("请输入短信验证码");
        ((EditText) forget.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800000002"));
        EditText password = forget.findViewById(R.id.et_new_password);
        EditText again = forget.findViewById(R.id.et_again_new_password);
        // Password checks come in this order: length first ("123" is too short, "new123" with six
        // characters passes), then equality of the two fields.
        password.setText("123");
        again.setText("123");
        tap(confirm);
        waitForToast("密码不能小于六位");
        password.setText("new123");
        again.setText("new124");
        tap(confirm);
        waitForToast("两次输入密码不一致");
        again.setText("new123");
        tap(confirm);
        waitForToast("密码设置成功");
        // A successful reset finishes the forget screen, leaving the earlier login instance to be
        // used below.
        assertTrue(forget.isFinishing());

        tap(login.findViewById(R.id.tv_login_type));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        EditText loginPassword = login.findViewById(R.id.et_login_password);
        loginPassword.setText("abc12345");
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        tap(login.findViewById(R.id.tv_login_login));
        // The old password abc12345 is refused for 13800000002. The reset one logs in, and success
        // shows as the login screen finishing.
        waitForToast("账号或密码错误");
        loginPassword.setText("new123");
        tap(login.findViewById(R.id.tv_login_login));
        waitFor(login::isFinishing);
    }

    @Test
    public void aCodeRequestLostToTheNetworkCanBeRepeated() {
        PasswordForgetActivity forget = Robolectric.buildActivity(PasswordForgetActivity.class).setup().get();
        TextView getCode = forget.findViewById(R.id.tv_huoqu_code);
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000002");
        // With the server stopped, the request ends in HttpConfig's network error message. The
        // get-code view stays visible and the countdown stays hidden, so the user can ask again.
        server.stop();
        tap(getCode);
        waitForToast(HttpConfig.HTTP_NET_ERROR_MSG);
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertEquals(View.GONE, forget.findViewById(R.id.tv_daojishi).getVisibility());
    }
}
