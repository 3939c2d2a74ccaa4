/*
 * Covers sending feedback: text and then a picture are required. Each picked picture is uploaded
 * through Config.StsOss before the feedback lists its URLs in picUrl. Two tests wrap the OSS
 * client in a dynamic proxy, either to hold an upload until its picture is deleted or to fail
 * every call. They check that only pictures still present and uploaded are sent.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.my.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** Feedback needs text and a picture; the pictures go to OSS, then the feedback is sent. */
public class FeedbackTest extends AppTest {

    @Test
    public void textAndAPictureAreRequiredThenItIsSent() throws Exception {
        login("13800000001");
        MyAccountTest.ossToken();
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_feedback_commit));
        waitForToast("请输入问题与建议");
        ((EditText) a.findViewById(R.id.et_feedback_suggest)).setText("服务区地图不准");
        tap(a.findViewById(R.id.tv_feedback_commit));
        waitForToast("请选择图片");

        RecyclerView pics = a.findViewById(R.id.rv_feedback_pic);
        // The first tile is the add tile while no picture is chosen; tapping it opens the picker.
        pics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        byte[] photo = MyAccountTest.pickPhoto(a, "map.jpg");
        waitForToast("图片上传成功");
        tap(a.findViewById(R.id.tv_feedback_commit));
        waitForToast("提交成功");
        assertTrue(a.isFinishing());

        Map<String, Object> sent = server.my.suggestions.get(0);
        assertEquals("服务区地图不准", sent.get("content"));
        String url = (String) sent.get("picUrl");
        // Removing the Config.OSS_FILE_url prefix leaves the key the server stored the bytes
        // under, and those bytes must equal the picked photo.
        assertArrayEquals(photo, server.files.get(url.substring(Config.OSS_FILE_url.length())));
    }

    @Test
    public void aPictureDeletedWhileTheUploadRunsIsNotSent() throws Exception {
        Activity a = openWithText();
        // the first upload waits until the user has deleted its picture
        CountDownLatch uploading = new CountDownLatch(1);
        CountDownLatch deleted = new CountDownLatch(1);
        OSS oss = Config.StsOss;
        // Forwards every call to the real client; the first putObject signals uploading and then
        // blocks until deleted is released.
        Config.StsOss = (OSS) Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class<?>[]{OSS.class}, (p, m, args) -> {
            if (m.getName().equals("putObject") && uploading.getCount() > 0) {
                uploading.countDown();
                deleted.await();
            }
            try {
                return m.invoke(oss, args);
            } catch (InvocationTargetException e) {
                // Rethrows the real client's own exception rather than the reflection wrapper.
                throw e.getCause();
            }
        });
        RecyclerView pics = a.findViewById(R.id.rv_feedback_pic);
        openPicker(pics, 0);
        byte[][] photos = pickPhotos(a, "first.jpg", "second.jpg");
        // Waits until the first upload is in flight, then until three tiles show: two pictures and
        // the add tile.
        uploading.await();
        waitFor(() -> pics.getChildCount() == 3);
        // The first picture is deleted while its upload is still blocked, and only then is the
        // upload let go.
        pics.getChildAt(0).findViewById(R.id.iv_del).performClick();
        deleted.countDown();
        waitForToast("图片上传成功");
        tap(a.findViewById(R.id.tv_feedback_commit));
        waitForToast("提交成功");
        String url = (String) server.my.suggestions.get(0).get("picUrl");
        // Only the second photo's URL is sent.
        assertArrayEquals(photos[1], server.files.get(url.substring(Config.OSS_FILE_url.length())));
    }

    @Test
    public void aPictureWhoseUploadFailedIsNotSentUntilItIsUploaded() throws Exception {
        Activity a = openWithText();
        OSS oss = Config.StsOss;
        Config.StsOss = (OSS) Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class<?>[]{OSS.class}, (p, m, args) -> {
            // Every OSS call fails, so the upload of the picked picture shows the failure toast.
            throw new ClientException("网络异常");
        });
        RecyclerView pics = a.findViewById(R.id.rv_feedback_pic);
        openPicker(pics, 0);
        byte[] first = pickPhotos(a, "first.jpg")[0];
        waitForToast("本地异常，如网络异常等");
        tap(a.findViewById(R.id.tv_feedback_commit));
        // Commit is refused while a picture has not been uploaded, and nothing reaches the server.
        waitForToast("图片未上传成功，请重新上传");
        assertTrue(server.my.suggestions.isEmpty());

        // picking another picture uploads the failed one too
        Config.StsOss = oss;
        // Two tiles: the failed picture and the add tile at row 1.
        waitFor(() -> pics.getChildCount() == 2);
        openPicker(pics, 1);
        byte[] second = pickPhotos(a, "second.jpg")[0];
        waitForToast("图片上传成功");
        tap(a.findViewById(R.id.tv_feedback_commit));
        waitForToast("提交成功");
        // Both URLs arrive comma-separated, in pick order: the retried first picture, then the
        // second.
        String[] urls = ((String) server.my.suggestions.get(0).get("picUrl")).split(",");
        assertEquals(2, urls.length);
        assertArrayEquals(first, server.files.get(urls[0].substring(Config.OSS_FILE_url.length())));
        assertArrayEquals(second, server.files.get(urls[1].substring(Config.OSS_FILE_url.length())));
    }

    private Activity openWithText() {
        login("13800000001");
        MyAccountTest.ossToken();
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_feedback_suggest)).setText("服务区地图不准");
        return a;
    }

    /** Taps the add tile at the given row; the picker opens at most once in 800 ms, so it waits that long first. */
    private static void openPicker(RecyclerView pics, int row) throws InterruptedException {
        // The wait covers PictureSelector's 800 ms guard, measured from the previous pick.
        Thread.sleep(800);
        pics.getChildAt(row).findViewById(R.id.iv_img).performClick();
    }
}
