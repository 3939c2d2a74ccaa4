/*
 * Tests the order review screen and the page shown after it. openReview starts the review for one
 * order with status 50. The first test fetches an OSS token so the screen uploads the picked
 * photos itself, then checks the stored comment and files, the order's status, and the refresh
 * event from the complete page. The second picks photos without a token and calls putImage by
 * hand, out of order, to check that the success toast waits for every upload. The last rebinds the
 * recommendation rows with new data.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.adapter.MyPhotoAlbumDelCallBackAdapter;
import com.galvirix.luchengjia.adapter.index.order.OrderRecommendListAdapter;
import com.galvirix.luchengjia.bean.index.mall.RecommendListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.ui.activity.order.OrderAppraiseSubmitActivity;
import com.galvirix.luchengjia.ui.activity.order.OrderAppraiseSubmitCompleteActivity;
import com.galvirix.luchengjia.utils.aliOss.AliOssUtils;
import com.luck.picture.lib.PictureSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.OrderEndpoints;
import stubserver.ShopEndpoints;

/** The review of an order (seeded 20240428120000004, to review) and the complete page. */
public class OrderAppraiseTest extends AppTest {
    /**
     * The picked photos' file names. The second test reads them back from the screen's cache
     * directory by index, so PICKED[i] must be the photo in slot i.
     */
    private static final String[] PICKED = {"pick0.jpg", "pick1.jpg", "pick2.jpg"};
    /**
     * Filled by onMessageEvent only while this object is registered, around the 完成 click.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    /** The review screen for 福满楼餐厅's order 20240428120000004. */
    private static OrderAppraiseSubmitActivity openReview() {
        Intent intent = new Intent(app(), OrderAppraiseSubmitActivity.class)
                .putExtra("orderStatus", 50)
                .putExtra("shopNo", "S001")
                .putExtra("orderNo", "20240428120000004")
                .putExtra("shopName", "福满楼餐厅");
        return Robolectric.buildActivity(OrderAppraiseSubmitActivity.class, intent).setup().get();
    }

    @Test
    public void starsTextPhotosSubmitAndComplete() throws Exception {
        login("13800000001");
        // The token is fetched first so that the screen starts the uploads on its own when the
        // photos come back.
        AliOssUtils.getOssToken(app());
        waitFor(() -> Config.StsToken);
        OrderAppraiseSubmitActivity a = openReview();

        // OrderConfirmTest.click waits out the screen's click guard. Submitting before any star is
        // picked only shows a toast.
        OrderConfirmTest.click(a, R.id.tv_order_appraise_submit_appraise);
        waitForToast("请打分");
        ((ViewGroup) a.findViewById(R.id.rb_order_appraise_submit)).getChildAt(3).performClick();
        ((EditText) a.findViewById(R.id.et_order_appraise_submit_notes_introduce)).setText("牛肉饭好吃");

        // three photos picked, as PictureSelector hands them back, are uploaded
        RecyclerView pics = a.findViewById(R.id.rv_order_appraise_submit_pic);
        // Tapping the first cell's image starts PictureSelectorActivity for a result. The same
        // Intent is also the next plainly started activity, and consuming it here keeps it out of
        // nextStarted below.
        pics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent picker = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(picker, shadowOf(app()).getNextStartedActivity());
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        // pickPhotos returns each photo's bytes so that the uploaded files can be compared byte
        // for byte.
        byte[][] bytes = pickPhotos(a, PICKED);
        MyPhotoAlbumDelCallBackAdapter adapter = (MyPhotoAlbumDelCallBackAdapter) pics.getAdapter();
        assertEquals(3, adapter.getItemCount());
        waitFor(() -> adapter.getDataList().stream().allMatch(p -> p.startsWith("http://")));
        waitForToast("图片上传成功");

        OrderConfirmTest.click(a, R.id.tv_order_appraise_submit_appraise);
        Intent complete = nextStarted();
        assertEquals(OrderAppraiseSubmitCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // orderStatus went in as the int 50 but is passed on to the complete page as the string
        // "50".
        assertEquals("50", complete.getStringExtra("orderStatus"));
        ShopEndpoints.Comment c = server.shop.comments.get(server.shop.comments.size() - 1);
        assertEquals("20240428120000004", c.orderNo);
        // Child 3 of the rating bar was tapped, giving a score of 4, the index plus one.
        assertEquals(4, c.score);
        assertEquals("牛肉饭好吃", c.content);
        String[] urls = c.picUrls.split(",");
        assertEquals(3, urls.length);
        for (int i = 0; i < 3; i++) {
            // The part of each URL after /files/, seven characters long, is the key the server
            // stored the upload under. For ".../files/a.jpg" it is "a.jpg". Its bytes must equal
            // the i-th picked photo, so picUrls follows slot order.
            assertArrayEquals(bytes[i], server.files.get(urls[i].substring(urls[i].indexOf("/files/") + 7)));
        }
        // orders.get(3) is the reviewed order in the server's list, and a review moves it to DONE.
        assertEquals(OrderEndpoints.DONE, server.order.orders.get(3).status);

        // the complete page lists the area's shops; 完成 asks the order list to refresh the order's tab
        Activity done = Robolectric.buildActivity(OrderAppraiseSubmitCompleteActivity.class, complete).setup().get();
        RecyclerView shops = done.findViewById(R.id.recyclerView);
        waitFor(() -> shops.getAdapter().getItemCount() == 2);
        // Registered only around the click and unregistered in finally, so a failing click does
        // not leave this object subscribed.
        EventBus.getDefault().register(this);
        try {
            OrderConfirmTest.click(done, R.id.tv_btn);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("orderRefresh", events.get(0).getKey());
        // The draft carries the order status so that the order list can refresh that tab.
        assertEquals("50", events.get(0).getDraft());
        assertTrue(done.isFinishing());
    }

    @Test
    public void uploadsFinishingOutOfOrderSucceedOnlyWhenAllHave() throws Exception {
        login("13800000001");
        OrderAppraiseSubmitActivity a = openReview();
        RecyclerView pics = a.findViewById(R.id.rv_order_appraise_submit_pic);
        pics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        // without an OSS token the screen starts no upload, so the uploads are run here, the last photo's first
        pickPhotos(a, PICKED);
        // Without a token the screen shows toast_oss_false instead of uploading.
        waitForToast(a.getString(R.string.toast_oss_false));
        MyPhotoAlbumDelCallBackAdapter adapter = (MyPhotoAlbumDelCallBackAdapter) pics.getAdapter();
        // The last slot is uploaded first. With one of three done, no success toast may have
        // appeared yet.
        a.putImage(new File(a.getCacheDir(), PICKED[2]), 2);
        waitFor(() -> adapter.getDataList().get(2).startsWith("http://"));
        assertFalse(ShadowToast.showedToast("图片上传成功"));
        a.putImage(new File(a.getCacheDir(), PICKED[0]), 0);
        a.putImage(new File(a.getCacheDir(), PICKED[1]), 1);
        waitForToast("图片上传成功");
        assertTrue(adapter.getDataList().stream().allMatch(p -> p.startsWith("http://")));
    }

    /**
     * Builds two shop rows with the same tags and score, used to rebind the adapter's existing
     * rows.
     */
    private static List<RecommendListBean.DataBean> shops(String tags, int score) {
        List<RecommendListBean.DataBean> l = new ArrayList<>();
        for (String name : new String[]{"福满楼餐厅", "老张面馆"}) {
            RecommendListBean.DataBean d = new RecommendListBean.DataBean();
            d.setName(name);
            d.setTags(tags);
            d.setAvgScore(score);
            l.add(d);
        }
        return l;
    }

    @Test
    public void recommendedRowsBoundAgainShowTheirOwnScoreAndTags() {
        Intent intent = new Intent(app(), OrderAppraiseSubmitCompleteActivity.class)
                .putExtra("serviceAreaId", "1").putExtra("pCid", "1").putExtra("orderStatus", "50");
        Activity done = Robolectric.buildActivity(OrderAppraiseSubmitCompleteActivity.class, intent).setup().get();
        RecyclerView rv = done.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 2);
        OrderRecommendListAdapter adapter = (OrderRecommendListAdapter) rv.getAdapter();
        // the same rows show shops without a score and with two tags, then shops with a score and one tag
        adapter.setNewData(shops("热饭,热水", 0));
        waitFor(() -> "热水".equals(text(rv.getChildAt(0), R.id.tv_restaurant_list_tab_tag2)) && "热水".equals(text(rv.getChildAt(1), R.id.tv_restaurant_list_tab_tag2)));
        adapter.setNewData(shops("热饭", 4));
        waitFor(() -> "4分".equals(text(rv.getChildAt(0), R.id.tv_restaurant_list_tab_score)) && "4分".equals(text(rv.getChildAt(1), R.id.tv_restaurant_list_tab_score)));
        for (int i = 0; i < 2; i++) {
            View row = rv.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.tv_restaurant_list_tab_score).getVisibility());
            assertEquals("热饭", text(row, R.id.tv_restaurant_list_tab_tag1));
            assertEquals("", text(row, R.id.tv_restaurant_list_tab_tag2));
        }
    }
}
