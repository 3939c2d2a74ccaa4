/*
 * Hosts the linkage menu fragment in a plain activity and drives it in one long test. It adds
 * through the dish's buttons and the cart list, removes down to an empty cart, and then checks the
 * two-way link between the group list and the menu list. Each step taps and then waits, because
 * totals and lists update after the tap rather than at once. first() reads the menu's scroll
 * position and selected() reads which group is drawn dark. close() destroys the activity after the
 * test.
 */
package com.galvirix.luchengjia.alt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexTab1Fragment2;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The linkage menu read from eleme2_json: its groups follow taps and scrolling, and it fills its local cart. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class LinkageMenuTest extends AppTest {
    /**
     * Set inside the test and torn down in close().
     */
    private ActivityController<FragmentActivity> host;

    /**
     * The dish costs 18.0. One add shows 18.0, the + makes 36.0 with count 2, and the cart's +
     * makes 54.0 with count 3 in both the cart row and the menu row.
     */
    @Test
    public void groupsFollowTapsAndScrollingAndTheMenuFillsTheLocalCart() {
        host = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity a = host.setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RestaurantIndexTab1Fragment2()).commitNow();
        RecyclerView groups = a.findViewById(R.id.rv_primary);
        RecyclerView menu = a.findViewById(R.id.rv_secondary);
        // Four groups and at least one menu row must be laid out before either list is read.
        waitFor(() -> groups.getChildCount() == 4 && menu.getChildCount() > 0);
        assertEquals("热销", text(menu.getChildAt(0), R.id.secondary_header));
        assertEquals(0, selected(groups));

        // the dish's add button, then its +: the cart strip shows the sum; the cart's own + adds one more
        View dish = menu.getChildAt(1);
        assertEquals("招牌牛肉面", text(dish, R.id.tv_restaurant_content_right_name));
        // The cart strip stays hidden until something is in the cart.
        assertEquals(View.GONE, a.findViewById(R.id.cl_restaurant_index_tab12_gouwuche).getVisibility());
        tap(dish.findViewById(R.id.tv_restaurant_content_right_choose_add_btn));
        waitFor(() -> "18.0".equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        assertTrue(a.findViewById(R.id.cl_restaurant_index_tab12_gouwuche).isShown());
        tap(dish.findViewById(R.id.tv_restaurant_content_right_choose_add));
        waitFor(() -> "36.0".equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        assertEquals("2", text(dish, R.id.tv_restaurant_content_right_choose_count));
        tap(a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche));
        RecyclerView cart = a.findViewById(R.id.rv_restaurant_index_tab12_gouwuche_list);
        waitFor(() -> cart.getChildCount() == 1);
        assertEquals("招牌牛肉面", text(cart.getChildAt(0), R.id.tv_restaurant_content_list_gouwuche_name));
        tap(cart.getChildAt(0).findViewById(R.id.tv_restaurant_content_list_gouwuche_choose_add_btn));
        waitFor(() -> "54.0".equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost))
                && "3".equals(text(cart.getChildAt(0), R.id.tv_restaurant_content_list_gouwuche_count))
                && "3".equals(text(menu.getChildAt(1), R.id.tv_restaurant_content_right_choose_count)));
        // the cart's − takes the dish out at 1; adding it again counts it once
        String[] totals = {"36.0", "18.0"};
        for (String total : totals) {
            tap(cart.getChildAt(0).findViewById(R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn));
            waitFor(() -> total.equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        }
        // A third − at count 1 removes the row instead of showing 0, which leaves the cart adapter
        // empty.
        tap(cart.getChildAt(0).findViewById(R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn));
        waitFor(() -> cart.getAdapter().getItemCount() == 0);
        // Adding again after the removal gives one row at 18.0, not a second copy.
        tap(menu.getChildAt(1).findViewById(R.id.tv_restaurant_content_right_choose_add_btn));
        waitFor(() -> "18.0".equals(text(a, R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        assertEquals(1, cart.getAdapter().getItemCount());
        tap(a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche));

        // a tap on 小菜 scrolls the menu to its header; scrolling the menu into 主食 selects 主食
        tap(groups.getChildAt(2));
        waitFor(() -> first(menu) == 8 && selected(groups) == 2);
        assertEquals("小菜", text(menu.getChildAt(0), R.id.secondary_header));
        menu.scrollToPosition(6);
        waitFor(() -> first(menu) == 6 && selected(groups) == 1);
    }

    /** Closes the screen: it leaves EventBus and empties its cart, both static. */
    @After
    public void close() {
        host.pause().stop().destroy();
    }

    /**
     * The cast holds only because the menu uses a LinearLayoutManager. The result is the adapter
     * position of the first visible row.
     */
    private static int first(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** The group drawn as selected (dark title). */
    private static int selected(RecyclerView groups) {
        // A group counts as selected when its title color equals color_text1, and -1 means none
        // matched. The index is a child index, which matches the adapter position while all four
        // groups are on screen.
        int dark = ContextCompat.getColor(app(), R.color.color_text1);
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (((TextView) groups.getChildAt(i).findViewById(R.id.tv_restaurant_content_left_title)).getCurrentTextColor() == dark) {
                return i;
            }
        }
        return -1;
    }
}
