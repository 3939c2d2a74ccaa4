/*
 * Tests the shop list of one category, opened with a category bean of three sub-categories, so the
 * TabLayout shows 精选 plus those three. The helpers reach each ViewPager page's fragment through
 * the pager adapter's instantiateItem, and read rows from its list and from the latest popup
 * window. The tests cover the jump menu, the sort popup, the search button, rows bound again with
 * new data, and the error view after the server stops.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantListTabAdapter;
import com.galvirix.luchengjia.bean.classbean.BaseClassBean;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantListBean;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantListActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantSearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** A category's shop list: a tab per sub-category, the 精选 jump menu, the sort dropdown and the way to search. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class RestaurantListTest extends AppTest {

    @Test
    public void tabsJumpMenuSortAndSearch() {
        FragmentActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tl_restaurant_list_tabs);
        // One 精选 tab plus the three sub-categories passed in by open.
        assertEquals(4, tabs.getTabCount());
        assertEquals("精选", tabs.getTabAt(0).getText());
        assertEquals("面食", tabs.getTabAt(2).getText());
        RecyclerView all = list(a, 0);
        RecyclerView noodles = list(a, 2);
        // 精选 = the whole category, 好评优先 first
        waitFor(() -> all.getChildCount() == 2 && noodles.getChildCount() == 1);
        assertEquals("老张面馆", name(all, 0));
        assertEquals("好评度100%", text(all.getChildAt(0), R.id.tv_restaurant_list_tab_appraise));
        assertEquals("福满楼餐厅", name(all, 1));
        assertEquals("好评度75%", text(all.getChildAt(1), R.id.tv_restaurant_list_tab_appraise));
        assertEquals("老张面馆", name(noodles, 0));

        tap(a.findViewById(R.id.rl_restaurant_list_selected));
        // The jump menu lists the same four entries as the tabs, and tapping the fourth moves both
        // pager and tabs to index 3.
        RecyclerView menu = popupList();
        assertEquals(4, menu.getChildCount());
        assertEquals("快餐", ((TextView) menu.getChildAt(3)).getText().toString());
        tap(menu.getChildAt(3));
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_restaurant_list_content)).getCurrentItem());
        assertEquals(3, tabs.getSelectedTabPosition());

        // The sort control lives inside page 0's fragment view, not in the activity's own layout.
        View page = fragment(a, 0).getView();
        tap(page.findViewById(R.id.ll_restaurant_list_tab_screen));
        RecyclerView sorts = popupList();
        assertEquals("销量优先", ((TextView) sorts.getChildAt(1)).getText().toString());
        tap(sorts.getChildAt(1));
        assertEquals("销量优先", text(page, R.id.tv_restaurant_list_tab_screen));
        // Sorting by sales reverses the order of the two rows.
        waitFor(() -> "福满楼餐厅".equals(name(all, 0)) && "老张面馆".equals(name(all, 1)));
        // the rows bound again: 老张面馆 has one tag, and none of 福满楼餐厅's is left beside it
        assertEquals("手工面", text(all.getChildAt(1), R.id.tv_restaurant_list_tab_tag1));
        // The second tag view must be empty, so a row reused from the other shop keeps none of its
        // tags.
        assertEquals("", text(all.getChildAt(1), R.id.tv_restaurant_list_tab_tag2));

        tap(a.findViewById(R.id.rl_restaurant_list_search));
        Intent search = nextStarted();
        assertEquals(RestaurantSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("serviceAreaId"));
        assertEquals("1", search.getStringExtra("pid"));
    }

    @Test
    public void aRowBoundAgainShowsItsOwnShopsLogoAndScore() {
        FragmentActivity a = open();
        RecyclerView all = list(a, 0);
        // Both logos must have loaded, so their drawables can be compared with the new shop's row.
        waitFor(() -> all.getChildCount() == 2 && logo(all, 0).getDrawable() != null && logo(all, 1).getDrawable() != null);
        Drawable zhang = logo(all, 0).getDrawable();
        Drawable fuman = logo(all, 1).getDrawable();

        // the rows show a new shop with neither logo nor score, then the same shop once it is scored
        RestaurantListBean.DataBean.RecordsBean shop = new RestaurantListBean.DataBean.RecordsBean();
        shop.setName("新开小馆");
        RestaurantListTabAdapter adapter = (RestaurantListTabAdapter) all.getAdapter();
        // A shop with only a name replaces the list. Its row must show a drawable that is neither
        // earlier logo, with the score view hidden and the no-score text shown.
        adapter.setNewData(new ArrayList<>(Arrays.asList(shop)));
        waitFor(() -> "新开小馆".equals(name(all, 0)) && logo(all, 0).getDrawable() != null && logo(all, 0).getDrawable() != zhang && logo(all, 0).getDrawable() != fuman);
        Drawable d = logo(all, 0).getDrawable();
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.tv_restaurant_list_tab_score).getVisibility());
        assertEquals("暂无评分", text(all.getChildAt(0), R.id.tv_restaurant_list_tab_appraise));
        // Setting the score on the same bean and notifying makes the row bind again, this time
        // showing the score with its 分 suffix.
        shop.setScore("4.0");
        adapter.notifyDataSetChanged();
        waitFor(() -> "4.0分".equals(text(all.getChildAt(0), R.id.tv_restaurant_list_tab_score)));
        assertTrue(all.getChildAt(0).findViewById(R.id.tv_restaurant_list_tab_score).isShown());
    }

    @Test
    public void aListThatFailsToLoadOffersARetry() {
        FragmentActivity a = open();
        RecyclerView all = list(a, 0);
        waitFor(() -> all.getChildCount() == 2);
        // no network: the new sort's reload ends in the error view, not in loading for ever
        server.stop();
        View page = fragment(a, 0).getView();
        tap(page.findViewById(R.id.ll_restaurant_list_tab_screen));
        tap(popupList().getChildAt(1));
        waitFor(() -> shows(page, "哎呀，网络断开了\n点击重试"));
    }

    /** The 美食 shop list of service area 1, with three sub-categories. */
    private static FragmentActivity open() {
        // Sub-categories 101 to 103 become the tabs after 精选. pid and serviceAreaId are both "1",
        // the values the search intent later carries.
        BaseClassBean classB = new BaseClassBean();
        classB.setData(new ArrayList<>(Arrays.asList(new BaseClassBean.DataBean("101", "中餐"),
                new BaseClassBean.DataBean("102", "面食"), new BaseClassBean.DataBean("103", "快餐"))));
        Intent intent = new Intent(app(), RestaurantListActivity.class).putExtra("classB", classB)
                .putExtra("pid", "1").putExtra("name", "美食").putExtra("serviceAreaId", "1");
        return Robolectric.buildActivity(RestaurantListActivity.class, intent).setup().get();
    }

    private static ImageView logo(RecyclerView list, int i) {
        return list.getChildAt(i).findViewById(R.id.iv_restaurant_list_tab_img);
    }

    /** The list of the open popup, laid out. */
    private static RecyclerView popupList() {
        // Takes the application's latest popup window and waits until it is showing and its list
        // has rows.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_choose_pop);
        waitFor(() -> popup.isShowing() && list.getChildCount() > 0);
        return list;
    }

    private static Fragment fragment(FragmentActivity a, int position) {
        ViewPager pager = a.findViewById(R.id.vp_restaurant_list_content);
        // instantiateItem is used to get the fragment at that position, and the helpers read views
        // from its getView.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static RecyclerView list(FragmentActivity a, int position) {
        return fragment(a, position).getView().findViewById(R.id.recyclerView);
    }

    private static String name(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        // Returns null when there is no row at i yet, so waits can call it before the list has
        // loaded.
        return row == null ? null : text(row, R.id.tv_restaurant_list_tab_name);
    }
}
