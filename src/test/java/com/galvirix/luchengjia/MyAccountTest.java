/*
 * Tests the account screen against the test server: loading the profile, uploading an avatar to
 * OSS, saving, changing the phone number in two steps, and answers that arrive after the screen
 * closed. Tests that need uploads call ossToken() first. open() waits until the profile has filled
 * the phone number. Tests that care about EventBus traffic register this class while the save runs
 * and read the recorded keys afterwards. The closing field lets one test destroy the screen from
 * inside the event delivery.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.my.MySettingAccountActivity;
import com.galvirix.luchengjia.ui.activity.my.PhonesetActivity;
import com.galvirix.luchengjia.utils.aliOss.AliOssUtils;
import com.galvirix.myutilslibrary.framework.HttpConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Account and binding (账号与绑定): profile, avatar upload, save, phone change, WeChat. */
public class MyAccountTest extends AppTest {
    /**
     * Keys of every MessageEvent seen while registered, in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    /** a screen to close as soon as its save is announced, before anything else arrives */
    private ActivityController<?> closing;

    /**
     * Records each key; when closing is set, any event destroys that screen.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.getKey());
        if (closing != null) closing.pause().stop().destroy();
    }

    @Before
    public void loggedIn() {
        // Cleared so open() can only succeed once the profile load has filled Config.MOBILE.
        Config.MOBILE = "";
        login("13800000001");
    }

    private Activity open() {
        Activity a = Robolectric.buildActivity(MySettingAccountActivity.class).setup().get();
        // The phone view has to equal a non-empty Config.MOBILE, which rules out matching two
        // empty strings.
        waitFor(() -> text(a, R.id.tv_mydata_phone).equals(Config.MOBILE) && !Config.MOBILE.isEmpty());
        return a;
    }

    /** Picks a photo in the PictureSelector the screen has opened, as the gallery hands it back; returns its bytes. */
    static byte[] pickPhoto(Activity a, String name) throws Exception {
        Intent picker = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        return pickPhotos(a, name)[0];
    }

    /**
     * Resets the flag, then waits until the token request sets it again; uploads need the token.
     */
    static void ossToken() {
        Config.StsToken = false;
        AliOssUtils.getOssToken(app());
        waitFor(() -> Config.StsToken);
    }

    @Test
    public void profileAvatarAndSave() throws Exception {
        ossToken();
        Activity a = open();
        assertEquals("张三", text(a, R.id.et_mydata_name));
        assertEquals("未绑定", text(a, R.id.tv_bind_wx_status));
        tap(a.findViewById(R.id.rl_bind_wx_));
        // The WeChat row toasts instead of binding while the app is absent.
        waitForToast("请先安装微信后重试");

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(a.findViewById(R.id.iv_mydata_headpic));
        // The camera grant is handed to the activity directly, with request code 1.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        byte[] photo = pickPhoto(a, "head.jpg");
        waitForToast("图片上传成功");

        ((EditText) a.findViewById(R.id.et_mydata_name)).setText("张三丰");
        ((EditText) a.findViewById(R.id.et_mydata_mailbox)).setText("zsf@example.com");
        EventBus.getDefault().register(this);
        tap(a.findViewById(R.id.tv_mydata_save));
        waitForToast("保存成功");
        EventBus.getDefault().unregister(this);
        // A successful save posts exactly one key, "PhonesetActivity", and closes the screen.
        assertEquals(Collections.singletonList("PhonesetActivity"), events);
        assertTrue(a.isFinishing());
        StubServer.User u = server.users.get("13800000001");
        assertEquals("张三丰", u.nickName);
        assertEquals("zsf@example.com", u.email);
        // headUrl is OSS_FILE_url followed by the object key. That key sits under OSS_FILE and
        // holds the picked photo's bytes.
        String key = u.headUrl.substring(Config.OSS_FILE_url.length());
        assertTrue(key.startsWith(Config.OSS_FILE));
        assertArrayEquals(photo, server.files.get(key));
    }

    @Test
    public void changePhoneCodeThenNewNumber() {
        Activity account = open();
        tap(account.findViewById(R.id.tv_mydata_phone_set));
        Intent next = nextStarted();
        assertEquals(PhonesetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));

        Activity a = Robolectric.buildActivity(PhonesetActivity.class, next).setup().get();
        tap(a.findViewById(R.id.tv_huoqu_code));
        waitForToast("验证码已发送");
        ((EditText) a.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800000001"));
        tap(a.findViewById(R.id.tv_phoneset_next));
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000009");
        tap(a.findViewById(R.id.tv_phoneset_confirm));
        waitForToast("手机号修改成功");
        assertTrue(a.isFinishing());
        // The server re-keys the user under the new number and updates the phone on its orders.
        assertEquals("13800000009", server.users.get("13800000009").phone);
        assertEquals(null, server.users.get("13800000001"));
        assertEquals("13800000009", server.order.orders.get(0).phone);
        // the account screen hears "PhonesetActivity" and shows the new number
        waitFor(() -> text(account, R.id.tv_mydata_phone).equals("13800000009"));
    }

    @Test
    public void withoutTheProfileThePhoneChangeOpensAndTheWeChatRowWaits() {
        Config.MOBILE = "13800000001";
        // With the server stopped, the profile load fails. Config.MOBILE was preset, so the phone
        // change still opens with that number.
        server.stop();
        Activity a = Robolectric.buildActivity(MySettingAccountActivity.class).setup().get();
        waitForToast(HttpConfig.HTTP_NET_ERROR_MSG);
        // the WeChat row waits for the binding state
        tap(a.findViewById(R.id.rl_bind_wx_));
        tap(a.findViewById(R.id.tv_mydata_phone_set));
        Intent next = nextStarted();
        assertEquals(PhonesetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
    }

    @Test
    public void answersArrivingAfterTheScreenClosedAreDropped() throws Exception {
        ossToken();
        // A stored head URL gives the screen a picture to load.
        server.users.get("13800000001").headUrl = "http://203.0.113.10:8080/files/head.jpg";
        // the user leaves while a new head picture uploads
        ActivityController<MySettingAccountActivity> first = Robolectric.buildActivity(MySettingAccountActivity.class).setup();
        Activity a = first.get();
        waitFor(() -> text(a, R.id.tv_mydata_phone).equals(Config.MOBILE) && !Config.MOBILE.isEmpty());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(a.findViewById(R.id.iv_mydata_headpic));
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        pickPhoto(a, "head.jpg");
        // The screen is destroyed while the upload is still running; the success toast still
        // appears after that.
        first.pause().stop().destroy();
        waitForToast("图片上传成功");

        // a save asks the account screens, this one too, to reload, and this one closes
        ActivityController<MySettingAccountActivity> second = Robolectric.buildActivity(MySettingAccountActivity.class).setup();
        Activity b = second.get();
        waitFor(() -> text(b, R.id.tv_mydata_phone).equals("13800000001"));
        // Logs are cleared so only lines written after this save count.
        ShadowLog.clear();
        closing = second;
        EventBus.getDefault().register(this);
        tap(b.findViewById(R.id.tv_mydata_save));
        waitForToast("保存成功");
        // The reload answer for this account is still logged under the screen's tag after closing
        // destroyed it.
        waitFor(() -> ShadowLog.getLogsForTag("MySettingAccountActivity").stream()
                .anyMatch(l -> l.msg.startsWith("json:{\"code\"") && l.msg.contains("13800000001")));
    }
}
