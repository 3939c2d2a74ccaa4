/*
 * Checks MainActivity's bottom tabs and the pages behind them: news, mall, and the OSS token
 * request made at start. launch() asserts the home tab is selected, then switches to news. shown()
 * finds the top-level fragment of a type that is currently visible, so a tab switch can be
 * confirmed by one fragment appearing and the other disappearing. The MODEL_IS_SHOW flag, set
 * before launch, changes how many news tabs appear and whether a mall row shows.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.mall.MallFragment;
import com.galvirix.luchengjia.ui.activity.news.NewsContentActivity;
import com.galvirix.luchengjia.ui.activity.news.NewsFragment;
import com.galvirix.luchengjia.ui.activity.news.NewsFragmentTab2;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 首页 first, then 资讯
        assertTrue(main.findViewById(R.id.tv_main_index).isSelected());
        main.findViewById(R.id.tv_main_news).performClick();
        // The condition is already true, so this wait ends on its first check.
        waitFor(() -> true);
        return main;
    }

    /**
     * Returns null when the fragment is absent or hidden, and searches only top-level fragments.
     */
    private static Fragment shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    @Test
    public void tabsSwitchBetweenNewsAndMall() {
        MainActivity main = launch();
        assertTrue(shown(main, NewsFragment.class) != null);
        main.findViewById(R.id.tv_main_mall).performClick();
        waitFor(() -> shown(main, MallFragment.class) != null);
        assertTrue(shown(main, NewsFragment.class) == null);
        assertTrue(main.findViewById(R.id.tv_main_mall).isSelected());
    }

    @Test
    public void aRefusedOssTokenIsAskedForOnce() {
        // The server refuses the token request with code 500.
        server.order.ossStatusCode = "500";
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !server.order.ossTokens.isEmpty());
        long end = System.currentTimeMillis() + 1000;
        // After the first request arrives, a full second of wall-clock time passes. Exactly one
        // request must have been made by then, with StsToken still false.
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, server.order.ossTokens.size());
        assertFalse(Config.StsToken);
    }

    @Test
    public void mallShowsItsBannerAndGoodsAndABannerTapOpensItsLink() {
        MainActivity main = launch();
        main.findViewById(R.id.tv_main_mall).performClick();
        waitFor(() -> shown(main, MallFragment.class) != null);
        View mall = shown(main, MallFragment.class).getView();
        RecyclerView goods = list(mall);
        // The mall lists 4 goods from the server.
        assertEquals(4, goods.getAdapter().getItemCount());
        TextView name = goods.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_local_food_index_list_index_list_name);
        assertEquals("邯郸名行广府酥鱼", name.getText().toString());

        XBanner banner = mall.findViewById(R.id.banner);
        // The banner's first child is taken to be its ViewPager, holding 3 pages; tapping page 0
        // starts an ACTION_VIEW intent for that banner's link.
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.baidu.com", link.getDataString());
    }

    @Test
    public void newsListsItsItemsAndAnItemOpensTheArticle() {
        MainActivity main = launch();
        View news = shown(main, NewsFragment.class).getView();
        assertEquals(1, ((TabLayout) news.findViewById(R.id.tl_news_tabs)).getTabCount());
        RecyclerView items = list(news);
        assertEquals(2, items.getAdapter().getItemCount());
        // Tapping the second item opens NewsContentActivity.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(NewsContentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theExtraNewsTabsShowOnlyWhenTheServerSaysSo() {
        // With the flag on, news has 4 tabs, the fourth being 直播, and the mall hides its function
        // row.
        Config.MODEL_IS_SHOW = true;
        MainActivity main = launch();
        TabLayout tabs = shown(main, NewsFragment.class).getView().findViewById(R.id.tl_news_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("直播", tabs.getTabAt(3).getText().toString());
        main.findViewById(R.id.tv_main_mall).performClick();
        waitFor(() -> shown(main, MallFragment.class) != null);
        assertFalse(shown(main, MallFragment.class).getView().findViewById(R.id.ll_mall_function1).isShown());
    }

    @Test
    public void theFriendsTabKeepsTwoPagesWhenItsViewIsMadeAgain() {
        Config.MODEL_IS_SHOW = true;
        MainActivity main = launch();
        FragmentManager pages = shown(main, NewsFragment.class).getChildFragmentManager();
        NewsFragmentTab2 friends = null;
        for (Fragment f : pages.getFragments()) {
            if (f instanceof NewsFragmentTab2) {
                friends = (NewsFragmentTab2) f;
            }
        }
        // Detaching and re-attaching destroys and rebuilds the fragment's view. The check is that
        // the rebuilt view still has exactly two tabs and two pages.
        pages.beginTransaction().detach(friends).commitNow();
        pages.beginTransaction().attach(friends).commitNow();
        assertEquals(2, ((TabLayout) friends.getView().findViewById(R.id.tl_news_tab2)).getTabCount());
        assertEquals(2, ((ViewPager) friends.getView().findViewById(R.id.vp_news_tab2_content)).getAdapter().getCount());
    }
}
