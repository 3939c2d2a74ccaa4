/*
 * Tests the order list screen, whose ViewPager holds six tabs: index 0 lists every order and tabs
 * 1 to 5 each list one status. Each test logs in, may first edit the server's seeded orders, and
 * opens the screen at the tab named by a string extra. It then reads rows through the helpers: tab
 * finds a page's list, cell finds a row view by suffix in either row layout, and emptyShown reads
 * the state layout around the list. Other tests cover the row buttons, the filter dialog that
 * starts the search screen, the refresh event after a review, an order without goods, and the
 * retry after a network failure.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderAppraiseSubmitActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderAppraiseSubmitCompleteActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderFoodContentActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderListAllActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderSearchActivity;
import com.galvirix.myutilslibrary.utils.DateUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.constant.RefreshState;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import stubserver.OrderEndpoints;

/** The order list (seeded orders of 13800000001): tabs by status, row actions, the filter dialog, "orderRefresh". */
@Config(qualifiers = "w360dp-h760dp")
public class OrderListTest extends AppTest {
    private static final String PHONE = "13800000001";

    /**
     * itemPosition is passed as a string; for example "3" selects the fourth tab, as the first
     * test checks on both the TabLayout and the ViewPager.
     */
    private static OrderListAllActivity open(String itemPosition) {
        Intent intent = new Intent(app(), OrderListAllActivity.class).putExtra("itemPosition", itemPosition);
        return Robolectric.buildActivity(OrderListAllActivity.class, intent).setup().get();
    }

    /** The list of tab i. */
    private static RecyclerView tab(OrderListAllActivity a, int i) {
        ViewPager vp = a.findViewById(R.id.vp_order_list_all_content);
        // Relies on getItem handing back the fragment the pager already shows, since the row list
        // is looked up in that fragment's view.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    /** A shown row's view of the given id, whichever row type it is (1 or 2). */
    private static TextView cell(RecyclerView rv, int row, String name) {
        // a refresh that lands meanwhile scrolls back to the top, so the scroll is asked for again until the row shows
        waitFor(() -> {
            rv.scrollToPosition(row);
            return rv.findViewHolderForAdapterPosition(row) != null;
        });
        View v = rv.findViewHolderForAdapterPosition(row).itemView;
        // Row ids are looked up by name at run time, the tab1 layout first and then the tab2
        // layout. For name "status" the ids tried are tv_item_order_list_tab1_status, then
        // tv_item_order_list_tab2_status.
        TextView t = v.findViewById(v.getResources().getIdentifier("tv_item_order_list_tab1_" + name, "id", app().getPackageName()));
        return t != null ? t : v.findViewById(v.getResources().getIdentifier("tv_item_order_list_tab2_" + name, "id", app().getPackageName()));
    }

    /** The list's state layout shows 暂无数据. */
    private static boolean emptyShown(RecyclerView rv) {
        // The list sits inside the refresh layout, and that layout's parent is the state layout
        // whose children include the empty text.
        ViewGroup state = (ViewGroup) rv.getParent().getParent();
        for (int i = 0; i < state.getChildCount(); i++) {
            View v = state.getChildAt(i);
            // The first child whose text is the empty text decides the answer by its visibility;
            // when no child has that text the result is false.
            if (v instanceof TextView && "暂无数据".contentEquals(((TextView) v).getText())) return v.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Sends one down, ten moves spread evenly from fromY to toY, and one up, all at x 100 and
        // 10 ms apart. For fromY 10 and toY 600 each move steps 59 pixels.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void tabsByStatusPullToRefreshAndMore() {
        login(PHONE);
        // six more done orders: the whole list has 13, two pages
        for (int i = 1; i <= 6; i++) {
            OrderEndpoints.Order o = new OrderEndpoints.Order();
            o.orderNo = "2024030" + i + "120000000";
            o.phone = PHONE;
            o.shopNo = "S002";
            o.status = OrderEndpoints.DONE;
            o.createTime = "2024-03-0" + i + " 12:00:00";
            o.goods = "201*1";
            server.order.orders.add(o);
        }
        OrderListAllActivity a = open("3");
        assertEquals(3, ((TabLayout) a.findViewById(R.id.tl_order_list_all_tabs)).getSelectedTabPosition());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_order_list_all_content)).getCurrentItem());

        // Index 0 is left null because tab 0 lists all orders. Every other index holds the status
        // text and creation time of the one seeded order expected in that tab.
        String[] status = {null, "待支付", "准备中", "待收货", "待评价", "退款中"};
        String[] time = {null, "2024-05-01 12:00:00", "2024-04-26 11:00:00", "2024-04-29 08:00:00", "2024-04-28 12:00:00", "2024-04-25 09:00:00"};
        for (int i = 1; i < 6; i++) {
            RecyclerView rv = tab(a, i);
            waitFor(() -> rv.getAdapter().getItemCount() == 1);
            assertEquals(status[i], cell(rv, 0, "status").getText().toString());
            assertEquals(time[i], cell(rv, 0, "time").getText().toString());
        }
        RecyclerView all = tab(a, 0);
        // The first page of the whole list holds ten of the thirteen orders.
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        assertEquals("福满楼餐厅", cell(all, 0, "restaurant").getText().toString());
        assertEquals("¥60.00", cell(all, 0, "price").getText().toString());
        assertEquals("共3件", cell(all, 0, "count").getText().toString());

        // load more at the bottom: the short second page ends the list
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        // Scrolling far past the end starts load-more. The second page brings the last three rows,
        // and the state returning to None shows that loading finished.
        all.scrollBy(0, 100000);
        waitFor(() -> all.getAdapter().getItemCount() == 13 && refresh.getState() == RefreshState.None);
        // A small scroll up and a second scroll to the end must not start another load, because
        // the short page ended the list; the state stays None.
        all.scrollBy(0, -10);
        all.scrollBy(0, 100000);
        assertEquals(RefreshState.None, refresh.getState());

        // pull to refresh shows the stand-in's change
        server.order.orders.get(0).status = OrderEndpoints.CANCELLED;
        all.scrollToPosition(0);
        // Pull to refresh only acts when the list is at its top, so the drag waits until the list
        // cannot scroll further up.
        waitFor(() -> !all.canScrollVertically(-1));
        drag((View) all.getParent(), 10, 600);
        waitFor(() -> "已取消".equals(cell(all, 0, "status").getText().toString()));
        // A refresh reloads only the first page, so the count drops from 13 back to 10.
        assertEquals(10, all.getAdapter().getItemCount());
        // cancelled orders of both row types, in rows that showed other orders before, offer no action
        for (int row = 0; row < 2; row++) {
            assertEquals("已取消", cell(all, row, "status").getText().toString());
            assertEquals(View.GONE, cell(all, row, "left").getVisibility());
            assertEquals(View.GONE, cell(all, row, "right").getVisibility());
        }
    }

    @Test
    public void rowActionsByStatus() {
        login(PHONE);
        OrderListAllActivity a = open("0");

        // unpaid, several goods: 去支付 offers no cancelling (the app has no payment step); 取消订单 cancels with the chosen reason
        RecyclerView unpaid = tab(a, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("去支付", cell(unpaid, 0, "right").getText().toString());
        cell(unpaid, 0, "right").performClick();
        // No dialog has been shown yet in this test, so null proves that 去支付 opened none.
        assertNull(ShadowDialog.getLatestDialog());
        cell(unpaid, 0, "left").performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rv = reasons.findViewById(R.id.rv_dialog_order_cancel_reason);
        // Laid out by hand because the dialog's list has no real window; child 1 is the second
        // reason, whose text the server then stores.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(1).performClick();
        reasons.findViewById(R.id.tv_dialog_order_cancel_confirm).performClick();
        waitForToast("订单已取消");
        // Index 0 of the server's orders is the unpaid order just cancelled.
        assertEquals(OrderEndpoints.CANCELLED, server.order.orders.get(0).status);
        assertEquals("信息填写错误", server.order.orders.get(0).cancelReason);

        // to review: 评价 opens the review
        RecyclerView review = tab(a, 4);
        waitFor(() -> review.getAdapter().getItemCount() == 1);
        cell(review, 0, "left").performClick();
        Intent next = nextStarted();
        assertEquals(OrderAppraiseSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20240428120000004", next.getStringExtra("orderNo"));
        assertEquals(50, next.getIntExtra("orderStatus", 0));

        // done (the fifth of all): 进店看看 opens the shop
        RecyclerView all = tab(a, 0);
        // After the cancel, the whole list holds the seven seeded orders, and row 4 is a done
        // order of shop S002.
        waitFor(() -> all.getAdapter().getItemCount() == 7);
        assertEquals("已完成", cell(all, 4, "status").getText().toString());
        cell(all, 4, "left").performClick();
        next = nextStarted();
        assertEquals(RestaurantIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S002", next.getStringExtra("shopNo"));

        // preparing, one goods: 再买一单 puts it in the cart and opens the shop
        RecyclerView preparing = tab(a, 2);
        waitFor(() -> preparing.getAdapter().getItemCount() == 1);
        assertEquals("再买一单", cell(preparing, 0, "right").getText().toString());
        // With a single goods the left button is hidden, leaving only 再买一单 on the right.
        assertEquals(View.GONE, cell(preparing, 0, "left").getVisibility());
        cell(preparing, 0, "right").performClick();
        next = nextStarted();
        assertEquals(RestaurantIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("老张面馆", next.getStringExtra("shopName"));
        // The reorder puts goods 201 of shop S002 in the server-side cart with count 1.
        assertEquals(1, server.shop.find(PHONE, "S002", "201").count);

        // a row opens the order's detail
        preparing.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = nextStarted();
        assertEquals(OrderFoodContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20240426110000006", next.getStringExtra("orderNo"));
    }

    @Test
    public void filterDialogOpensSearch() throws Exception {
        login(PHONE);
        OrderListAllActivity a = open("0");
        // The test waits until the latest dialog is an AlertDialog and is showing, because the
        // first opening may make a request before the dialog appears.
        tap(a.findViewById(R.id.iv_order_list_all_select));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog filter = ShadowDialog.getLatestDialog();
        // Both lists are laid out by hand, so their child rows exist to be clicked and read.
        RecyclerView dates = laidOut(filter.findViewById(R.id.rv_dialog_order_filter_date));
        RecyclerView types = laidOut(filter.findViewById(R.id.rv_dialog_order_filter_type));
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("美食", ((TextView) types.getChildAt(0).findViewById(R.id.tv_sub_selectname)).getText().toString());

        // a period: 近六个月
        dates.getChildAt(2).performClick();
        filter.findViewById(R.id.tv_dialog_order_filter_confirm).performClick();
        Intent search = nextStarted();
        assertEquals(OrderSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("30", search.getStringExtra("input_timeType"));
        assertEquals("", search.getStringExtra("input_type_list"));

        // again (no new request): reset, then a category and a custom range of days
        tap(a.findViewById(R.id.iv_order_list_all_select));
        assertTrue(filter.isShowing());
        // Reset clears the date choice; after the list is laid out again, the third date row's
        // text is back to color_text1.
        filter.findViewById(R.id.tv_dialog_order_filter_reset).performClick();
        laidOut(dates);
        assertEquals(a.getColor(R.color.color_text1), ((TextView) dates.getChildAt(2).findViewById(R.id.tv_sub_selectname)).getCurrentTextColor());
        types.getChildAt(0).performClick();
        // The picked days are sent as two timestamps joined by a dash, as the assertion below
        // rebuilds them with DateUtils.
        pickDate(filter.findViewById(R.id.tv_dialog_order_filter_start), 2024, 4, 26);
        pickDate(filter.findViewById(R.id.tv_dialog_order_filter_end), 2024, 4, 28);
        assertEquals("2024-04-26", ((TextView) filter.findViewById(R.id.tv_dialog_order_filter_start)).getText().toString());
        filter.findViewById(R.id.tv_dialog_order_filter_confirm).performClick();
        search = nextStarted();
        // Picking the first category sends "1".
        assertEquals("1", search.getStringExtra("input_type_list"));
        assertEquals(DateUtils.date2TimeTamp("2024-04-26") + "-" + DateUtils.date2TimeTamp("2024-04-28"), search.getStringExtra("input_timeType"));

        // again: days first, then a category, which blanks the days: no range is searched
        tap(a.findViewById(R.id.iv_order_list_all_select));
        pickDate(filter.findViewById(R.id.tv_dialog_order_filter_start), 2024, 4, 26);
        pickDate(filter.findViewById(R.id.tv_dialog_order_filter_end), 2024, 4, 28);
        // Picking a category blanks the days already picked, so the start field is empty and
        // input_timeType is sent empty.
        types.getChildAt(1).performClick();
        assertEquals("", ((TextView) filter.findViewById(R.id.tv_dialog_order_filter_start)).getText().toString());
        filter.findViewById(R.id.tv_dialog_order_filter_confirm).performClick();
        assertEquals("", nextStarted().getStringExtra("input_timeType"));

        // the search screen lists the orders of those days
        OrderSearchActivity s = Robolectric.buildActivity(OrderSearchActivity.class, search).setup().get();
        RecyclerView found = s.findViewById(R.id.recyclerView);
        // Three seeded orders fall in that range; they are listed newest first.
        waitFor(() -> found.getAdapter().getItemCount() == 3);
        assertEquals("2024-04-28 12:00:00", cell(found, 0, "time").getText().toString());
        assertEquals("2024-04-26 11:00:00", cell(found, 2, "time").getText().toString());
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // The width is exactly 1000 and the height at most 1000, so the list is only as tall as
        // its rows and lays out as many as fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv;
    }

    private static void pickDate(View field, int year, int month, int day) {
        // Clicking the field opens a date dialog. The helper's month is 1-based and is passed to
        // DatePicker as month - 1, since DatePicker counts months from 0.
        field.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the picked date reach the field before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewCompletedRefreshesTheList() {
        login(PHONE);
        // Both the review tab and the whole list must be loaded before the event, so the later
        // waits see a reload and not the first load.
        OrderListAllActivity a = open("4");
        RecyclerView review = tab(a, 4);
        RecyclerView all = tab(a, 0);
        waitFor(() -> review.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 7);

        // the order is reviewed; the complete page's 完成 posts "orderRefresh" with its status
        server.order.orders.get(3).status = OrderEndpoints.DONE;
        // The complete page gets orderStatus as the string "50".
        Intent intent = new Intent(app(), OrderAppraiseSubmitCompleteActivity.class)
                .putExtra("serviceAreaId", "1").putExtra("pCid", "1").putExtra("orderStatus", "50");
        OrderAppraiseSubmitCompleteActivity done = Robolectric.buildActivity(OrderAppraiseSubmitCompleteActivity.class, intent).setup().get();
        tap(done.findViewById(R.id.tv_btn));
        // The review tab reloads to nothing and shows its empty view, while the whole list's row 3
        // now reads 已完成.
        waitFor(() -> emptyShown(review));
        waitFor(() -> "已完成".equals(cell(all, 3, "status").getText().toString()));
    }

    @Test
    public void anOrderWithoutGoodsIsListed() {
        login(PHONE);
        // This order has no goods set; as the newest order it must still head the list, showing
        // its shop's name.
        OrderEndpoints.Order o = new OrderEndpoints.Order();
        o.orderNo = "20240502120000008";
        o.phone = PHONE;
        o.shopNo = "S002";
        o.status = OrderEndpoints.DONE;
        o.createTime = "2024-05-02 12:00:00";
        server.order.orders.add(o);
        OrderListAllActivity a = open("0");
        RecyclerView all = tab(a, 0);
        // The seven seeded orders plus this one.
        waitFor(() -> all.getAdapter().getItemCount() == 8);
        assertEquals("2024-05-02 12:00:00", cell(all, 0, "time").getText().toString());
        assertEquals("老张面馆", cell(all, 0, "restaurant").getText().toString());
        assertEquals("2024-05-01 12:00:00", cell(all, 1, "time").getText().toString());

        // and found by the search
        OrderSearchActivity s = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((TextView) s.findViewById(R.id.et_title_search)).setText("2024050");
        // The keyword is a prefix of two order numbers, this new one and the seeded unpaid one;
        // both are found, newest first.
        tap(s.findViewById(R.id.tv_search_search));
        RecyclerView found = s.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("2024-05-02 12:00:00", cell(found, 0, "time").getText().toString());
        assertEquals("2024-05-01 12:00:00", cell(found, 1, "time").getText().toString());
    }

    /**
     * The error view's text, matched exactly, line break included.
     */
    private static final String ERROR = "哎呀，网络断开了\n点击重试";

    @Test
    public void aNetworkErrorShowsRetry() throws Exception {
        login(PHONE);
        int closed;
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there. The proxy port property is then set to it, so requests sent through the proxy
        // fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        OrderListAllActivity a = open("0");
        RecyclerView all = tab(a, 0);
        waitFor(() -> shows((View) all.getParent().getParent(), ERROR));
        // The search screen must show the same error view when its own request fails.
        OrderSearchActivity s = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((TextView) s.findViewById(R.id.et_title_search)).setText("牛肉");
        tap(s.findViewById(R.id.tv_search_search));
        RecyclerView found = s.findViewById(R.id.recyclerView);
        waitFor(() -> shows((View) found.getParent().getParent(), ERROR));

        // back on the network, a tap on the error loads the list
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        ViewGroup state = (ViewGroup) all.getParent().getParent();
        for (int i = 0; i < state.getChildCount(); i++) {
            // Every visible child of the state layout is clicked, and that includes the error view
            // whose tap retries the load.
            if (state.getChildAt(i).getVisibility() == View.VISIBLE) state.getChildAt(i).performClick();
        }
        // The retry loads the seven seeded orders, and the error text must be gone.
        waitFor(() -> all.getAdapter().getItemCount() == 7 && !shows(state, ERROR));
    }
}
