/*
 * Starts MainActivity with MODEL_IS_SHOW on, taps four home shortcuts and builds each started
 * screen from its intent to read what it lists. The 特产 and 美食 shortcuts both lead to
 * LocalFoodActivity. 景点 leads to the travel index, whose title image opens the expressway service
 * index with no extras. 服务 opens the rooming screen, whose dates default to today. open() checks
 * the target class before building the screen.
 */
package com.galvirix.luchengjia.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.ExpresswayServiceIndexActivity;
import com.galvirix.luchengjia.ui.activity.index.expressway_service.RoomingActivity;
import com.galvirix.luchengjia.ui.activity.index.restaurant.LocalFoodActivity;
import com.galvirix.luchengjia.ui.activity.index.travel.TravelIndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

/** The home tab's shortcuts 美食/特产, 景点 and 服务 and the screens they open. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class TravelShortcutsTest extends AppTest {

    @Test
    public void shortcutsOpenLocalFoodTravelAndRoomingWithTheirLists() {
        Config.MODEL_IS_SHOW = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Only the target class is checked here, because the same screen is built from the 美食 tap
        // below.
        tap(main.findViewById(R.id.iv_index_tab1_1_techan));
        assertEquals(LocalFoodActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(main.findViewById(R.id.iv_index_tab1_1_meishi));
        View food = open(nextStarted(), LocalFoodActivity.class);
        assertEquals("邯郸", text(food, R.id.title));
        RecyclerView foods = food.findViewById(R.id.recyclerView);
        assertEquals(4, foods.getChildCount());
        assertEquals("邯郸特产正宗驴肉香肠", text(foods.getChildAt(1), R.id.tv_local_food_index_list_index_list_name));
        assertEquals("800+人付款", text(foods.getChildAt(1), R.id.tv_local_food_index_list_index_list_count));
        View row = foods.getChildAt(1);
        // Row 1 shows its first tag and hides the second.
        assertTrue(row.findViewById(R.id.tv_local_food_index_list_index_list_tag1).getVisibility() == View.VISIBLE);
        assertFalse(row.findViewById(R.id.tv_local_food_index_list_index_list_tag2).getVisibility() == View.VISIBLE);

        tap(main.findViewById(R.id.iv_index_tab1_1_jingdian));
        View travel = open(nextStarted(), TravelIndexActivity.class);
        assertEquals("邯郸旅游线路精选", text(travel, R.id.title));
        tap(travel.findViewById(R.id.iv_index_travel_index_title));
        Intent area = nextStarted();
        assertEquals(ExpresswayServiceIndexActivity.class.getName(), area.getComponent().getClassName());
        // The intent carries no extras, and the setup on the next line shows the screen starts
        // without them.
        assertEquals(null, area.getExtras());
        Robolectric.buildActivity(ExpresswayServiceIndexActivity.class, area).setup();

        tap(main.findViewById(R.id.iv_index_tab1_1_fuwu));
        Intent rooming = nextStarted();
        Activity camps = Robolectric.buildActivity(RoomingActivity.class, rooming).setup().get();
        View root = camps.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        assertEquals("邢台服务区停车营地", text(list.getChildAt(1), R.id.tv_room_service_list_name));
        assertEquals("用水免费", text(list.getChildAt(1), R.id.tv_room_service_list_tag));
        assertEquals("4.6分", text(list.getChildAt(1), R.id.tv_room_service_list_score));
        assertEquals("月服务8次", text(list.getChildAt(1), R.id.tv_room_service_list_count));
        // Both dates should show today as month, then day. Calendar.MONTH counts from 0, so 1 is
        // added. Each weekday name is two characters and DAY_OF_WEEK is 1 for Sunday, so Sunday
        // takes substring(0, 2) and Wednesday (4) takes substring(6, 8).
        Calendar today = Calendar.getInstance();
        String date = (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DATE) + "日";
        assertEquals(date, text(root, R.id.tv_rooming_service_arrive_date));
        assertEquals(date, text(root, R.id.tv_rooming_service_leave_date));
        assertEquals("周日周一周二周三周四周五周六".substring(2 * today.get(Calendar.DAY_OF_WEEK) - 2,
                2 * today.get(Calendar.DAY_OF_WEEK)), text(root, R.id.tv_rooming_service_arrive_date_week));
        // The back view finishes the screen.
        tap(root.findViewById(R.id.back));
        assertTrue(camps.isFinishing());
    }

    /**
     * Returns the decor view so lookups cover the whole window, not only the content.
     */
    private static View open(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
    }
}
