/*
 * Hosts screens and views that the app's own navigation does not reach, each in a bare activity,
 * and checks what they show and do. Fragments go in through host(), which records each
 * ActivityController in opened so that close() can destroy it after every test. The server-cart
 * menu tests log in first and build the menu fragment from bakMenu()'s arguments. They reach each
 * category page through menuPage(), which digs the inner list out of the ViewPager2. The pager and
 * popup tests build plain activities themselves and idle the main looper or use waitFor to let
 * layout settle.
 */
package com.galvirix.luchengjia.alt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainPagerAdapter;
import com.galvirix.luchengjia.adapter.WelcomePagerAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.base.BaseLazyFragment;
import com.galvirix.luchengjia.bean.ViewBean;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexTab1bakFragment;
import com.galvirix.luchengjia.ui.activity.order.OrderConfirmActivity;
import com.galvirix.luchengjia.ui.view.WelcomeVPItemView;
import com.galvirix.luchengjia.ui.view.popwindows.FullSelectedPop;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The alternatives nothing opens: each hosted in an activity, showing what its code gives. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class AltScreensTest extends AppTest {
    /**
     * Holds every controller that host() builds, so close() can pause, stop and destroy it after
     * the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Logs in first so the cart belongs to that account. One add of the first hot dish makes the
     * strip total 28.00, and the cart dialog's + makes it 2 × 28.00 = 56.00. The server's record
     * for shop S001, dish 101 must then hold count 2, which shows the + goes through the server
     * cart.
     */
    @Test
    public void bakMenuKeepsTheServerCartInABottomDialog() {
        login("13800000001");
        Activity a = host(FragmentActivity.class, bakMenu());
        RecyclerView hot = menuPage(a, 0);
        // Waits for the two dish rows of the first category before tapping, since the page fills
        // after the fragment is added.
        waitFor(() -> hot.getChildCount() == 2);

        tap(hot.getChildAt(0).findViewById(R.id.tv_restaurant_content_right_choose_add_btn));
        // Reads the total from the content view because the strip sits in the fragment's layout,
        // not in the dialog.
        waitFor(() -> "28.00".equals(text(a.findViewById(android.R.id.content), R.id.tv_restaurant_index_tab12_gouwuche_all_cost)));
        tap(a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche));
        // The tap on the cart icon shows a dialog, and ShadowDialog hands back the latest one
        // shown.
        Dialog cart = ShadowDialog.getLatestDialog();
        assertTrue(cart.isShowing());
        // The list container inside the activity must also be visible while the dialog shows.
        assertTrue(a.findViewById(R.id.rl_restaurant_index_tab1_gouwuche_list).isShown());
        RecyclerView rows = cart.findViewById(R.id.rv_restaurant_index_tab12_gouwuche_list);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("红烧牛肉饭", text(rows.getChildAt(0), R.id.tv_restaurant_content_list_gouwuche_name));
        tap(rows.getChildAt(0).findViewById(R.id.tv_restaurant_content_list_gouwuche_choose_add_btn));
        // Both the total and the row count change after the tap, so the wait checks them together
        // instead of asserting at once.
        waitFor(() -> "56.00".equals(text(a.findViewById(android.R.id.content), R.id.tv_restaurant_index_tab12_gouwuche_all_cost))
                && "2".equals(text(rows.getChildAt(0), R.id.tv_restaurant_content_list_gouwuche_count)));
        assertEquals(2, server.shop.find("13800000001", "S001", "101").count);

        // Submit starts the order confirmation with the cart total in the double extra goodsCost,
        // here 56.0.
        tap(a.findViewById(R.id.iv_restaurant_index_tab12_gouwuche_submit));
        Intent next = nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(56.0, next.getDoubleExtra("goodsCost", 0), 0.001);
    }

    /**
     * Putting a blank fragment over the menu on the back stack and then popping it rebuilds the
     * menu's view. The test checks the rebuilt view: one page per categoryList entry (two here),
     * no cart dialog unless the icon is tapped, and adds still showing their count on the page.
     */
    @Test
    public void bakMenuBackFromTheBackStackHasAPagePerCategoryAndNoDialogUnasked() {
        login("13800000001");
        FragmentActivity a = (FragmentActivity) host(FragmentActivity.class, bakMenu());
        waitFor(() -> menuPage(a, 0).getChildCount() == 2);
        FragmentManager fm = a.getSupportFragmentManager();
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // Runs the replace now, so the transaction is on the back stack before
        // popBackStackImmediate takes it off.
        fm.executePendingTransactions();
        fm.popBackStackImmediate();

        assertEquals(2, ((ViewPager2) a.findViewById(R.id.vp_restaurant_index_tab1_right)).getAdapter().getItemCount());
        Dialog cart = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was ever shown, so either case passes.
        assertTrue(cart == null || !cart.isShowing());
        // the pages still follow the cart: an add shows its count on the page
        RecyclerView hot = menuPage(a, 0);
        waitFor(() -> hot.getChildCount() == 2);
        tap(hot.getChildAt(0).findViewById(R.id.tv_restaurant_content_right_choose_add_btn));
        waitFor(() -> "1".equals(text(hot.getChildAt(0), R.id.tv_restaurant_content_right_choose_count)));
    }

    /** The server-cart menu of shop S001 with its two categories. */
    private static Fragment bakMenu() {
        Bundle args = new Bundle();
        // categoryList is a JSON array string with two entries, and the back-stack test expects
        // one page per entry.
        args.putString("categoryList", "[{\"id\":\"11\",\"name\":\"热销\"},{\"id\":\"12\",\"name\":\"主食\"}]");
        // S001 is the shop key under which the first test looks up the server cart.
        args.putString("shopNo", "S001");
        args.putString("shopName", "福满楼餐厅");
        Fragment f = new RestaurantIndexTab1bakFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * A minimal BaseActivity that hosts Lazy. host() adds fragments to android.R.id.content, so
     * this layout only has to exist.
     */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.dialog_gouwuche1;
        }
    }

    /**
     * A very small BaseLazyFragment. initView casts mView to TextView, which holds only because
     * the root of the chosen layout is a TextView.
     */
    public static class Lazy extends BaseLazyFragment {
        @Override
        protected int getLayoutId() {
            return R.layout.default_adapter_linkage_secondary_header;
        }

        @Override
        protected void initView() {
            ((TextView) mView).setText("热销");
        }
    }

    /**
     * Checks the loading dialog's message, and that showing it again with a new message replaces
     * it.
     */
    @Test
    public void lazyFragmentShowsItsLayoutAndTheFullScreenLoadingDialog() {
        Lazy f = new Lazy();
        host(Host.class, f);
        assertEquals("热销", ((TextView) f.getView()).getText().toString());
        f.showFragmentDialog("正在上传", true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("正在上传", text(loading.findViewById(android.R.id.content), R.id.id_dialog_loading_msg));
        // a new message while it shows: shown again with that message
        f.showFragmentDialog("正在保存", true);
        // The wait needs a different Dialog instance that is showing, and the first dialog must by
        // then be hidden.
        waitFor(() -> ShadowDialog.getLatestDialog() != loading && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("正在保存", text(again.findViewById(android.R.id.content), R.id.id_dialog_loading_msg));
        assertFalse(loading.isShowing());
        f.dismissFragmentDialog(true);
        waitFor(() -> !again.isShowing());
    }

    /**
     * Builds three pages with one welcome picture each, moves to the last one and checks that its
     * drawable came from the third resource.
     */
    @Test
    public void welcomePagerShowsOnePicturePerPage() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(a);
        a.setContentView(pager);
        List<ViewBean> pages = new ArrayList<>();
        for (int img : new int[]{R.mipmap.img_welcome_1, R.mipmap.img_welcome_2, R.mipmap.img_welcome_3}) {
            ViewBean bean = new ViewBean();
            bean.setImg(img);
            pages.add(bean);
        }
        pager.setAdapter(new WelcomePagerAdapter(a, pages, 0));
        // Idles the main looper so the pager lays out its pages, once before and once after the
        // move to the last page.
        shadowOf(a.getMainLooper()).idle();
        pager.setCurrentItem(2);
        shadowOf(a.getMainLooper()).idle();
        // After the move to page 2, all three pages are expected as children, and child 2 is read
        // as the last page.
        assertEquals(3, pager.getChildCount());
        WelcomeVPItemView last = (WelcomeVPItemView) pager.getChildAt(2);
        // getCreatedFromResId reports which resource the drawable was loaded from.
        assertEquals(R.mipmap.img_welcome_3, shadowOf(last.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mainPagerShowsItsViews() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(a);
        a.setContentView(pager);
        List<View> pages = new ArrayList<>();
        for (String s : Arrays.asList("一", "二", "三")) {
            TextView tv = new TextView(a);
            tv.setText(s);
            pages.add(tv);
        }
        pager.setAdapter(new MainPagerAdapter(a, pages, a.getLayoutInflater()));
        pager.setCurrentItem(2);
        shadowOf(a.getMainLooper()).idle();
        // ViewPager keeps one page on each side by default, so at page 2 page 0 is out of range
        // and is expected to be off the window.
        assertFalse(pages.get(0).isAttachedToWindow());
        assertTrue(pages.get(2).isAttachedToWindow());
    }

    /**
     * The map is shared with the popup, which reads the current pick under the key selected and
     * writes the new index back. That is how the test sees row 2 stored as 2.
     */
    @Test
    public void fullSelectedPopWritesThePickIntoItsTextView() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TextView sort = new TextView(a);
        a.setContentView(sort);
        HashMap<String, Integer> selected = new HashMap<>();
        selected.put("selected", 0);
        FullSelectedPop.create(a, sort, selected, Arrays.asList("综合排序", "距离最近", "销量最高")).showAsDropDown(sort);
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        RecyclerView rows = pop.getContentView().findViewById(R.id.rv_choose_pop);
        waitFor(() -> rows.getChildCount() == 3);
        // Tapping row 2 sets the anchor's text, stores the index and closes the popup.
        tap(rows.getChildAt(2));
        assertEquals("销量最高", sort.getText().toString());
        assertEquals(2, (int) selected.get("selected"));
        assertFalse(pop.isShowing());

        // shown again, only the row picked last is marked
        pop.showAsDropDown(sort);
        waitFor(() -> ((TextView) rows.getChildAt(2)).getCurrentTextColor() == a.getColor(R.color.color_main_selected));
        assertEquals(a.getColor(R.color.color_text), ((TextView) rows.getChildAt(0)).getCurrentTextColor());
    }

    /**
     * The controller goes into opened before setup, so it is still closed if setup or the commit
     * throws. commitNow makes sure the fragment's view exists by the time host returns.
     */
    private Activity host(Class<? extends FragmentActivity> type, Fragment f) {
        ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(type);
        opened.add(c);
        FragmentActivity a = c.setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /** Closes the screens: the restaurant ones leave EventBus, which outlives the test. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Pause and stop come before destroy, following the activity lifecycle the controller
            // drives.
            c.pause().stop().destroy();
        }
    }

    /**
     * Child 0 of a ViewPager2 is the RecyclerView it pages with, and the holder for a page exists
     * only once that page is bound, so the lookup retries inside waitFor. The one-element array
     * carries the result out of the lambda, which can capture only effectively final locals.
     */
    private static RecyclerView menuPage(Activity a, int page) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) a.findViewById(R.id.vp_restaurant_index_tab1_right)).getChildAt(0);
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            RecyclerView.ViewHolder h = pages.findViewHolderForAdapterPosition(page);
            return h != null && (rv[0] = h.itemView.findViewById(R.id.rv_restaurant_index_tab1_right)) != null;
        });
        return rv[0];
    }
}
