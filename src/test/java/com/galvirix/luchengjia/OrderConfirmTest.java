/*
 * Tests the order confirm screen against the server's cart and order records. open builds the
 * screen's Intent from the server's cart for one shop, the way the shop page would, summing each
 * row's servicePrice into serviceCost. click waits out the screen's click guards before every
 * click. The tests check totals, the pickup choice adding the service price, and the note's
 * limits. They also check the submitted order's fields and the refusal when the cart is emptied
 * after the screen opens.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.ui.activity.order.OrderConfirmActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderFoodContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.Json;
import stubserver.OrderEndpoints;

/** The confirm screen shows the chosen goods and amounts, takes 自提/堂食 and a note, and submits the order. */
public class OrderConfirmTest extends AppTest {
    private static final String PHONE = "13800000001";

    @Test
    public void confirmPickNoteAndSubmit() throws Exception {
        login(PHONE);
        // Adding 101 twice makes one row with quantity 2. With 105 the list therefore has two
        // rows, and the order's goods read 101*2,105*1.
        server.shop.addToCart(PHONE, "S001", "101", 1);
        server.shop.addToCart(PHONE, "S001", "101", 1);
        server.shop.addToCart(PHONE, "S001", "105", 1);
        OrderConfirmActivity a = open("S001", "福满楼餐厅", "1");

        RecyclerView list = a.findViewById(R.id.rv_order_confirm_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("福满楼餐厅", text(a, R.id.tv_order_confirm_title));
        // 堂食 is the starting choice for pid 1 and shows no service cost, so the service row is
        // hidden and the total is 60.0.
        assertEquals("堂食", text(a, R.id.tv_order_confirm_quhuo));
        assertEquals("¥60.0", text(a, R.id.tv_order_confirm_all_cost2));
        assertEquals(View.GONE, a.findViewById(R.id.ll_order_confirm_service_cost).getVisibility());

        // 自提 adds the goods' service price
        click(a, R.id.rl_order_confirm_quhuo);
        // Choosing the first option, 自提, adds the summed service price: 60.0 + 2.5 = 62.5.
        pick(0);
        assertEquals("自提", text(a, R.id.tv_order_confirm_quhuo));
        assertEquals("¥2.5", text(a, R.id.tv_order_confirm_service_cost));
        assertEquals("¥62.5", text(a, R.id.tv_order_confirm_all_cost2));

        // the note: empty and over 50 characters are refused
        click(a, R.id.rl_order_confirm_notes);
        Dialog notes = ShadowDialog.getLatestDialog();
        EditText et = notes.findViewById(R.id.et_dialog_notes_introduce);
        notes.findViewById(R.id.tv_dialog_notes_ok).performClick();
        waitForToast("请输入备注内容");
        // 51 copies of one character, one over the 50-character limit, built by replacing each NUL
        // in a 51-char array.
        et.setText(new String(new char[51]).replace('\0', '辣'));
        notes.findViewById(R.id.tv_dialog_notes_ok).performClick();
        waitForToast("备注内容超过最大限制");
        et.setText("少放辣");
        notes.findViewById(R.id.tv_dialog_notes_ok).performClick();
        assertEquals("少放辣", text(a, R.id.tv_order_confirm_notes));

        click(a, R.id.tv_order_confirm_submit);
        Intent next = nextStarted();
        assertEquals(OrderFoodContentActivity.class.getName(), next.getComponent().getClassName());
        OrderEndpoints.Order o = server.order.orders.get(server.order.orders.size() - 1);
        assertEquals(o.orderNo, next.getStringExtra("orderNo"));
        assertEquals("101*2,105*1", o.goods);
        // 20 is the goods type sent for the 自提 choice made above.
        assertEquals("20", o.getGoodsType);
        assertEquals("少放辣", o.remark);
        // Submitting removes the ordered goods from the server's cart.
        assertNull(server.shop.find(PHONE, "S001", "101"));
        assertNull(server.shop.find(PHONE, "S001", "105"));
        // The server's total is the amount shown, with two decimals: 62.5 becomes 62.50.
        assertEquals("62.50", server.order.detail(o).get("totalFee"));
    }

    @Test
    public void goodsAlreadyOrderedAreRefused() throws Exception {
        login(PHONE);
        server.shop.addToCart(PHONE, "S001", "102", 1);
        OrderConfirmActivity a = open("S001", "福满楼餐厅", "1");
        // The cart is emptied after the screen opened, so the server refuses the submit. No order
        // is added and no screen starts.
        server.shop.cart.clear();
        int before = server.order.orders.size();

        click(a, R.id.tv_order_confirm_submit);
        waitForToast("购物车商品不存在");
        assertEquals(before, server.order.orders.size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aPidTwoShopsPickupOrderPaysTheServiceFeeShown() throws Exception {
        login(PHONE);
        server.shop.addToCart(PHONE, "S004", "401", 2);
        OrderConfirmActivity a = open("S004", "路途咖啡", "2");
        // For pid 2 the label is 到店自提 from the start. The total shown, 48.0, is what the server
        // must charge, as 48.00.
        assertEquals("到店自提", text(a, R.id.tv_order_confirm_quhuo));
        assertEquals("¥48.0", text(a, R.id.tv_order_confirm_all_cost2));

        click(a, R.id.tv_order_confirm_submit);
        nextStarted();
        OrderEndpoints.Order o = server.order.orders.get(server.order.orders.size() - 1);
        assertEquals("48.00", server.order.detail(o).get("totalFee"));
    }

    /** Opens the confirm screen as the shop page's 去结算 does, with the stand-in's cart of the shop. */
    private OrderConfirmActivity open(String shopNo, String shopName, String pid) {
        Map<String, Object> cart = server.shop.cartOf(PHONE, shopNo);
        double service = 0;
        for (Object row : (List<?>) cart.get("goodsList")) {
            // servicePrice goes through String.valueOf before parsing, so a numeric or a string
            // value both parse.
            service += Double.parseDouble(String.valueOf(((Map<?, ?>) row).get("servicePrice")));
        }
        // The cart's totalPrice must be a String, as the cast requires. The goods list goes back
        // to the screen as JSON under gouwuche.
        Intent intent = new Intent(app(), OrderConfirmActivity.class)
                .putExtra("shopNo", shopNo)
                .putExtra("goodsCost", Double.parseDouble((String) cart.get("totalPrice")))
                .putExtra("serviceCost", service)
                .putExtra("shopName", shopName)
                .putExtra("pid", pid)
                .putExtra("gouwuche", Json.write(cart.get("goodsList")));
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    /** Clicks a view bound with the screen's double-click guards, once they let clicks through again. */
    static void click(android.app.Activity a, int id) throws InterruptedException {
        // Sleeping 250 ms lets the guard pass the next click. Idling the main looper first runs
        // whatever is pending from earlier, such as a dialog or toast.
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }
}
