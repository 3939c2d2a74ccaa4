/*
 * Tests the profile screen in four cases: loading the profile, picking a province from the area
 * tree saved in preferences, saving, and falling back when loading fails. The last test covers
 * answers that arrive after the screen closes. In it the class registers itself on EventBus, and
 * its subscriber destroys the second screen as soon as a MessageEvent is posted. The reload that
 * the save asks for therefore reaches a destroyed screen.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.my.MydataActivity;
import com.galvirix.luchengjia.ui.activity.my.PhonesetActivity;
import com.galvirix.myutilslibrary.framework.HttpConfig;
import com.galvirix.myutilslibrary.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** The profile through api/sys/user/info, with the province picked from the saved area tree. */
public class MydataTest extends AppTest {
    /**
     * Set just before this object registers on EventBus, so onMessageEvent only runs once it holds
     * the screen to close.
     */
    private ActivityController<?> closing;

    /** Closes the screen as soon as its save is announced, before anything else arrives. */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        closing.pause().stop().destroy();
    }

    @Test
    public void profileWithProvinceSelection() {
        login("13900000003");
        // the area tree as the route setup saved it
        SPUtils.put(app(), Config.CITY_JSON, "[{\"id\":\"110000\",\"name\":\"北京市\",\"children\":[{\"id\":\"110100\","
                + "\"name\":\"北京市\"}]},{\"id\":\"130000\",\"name\":\"河北省\",\"children\":[{\"id\":\"130400\",\"name\":\"邯郸市\"}]}]");
        // The saved tree has two provinces with one city each. The province list shows only the
        // top level, so its adapter holds two items.
        Activity a = Robolectric.buildActivity(MydataActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_mydata_phone).equals("13900000003"));
        assertEquals("王五", text(a, R.id.et_mydata_name));
        assertEquals("wangwu@example.com", text(a, R.id.et_mydata_mailbox));
        assertEquals("北京市", text(a, R.id.tv_mydata_address));
        assertEquals("交通", text(a, R.id.et_mydata_trade));
        assertEquals("路程佳", text(a, R.id.et_mydata_company));

        tap(a.findViewById(R.id.ll_mydata_address));
        assertTrue(a.findViewById(R.id.rl_mydata_city_select).isShown());
        RecyclerView provinces = a.findViewById(R.id.rv_mydata_provincelist);
        assertEquals(2, provinces.getAdapter().getItemCount());
        // Position 1 is the second province in the tree. Its name and its id 130000 are what the
        // save later sends.
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("河北省", text(a, R.id.tv_mydata_address));
        tap(a.findViewById(R.id.tv_mydata_confirm));
        assertFalse(a.findViewById(R.id.rl_mydata_city_select).isShown());

        tap(a.findViewById(R.id.tv_mydata_save));
        waitForToast("保存成功");
        StubServer.User u = server.users.get("13900000003");
        assertEquals("河北省", u.areaName);
        assertEquals("130000", u.areaId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void thePhoneSettingOpensWhenTheProfileFailedToLoad() {
        login("13900000003");
        Config.MOBILE = "13900000003";
        // With the server stopped, loading the profile fails with the library's network error
        // message. The phone row must still open PhonesetActivity, with the phone set in
        // Config.MOBILE above.
        server.stop();
        Activity a = Robolectric.buildActivity(MydataActivity.class).setup().get();
        waitForToast(HttpConfig.HTTP_NET_ERROR_MSG);
        tap(a.findViewById(R.id.tv_mydata_phone_set));
        Intent next = nextStarted();
        assertEquals(PhonesetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000003", next.getStringExtra("phone"));
    }

    @Test
    public void answersArrivingAfterTheScreenClosedAreDropped() throws Exception {
        login("13900000003");
        MyAccountTest.ossToken();
        server.users.get("13900000003").headUrl = "http://203.0.113.10:8080/files/head.jpg";
        // the user leaves while a new head picture uploads
        ActivityController<MydataActivity> first = Robolectric.buildActivity(MydataActivity.class).setup();
        Activity a = first.get();
        waitFor(() -> text(a, R.id.tv_mydata_phone).equals("13900000003"));
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(a.findViewById(R.id.iv_mydata_headpic));
        // After CAMERA is granted, the permission result is delivered by hand with request code 1
        // so that the head picture flow goes on to the pick.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        MyAccountTest.pickPhoto(a, "head.jpg");
        // The first screen is destroyed while the upload is under way. The success toast still
        // appearing shows that its answer was handled afterwards.
        first.pause().stop().destroy();
        waitForToast("图片上传成功");

        // a save asks the profile screens, this one too, to reload, and this one closes
        ActivityController<MydataActivity> second = Robolectric.buildActivity(MydataActivity.class).setup();
        Activity b = second.get();
        waitFor(() -> text(b, R.id.tv_mydata_phone).equals("13900000003"));
        // Logs are cleared so that the matched line can only come from the second screen's reload.
        ShadowLog.clear();
        closing = second;
        EventBus.getDefault().register(this);
        tap(b.findViewById(R.id.tv_mydata_save));
        waitForToast("保存成功");
        // The line must be a JSON answer holding the phone, logged by MydataActivity after
        // onMessageEvent destroyed the screen.
        waitFor(() -> ShadowLog.getLogsForTag("MydataActivity").stream()
                .anyMatch(l -> l.msg.startsWith("json:{\"code\"") && l.msg.contains("13900000003")));
    }
}
