/*
 * Opens the cars screens and NoDataActivity one after another. It checks their titles, the
 * oil-card tabs and the pager they drive, and that the second cars tab fragment builds a view.
 * NoDataActivity then serves as host for that fragment and as context for a help-list adapter,
 * whose row is created and bound by hand with no layout pass. title() and text() read TextViews
 * from a window or from a bound row.
 */
package com.galvirix.luchengjia.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.cars.MyCarsHelpListAdapter;
import com.galvirix.luchengjia.bean.index.cars.MyCarsHelpListBean;
import com.galvirix.luchengjia.ui.activity.NoDataActivity;
import com.galvirix.luchengjia.ui.activity.cars.MyCarsTab2Fragment;
import com.galvirix.luchengjia.ui.activity.cars.MyCarsVideoActivity;
import com.galvirix.luchengjia.ui.activity.cars.MyLoanActivity;
import com.galvirix.luchengjia.ui.activity.cars.MyOilCardActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The cars screens, their tab page and help list, and NoDataActivity show what their code gives. */
public class CarsTest extends AppTest {

    /**
     * Four tabs match four pages, and selecting tab 2 must move the pager to page 2, which shows
     * the tabs drive the pager.
     */
    @Test
    public void carsScreensOpen() {
        MyOilCardActivity oil = Robolectric.buildActivity(MyOilCardActivity.class).setup().get();
        assertEquals("我的油卡", title(oil));
        TabLayout tabs = oil.findViewById(R.id.tl_my_oil_card_tabs);
        ViewPager pages = oil.findViewById(R.id.vp_my_oil_card_content);
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pages.getAdapter().getCount());
        tabs.getTabAt(2).select();
        assertEquals("已使用", tabs.getTabAt(2).getText());
        assertEquals(2, pages.getCurrentItem());

        assertEquals("我的贷款", title(Robolectric.buildActivity(MyLoanActivity.class).setup().get()));
        assertEquals("异常事件通知", title(Robolectric.buildActivity(MyCarsVideoActivity.class).setup().get()));
        NoDataActivity noData = Robolectric.buildActivity(NoDataActivity.class).setup().get();
        // NoDataActivity has the title view, but its text is empty.
        assertEquals("", title(noData));

        MyCarsTab2Fragment tab2 = new MyCarsTab2Fragment();
        noData.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab2).commitNow();
        assertNotNull(tab2.getView());

        // a help row: its texts, 暂无 where one is missing
        MyCarsHelpListBean help = new MyCarsHelpListBean();
        help.setImg(R.mipmap.icon_default_1);
        help.setNickName("张三");
        help.setTime("10:30");
        // No title is set on the bean, so the row's title view is expected to show 暂无.
        MyCarsHelpListAdapter adapter = new MyCarsHelpListAdapter(noData, Collections.singletonList(help));
        RecyclerView list = new RecyclerView(noData);
        list.setLayoutManager(new LinearLayoutManager(noData));
        // createViewHolder and bindViewHolder run the adapter directly. The RecyclerView only
        // serves as the parent for inflation and is never attached.
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("张三", text(row, R.id.tv_city_forum_index_list_nickname));
        assertEquals("10:30", text(row, R.id.tv_city_forum_index_list_time));
        assertEquals("暂无", text(row, R.id.tv_city_forum_index_list_title));
    }

    /**
     * Every screen checked here must carry a TextView with id title, or the cast or lookup fails.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    private static String text(BaseViewHolder row, int id) {
        return ((TextView) row.getView(id)).getText().toString();
    }
}
