/*
 * Walks the hotel screens: the list screen, a hotel's page with its rooms, the detail, room and
 * review screens, and the hotel order page opened with an order number extra. Each screen is built
 * directly. Its taps are checked by the activity they start, the colors they set or the dialog
 * they show. rows() waits for a list to fill before a child is tapped, and drag() sends a down,
 * move and up touch sequence to a seek bar.
 */
package com.galvirix.luchengjia.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel.HoteAppraiseListActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel.HotelContentDetailActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel.HotelContentListActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel.HotelIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel.HotelRoomDetailActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderHotelContentActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderSearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hotels: the hotel list, a hotel's page with its rooms, the detail, room and review screens, the hotel order page. */
@Config(qualifiers = "w360dp-h760dp")
public class HotelTest extends AppTest {

    /**
     * Tapping tag 1 gives it the selected color and drops tag 0 to the unselected one, so one tag
     * is marked at a time.
     */
    @Test
    public void hotelListOpensAHotelAndItsScreens() {
        Activity index = Robolectric.buildActivity(HotelIndexActivity.class).setup().get();
        RecyclerView tags = rows(index, R.id.rv_expressway_service_index_list_shaixuan);
        tap(tags.getChildAt(1));
        assertEquals(app().getColor(R.color.color_selected), ((TextView) tags.getChildAt(1)).getCurrentTextColor());
        assertEquals(app().getColor(R.color.color_unselected), ((TextView) tags.getChildAt(0)).getCurrentTextColor());
        tap(index.findViewById(R.id.tv_hotel_index_top_end_date));
        Dialog dates = ShadowDialog.getLatestDialog();
        // The dialog's iv_dialog_order_filter view closes it.
        dates.findViewById(R.id.iv_dialog_order_filter).performClick();
        assertFalse(dates.isShowing());
        tap(rows(index, R.id.recyclerView).getChildAt(0));
        assertEquals(HotelContentListActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The hotel page is built on its own rather than from the started intent, so it opens
        // without extras.
        Activity hotel = Robolectric.buildActivity(HotelContentListActivity.class).setup().get();
        assertEquals(2, rows(hotel, R.id.recyclerView).getChildCount());
        tap(hotel.findViewById(R.id.tv_hotel_content_list_content));
        assertEquals(HotelContentDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(rows(hotel, R.id.recyclerView).getChildAt(0));
        assertEquals(HotelRoomDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(hotel.findViewById(R.id.tv_hotel_content_list_appraise));
        assertEquals(HoteAppraiseListActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(HotelContentDetailActivity.class).setup().get();
        assertEquals(2, ((TabLayout) detail.findViewById(R.id.tl_hotel_content_detail_tabs)).getTabCount());
        Activity room = Robolectric.buildActivity(HotelRoomDetailActivity.class).setup().get();
        tap(room.findViewById(R.id.tv_hotel_content_detail_arrive));
        // Setting 9:05 and pressing the positive button writes the time zero-padded, as 09:05.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(9, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("09:05", ((TextView) room.findViewById(R.id.tv_hotel_content_detail_arrive)).getText().toString());
        ((TabLayout) room.findViewById(R.id.tl_hotel_content_detail_tabs)).getTabAt(1).select();
        assertEquals(1, ((ViewPager) room.findViewById(R.id.vp_hotel_content_detail_tabs)).getCurrentItem());
        RecyclerView roomChips = rows(room, R.id.rv_hotel_content_detail_appraise);
        // Tapping a room chip marks it white and also starts the order search screen.
        tap(roomChips.getChildAt(1));
        assertEquals(app().getColor(R.color.white), ((TextView) roomChips.getChildAt(1)).getCurrentTextColor());
        assertEquals(OrderSearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity reviews = Robolectric.buildActivity(HoteAppraiseListActivity.class).setup().get();
        RecyclerView chips = rows(reviews, R.id.rv_hotel_appraise_list_appraise);
        // Chip 4 is 差评. Once tapped it turns white, while chip 0 shows color_text3.
        tap(chips.getChildAt(4));
        assertEquals("差评", ((TextView) chips.getChildAt(4)).getText().toString());
        assertEquals(app().getColor(R.color.white), ((TextView) chips.getChildAt(4)).getCurrentTextColor());
        assertEquals(app().getColor(R.color.color_text3), ((TextView) chips.getChildAt(0)).getCurrentTextColor());
        assertEquals(2, rows(reviews, R.id.recyclerView).getChildCount());

        // The expected title is 订单号 followed by the orderNo extra exactly as given.
        Intent orderNo = new Intent(app(), OrderHotelContentActivity.class).putExtra("orderNo", "20240501120000001");
        Activity order = Robolectric.buildActivity(OrderHotelContentActivity.class, orderNo).setup().get();
        assertEquals("订单号20240501120000001", ((TextView) order.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Chip 0 starts as the only pick, so tapping it alone raises the toast 请至少选择一项 and keeps it
     * picked. Once chip 1 is picked, chip 0 can be turned off, leaving chip 0 in color_text1 and
     * chip 1 white.
     */
    @Test
    public void roomChipsAndTheFilterKeepOneChoiceAndThePriceFollowsTheBar() {
        Activity hotel = Robolectric.buildActivity(HotelContentListActivity.class).setup().get();
        RecyclerView chips = rows(hotel, R.id.rv_hotel_content_list_select);
        tap(chips.getChildAt(0));
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        tap(chips.getChildAt(1));
        tap(chips.getChildAt(0));
        assertEquals(app().getColor(R.color.color_text1), ((TextView) chips.getChildAt(0)).getCurrentTextColor());
        assertEquals(app().getColor(R.color.white), ((TextView) chips.getChildAt(1)).getCurrentTextColor());

        tap(hotel.findViewById(R.id.tv_hotel_content_list_shaixuan));
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Measures the popup content at an exact width of 1000 with a height spec of 0, which is
        // UNSPECIFIED. It is then laid out by hand so the seek bar has a width to drag across.
        pop.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        pop.layout(0, 0, 1000, pop.getMeasuredHeight());
        // Clears earlier toasts, so the next assertion sees only one raised inside the popup.
        ShadowToast.reset();
        tap(((RecyclerView) pop.findViewById(R.id.rv_hotel_content_list_canshi_shaixuan)).getChildAt(0));
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        View bar = pop.findViewById(R.id.seek_hotel_content_list);
        // Drags from the bar's right end to its middle. The left label stays ¥0 and the right
        // label reads ¥150.
        drag(bar, bar.getWidth(), bar.getWidth() / 2f);
        assertEquals("¥0", ((TextView) pop.findViewById(R.id.tv_hotel_content_list_seek_left)).getText().toString());
        assertEquals("¥150", ((TextView) pop.findViewById(R.id.tv_hotel_content_list_seek_right)).getText().toString());
    }

    /**
     * Waits until the list has at least one child, since lists fill after setup.
     */
    private static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getChildCount() > 0);
        return rv;
    }

    /**
     * Sends down, move and up at y 0, 50 ms apart, all sharing one down time so the view treats
     * them as one gesture.
     */
    private static void drag(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 0, 0));
    }
}
