/*
 * Walks account removal for a logged-in user. The notice page shows the phone, next opens the
 * confirm page, and that page refuses to continue without a code and then sends one. With the code
 * the server sent, the removal deletes the user, clears the token and restarts MainActivity with a
 * cleared task.
 */
package com.galvirix.luchengjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.my.CancelAccountActivity;
import com.galvirix.luchengjia.ui.activity.my.CancelAccountConfirmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Account removal from settings, a code sent to the phone, then the removal. */
public class CancelAccountTest extends AppTest {

    @Test
    public void theCodeThenTheRemovalLeavesMainLoggedOut() {
        login("13800000001");
        Activity notice = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        TextView phone = notice.findViewById(R.id.tv_phone);
        waitFor(() -> phone.getText().toString().equals("将注销的账号：13800000001"));
        tap(notice.findViewById(R.id.tv_cancel_account_next));
        Intent next = nextStarted();
        assertEquals(CancelAccountConfirmActivity.class.getName(), next.getComponent().getClassName());

        Activity a = Robolectric.buildActivity(CancelAccountConfirmActivity.class, next).setup().get();
        tap(a.findViewById(R.id.tv_cancel_account_confirm_confrim));
        waitForToast("请输入短信验证码");
        // Sending the code leaves it in server.smsCodes, where the test reads it as the text
        // message would deliver it.
        tap(a.findViewById(R.id.tv_cancel_account_huoqu_code));
        waitForToast("验证码已发送");
        ((EditText) a.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800000001"));
        tap(a.findViewById(R.id.tv_cancel_account_confirm_confrim));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The task is cleared, so the back button cannot return to the removed account's screens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", Config.Login_TOKEN);
        assertFalse(server.users.containsKey("13800000001"));
        assertTrue(server.removed.contains("13800000001"));
    }
}
