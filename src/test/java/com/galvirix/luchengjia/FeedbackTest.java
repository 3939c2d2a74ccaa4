package com.galvirix.luchengjia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.my.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 7: feedback needs text and a picture; the pictures go to OSS, then the feedback is sent. */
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
        pics.getChildAt(0).findViewById(R.id.iv_img).performClick();
        byte[] photo = MyAccountTest.pickPhoto(a, "map.jpg");
        waitForToast("图片上传成功");
        tap(a.findViewById(R.id.tv_feedback_commit));
        waitForToast("提交成功");
        assertTrue(a.isFinishing());

        Map<String, Object> sent = server.my.suggestions.get(0);
        assertEquals("服务区地图不准", sent.get("content"));
        String url = (String) sent.get("picUrl");
        assertArrayEquals(photo, server.files.get(url.substring(Config.OSS_FILE_url.length())));
    }
}
