/*
 * Drives the order detail screen through four seeded orders in one test, checking its texts and
 * what each button does to the server's orders and cart. Each step opens the screen with an order
 * number as an extra, through the open helper. The steps run in order on one login and one server
 * state, so the cancel in the first step stays on the server for the later steps.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderAppraiseSubmitActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderFoodContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.OrderEndpoints;

/** The order detail by status (seeded orders of 13800000001). */
public class OrderFoodContentTest extends AppTest {
    private static final String PHONE = "13800000001";

    @Test
    public void detailByStatus() {
        login(PHONE);

        // unpaid: its countdown, and cancel with a reason
        OrderFoodContentActivity a = open("20240501120000001");
        assertEquals("福满楼餐厅", text(a, R.id.tv_order_food_content_title));
        assertEquals("60.00", text(a, R.id.tv_order_food_content_cost));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_order_food_content_list)).getAdapter().getItemCount());
        // The pattern accepts a minutes field of 14 or 15, so a countdown that began at 15:00
        // passes whether or not a second has already ticked off.
        assertTrue(text(a, R.id.tv_order_not_pay_countdown).matches("1[45]:\\d+"));
        // Advancing the main looper's clock by the full fifteen minutes runs the countdown to its
        // end, where the label switches to the cancelled text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("订单已取消", text(a, R.id.tv_order_not_pay_countdown));
        a.findViewById(R.id.tv_order_not_pay_cancel).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rv = reasons.findViewById(R.id.rv_dialog_order_cancel_reason);
        // The dialog's list has no real window to lay it out, so it is measured and laid out by
        // hand; without this getChildAt would find no rows to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // The third reason row; its text is the one later found as the order's cancelReason on the
        // server.
        rv.getChildAt(2).performClick();
        reasons.findViewById(R.id.tv_dialog_order_cancel_confirm).performClick();
        waitForToast("订单已取消");
        // Index 0 of the server's orders is the order cancelled above, so its status and reason
        // show what the cancel request sent.
        OrderEndpoints.Order o = server.order.orders.get(0);
        assertEquals(OrderEndpoints.CANCELLED, o.status);
        assertEquals("商家出餐太慢", o.cancelReason);

        // ready for pickup: the pickup code
        assertEquals("8362", text(open("20240429080000003"), R.id.tv_order_prepared_code));

        // cancelled: 再来一单 puts the goods back in the cart and opens the shop
        open("20240430180000002").findViewById(R.id.tv_order_cancel_pay).performClick();
        Intent shop = nextStarted();
        assertEquals(RestaurantIndexActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("S001", shop.getStringExtra("shopNo"));
        // Reordering puts goods 102 of shop S001 in the server-side cart once, so its count is 1.
        assertEquals(1, server.shop.find(PHONE, "S001", "102").count);

        // to review: 评价 opens the review
        a = open("20240428120000004");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_food_content_submit_appraise).getVisibility());
        a.findViewById(R.id.tv_order_food_content_submit_appraise).performClick();
        Intent review = nextStarted();
        assertEquals(OrderAppraiseSubmitActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("20240428120000004", review.getStringExtra("orderNo"));
        // The status extra is read with a default of 0, so a missing extra fails the check instead
        // of matching 50.
        assertEquals(50, review.getIntExtra("orderStatus", 0));

        // calling the shop
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_order_food_content_phone).performClick();
        android.app.AlertDialog call = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the call, after which the next started intent must be a
        // dial intent carrying the shop's tel URI.
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0310-5551234", dial.getDataString());
    }

    private OrderFoodContentActivity open(String orderNo) {
        Intent intent = new Intent(app(), OrderFoodContentActivity.class).putExtra("orderNo", orderNo);
        OrderFoodContentActivity a = Robolectric.buildActivity(OrderFoodContentActivity.class, intent).setup().get();
        // Setup only starts the load. The order-number view is filled once the detail arrives, so
        // once it equals the requested number the other views hold that order too.
        waitFor(() -> orderNo.equals(text(a, R.id.tv_order_food_content_order_num)));
        return a;
    }
}
