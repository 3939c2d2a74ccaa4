package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.my.MydataActivity;
import com.galvirix.myutilslibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Job 6: the profile through api/sys/user/info, with the province picked from the saved area tree. */
public class MydataTest extends AppTest {

    @Test
    public void profileWithProvinceSelection() {
        login("13900000003");
        // the area tree as the route setup saved it
        SPUtils.put(app(), Config.CITY_JSON, "[{\"id\":\"110000\",\"name\":\"北京市\",\"children\":[{\"id\":\"110100\","
                + "\"name\":\"北京市\"}]},{\"id\":\"130000\",\"name\":\"河北省\",\"children\":[{\"id\":\"130400\",\"name\":\"邯郸市\"}]}]");
        Activity a = Robolectric.buildActivity(MydataActivity.class).setup().get();
        waitFor(() -> text(a, R.id.tv_mydata_phone).equals("13900000003"));
        assertEquals("王五", text(a, R.id.et_mydata_name));
        assertEquals("wangwu@example.com", text(a, R.id.et_mydata_mailbox));
        assertEquals("北京市", text(a, R.id.tv_mydata_address));
        assertEquals("交通", text(a, R.id.et_mydata_trade));
        assertEquals("路程佳", text(a, R.id.et_mydata_company));

        tap(a.findViewById(R.id.ll_mydata_address));
        assertTrue(a.findViewById(R.id.rl_mydata_city_select).isShown());
        RecyclerView provinces = a.findViewById(R.id.rv_mydata_provincelist);
        assertEquals(2, provinces.getAdapter().getItemCount());
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("河北省", text(a, R.id.tv_mydata_address));
        tap(a.findViewById(R.id.tv_mydata_confirm));
        assertFalse(a.findViewById(R.id.rl_mydata_city_select).isShown());

        tap(a.findViewById(R.id.tv_mydata_save));
        waitForToast("保存成功");
        StubServer.User u = server.users.get("13900000003");
        assertEquals("河北省", u.areaName);
        assertEquals("130000", u.areaId);
        assertTrue(a.isFinishing());
    }
}
