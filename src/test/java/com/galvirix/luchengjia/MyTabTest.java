/*
 * Checks the 我的 tab of MainActivity, both as a guest and logged in. openMyTab builds the main
 * screen, taps the tab and returns the window's root view, and the tests look up the fragment's
 * views from that view. Login and logout are driven both by taps and by MessageEvent posts on the
 * default EventBus. The profile text is waited for before rows are checked, since it arrives after
 * setup. The last test hosts MyFragment alone and destroys the host before the profile answer
 * comes back.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.login.ChooseIdentityActivity;
import com.galvirix.luchengjia.ui.activity.login.ChooseRouteModeActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.luchengjia.ui.activity.my.MyFragment;
import com.galvirix.luchengjia.ui.activity.my.MySettingActivity;
import com.galvirix.luchengjia.ui.activity.my.authentication.AuthenticationCarsActivity;
import com.galvirix.luchengjia.ui.activity.my.authentication.AuthenticationPersionActivity;
import com.galvirix.luchengjia.ui.activity.my.notice.NoticeListActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderListAllActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowAlertDialog;

/** The 我的 tab of the main screen. */
public class MyTabTest extends AppTest {

    private View openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_main_my));
        // The root view of ll_my_headmsg is the whole window, so later lookups reach any view in
        // the tab.
        return main.findViewById(R.id.ll_my_headmsg).getRootView();
    }

    @Test
    public void loggedOutItAsksForLoginThenLoginAndLogoutEventsUpdateIt() {
        // StsToken is reset to false so that its turning true shows the main screen fetched the
        // credentials itself.
        Config.StsToken = false;
        View my = openMyTab();
        // the main screen fetches the OSS credentials the upload screens use
        waitFor(() -> Config.StsToken);
        // As a guest, opening the tab starts LoginActivity at once, and so does tapping an order
        // row.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(my.findViewById(R.id.tv_my_login_no).isShown());
        assertEquals("去登录", text(my, R.id.tv_my_login_no));
        tap(my.findViewById(R.id.ll_my_daipingjia));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("13700000004");
        // The posted login event is what makes the tab reload. The nickname is waited for because
        // the reload is answered later.
        EventBus.getDefault().post(new MessageEvent("login"));
        waitFor(() -> text(my, R.id.tv_my_nickname).equals("赵六"));
        assertFalse(my.findViewById(R.id.tv_my_login_no).isShown());
        // This phone's user is verified on the server, so the row reads 已实名认证 instead of 实名认证.
        assertEquals("已实名认证", text(my, R.id.tv_my_shiming));

        EventBus.getDefault().post(new MessageEvent("logout"));
        waitFor(() -> my.findViewById(R.id.tv_my_login_no).isShown());
        // Logout puts the placeholder 昵称 back and empties the token.
        assertEquals("昵称", text(my, R.id.tv_my_nickname));
        assertEquals("", Config.Login_TOKEN);
    }

    @Test
    public void loggedInItShowsTheProfileAndItsRowsOpenTheirScreens() {
        Config.MODEL_IS_SHOW = true;
        login("13800000001");
        View my = openMyTab();
        waitFor(() -> text(my, R.id.tv_my_nickname).equals("张三"));
        assertEquals("常跑京港澳高速", text(my, R.id.tv_my_introduce));
        assertEquals("实名认证", text(my, R.id.tv_my_shiming));

        int[] orders = {R.id.tv_my_allorder, R.id.ll_my_daifukuan, R.id.ll_my_daifahuo, R.id.ll_my_daishouhuo,
                R.id.ll_my_daipingjia, R.id.ll_my_tuihuanhuo};
        // Each order entry opens OrderListAllActivity with itemPosition as a string, from 0 for
        // all orders up to 5, following the order of the orders array.
        String[] tabs = {"0", "1", "2", "3", "4", "5"};
        for (int i = 0; i < orders.length; i++) {
            tap(my.findViewById(orders[i]));
            Intent next = nextStarted();
            assertEquals(OrderListAllActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(tabs[i], next.getStringExtra("itemPosition"));
        }
        // rows and screens are parallel. Indexes 0 and 1 are the identity and route rows, which
        // pass from=my, and index 2 is the verification text, which passes isPersionAuth=false.
        // The last five ids are labels and arrows that must open the same screen as their row.
        int[] rows = {R.id.rl_my_shenfen, R.id.rl_my_version, R.id.tv_my_shiming, R.id.ll_my_chezhu, R.id.rl_my_notice,
                R.id.rl_my_setting,
                // the label and arrow on a row answer a tap as the row does
                R.id.tv_my_version, R.id.iv_my_version_more, R.id.tv_my_chezhu, R.id.tv_my_user_personal,
                R.id.iv_my_user_personal_more};
        Class<?>[] screens = {ChooseIdentityActivity.class, ChooseRouteModeActivity.class,
                AuthenticationPersionActivity.class, AuthenticationCarsActivity.class, NoticeListActivity.class,
                MySettingActivity.class, ChooseRouteModeActivity.class, ChooseRouteModeActivity.class,
                AuthenticationCarsActivity.class, NoticeListActivity.class, NoticeListActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(my.findViewById(rows[i]));
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 2) assertEquals("my", next.getStringExtra("from"));
            // getBooleanExtra defaults to true here, so this check fails both when the extra is
            // missing and when it is true.
            if (i == 2) assertFalse(next.getBooleanExtra("isPersionAuth", true));
        }
    }

    @Test
    public void logoutAsksFirstThenClearsTheLogin() {
        login("13800000001");
        View my = openMyTab();
        waitFor(() -> text(my, R.id.tv_my_nickname).equals("张三"));
        tap(my.findViewById(R.id.rl_my_logout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Unlike the settings logout, the tab's logout stays on screen: it shows a toast and then
        // the login prompt again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("您已退出登录");
        waitFor(() -> my.findViewById(R.id.tv_my_login_no).isShown());
        assertEquals("", Config.Login_TOKEN);
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void aProfileArrivingAfterTheScreenClosedIsDropped() {
        login("13800000001");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so its profile request is already out when the
        // host is torn down.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        // the user leaves before the profile arrives
        host.pause().stop().destroy();
        // Passing needs only the logged getMyInfo.json answer, which shows the answer came back
        // after the host was destroyed.
        waitFor(() -> ShadowLog.getLogsForTag("MyFragment").stream().anyMatch(l -> l.msg.startsWith("getMyInfo.json")));
    }
}
