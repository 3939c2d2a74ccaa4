/*
 * Checks real-name authentication for a logged-in user. The form rejects an empty name and a
 * 14-character id, then accepts an 18-character one ending in X; the server stores the name, the
 * form finishes and the my tab switches to the verified label. Opened again with isPersionAuth,
 * the form loads the stored values read-only and hides the submit button.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galvirix.luchengjia.ui.activity.my.authentication.AuthenticationPersionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Real-name authentication, submitted once, then shown as stored. */
public class AuthPersionTest extends AppTest {

    @Test
    public void submitNameAndIdThenShowWhatWasStored() {
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the my tab loads the profile, so its label can be compared before and after the
        // submission.
        tap(main.findViewById(R.id.tv_main_my));
        waitFor(() -> "实名认证".equals(text(main, R.id.tv_my_shiming)) && "张三".equals(text(main, R.id.tv_my_nickname)));
        Activity a = Robolectric.buildActivity(AuthenticationPersionActivity.class).setup().get();
        EditText name = a.findViewById(R.id.et_authentication_name);
        EditText id = a.findViewById(R.id.et_authentication_idcard);
        tap(a.findViewById(R.id.tv_authentication_submit));
        waitForToast("请输入真实姓名");
        name.setText("张三");
        // Fourteen characters, which the form rejects.
        id.setText("11010119900101");
        tap(a.findViewById(R.id.tv_authentication_submit));
        waitForToast("请输入正确的身份证号");
        // Eighteen characters with a trailing X, which the form accepts.
        id.setText("11010119900101123X");
        tap(a.findViewById(R.id.tv_authentication_submit));
        waitForToast("认证成功");
        assertTrue(a.isFinishing());
        assertEquals("张三", server.users.get("13800000001").realName);
        // the my tab shows it at once
        waitFor(() -> "已实名认证".equals(text(main, R.id.tv_my_shiming)));

        Intent stored = new Intent(app(), AuthenticationPersionActivity.class).putExtra("isPersionAuth", true);
        Activity b = Robolectric.buildActivity(AuthenticationPersionActivity.class, stored).setup().get();
        EditText idShown = b.findViewById(R.id.et_authentication_idcard);
        waitFor(() -> idShown.getText().toString().equals("11010119900101123X"));
        assertEquals("张三", ((EditText) b.findViewById(R.id.et_authentication_name)).getText().toString());
        assertFalse(idShown.isEnabled());
        assertFalse(b.findViewById(R.id.tv_authentication_submit).isShown());
    }
}
