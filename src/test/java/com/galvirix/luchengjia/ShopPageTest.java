/*
 * Tests the shop screen against the test server, logged in as USER before each test. open launches
 * the screen for a shop number and waits until its three tabs exist. Every controller built here
 * is recorded in opened, so close can tear it down after the test. The menu tests press the add
 * and plus buttons on goods rows found through menuPage, then check the screen and the cart count
 * the server keeps, read via server.shop.find. Other tests cover checkout with and without valid
 * goods, review chips and paging, opening photos, the retry view after the server stops, and the
 * shop tab's details and dial action.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvirix.luchengjia.ui.activity.PhotoViewActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexTab1TabFragment;
import com.galvirix.luchengjia.ui.activity.order.OrderConfirmActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/** The shop page: header and tabs, the menu and its cart, checkout, the reviews and the shop's info (on a phone-sized screen). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class ShopPageTest extends AppTest {
    /**
     * The same number is used to log in and to look up the cart rows the server keeps for this
     * user.
     */
    private static final String USER = "13800000001";

    /**
     * Each controller built in a test, so close can pause, stop and destroy them in the order they
     * were created.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loginUser() {
        login(USER);
    }

    private Activity open(String shopNo) {
        Intent intent = new Intent(app(), RestaurantIndexActivity.class)
                .putExtra("pid", "1").putExtra("shopNo", shopNo).putExtra("shopName", "店铺");
        ActivityController<RestaurantIndexActivity> c = Robolectric.buildActivity(RestaurantIndexActivity.class, intent);
        // Recorded before setup, so close still reaches the controller if the tab wait below
        // fails.
        opened.add(c);
        Activity a = c.setup().get();
        waitFor(() -> ((TabLayout) a.findViewById(R.id.tl_restaurant_context_tabs)).getTabCount() == 3);
        return a;
    }

    @Test
    public void headerShowsTheShopItsReviewCountAndThreeTabs() {
        Activity a = open("S001");
        assertEquals("福满楼餐厅", text(a, R.id.tv_restaurant_context_title));
        assertEquals("4.8分", text(a, R.id.tv_restaurant_context_score));
        assertEquals("月售1k+", text(a, R.id.tv_restaurant_context_count));
        assertEquals("招牌牛肉饭", text(a, R.id.tv_restaurant_context_tag1));
        assertEquals("免费热水", text(a, R.id.tv_restaurant_context_tag2));
        assertEquals("地道家常菜，现炒现卖", text(a, R.id.tv_restaurant_context_introduce));
        TabLayout tabs = a.findViewById(R.id.tl_restaurant_context_tabs);
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("评价", tabs.getTabAt(1).getText());
        assertEquals("商家", tabs.getTabAt(2).getText());
        // The first badge found under the tab layout carries the review count, 12, the same number
        // shown later on the "全部 12" chip.
        assertEquals(12, badges(tabs).get(0).getBadgeNumber());
    }

    @Test
    public void menuCategoriesSwitchGoodsAndTheCartFollowsTheStandIn() {
        Activity a = open("S001");
        RecyclerView hot = menuPage(a, 0);
        waitFor(() -> hot.getChildCount() == 2);
        assertEquals("红烧牛肉饭", text(hot.getChildAt(0), R.id.tv_restaurant_content_right_name));

        ((RecyclerView) a.findViewById(R.id.rv_restaurant_index_tab1_left)).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager2) a.findViewById(R.id.vp_restaurant_index_tab1_right)).getCurrentItem());
        RecyclerView staple = menuPage(a, 1);
        waitFor(() -> staple.getChildCount() == 2);
        assertEquals("米饭", text(staple.getChildAt(0), R.id.tv_restaurant_content_right_name));

        // The first add on a goods puts its count at 1; later presses of the plus button raise it
        // by one.
        staple.getChildAt(0).findViewById(R.id.tv_restaurant_content_right_choose_add_btn).performClick();
        waitFor(() -> "1".equals(text(staple.getChildAt(0), R.id.tv_restaurant_content_right_choose_count)));
        staple.getChildAt(0).findViewById(R.id.tv_restaurant_content_right_choose_add).performClick();
        // 米饭 costs 2.00, so two presses give a total of 4.00.
        waitFor(() -> "4.00".equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        // Read only after the total has updated, by which time the server holds the count of 2.
        assertEquals(2, server.shop.find(USER, "S001", "103").count);
        QBadgeView badge = badges(a.findViewById(R.id.cl_restaurant_index_tab12_gouwuche)).get(0);
        assertEquals(2, badge.getBadgeNumber());

        // The cart icon opens both the cart list and the shading view behind it.
        a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche).performClick();
        assertTrue(a.findViewById(R.id.rl_restaurant_index_tab12_gouwuche_list).isShown());
        assertTrue(a.findViewById(R.id.view_restaurant_context_yinying).isShown());
        RecyclerView cart = a.findViewById(R.id.rv_restaurant_index_tab12_gouwuche_list);
        waitFor(() -> cart.getChildCount() == 1);
        assertEquals("米饭", text(cart.getChildAt(0), R.id.tv_restaurant_content_list_gouwuche_name));
        assertEquals("2", text(cart.getChildAt(0), R.id.tv_restaurant_content_list_gouwuche_count));
        // One minus press in the cart takes 米饭 from 2 to 1: the total drops to 2.00, and the badge
        // and the server count drop to 1.
        cart.getChildAt(0).findViewById(R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn).performClick();
        waitFor(() -> "2.00".equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        assertEquals(1, badge.getBadgeNumber());
        assertEquals(1, server.shop.find(USER, "S001", "103").count);
        // The cart row and the menu row must agree, so a change made in the cart also shows on the
        // goods page.
        waitFor(() -> "1".equals(text(cart.getChildAt(0), R.id.tv_restaurant_content_list_gouwuche_count))
                && "1".equals(text(staple.getChildAt(0), R.id.tv_restaurant_content_right_choose_count)));
    }

    @Test
    public void twoGoodsAddedBeforeTheFirstReplyEachShowTheirOwnCount() {
        Bundle args = new Bundle();
        args.putString("shopNo", "S001");
        args.putString("id", "11");
        // The menu page is hosted alone in a bare FragmentActivity, given only shopNo and category
        // id 11. getRightList is then called by hand to load its goods.
        RestaurantIndexTab1TabFragment page = new RestaurantIndexTab1TabFragment();
        page.setArguments(args);
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        opened.add(c);
        FragmentActivity a = c.setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getRightList();
        RecyclerView hot = a.findViewById(R.id.rv_restaurant_index_tab1_right);
        waitFor(() -> hot.getChildCount() == 2);
        hot.getChildAt(0).findViewById(R.id.tv_restaurant_content_right_choose_add_btn).performClick();
        // The first add must settle before the back-to-back presses below.
        waitFor(() -> "1".equals(text(hot.getChildAt(0), R.id.tv_restaurant_content_right_choose_count)));

        // the first goods' + and the second's add, one right after the other
        hot.getChildAt(0).findViewById(R.id.tv_restaurant_content_right_choose_add).performClick();
        // The second request goes out before the first reply arrives. Each row must still end with
        // its own count: row 0 at 2 and row 1 at 1.
        hot.getChildAt(1).findViewById(R.id.tv_restaurant_content_right_choose_add_btn).performClick();
        waitFor(() -> "2".equals(text(hot.getChildAt(0), R.id.tv_restaurant_content_right_choose_count))
                && "1".equals(text(hot.getChildAt(1), R.id.tv_restaurant_content_right_choose_count)));
        assertEquals(2, server.shop.find(USER, "S001", "101").count);
    }

    @Test
    public void checkoutNeedsGoodsThenOpensOrderConfirm() {
        Activity a = open("S001");
        RecyclerView hot = menuPage(a, 0);
        waitFor(() -> hot.getChildCount() == 2);
        a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche_submit).performClick();
        // With an empty cart the refusal is a toast shown at once, so no wait is needed.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        hot.getChildAt(0).findViewById(R.id.tv_restaurant_content_right_choose_add_btn).performClick();
        // One 红烧牛肉饭 makes a total of 28.00.
        waitFor(() -> "28.00".equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        // Without this pause, the submit would fall within 200 ms of the add click and be dropped.
        afterAClick();
        a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche_submit).performClick();
        Intent next = nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S001", next.getStringExtra("shopNo"));
        // The costs travel as doubles: 28.0 for the goods plus a service cost of 1.0.
        assertEquals(28.0, next.getDoubleExtra("goodsCost", 0), 0.001);
        assertEquals(1.0, next.getDoubleExtra("serviceCost", 0), 0.001);
        // The cart itself is passed as a string, here checked only for the goods' name.
        assertTrue(next.getStringExtra("gouwuche").contains("红烧牛肉饭"));
    }

    @Test
    public void expiredGoodsAreMarkedAndCannotBeCheckedOut() {
        Activity a = open("S002");
        a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche).performClick();
        RecyclerView cart = a.findViewById(R.id.rv_restaurant_index_tab12_gouwuche_list);
        waitFor(() -> cart.getChildCount() == 1);
        // Shop S002's cart holds one expired goods. Its invalidity mark is visible, and it is left
        // out of the total, which stays 0.00.
        assertEquals(View.VISIBLE, cart.getChildAt(0).findViewById(R.id.tv_restaurant_content_list_gouwuche_invalidity).getVisibility());
        assertEquals("0.00", text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost));
        afterAClick();
        a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche_submit).performClick();
        assertEquals("请重新选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewsTabFiltersPagesAndOpensPhotos() {
        Activity a = open("S001");
        ((TabLayout) a.findViewById(R.id.tl_restaurant_context_tabs)).getTabAt(1).select();
        RecyclerView chips = a.findViewById(R.id.rv_restaurant_index_tab2_select);
        // The review list is looked up inside the chips' parent, because other pages use the same
        // recyclerView id.
        RecyclerView list = (RecyclerView) ((ViewGroup) chips.getParent()).findViewById(R.id.recyclerView);
        waitFor(() -> chips.getChildCount() == 7 && list.getChildCount() > 0);
        assertEquals("全部 12", text(chips.getChildAt(0), R.id.tv_item_restaurant_index_tab2_sub_selectname));
        assertEquals("好评 9", text(chips.getChildAt(2), R.id.tv_item_restaurant_index_tab2_sub_selectname));
        assertEquals("有图 2", text(chips.getChildAt(3), R.id.tv_item_restaurant_index_tab2_sub_selectname));
        // The first page holds 10 of the 12 reviews; scrolling far past the end loads the
        // remaining 2.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Chip 3 ("有图 2") filters down to the two reviews with pictures.
        chips.getChildAt(3).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Scrolling back to the top makes child 0 the first review again.
        list.scrollToPosition(0);
        waitFor(() -> "牛肉饭分量足，味道很好".equals(text(list.getChildAt(0), R.id.tv_restaurant_index_tab2_comment)));
        assertEquals("感谢您的支持，欢迎再来", text(list.getChildAt(0), R.id.tv_restaurant_index_tab2_boss_comment_content));
        RecyclerView photos = list.getChildAt(0).findViewById(R.id.rv_restaurant_index_tab2_comment);
        waitFor(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).findViewById(R.id.iv_one_img).performClick();
        Intent photo = nextStarted();
        // Tapping a review's second picture starts the viewer with that picture's address in the
        // photo extra.
        assertEquals("http://203.0.113.10:8080/files/comment/1_2.png", photo.getStringExtra("photo"));

        // The recorded intent is used to build the viewer by hand, since Robolectric records
        // started activities instead of launching them.
        Activity viewer = Robolectric.buildActivity(PhotoViewActivity.class, photo).setup().get();
        View photoView = viewer.findViewById(R.id.photoView);
        waitFor(() -> ((ImageView) photoView).getDrawable() != null);
        touch(photoView);
        // A single tap on the photo finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void reviewsThatFailToLoadOfferARetry() {
        Activity a = open("S001");
        ((TabLayout) a.findViewById(R.id.tl_restaurant_context_tabs)).getTabAt(1).select();
        RecyclerView chips = a.findViewById(R.id.rv_restaurant_index_tab2_select);
        View reviews = (View) chips.getParent();
        waitFor(() -> chips.getChildCount() == 7 && ((RecyclerView) reviews.findViewById(R.id.recyclerView)).getChildCount() > 0);
        // no network: the filter's reload ends in the error view, not in loading for ever
        server.stop();
        // Chip 2 reloads the reviews after the server has stopped, so this request is the one that
        // fails.
        chips.getChildAt(2).performClick();
        waitFor(() -> shows(reviews, "哎呀，网络断开了\n点击重试"));
    }

    @Test
    public void shopTabShowsAddressHoursPhotosAndCalls() {
        Activity a = open("S001");
        ((TabLayout) a.findViewById(R.id.tl_restaurant_context_tabs)).getTabAt(2).select();
        assertEquals("京港澳高速邯郸服务区北区1号", text(a, R.id.tv_restaurant_index_tab3_address));
        assertEquals("07:00-22:00", text(a, R.id.tv_restaurant_index_tab3_time));
        RecyclerView pics = a.findViewById(R.id.rv_restaurant_index_tab3_pic);
        waitFor(() -> pics.getChildCount() == 2);
        pics.getChildAt(0).findViewById(R.id.iv_one_img).performClick();
        assertEquals("http://203.0.113.10:8080/files/shop/s001_1.png", nextStarted().getStringExtra("photo"));

        a.findViewById(R.id.iv_restaurant_index_tab3_phone).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the phone icon first asks for confirmation, with the number as the dialog's
        // message.
        assertEquals("0310-5551234", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = nextStarted();
        // Confirming starts ACTION_DIAL with a tel: URI built from the same number.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0310-5551234", call.getDataString());
    }

    /** The screens drop a second click within 200 ms: wait as a person would between two taps. */
    private static void afterAClick() {
        long clicked = System.currentTimeMillis();
        // 250 ms of wall-clock time clears the 200 ms limit with some margin.
        waitFor(() -> System.currentTimeMillis() > clicked + 250);
    }

    /** Closes the shop screens: they leave EventBus, a JVM-wide singleton that outlives the test. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** A finger tap in the middle of the view, then the double-tap wait that confirms a single tap. */
    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the centre of the view make a short tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        // The main looper is run 500 ms ahead so the single-tap confirmation that waits out the
        // double-tap window can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static RecyclerView menuPage(Activity a, int page) {
        ViewPager2 pager = a.findViewById(R.id.vp_restaurant_index_tab1_right);
        // The first child of a ViewPager2 is its internal RecyclerView of pages.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView[] rv = new RecyclerView[1];
        // The holder for a page only exists once the page is laid out, so the lookup is retried
        // inside waitFor. The one-element array carries the result out of the lambda, which can
        // only capture effectively final locals.
        waitFor(() -> {
            RecyclerView.ViewHolder h = pages.findViewHolderForAdapterPosition(page);
            return h != null && (rv[0] = h.itemView.findViewById(R.id.rv_restaurant_index_tab1_right)) != null;
        });
        return rv[0];
    }

    /**
     * Depth-first search in child order. A view that is a QBadgeView is collected, and its own
     * children are not searched.
     */
    private static List<QBadgeView> badges(View root) {
        List<QBadgeView> found = new ArrayList<>();
        if (root instanceof QBadgeView) {
            found.add((QBadgeView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(badges(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
