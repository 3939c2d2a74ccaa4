/*
 * Exercises the merchant map screen with a planted last known GPS location and the AMap map taken
 * from its MapView. open grants location permissions and plants a location whose extras carry the
 * address parts, or does neither when lat is null. It then launches the screen with an optional
 * laiyuan extra and keeps the screen and the map in fields. The tests check the longitude,
 * latitude and address fields filled from the location, and the result btnRight returns with and
 * without laiyuan. They also cover a keyword search in a paged dialog whose pick replaces that
 * result, and a map tap when there is no location.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.galvirix.luchengjia.ui.activity.map.ShanghuMapBakActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Merchant map: the fix fills the fields, a tap gives the nearest place's address, a keyword search picks a mall. */
public class ShanghuMapTest extends AppTest {
    /**
     * Both fields are set by open, so each test must call it before using them.
     */
    private Activity screen;
    private AMap map;

    private void open(Double lat, Double lng) {
        // The default laiyuan makes the submit require a mall, as the search and no-location tests
        // show.
        open(lat, lng, "shangchao");
    }

    private void open(Double lat, Double lng, String laiyuan) {
        // A null lat skips both the permission grant and the planted location, which is the path
        // that leads to the location-failure toast in the last test.
        if (lat != null) {
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            // The address field shows these four parts joined with no separator: 邯郸市 + 丛台区 + 中华北大街
            // + 10号 gives "邯郸市丛台区中华北大街10号".
            Bundle address = new Bundle();
            address.putString("city", "邯郸市");
            address.putString("district", "丛台区");
            address.putString("street", "中华北大街");
            address.putString("streetNum", "10号");
            fix.setExtras(address);
            shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
        Intent intent = new Intent(app(), ShanghuMapBakActivity.class);
        // With a null laiyuan the extra is left out entirely, not stored as null; the result then
        // carries no title.
        if (laiyuan != null) {
            intent.putExtra("laiyuan", laiyuan);
        }
        screen = Robolectric.buildActivity(ShanghuMapBakActivity.class, intent).setup().get();
        map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void fixFillsLongitudeLatitudeAndAddress() {
        open(36.61, 114.49);
        // The location reaches the fields asynchronously, so the test waits for the longitude
        // field to fill.
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.et_dw_jd).length() > 0);
        // et_dw_jd holds the longitude (114.49) and et_dw_wd the latitude (36.61).
        assertEquals("114.49", text(screen.getWindow().getDecorView(), R.id.et_dw_jd));
        assertEquals("36.61", text(screen.getWindow().getDecorView(), R.id.et_dw_wd));
        assertEquals("邯郸市丛台区中华北大街10号", text(screen.getWindow().getDecorView(), R.id.et_dw_xxdz));
    }

    @Test
    public void withoutASourceTheFixIsReturnedWithNoMall() {
        open(36.61, 114.49, null);
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.et_dw_jd).length() > 0);
        tap(screen.findViewById(R.id.btnRight));
        assertTrue(screen.isFinishing());
        // 200 is the screen's own result code, not RESULT_OK, which is -1.
        assertEquals(200, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("36.61", result.getStringExtra("lat"));
        assertEquals("114.49", result.getStringExtra("lng"));
        assertEquals("邯郸市丛台区中华北大街10号", result.getStringExtra("address"));
        assertFalse(result.hasExtra("title"));
    }

    @Test
    public void searchListsNearbyPlacesPagedAndThePickIsReturned() {
        open(36.61, 114.49);
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.et_dw_jd).length() > 0);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("超市");
        // Sending IME_ACTION_SEARCH stands for the keyboard's search key; the results open in a
        // dialog, which is fetched as the latest dialog shown.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("丛台区便民超市", text(list.getChildAt(0), R.id.tv_name));
        // Shown distances: below a kilometre in metres ("556m"), otherwise in kilometres with one
        // decimal ("1.3km").
        assertEquals("556m", text(list.getChildAt(0), R.id.tv_distance));
        assertEquals("1.3km", text(list.getChildAt(1), R.id.tv_distance));
        // the four rows fit: pull the list up for the next page
        View srl = dialog.findViewById(R.id.srl);
        long t = SystemClock.uptimeMillis();
        // A drag from y=300 up to y=100 within 100 ms pulls the refresh layout up. The four rows
        // fit without scrolling, so the gesture reaches srl as a load-more pull.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // the sixth supermarket is 4.0 km away, the seventh 8.9 km
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // After the second page arrives, the laid-out children need not start at item 0, so the
        // row is looked up by adapter position.
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("新世纪超市", text(row, R.id.tv_name));
        row.performClick();
        assertFalse(dialog.isShowing());
        // Picking a row closes the dialog and writes the place's name into the mall field.
        assertEquals("新世纪超市", text(screen.getWindow().getDecorView(), R.id.et_dw_scmc));

        tap(screen.findViewById(R.id.btnRight));
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The returned coordinates and address are now the picked place's (36.605, 114.45), not
        // the device location's (36.61, 114.49).
        assertEquals("36.605", result.getStringExtra("lat"));
        assertEquals("114.45", result.getStringExtra("lng"));
        assertEquals("邯郸市复兴区复兴路66号", result.getStringExtra("address"));
        assertEquals("新世纪超市", result.getStringExtra("title"));
    }

    @Test
    public void withoutAFixATapGivesTheNearestAddressButTheMallIsMissing() {
        open(null, null);
        waitForToast("定位失败，请打开定位服务或gps后重试");
        View submit = screen.findViewById(R.id.btnRight);
        tap(submit);
        // With no location, submitting is refused at the longitude check first.
        waitForToast("请输入经度");

        // The simulated map tap sets longitude and latitude to the tapped point itself (114.496,
        // 36.624); only the address comes from the place found nearest to it.
        map.click(new LatLng(36.624, 114.496));
        waitFor(() -> "邯郸市丛台区中华北大街丛台路1号".equals(text(screen.getWindow().getDecorView(), R.id.et_dw_xxdz)));
        assertEquals("114.496", text(screen.getWindow().getDecorView(), R.id.et_dw_jd));
        assertEquals("36.624", text(screen.getWindow().getDecorView(), R.id.et_dw_wd));
        tap(submit);
        // The coordinates and address are filled, but no mall was picked, so the submit is refused
        // and the screen stays open.
        waitForToast("请选择商超");
        assertFalse(screen.isFinishing());
    }
}
