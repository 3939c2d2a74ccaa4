/*
 * Tests a service area's page, opened with serviceAreaId 1, against the test server's shop data.
 * The page loads four category tiles and a paged shop list. The tests cover sorting by the two
 * filter tags, keyword search, paging on scroll and the category routes. They also cover the
 * refusals for an empty choice or an empty keyword, the login gate before a shop, the rebinding of
 * rows after a reload, and the retry view when the network fails. The qualifiers fix the screen
 * size, so the number of laid-out rows stays the same from run to run.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.bean.classbean.BaseClassBean;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.ExpresswayServiceIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel.HotelIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantListActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ShopEndpoints;

/** A service area's page: its categories, the shop grid with sort tags, keyword search and paging, and opening a shop. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class AreaServiceIndexTest extends AppTest {

    /**
     * Starts the activity through setup with area id 1 and its name; the name is shown as the page
     * title.
     */
    private Activity open() {
        Intent intent = new Intent(app(), ExpresswayServiceIndexActivity.class)
                .putExtra("serviceAreaId", "1").putExtra("serviceName", "邯郸服务区");
        return Robolectric.buildActivity(ExpresswayServiceIndexActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesSortTagsSearchAndPaging() {
        // Adds eight shops, X0 to X7, to the three the server already holds in area 1, category 1.
        // Each has score 3.0 and monthly sales equal to i, making 11 shops in all.
        for (int i = 0; i < 8; i++) {
            ShopEndpoints.Shop s = new ShopEndpoints.Shop();
            s.shopNo = "X" + i;
            s.serviceAreaId = "1";
            s.pcid = "1";
            s.name = "小吃" + i;
            s.score = "3.0";
            s.saleMonth = i;
            server.shop.shops.put(s.shopNo, s);
        }
        Activity a = open();
        assertEquals("邯郸服务区", ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView classes = a.findViewById(R.id.rv_expressway_service_index_list_class_a);
        RecyclerView shops = a.findViewById(R.id.recyclerView);
        // Four category tiles, and a first page of 10 of the 11 shops.
        waitFor(() -> classes.getChildCount() == 4 && shops.getAdapter().getItemCount() == 10);
        // 好评优先 alone: shops without bad reviews first, in seed order
        assertEquals("老张面馆", name(shops, 0));
        assertEquals("4.5分", text(shops.getChildAt(0), R.id.tv_expressway_service_index_list_score));
        // Scrolling far past the end loads the next page, which holds the one remaining shop, for
        // a total of 11.
        shops.scrollBy(0, 100000);
        waitFor(() -> shops.getAdapter().getItemCount() == 11);

        RecyclerView tags = a.findViewById(R.id.rv_expressway_service_index_list_shaixuan);
        // 好评优先 then 销量优先, then 销量优先 alone
        tap(tags.getChildAt(1));
        waitFor(() -> "路途咖啡".equals(name(shops, 0)));
        tap(tags.getChildAt(0));
        waitFor(() -> "福满楼餐厅".equals(name(shops, 0)));
        assertEquals("月售1k+", text(shops.getChildAt(0), R.id.tv_expressway_service_index_list_count));

        EditText search = a.findViewById(R.id.et_title_search);
        // The keyword contains a space, and the only match expected is 老张面馆.
        search.setText("面 馆");
        tap(a.findViewById(R.id.tv_expressway_service_search));
        waitFor(() -> shops.getAdapter().getItemCount() == 1 && "老张面馆".equals(name(shops, 0)));
        // Clearing the box alone, without tapping search, brings back the unfiltered first page of
        // 10.
        search.setText("");
        waitFor(() -> shops.getAdapter().getItemCount() == 10);

        // Tile 0 opens the restaurant list and passes the category id, its name, the area and its
        // three subcategories as classB.
        tap(classes.getChildAt(0));
        Intent list = nextStarted();
        assertEquals(RestaurantListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("pid"));
        assertEquals("美食", list.getStringExtra("name"));
        assertEquals("1", list.getStringExtra("serviceAreaId"));
        BaseClassBean classB = (BaseClassBean) list.getSerializableExtra("classB");
        assertEquals("中餐", classB.getData().get(0).getName());
        assertEquals(3, classB.getData().size());
        tap(classes.getChildAt(3));
        assertEquals(HotelIndexActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tile 2 opens nothing; the test waits for the loading dialog to close, then checks that
        // no screen was started.
        tap(classes.getChildAt(2));
        waitFor(() -> a.getFragmentManager().findFragmentByTag("LoadingDialog") == null);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void refusalsAndAShopNeedsALogin() {
        Activity a = open();
        RecyclerView shops = a.findViewById(R.id.recyclerView);
        // Three shops by default, and rows must be laid out before one can be tapped.
        waitFor(() -> shops.getAdapter().getItemCount() == 3 && shops.getChildCount() > 0);
        // Tag 0 (好评优先) is the only tag on at the start, so turning it off would leave none; the
        // page refuses with a toast.
        tap(((RecyclerView) a.findViewById(R.id.rv_expressway_service_index_list_shaixuan)).getChildAt(0));
        waitForToast("请至少选择一项");
        // Searching with an empty box is refused.
        tap(a.findViewById(R.id.tv_expressway_service_search));
        waitForToast("请输入要搜索的内容");

        // Without a token the shop row leads to the login screen; after login sets the token, the
        // same row opens shop S002 with its name and category id.
        tap(shops.getChildAt(0));
        waitForToast("请先登录！");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login("13800000001");
        tap(shops.getChildAt(0));
        Intent shop = nextStarted();
        assertEquals(RestaurantIndexActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("S002", shop.getStringExtra("shopNo"));
        assertEquals("老张面馆", shop.getStringExtra("shopName"));
        assertEquals("1", shop.getStringExtra("pid"));
    }

    @Test
    public void reloadedRowsShowTheirOwnScorePictureAndTags() {
        // S004 takes S001's logo URL, so two rows load the same picture; every shop loses its
        // score and gets two comma-separated tags.
        ShopEndpoints.Shop coffee = server.shop.shops.get("S004");
        coffee.logoUrl = server.shop.shops.get("S001").logoUrl;
        for (ShopEndpoints.Shop s : server.shop.shops.values()) {
            s.score = "";
            s.tags = "热菜,外带";
        }
        Activity a = open();
        RecyclerView shops = a.findViewById(R.id.recyclerView);
        waitFor(() -> shops.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            View row = shops.getChildAt(i);
            // An empty score hides the score view; the second tag 外带 fills tag2.
            assertEquals(View.GONE, row.findViewById(R.id.tv_expressway_service_index_list_score).getVisibility());
            assertEquals("外带", text(row, R.id.tv_expressway_service_index_list_tag2));
            // Each row's logo must finish loading before the test reloads the list.
            waitFor(() -> ((ImageView) row.findViewById(R.id.iv_expressway_service_index_list_img)).getDrawable() != null);
        }

        // the shops get a score and lose their logo and second tag; a new sort binds the same rows again
        for (ShopEndpoints.Shop s : server.shop.shops.values()) {
            s.score = "4.0";
            s.logoUrl = "";
            s.tags = "热菜";
        }
        tap(((RecyclerView) a.findViewById(R.id.rv_expressway_service_index_list_shaixuan)).getChildAt(1));
        // Waits until the last row shows the new score, so all three rows have been bound again.
        waitFor(() -> shops.getChildCount() == 3 && "4.0分".equals(text(shops.getChildAt(2), R.id.tv_expressway_service_index_list_score)));
        for (int i = 0; i < 3; i++) {
            View row = shops.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_expressway_service_index_list_score).getVisibility());
            assertEquals("热菜", text(row, R.id.tv_expressway_service_index_list_tag1));
            // A single tag leaves tag2 empty rather than still showing 外带 from the earlier
            // binding.
            assertEquals("", text(row, R.id.tv_expressway_service_index_list_tag2));
            ImageView logo = row.findViewById(R.id.iv_expressway_service_index_list_img);
            // With an empty logo URL, the row shows icon_default_1 instead of keeping the earlier
            // picture.
            assertEquals(R.mipmap.icon_default_1, shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aReloadThatFailsOnTheNetworkShowsTheRetry() {
        Activity a = open();
        RecyclerView shops = a.findViewById(R.id.recyclerView);
        waitFor(() -> shops.getChildCount() == 3);
        // With the server stopped, the reload triggered by the tag fails on the network, and the
        // state layout shows the retry text.
        server.stop();
        tap(((RecyclerView) a.findViewById(R.id.rv_expressway_service_index_list_shaixuan)).getChildAt(1));
        waitFor(() -> shows(a.findViewById(R.id.stateLayout), "哎呀，网络断开了\n点击重试"));
    }

    /**
     * Returns null when no row is laid out at i, so waitFor conditions can poll before rows exist.
     */
    private static String name(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        return row == null ? null : text(row, R.id.tv_expressway_service_index_list_name);
    }
}
