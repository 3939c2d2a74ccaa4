/*
 * Drives the restaurant search screen against the test server, reaching each tab's list through
 * the fragments held by its ViewPager. The first test runs a keyword through both tabs. It checks
 * that a goods row opens its shop and that a row with no picture does not keep an earlier one. It
 * then walks the history: its order, reselecting an entry, deleting one and clearing all, each
 * checked against the comma-joined string that SharedPrefHelper returns. The second test stops the
 * server and expects each tab's search to end in its retry view.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantSearchActivity;
import com.galvirix.luchengjia.utils.SharedPrefHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Searching a category's shops or goods, and the local search history. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class RestaurantSearchTest extends AppTest {

    @Test
    public void shopsAndGoodsByKeywordWithTheirHistory() {
        login("13800000001");
        // Both extras go on the launching intent; with them, the two tabs start with 2 shops and 7
        // goods before any keyword is entered.
        Intent intent = new Intent(app(), RestaurantSearchActivity.class).putExtra("serviceAreaId", "1").putExtra("pid", "1");
        FragmentActivity a = Robolectric.buildActivity(RestaurantSearchActivity.class, intent).setup().get();
        RecyclerView shops = list(a, 0);
        RecyclerView goods = list(a, 1);
        RecyclerView history = a.findViewById(R.id.rv_restaurant_search_history);
        EditText search = a.findViewById(R.id.et_title_search);
        // Both first loads must finish before any search, so that the counts waited for later
        // describe search results and not the initial lists.
        waitFor(() -> shops.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() == 7);

        // The search field is still empty here, so the tap must only raise a toast.
        tap(a.findViewById(R.id.tv_search_search));
        waitForToast("请输入要搜索的内容");
        search.setText("面");
        tap(a.findViewById(R.id.tv_search_search));
        // The keyword 面 narrows the shops from 2 rows to 1.
        waitFor(() -> shops.getAdapter().getItemCount() == 1 && "老张面馆".equals(text(shops.getChildAt(0), R.id.tv_restaurant_list_tab_name)));

        // the goods tab searches the same keyword
        ((TabLayout) a.findViewById(R.id.tl_restaurant_search_tabs)).getTabAt(1).select();
        // Waiting on the child count as well as the adapter count makes sure the row is laid out
        // before its text is read.
        waitFor(() -> goods.getAdapter().getItemCount() == 1 && goods.getChildCount() == 1);
        assertEquals("牛肉拉面", text(goods.getChildAt(0), R.id.tv_restaurant_list_search_goods_tab_name));
        assertEquals("老张面馆", text(goods.getChildAt(0), R.id.tv_restaurant_list_search_goods_tab_shop_name));
        // the row opens its shop's page, titled with the shop's name
        tap(goods.getChildAt(0));
        // The started intent carries the shop name and number taken from the tapped goods row.
        Intent shop = nextStarted();
        assertEquals("老张面馆", shop.getStringExtra("shopName"));
        assertEquals("S002", shop.getStringExtra("shopNo"));
        search.setText("饭");
        tap(a.findViewById(R.id.tv_search_search));
        // The drawable of row 0 must be non-null before it is captured below, so that the
        // reference taken is the loaded picture.
        waitFor(() -> goods.getAdapter().getItemCount() == 3 && goods.getChildCount() == 3 && picture(goods, 0) != null);
        assertEquals("红烧牛肉饭", text(goods.getChildAt(0), R.id.tv_restaurant_list_search_goods_tab_name));
        // Kept by reference: the check after the next search compares object identity, not
        // content.
        Drawable beefRice = picture(goods, 0);

        // 豆浆 has no picture: its row, bound again, shows the default one and not 红烧牛肉饭's
        search.setText("豆");
        tap(a.findViewById(R.id.tv_search_search));
        waitFor(() -> goods.getAdapter().getItemCount() == 1 && goods.getChildCount() == 1);
        assertEquals("豆浆", text(goods.getChildAt(0), R.id.tv_restaurant_list_search_goods_tab_name));
        // The != is a reference comparison: row 0's view, rebound for a goods with no picture,
        // must hold a different drawable from the one captured for 红烧牛肉饭.
        waitFor(() -> picture(goods, 0) != null && picture(goods, 0) != beefRice);

        // newest first
        waitFor(() -> history.getChildCount() == 3);
        // The stored string keeps search order, oldest first: 面, 饭, 豆. The list shows it reversed,
        // so row 0 is 豆 and row 1 is 饭.
        assertEquals("面,饭,豆", SharedPrefHelper.getInstance().getSelectInfo());
        assertEquals("豆", text(history.getChildAt(0), R.id.tv_search_history));
        // Tapping a history row copies its keyword into the field and searches again, which brings
        // back the 3 goods for 饭.
        tap(history.getChildAt(1));
        assertEquals("饭", search.getText().toString());
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        // Deleting row 1 (饭) takes the middle entry out of the stored string, leaving "面,豆".
        tap(history.getChildAt(1).findViewById(R.id.ll_search_history_delete));
        waitFor(() -> history.getChildCount() == 2);
        assertEquals("面,豆", SharedPrefHelper.getInstance().getSelectInfo());

        tap(a.findViewById(R.id.ll_restaurant_search_clear));
        // Clearing asks for confirmation first; only the positive button empties the list and the
        // stored value.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> history.getChildCount() == 0);
        assertEquals("", SharedPrefHelper.getInstance().getSelectInfo());
    }

    @Test
    public void aSearchThatFailsOffersARetry() {
        login("13800000001");
        Intent intent = new Intent(app(), RestaurantSearchActivity.class).putExtra("serviceAreaId", "1").putExtra("pid", "1");
        FragmentActivity a = Robolectric.buildActivity(RestaurantSearchActivity.class, intent).setup().get();
        RecyclerView shops = list(a, 0);
        RecyclerView goods = list(a, 1);
        // Both lists load before the server stops, so the error seen later comes from the search
        // and not from the first load.
        waitFor(() -> shops.getAdapter().getItemCount() == 2 && goods.getAdapter().getItemCount() == 7);
        View shopsPage = page(a, 0);
        View goodsPage = page(a, 1);

        // no network: each tab's search ends in its error view, not in loading for ever
        server.stop();
        ((EditText) a.findViewById(R.id.et_title_search)).setText("面");
        tap(a.findViewById(R.id.tv_search_search));
        waitFor(() -> shows(shopsPage, "哎呀，网络断开了\n点击重试"));
        ((TabLayout) a.findViewById(R.id.tl_restaurant_search_tabs)).getTabAt(1).select();
        // After switching tabs, the search is tapped again so that the goods tab sends its own
        // request to the stopped server.
        tap(a.findViewById(R.id.tv_search_search));
        waitFor(() -> shows(goodsPage, "哎呀，网络断开了\n点击重试"));
    }

    /** The picture of the given goods row. */
    private static Drawable picture(RecyclerView goods, int i) {
        // The index is a child position among the laid-out rows, not an adapter position.
        return ((ImageView) goods.getChildAt(i).findViewById(R.id.iv_restaurant_list_search_goods_tab_img)).getDrawable();
    }

    private static View page(FragmentActivity a, int position) {
        ViewPager pager = a.findViewById(R.id.vp_restaurant_search_content);
        // instantiateItem hands back the fragment the pager's adapter holds for that position;
        // getView is only non-null once setup() has created the fragment's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static RecyclerView list(FragmentActivity a, int position) {
        // Both tabs use the same recyclerView id, so the lookup is scoped to the page to tell them
        // apart.
        return page(a, position).findViewById(R.id.recyclerView);
    }
}
