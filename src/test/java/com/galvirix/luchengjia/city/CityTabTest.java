/*
 * Turns on the static MODEL_IS_SHOW switch, starts MainActivity, selects the second home tab and
 * finds the city page by walking from IndexFragment into its child fragments. It then checks the
 * local shop list, toggles filter tags and taps four function tiles in turn. Each started intent
 * is built into its screen, and the service and forum screens' lists are read. A last tile must
 * start nothing.
 */
package com.galvirix.luchengjia.city;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.index.IndexFragment;
import com.galvirix.luchengjia.ui.activity.index.IndexFragmentTab2;
import com.galvirix.luchengjia.ui.activity.index.city.cityService.CityServiceActivity;
import com.galvirix.luchengjia.ui.activity.index.city.forum.CityForumIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.city.government.GovernmentActivity;
import com.galvirix.luchengjia.ui.activity.index.city.logistics.LogisticsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** The home tab's city tab (邯郸), shown when MODEL_IS_SHOW. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class CityTabTest extends AppTest {

    @Test
    public void localShopsFilterTagsAndTheFourTilesOpenTheirCityScreens() {
        // Set before MainActivity is built, since the city tab is expected only when it is on.
        Config.MODEL_IS_SHOW = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tl_index_tabs);
        assertEquals("邯郸", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        // Stays null if no IndexFragmentTab2 is found, and the lookup below then throws.
        View city = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof IndexFragmentTab2) {
                        city = page.getView();
                    }
                }
            }
        }
        RecyclerView shops = city.findViewById(R.id.recyclerView);
        waitFor(() -> shops.getChildCount() == 4);
        assertEquals("阳光超市", text(shops.getChildAt(0), R.id.tv_index_tab2_list_name));
        assertEquals("4.7分", text(shops.getChildAt(0), R.id.tv_index_tab2_list_score));
        assertEquals("小哥很热情", text(shops.getChildAt(3), R.id.tv_index_tab2_list_tag2));

        // the tags toggle one by one, several may be on
        RecyclerView tags = city.findViewById(R.id.rv_tab2_index_list_shaixuan);
        // Tags 0 and 1 start on (white) and tag 2 starts off (#666666). Tapping tag 2 turns it on,
        // tapping tag 0 turns it off, and the untouched tag 1 stays white.
        assertEquals("补贴优惠", ((TextView) tags.getChildAt(2)).getText().toString());
        assertEquals(Color.parseColor("#666666"), ((TextView) tags.getChildAt(2)).getCurrentTextColor());
        tap(tags.getChildAt(2));
        tap(tags.getChildAt(0));
        waitFor(() -> ((TextView) tags.getChildAt(2)).getCurrentTextColor() == Color.WHITE
                && ((TextView) tags.getChildAt(0)).getCurrentTextColor() == Color.parseColor("#666666"));
        assertEquals(Color.WHITE, ((TextView) tags.getChildAt(1)).getCurrentTextColor());

        // tiles, screens and titles are parallel arrays read with the same index i.
        int[] tiles = {R.id.ll_tab2_index_function_chaoshi, R.id.ll_tab2_index_function_jiaofei,
                R.id.ll_tab2_index_function_luntan, R.id.ll_tab2_index_function_wuliu};
        List<Class<? extends Activity>> screens = Arrays.asList(GovernmentActivity.class, CityServiceActivity.class,
                CityForumIndexActivity.class, LogisticsActivity.class);
        String[] titles = {"政务大厅", "便民服务", "城市论坛", "物流"};
        for (int i = 0; i < tiles.length; i++) {
            tap(city.findViewById(tiles[i]));
            Intent next = nextStarted();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // Building the screen from the started intent passes its extras through. The decor
            // view lets text() search the whole window.
            View screen = Robolectric.buildActivity(screens.get(i), next).setup().get()
                    .getWindow().getDecorView();
            assertEquals(titles[i], text(screen, R.id.title));
            // Index 1 is the service screen and index 2 the forum. The other screens only get
            // their title checked.
            if (i == 1) {
                RecyclerView kinds = screen.findViewById(R.id.rv_city_service_list);
                assertEquals(4, kinds.getChildCount());
                assertEquals("家政保洁", text(kinds.getChildAt(1), R.id.tv_city_service_selectname));
                RecyclerView providers = screen.findViewById(R.id.recyclerView);
                assertEquals(2, providers.getChildCount());
                assertEquals("丛台开锁中心", text(providers.getChildAt(1), R.id.tv_room_service_list_name));
                assertEquals("开锁 换锁", text(providers.getChildAt(1), R.id.tv_room_service_list_tag));
                assertEquals("4.6分", text(providers.getChildAt(1), R.id.tv_room_service_list_score));
                assertEquals("月服务20次", text(providers.getChildAt(1), R.id.tv_room_service_list_count));
            } else if (i == 2) {
                RecyclerView posts = screen.findViewById(R.id.recyclerView);
                assertEquals(2, posts.getChildCount());
                assertEquals("向着太阳", text(posts.getChildAt(1), R.id.tv_city_forum_index_list_nickname));
            }
        }
        // the other six tiles open nothing
        tap(city.findViewById(R.id.ll_tab2_index_function_fangwu));
        // Robolectric's getNextStartedActivity is null when no start is pending, so the 房屋 tile
        // started nothing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
    }
}
