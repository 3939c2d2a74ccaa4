/*
 * Tests the order search screen, from a search history written straight into shared preferences
 * through its search button, results and history list. The history helper lays out the list and
 * reads each row's text, so it is called again after each change before rows are used by index.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.ui.activity.order.OrderSearchActivity;
import com.galvirix.luchengjia.utils.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Order search by order number or goods name, with the local search history (seeded orders of 13800000001). */
@Config(qualifiers = "w360dp-h760dp")
public class OrderSearchTest extends AppTest {

    private static List<String> history(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            l.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_search_history)).getText().toString());
        }
        return l;
    }

    @Test
    public void searchAndHistory() {
        login("13800000001");
        // eleven earlier searches, the last an order number: ten are shown, newest first
        SharedPrefHelper.getInstance().setOrderSelectInfo("k1,k2,k3,k4,k5,k6,k7,k8,k9,k10,20240429080000003");
        OrderSearchActivity a = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        RecyclerView found = a.findViewById(R.id.recyclerView);
        RecyclerView rv = a.findViewById(R.id.rv_order_search_history);
        List<String> shown = history(rv);
        assertEquals(10, shown.size());
        assertEquals("20240429080000003", shown.get(0));
        assertEquals("k2", shown.get(9));

        // an empty keyword is refused
        tap(a.findViewById(R.id.tv_search_search));
        waitForToast("请输入要搜索的内容");

        // a goods name: the orders holding it; the keyword heads the history
        EditText et = a.findViewById(R.id.et_title_search);
        et.setText("牛肉");
        tap(a.findViewById(R.id.tv_search_search));
        // The goods keyword matches four orders; while results show, the history panel is hidden
        // and the keyword moves to the top of the history.
        waitFor(() -> found.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, a.findViewById(R.id.rl_order_search_history).getVisibility());
        assertEquals("牛肉", history(rv).get(0));

        // the history on focus: tap an entry to search it again
        et.clearFocus();
        et.requestFocus();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_order_search_history).getVisibility());
        // Row 1 is now the order number because the keyword heads the list; tapping it fills the
        // box and searches.
        rv.getChildAt(1).performClick();
        assertEquals("20240429080000003", et.getText().toString());
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("福满楼餐厅", ((TextView) found.getChildAt(0).findViewById(R.id.tv_item_order_list_tab1_restaurant)).getText().toString());

        // delete one
        history(rv);
        rv.getChildAt(0).findViewById(R.id.ll_search_history_delete).performClick();
        assertEquals(9, history(rv).size());
        assertFalse(SharedPrefHelper.getInstance().getOrderSelectInfo().contains("牛肉"));
        // After the delete, the shown history and the list read back from preferences must be
        // equal.
        assertEquals(history(rv), SharedPrefHelper.getInstance().getOrderSearchInfo());
    }
}
