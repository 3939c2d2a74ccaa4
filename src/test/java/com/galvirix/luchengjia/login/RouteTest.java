/*
 * Exercises ChooseRouteActivity for a logged-in user. The start point comes from the area pickers,
 * then from the location button. The location button needs a permission dialog, a granted
 * permission and a faked last known GPS fix. The end point comes from the pickers, after which a
 * route query is made, one route is picked and it is saved to the test server. The test registers
 * itself on the default EventBus and records the keys of the MessageEvents it receives. This lets
 * both saving and skipping be checked for a "login" event. Setup waits until the city JSON is
 * cached in SPUtils before any picker is used.
 */
package com.galvirix.luchengjia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.login.ChooseRouteActivity;
import com.galvirix.myutilslibrary.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Route setup: start from the location, start and end from the pickers, query, pick and save a route; or skip. */
public class RouteTest extends AppTest {
    /**
     * Keys of every MessageEvent received while registered, in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    private ChooseRouteActivity screen;

    @Before
    public void open() {
        // Registering before the screen is built catches events posted during its whole life.
        // close unregisters, so the default bus keeps no earlier test instance.
        EventBus.getDefault().register(this);
        login("13800000001");
        screen = Robolectric.buildActivity(ChooseRouteActivity.class).setup().get();
        // Polls until the screen has stored a non-empty value under Config.CITY_JSON.
        waitFor(() -> !"".equals(SPUtils.get(app(), Config.CITY_JSON, "")));
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.getKey());
    }

    @Test
    public void routeFromLocationAndPickers() {
        TextView start = screen.findViewById(R.id.tv_choose_route_start);
        TextView route = screen.findViewById(R.id.tv_choose_route_route);
        tap(start);
        // The picker indexes 1, 0, 0 give the start text 河北省石家庄市长安区.
        pick(1, 0, 0);
        assertEquals("河北省石家庄市长安区", start.getText().toString());
        // The first location tap only shows the explanation dialog. Confirming it requests a
        // location permission, which the test grants before the next tap.
        tap(screen.findViewById(R.id.iv_choose_route_dingwei));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_location_confirm));
        assertTrue(shadowOf(screen).getLastRequestedPermission().requestedPermissions[0].contains("LOCATION"));
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        tap(screen.findViewById(R.id.iv_choose_route_dingwei));
        // With the permission granted but no last known fix, location fails with a toast. The fix
        // set next carries province, city, district and adCode in its extras. The start text
        // becomes the first three joined: 河北省邯郸市邯山区.
        waitForToast("定位失败，当前没有可用的定位信息");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.6);
        fix.setLongitude(114.5);
        Bundle address = new Bundle();
        address.putString("province", "河北省");
        address.putString("city", "邯郸市");
        address.putString("district", "邯山区");
        address.putString("adCode", "130402");
        fix.setExtras(address);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        tap(screen.findViewById(R.id.iv_choose_route_dingwei));
        waitFor(() -> "河北省邯郸市邯山区".equals(start.getText().toString()));

        // Each end choice is followed by a route query and its toast: 1,1,1 is refused as the same
        // start and end, 2,0,0 has no route, and 0,0,1 opens the route dialog.
        tap(screen.findViewById(R.id.tv_choose_route_end));
        pick(1, 1, 1);
        assertEquals("河北省邯郸市丛台区", ((TextView) screen.findViewById(R.id.tv_choose_route_end)).getText().toString());
        tap(route);
        waitForToast("请勿选择相同的起点和终点");
        tap(screen.findViewById(R.id.tv_choose_route_end));
        pick(2, 0, 0);
        tap(route);
        waitForToast("没有线路！");
        tap(screen.findViewById(R.id.tv_choose_route_end));
        pick(0, 0, 1);
        tap(route);
        // The route dialog is ready only once its decor view holds the view tagged "submit" and it
        // is showing. pick(1) then selects the G45 route.
        waitFor(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit") != null
                && ShadowDialog.getLatestDialog().isShowing());
        pick(1);
        assertEquals("G45大广高速（北京—邯郸）", route.getText().toString());

        // Saving finishes the screen and stores three values on the server: route id "4", the
        // from-code 130402 from the fix's adCode, and the to-code 110105 from the picked end.
        // Config.SPSetTravel becomes "1".
        tap(screen.findViewById(R.id.tv_choose_route_choose));
        waitFor(screen::isFinishing);
        assertEquals("4", server.users.get("13800000001").navRecord.get("routeId"));
        assertEquals("130402", server.users.get("13800000001").navRecord.get("fromAreaCode"));
        assertEquals("110105", server.users.get("13800000001").navRecord.get("toAreaCode"));
        assertEquals("1", SPUtils.get(app(), Config.SPSetTravel, ""));
        assertTrue(events.contains("login"));
    }

    @Test
    public void skip() {
        // Skipping finishes at once, sets SPSetTravel to "0" and still posts "login".
        tap(screen.findViewById(R.id.tv_next));
        assertTrue(screen.isFinishing());
        assertEquals("0", SPUtils.get(app(), Config.SPSetTravel, ""));
        assertTrue(events.contains("login"));
    }
}
