/*
 * Drives the settings screens under Robolectric and checks what each action leaves behind. Each
 * test logs a phone in, builds a screen, taps its views, and then checks several results: the
 * started Intent, dialogs, toasts, Config statics, SPUtils values and the records the server
 * keeps. The logout test then logs a second phone in through LoginActivity. It checks that the
 * password and account screens show that phone and not the first, so it depends on logout emptying
 * Config.MOBILE before the new login.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.luchengjia.ui.activity.my.CancelAccountActivity;
import com.galvirix.luchengjia.ui.activity.my.MySettingAccountActivity;
import com.galvirix.luchengjia.ui.activity.my.MySettingActivity;
import com.galvirix.luchengjia.ui.activity.my.MySettingPushActivity;
import com.galvirix.luchengjia.ui.activity.my.PasswordResetActivity;
import com.galvirix.luchengjia.ui.activity.my.UserPersonalActivity;
import com.galvirix.luchengjia.ui.activity.my.UserPrivacyActivity;
import com.galvirix.myutilslibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings, its logout, version check, cache, agreement pages, password and push settings. */
public class MySettingTest extends AppTest {

    @Test
    public void logoutAsksFirstThenClearsTheLoginAndGoesBackToMain() {
        login("13800000001");
        // Config.MOBILE is set by hand so that the later check that logout empties it starts from
        // a non-empty value.
        Config.MOBILE = "13800000001";
        Activity a = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        tap(a.findViewById(R.id.rl_my_setting_logout));
        // The logout row opens a confirmation first, and the checks below follow the press of its
        // positive button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TASK set, the screens behind are removed from the task when
        // main starts.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", Config.Login_TOKEN);
        assertEquals("", Config.MOBILE);
        // The token is checked in three places: the Config static, the saved preference and the
        // server's token set. A logout that cleared only one of them fails here.
        assertEquals("", SPUtils.get(app(), Config.TOKEN, ""));
        assertTrue(server.tokens.isEmpty());

        // the next user's login: account and password screens show its own phone
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_login_type));
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("abc12345");
        tap(login.findViewById(R.id.tv_login_login));
        // The finishing login screen marks the end of the login. The activities it started are
        // then cleared so that nextStarted below returns the one the settings row starts.
        waitFor(login::isFinishing);
        shadowOf(app()).clearNextStartedActivities();
        Activity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.rl_my_setting_change_password));
        // The Intent the password row started is handed to PasswordResetActivity, so the screen
        // reads the phone from its extras as real navigation would.
        Activity password = Robolectric.buildActivity(PasswordResetActivity.class, nextStarted()).setup().get();
        assertEquals("手机号：13800000002", text(password, R.id.tv_phone));
        tap(settings.findViewById(R.id.rl_my_setting_account));
        Activity account = Robolectric.buildActivity(MySettingAccountActivity.class, nextStarted()).setup().get();
        // Unlike the password screen's phone, the account screen's phone is waited for rather than
        // asserted straight after setup.
        waitFor(() -> text(account, R.id.tv_mydata_phone).equals("13800000002"));
    }

    @Test
    public void versionCacheAgreementsAndTheAccountRows() throws Exception {
        Config.MODEL_IS_SHOW = true;
        Config.MOBILE = "13800000001";
        login("13800000001");
        // A 2048-byte file in the cache directory gives 2048 / 1024 = 2, shown on the cache row
        // with two decimals as 2.00KB.
        Files.write(new File(app().getCacheDir(), "cached").toPath(), new byte[2048]);
        Activity a = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        assertEquals("1.0", text(a, R.id.tv_my_setting_version));
        assertEquals("2.00KB", text(a, R.id.tv_my_setting_clear));

        // The screen compares APK_VERSIONCODE with the installed 1.0. An equal value gives the
        // up-to-date toast, and the different 2.0 below opens the update dialog.
        SPUtils.put(app(), Config.APK_VERSIONCODE, "1.0");
        tap(a.findViewById(R.id.rl_my_setting_version));
        waitForToast("当前已是最新版本");
        // the version number on the row answers a tap as the row does
        ShadowToast.reset();
        tap(a.findViewById(R.id.tv_my_setting_version));
        waitForToast("当前已是最新版本");
        SPUtils.put(app(), Config.APK_VERSIONCODE, "2.0");
        tap(a.findViewById(R.id.rl_my_setting_version));
        Dialog update = ShadowDialog.getLatestDialog();
        // The update dialog is an appcompat AlertDialog, so its title is read through appcompat's
        // alertTitle id.
        assertEquals("发现新版本", ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // It is dismissed so that the clear-cache dialog below is the latest dialog.
        update.dismiss();

        tap(a.findViewById(R.id.rl_my_setting_clear));
        Dialog clear = ShadowDialog.getLatestDialog();
        assertEquals("是否清除缓存？", ((TextView) clear.findViewById(R.id.tv1)).getText().toString());
        // tv_right confirms the clearing. After it the row reads 0.00KB and the file written above
        // is gone.
        tap(clear.findViewById(R.id.tv_right));
        assertEquals("0.00KB", text(a, R.id.tv_my_setting_clear));
        assertFalse(new File(app().getCacheDir(), "cached").exists());

        // rows and screens are parallel arrays: rows[i] must start screens[i], so a row added to
        // one needs its screen at the same index in the other.
        int[] rows = {R.id.rl_my_setting_user_personal, R.id.rl_my_setting_user_privacy_more, R.id.rl_my_setting_account,
                R.id.rl_my_setting_change_password, R.id.rl_my_setting_push, R.id.rl_my_setting_cancel_account};
        Class<?>[] screens = {UserPersonalActivity.class, UserPrivacyActivity.class, MySettingAccountActivity.class,
                PasswordResetActivity.class, MySettingPushActivity.class, CancelAccountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Index 3 is the change-password row, the only one whose Intent carries the mobile
            // extra, which matches the phone logged in and set in Config.MOBILE.
            if (i == 3) assertEquals("13800000001", next.getStringExtra("mobile"));
        }
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        login("13800000001");
        Activity a = Robolectric.buildActivity(PasswordResetActivity.class,
                new Intent(app(), PasswordResetActivity.class).putExtra("mobile", "13800000001")).setup().get();
        assertEquals("手机号：13800000001", text(a, R.id.tv_phone));
        ((EditText) a.findViewById(R.id.et_old_password)).setText("000000");
        ((EditText) a.findViewById(R.id.et_new_password)).setText("654321");
        ((EditText) a.findViewById(R.id.et_again_new_password)).setText("654321");
        tap(a.findViewById(R.id.tv_password_reset_confrim));
        // A wrong old password is refused. The server only stores the new password after the right
        // old one, 123456, is entered below.
        waitForToast("原密码错误");
        ((EditText) a.findViewById(R.id.et_old_password)).setText("123456");
        tap(a.findViewById(R.id.tv_password_reset_confrim));
        waitForToast("密码修改成功");
        assertEquals("654321", server.users.get("13800000001").password);
        // A successful change also finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushSettingSwitchesTheBinding() {
        login("13800000001");
        // JPUSH_STATUS 1 makes the switch start checked. Turning it off stores 2 on the server for
        // the phone but 0 in the preference, so the two use different codes for off.
        SPUtils.put(app(), Config.JPUSH_STATUS, "1");
        Activity a = Robolectric.buildActivity(MySettingPushActivity.class).setup().get();
        TextView push = a.findViewById(R.id.sw_my_setting_push);
        assertTrue(((android.widget.Switch) push).isChecked());
        tap(push);
        waitForToast("已关闭消息推送");
        assertEquals("2", server.my.push.get("13800000001"));
        assertEquals("0", SPUtils.get(app(), Config.JPUSH_STATUS, ""));
    }
}
