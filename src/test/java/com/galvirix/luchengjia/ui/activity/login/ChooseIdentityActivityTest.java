/*
 * Covers ChooseIdentityActivity and ChooseRouteModeActivity, both started with a "from" extra that
 * decides what confirm does. From "login" the choice is saved on the test server and the flow
 * continues from identity to route mode to route. From "my", confirm and skip just finish. Ids
 * saved on the server come from R.array.identityType_id and routeMode_id at the clicked list
 * position. The identity name from R.array.identityType is also cached in SPUtils. A token marked
 * as expired makes confirm clear the stored token and open LoginActivity.
 */
package com.galvirix.luchengjia.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.myutilslibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChooseIdentityActivityTest extends AppTest {

    /**
     * Builds the screen with the given "from" extra. Callers log in first, except the
     * expired-token test.
     */
    private ChooseIdentityActivity launch(String from) {
        Intent intent = new Intent(app(), ChooseIdentityActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(ChooseIdentityActivity.class, intent).setup().get();
    }

    @Test
    public void fromLoginTheChosenIdentityIsSavedAndRouteModeFollows() {
        login("13800000002");
        ChooseIdentityActivity screen = launch("login");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 2 is clicked through its view holder, so the saved values must match index 2 of both
        // identity arrays.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        screen.findViewById(R.id.tv_choose_identity_choose).performClick();
        Intent next = nextStarted();
        assertEquals(ChooseRouteModeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));
        String[] ids = screen.getResources().getStringArray(R.array.identityType_id);
        // The server gets the id and SPUtils gets the display name of the same row.
        assertEquals(ids[2], server.users.get("13800000002").type);
        assertEquals(screen.getResources().getStringArray(R.array.identityType)[2],
                SPUtils.get(screen, Config.CHOOSE_IDENTITY, ""));
    }

    @Test
    public void fromMyConfirmAndSkipJustClose() {
        login("13800000002");
        ChooseIdentityActivity screen = launch("my");
        screen.findViewById(R.id.tv_choose_identity_choose).performClick();
        waitFor(screen::isFinishing);
        // No row is clicked, yet confirm stores type "1" for the user. Skip finishes at once
        // without any wait.
        assertEquals("1", server.users.get("13800000002").type);

        ChooseIdentityActivity skipped = launch("my");
        skipped.findViewById(R.id.tv_next).performClick();
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void anExpiredLoginIsClearedAndTheLoginScreenOpens() {
        // The token is the base token plus "expired", set in both Config and SPUtils, so the test
        // can check that both are emptied.
        Config.Login_TOKEN = Config.BASE_TOKEN + "expired";
        SPUtils.put(app(), Config.TOKEN, Config.Login_TOKEN);
        launch("my").findViewById(R.id.tv_choose_identity_choose).performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen receives loginTo "return", and the expiry toast follows.
        assertEquals("return", next.getStringExtra("loginTo"));
        assertEquals("", Config.Login_TOKEN);
        assertEquals("", SPUtils.get(app(), Config.TOKEN, ""));
        waitForToast("登录已过期，请重新登录");
    }

    @Test
    public void routeModeIsSavedForTheUserAndTheLoginFlowGoesOnToTheRoute() {
        login("13800000002");
        Intent intent = new Intent(app(), ChooseRouteModeActivity.class).putExtra("from", "login");
        ChooseRouteModeActivity screen = Robolectric.buildActivity(ChooseRouteModeActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Row 1 selects routeMode_id[1] as the user's travel mode. From "login", confirm opens
        // ChooseRouteActivity with "from" passed on and finishes this screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.tv_choose_route_mode_choose).performClick();
        Intent next = nextStarted();
        assertEquals(ChooseRouteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));
        assertTrue(screen.isFinishing());
        assertEquals(screen.getResources().getStringArray(R.array.routeMode_id)[1],
                server.users.get("13800000002").travelMode);
    }
}
