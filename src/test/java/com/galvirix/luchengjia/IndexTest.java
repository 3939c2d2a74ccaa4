/*
 * Drives the home tab of MainActivity against the shared test server, using the route label, the
 * service-area grid, the current-area card, the weather block and the update dialog. Each test
 * first sets Config statics, shared preferences or the server's user record, then calls launch()
 * and waits for the page to settle. Later steps push changes in through EventBus keys such as
 * "login", "logout", "routeChange" and "getWeather", or through a pull gesture built by drag().
 * Results are read back through small findViewById helpers. The cell, grey and tag helpers index
 * the grid by child position, so they assume every row is laid out in adapter order.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.adapter.index.IndexTab11ServiceListAdapter;
import com.galvirix.luchengjia.bean.index.IndexTab1NoLoginBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.index.IndexFragment;
import com.galvirix.luchengjia.ui.activity.index.IndexFragmentTab1_1;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.ExpresswayServiceIndexActivity;
import com.galvirix.luchengjia.ui.activity.login.ChooseRouteActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.utils.DateUtils;
import com.galvirix.myutilslibrary.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home tab: the route label, the service areas on the route, the weather, the update prompt. */
public class IndexTest extends AppTest {
    /**
     * The account every login here uses; saveRoute writes into the server record under this
     * number, so that user must already exist on the server.
     */
    private static final String PHONE = "13800000001";
    /**
     * Set by launch(); areas() and text() read through it, so they only work after a launch in the
     * same test.
     */
    private MainActivity main;

    /**
     * Runs before each test. It empties the coordinate and city-code statics so a page starts
     * without a known position. It also marks the first-start location prompt as answered so no
     * dialog covers the page; grantingTheLocationAtTheFirstStartLocatesThePage sets it back to
     * false.
     */
    @Before
    public void noLocationYet() {
        Config.LONGITUDE = "";
        Config.LATITUDE = "";
        Config.cityCode = "";
        // the location prompt was answered before
        SPUtils.put(app(), Config.PERMISSION_LOCATION, true);
    }

    /**
     * setup() takes the activity through create, start and resume, so its fragments are attached
     * and their first requests sent; each call replaces main with a new activity.
     */
    private void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView areas() {
        return main.findViewById(R.id.rv_index_tab1_1_all_service_list);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Indexes the grid's laid-out children, not adapter positions; row 0 means the first visible
     * cell.
     */
    private static String cell(RecyclerView grid, int row) {
        return ((TextView) grid.getChildAt(row).findViewById(R.id.tv_item_index_tab11_service_list_name)).getText().toString();
    }

    /**
     * A row counts as passed only while its grey overlay is VISIBLE; INVISIBLE and GONE both read
     * as not grey.
     */
    private static boolean grey(RecyclerView grid, int row) {
        return grid.getChildAt(row).findViewById(R.id.riv_item_index_tab11_service_list_gray).getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the route the server hands back for PHONE. It has no effect until the page asks the
     * server again, for example on the "login" event or a launch after login.
     */
    private void saveRoute(String routeId, String from, String to) {
        Map<String, Object> nav = new HashMap<>();
        nav.put("routeId", routeId);
        nav.put("fromAreaCode", from);
        nav.put("toAreaCode", to);
        server.users.get(PHONE).navRecord = nav;
    }

    @Test
    public void routeLabelAsksForLoginThenOpensTheChooserAndFollowsTheSavedRoute() {
        launch();
        TextView label = main.findViewById(R.id.tv_index_tab1_route);
        // Logged out, the label keeps its default text and the grid lists all 7 areas.
        assertEquals("选择线路", label.getText().toString());
        waitFor(() -> areas().getChildCount() == 7);

        // Without a token the tap only toasts and opens LoginActivity, tagged with loginFrom
        // "main".
        tap(label);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getStringExtra("loginFrom"));
        login(PHONE);
        // The same tap after login opens the route chooser instead.
        tap(label);
        next = nextStarted();
        assertEquals(ChooseRouteActivity.class.getName(), next.getComponent().getClassName());

        // what ChooseRouteActivity leaves after saving 石家庄长安区 -> 邯郸邯山区 on route 2
        saveRoute("2", "130102", "130402");
        SPUtils.put(app(), Config.SPSetTravel, "1");
        Config.startCityName = "石家庄市";
        Config.endCityName = "邯郸市";
        Config.userTravelLineName = "G4京港澳高速（石家庄—邯郸）";
        // The "login" key makes the page rebuild the label and reload the route. The label text is
        // startCityName + "-" + endCityName + "/" + userTravelLineName.
        EventBus.getDefault().post(new MessageEvent("login"));
        assertEquals("石家庄市-邯郸市/G4京港澳高速（石家庄—邯郸）", label.getText().toString());
        waitFor(() -> areas().getChildCount() == 3);
        assertEquals("全程经过3个服务区，点击查看当前服务区", text(R.id.tv_index_tab1_1_all_service));
        assertEquals("石家庄服务区", cell(areas(), 0));
        assertEquals("邯郸服务区", cell(areas(), 2));
        // The route's fromAreaCode ends up in Config.startAreaNameCode.
        assertEquals("130102", Config.startAreaNameCode);
    }

    @Test
    public void theSavedRouteLabelIsBackAfterARestart() {
        // what ChooseRouteActivity saved before the app was closed
        SPUtils.put(app(), Config.SPSetTravel, "1");
        SPUtils.put(app(), Config.SPstartCityName, "北京市");
        SPUtils.put(app(), Config.SPendCityName, "石家庄市");
        SPUtils.put(app(), Config.SPuserTravelLineName, "G4京港澳高速（北京—石家庄）");
        // All three statics get a different value, so the expected label can only come from the
        // preferences that app().onCreate() reads back.
        Config.startCityName = Config.endCityName = Config.userTravelLineName = "全国";
        app().onCreate();
        launch();
        assertEquals("北京市-石家庄市/G4京港澳高速（北京—石家庄）", text(R.id.tv_index_tab1_route));
    }

    @Test
    public void serviceAreasOnTheRouteFollowThePulledLocationAndTheLogout() {
        // With the flag on, the current-area card is shown; the weather test sets it too.
        Config.MODEL_IS_SHOW = true;
        login(PHONE);
        saveRoute("3", "130402", "110105");
        launch();
        // 邯郸 -> 北京: driving north, no location yet so no current area
        waitFor(() -> areas().getChildCount() == 5);
        assertEquals("邯郸服务区", cell(areas(), 0));
        assertEquals("窦店服务区", cell(areas(), 4));
        assertFalse(grey(areas(), 0));

        // pull to refresh asks the location stand-in: the car is near 石家庄
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        fixNearShijiazhuang();
        // A downward drag of 590 px on the refresh layout starts a pull-to-refresh.
        drag(main.findViewById(R.id.smartRefreshLayout), 10, 600);
        waitFor(() -> "石家庄服务区".equals(text(R.id.tv_index_tab1_1_near)));
        assertEquals("简介：牛肉面、便利店、母婴室", text(R.id.tv_index_tab1_1_introduce));
        assertEquals("4.7分", text(R.id.tv_index_tab1_1_score));
        assertEquals("4.94km", text(R.id.tv_index_tab1_1_range));
        // Rows before the current area are greyed as already passed, and the current area (row 2)
        // carries the "now" marker; rows after it stay normal.
        assertTrue(grey(areas(), 0) && grey(areas(), 1));
        assertFalse(grey(areas(), 2) || grey(areas(), 3));
        assertEquals(View.VISIBLE, areas().getChildAt(2).findViewById(R.id.ll_item_index_tab11_service_list_now).getVisibility());
        assertEquals("热门", ((TextView) areas().getChildAt(0).findViewById(R.id.tv_item_index_tab11_service_list_tag)).getText().toString());

        // A tap passes the row's id and name as extras; row 3 is id "4", 保定服务区.
        tap(areas().getChildAt(3));
        Intent next = nextStarted();
        assertEquals(ExpresswayServiceIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("serviceAreaId"));
        assertEquals("保定服务区", next.getStringExtra("serviceName"));

        // logged out: every area, nearest first
        Config.Login_TOKEN = "";
        EventBus.getDefault().post(new MessageEvent("logout"));
        waitFor(() -> areas().getChildCount() == 7);
        assertEquals("石家庄服务区", cell(areas(), 0));
        assertEquals("邢台服务区", cell(areas(), 1));
    }

    @Test
    public void weatherOfTheLocatedCityAndItsError() {
        Config.MODEL_IS_SHOW = true;
        // 霸州 (131081), in 廊坊市
        Config.cityCode = "131081";
        launch();
        waitFor(() -> "13℃".equals(text(R.id.tv_index_tab1_2_wendu)));
        assertEquals("小雨", text(R.id.tv_index_tab1_2_tianqi_2));
        assertEquals(DateUtils.getToday(), text(R.id.tv_index_tab1_2_date));
        assertTrue(text(R.id.tv_index_tab1_2_time).matches("\\d\\d:\\d\\d"));

        // An empty city code makes the next "getWeather" request fail, which shows the error
        // toast.
        Config.cityCode = "";
        EventBus.getDefault().post(new MessageEvent("getWeather"));
        waitForToast("查询天气异常");
    }

    @Test
    public void updatePromptAfterALoginFromTheHomeTab() {
        // These four preference values are the version info the update prompt is built from.
        SPUtils.put(app(), Config.APK_VERSIONCODE, "2");
        SPUtils.put(app(), Config.APK_VERSIONNAME, "2.0");
        SPUtils.put(app(), Config.APK_DESCRIPTION, "修复已知问题");
        SPUtils.put(app(), Config.APK_URL, "http://203.0.113.10:8080/files/app.apk");
        launch();
        tap(main.findViewById(R.id.tv_index_tab1_route));
        // Running LoginActivity from the started intent through to destroy is what brings up the
        // prompt on the home tab.
        Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().destroy();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：2.0", ((TextView) prompt.findViewById(R.id.tv1)).getText().toString());
        assertEquals("更新内容：修复已知问题", ((TextView) prompt.findViewById(R.id.tv2)).getText().toString());
        // The left button only dismisses the prompt; the "MainActivity" key shows it again.
        prompt.findViewById(R.id.tv_left).performClick();
        assertFalse(prompt.isShowing());

        EventBus.getDefault().post(new MessageEvent("MainActivity"));
        Dialog again = ShadowDialog.getLatestDialog();
        // The right button asks for storage permission before downloading.
        again.findViewById(R.id.tv_right).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is handed to IndexFragment directly, with request code 1.
        index().onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The download has finished once the install question appears; the file saved as
        // update.apk in the external files dir must match the server file's length.
        waitFor(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && "是否立即安装新版本？".equals(message.getText().toString());
        });
        assertFalse(again.isShowing());
        assertEquals(server.files.get("app.apk").length, new java.io.File(main.getExternalFilesDir(null), "update.apk").length());
    }

    @Test
    public void withTheModelFlagOffTheHomeHasOnePageForItsOneTab() {
        // With MODEL_IS_SHOW off, the home keeps a single tab and a single page.
        launch();
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tl_index_tabs)).getTabCount());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_index_content)).getAdapter().getCount());
    }

    @Test
    public void theCurrentAreaFollowsEachReloadAndAFailedFixKeepsThePosition() {
        // the last fix, near 石家庄
        Config.LATITUDE = "38.0";
        Config.LONGITUDE = "114.5";
        Config.cityCode = "130102";
        launch();
        waitFor(() -> "石家庄服务区".equals(text(R.id.tv_index_tab1_1_near)));

        // near 保定 now: a route change reloads the page
        Config.LATITUDE = "38.87";
        Config.LONGITUDE = "115.46";
        EventBus.getDefault().post(new MessageEvent("routeChange"));
        waitFor(() -> "保定服务区".equals(text(R.id.tv_index_tab1_1_near)));
        assertEquals("简介：保定驴肉火烧远近闻名", text(R.id.tv_index_tab1_1_introduce));

        // a pull with no fix to be had keeps the last position
        drag(main.findViewById(R.id.smartRefreshLayout), 10, 600);
        waitForToast("定位失败，当前没有可用的定位信息");
        assertEquals("38.87", Config.LATITUDE);
        assertEquals("115.46", Config.LONGITUDE);
        assertEquals("130102", Config.cityCode);
    }

    /** The location stand-in's last fix: the car is near 石家庄. */
    private static void fixNearShijiazhuang() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.0);
        fix.setLongitude(114.5);
        Bundle address = new Bundle();
        address.putString("adCode", "130102");
        fix.setExtras(address);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void grantingTheLocationAtTheFirstStartLocatesThePage() {
        // An unanswered prompt makes the first start ask for location in a dialog.
        SPUtils.put(app(), Config.PERMISSION_LOCATION, false);
        fixNearShijiazhuang();
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_location_confirm) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming swaps the ask dialog for an explanation dialog, which stays up until the
        // permission result arrives.
        tap(ask.findViewById(R.id.tv_location_confirm));
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing() && explain.findViewById(R.id.tv_explain_title) != null);

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is handed to the nested tab fragment; find() searches child fragment managers
        // to reach it.
        find(main.getSupportFragmentManager(), IndexFragmentTab1_1.class).onRequestPermissionsResult(1,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(explain.isShowing());
        waitFor(() -> "石家庄服务区".equals(text(R.id.tv_index_tab1_1_near)));
        assertEquals("38.0", Config.LATITUDE);
        assertEquals("130102", Config.cityCode);
    }

    @Test
    public void serviceAreaCellsShowTheirOwnPictureAndTag() {
        launch();
        waitFor(() -> areas().getChildCount() == 7);
        assertEquals("保定服务区", cell(areas(), 1));
        // Server tags carry their own colours: row 1 has 推荐 in #FF6A00, and row 4 is #E53935.
        // Pictures load asynchronously, so the test waits for the drawable.
        assertEquals("推荐", tag(areas(), 1).getText().toString());
        assertEquals(Color.parseColor("#FF6A00"), tagColor(areas(), 1));
        assertEquals(Color.parseColor("#E53935"), tagColor(areas(), 4));
        ImageView picture = areas().getChildAt(1).findViewById(R.id.riv_item_index_tab11_service_list);
        waitFor(() -> picture.getDrawable() != null);

        // the same cells bound again to areas with no picture and a tag with no colour, then with no tag
        List<IndexTab1NoLoginBean.DataBean.AllServiceAreaBean> bare = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            IndexTab1NoLoginBean.DataBean.AllServiceAreaBean area = new IndexTab1NoLoginBean.DataBean.AllServiceAreaBean();
            area.setName("服务区" + i);
            IndexTab1NoLoginBean.DataBean.AllServiceAreaBean.LogoTagBean title = new IndexTab1NoLoginBean.DataBean.AllServiceAreaBean.LogoTagBean();
            title.setTitle("新");
            area.setLogoTag(title);
            bare.add(area);
        }
        IndexTab11ServiceListAdapter adapter = (IndexTab11ServiceListAdapter) areas().getAdapter();
        adapter.setNewData(bare);
        waitFor(() -> areas().getChildCount() == 7 && "服务区6".equals(cell(areas(), 6)));
        for (int i = 0; i < 7; i++) {
            ImageView pic = areas().getChildAt(i).findViewById(R.id.riv_item_index_tab11_service_list);
            assertEquals(R.mipmap.icon_default_1, shadowOf(pic.getDrawable()).getCreatedFromResId());
            assertEquals("新", tag(areas(), i).getText().toString());
            assertEquals(Color.parseColor("#FF8F00"), tagColor(areas(), i));
        }
        // With logoTag null, rebinding the same list hides every tag as GONE.
        for (IndexTab1NoLoginBean.DataBean.AllServiceAreaBean area : bare) {
            area.setLogoTag(null);
        }
        adapter.notifyDataSetChanged();
        waitFor(() -> areas().getChildCount() == 7);
        for (int i = 0; i < 7; i++) {
            assertEquals(View.GONE, tag(areas(), i).getVisibility());
        }
    }

    private static TextView tag(RecyclerView grid, int row) {
        return grid.getChildAt(row).findViewById(R.id.tv_item_index_tab11_service_list_tag);
    }

    /**
     * Assumes the tag background is a GradientDrawable with a colour set, and reads that
     * ColorStateList's default colour.
     */
    private static int tagColor(RecyclerView grid, int row) {
        return ((GradientDrawable) tag(grid, row).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Depth-first search through each fragment and its child manager, returning the first instance
     * of type, or null when none exists.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Searches only the activity's top-level fragments, unlike find().
     */
    private IndexFragment index() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return (IndexFragment) f;
        }
        return null;
    }

    /**
     * Sends a down event, ten moves and an up event at x 100, spaced 10 ms apart with the up at
     * +120 ms. For 10 to 600, each move advances 59 px, so move 5 lands at y 305.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
