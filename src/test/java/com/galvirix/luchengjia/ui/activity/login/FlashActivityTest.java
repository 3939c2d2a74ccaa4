/*
 * Tests FlashActivity, the launch screen. It first shows an agreement panel, and afterwards runs a
 * version check against the test server. launch sets the agreement flag and sets first-in to its
 * opposite: false means a first launch showing the panel, true a later launch that checks at once.
 * Agreeing on the panel opens WelcomeActivity and leaves Config.MODEL_IS_SHOW true, while a later
 * launch leaves it false. Depending on server.version, the check opens MainActivity or asks about
 * a newer version in a dialog. The dialog's cancel opens Main, or finishes the screen when the
 * update is forced. Its confirm, once storage is granted, downloads the apk and offers to install
 * it.
 */
package com.galvirix.luchengjia.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.my.UserPersonalActivity;
import com.galvirix.luchengjia.ui.activity.my.UserPrivacyActivity;
import com.galvirix.luchengjia.utils.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FlashActivityTest extends AppTest {

    /**
     * The agreed and first-in flags always differ, and each call builds a fresh activity that
     * reads them.
     */
    private FlashActivity launch(boolean agreed) {
        SharedPrefHelper.getInstance().setIsAgreement(agreed);
        SharedPrefHelper.getInstance().setIsFirstIn(!agreed);
        return Robolectric.buildActivity(FlashActivity.class).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeingRunsTheCheck() {
        FlashActivity flash = launch(false);
        assertEquals(View.VISIBLE, flash.findViewById(R.id.rl_agreement).getVisibility());
        TextView links = flash.findViewById(R.id.tv_agreement);
        // The agreement text carries clickable spans: the first opens UserPersonalActivity and the
        // second opens UserPrivacyActivity.
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) links.getText())
                .getSpans(0, links.length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(links);
        assertEquals(UserPersonalActivity.class.getName(), nextStarted().getComponent().getClassName());
        spans[1].onClick(links);
        assertEquals(UserPrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Accepting sets the flag and hides the panel. On this first launch it opens
        // WelcomeActivity rather than MainActivity.
        flash.findViewById(R.id.tv_agreement_ok).performClick();
        assertTrue(SharedPrefHelper.getInstance().getIsAgreement());
        assertEquals(View.GONE, flash.findViewById(R.id.rl_agreement).getVisibility());
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(Config.MODEL_IS_SHOW);
    }

    @Test
    public void disagreeingClosesTheApp() {
        FlashActivity flash = launch(false);
        flash.findViewById(R.id.tv_agreement_no).performClick();
        assertTrue(flash.isFinishing());
        assertFalse(SharedPrefHelper.getInstance().getIsAgreement());
    }

    @Test
    public void aLaterLaunchChecksAtOnceAndOpensMainWhenNothingIsNewer() {
        // With show false the server offers nothing, so Main opens with no dialog.
        server.version.show = false;
        FlashActivity flash = launch(true);
        assertEquals(View.GONE, flash.findViewById(R.id.rl_agreement).getVisibility());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(Config.MODEL_IS_SHOW);
    }

    @Test
    public void aCheckWithoutAVersionOrWithoutDataOpensMain() {
        // Three cases give no prompt and each opens Main: a null latest version, a dotted version,
        // and no version data at all.
        server.version.latestVersion = null;
        launch(true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a dotted version is no number to compare: no prompt either
        server.version.latestVersion = "1.0.1";
        launch(true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        server.version = null;
        launch(true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionAsksAndCancelOpensMain() {
        server.version.latestVersion = "2.0";
        launch(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog title is the fixed prefix followed by the server's title.
        assertEquals("发现新版本：" + server.version.title, ((TextView) dialog.findViewById(R.id.tv1)).getText().toString());
        click(dialog, R.id.tv_left);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateExitsOnCancel() {
        server.version.latestVersion = "2.0";
        // With forceUpdate the text ends with the forced-update warning, and cancel finishes the
        // screen with nothing started.
        server.version.forceUpdate = true;
        FlashActivity flash = launch(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv1)).getText().toString()
                .endsWith("注意：此版本不升级将无法使用本产品"));
        click(ShadowDialog.getLatestDialog(), R.id.tv_left);
        assertTrue(flash.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void upgradeWithStorageGrantedDownloadsTheApk() {
        server.version.latestVersion = "2.0";
        FlashActivity flash = launch(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Confirming requests WRITE_EXTERNAL_STORAGE. The grant is then passed straight into
        // onRequestPermissionsResult with request code 1.
        click(notice, R.id.tv_right);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(flash).getLastRequestedPermission().requestedPermissions[0]);
        flash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Waits for the install prompt, found through the standard android.R.id.message view and
        // its text.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView message = d.findViewById(android.R.id.message);
            return message != null && "是否立即安装新版本？".equals(message.getText().toString());
        });
        // By then the notice dialog is closed, and update.apk in the external files dir has the
        // byte length of the server's app.apk.
        assertFalse(notice.isShowing());
        assertEquals(server.files.get("app.apk").length,
                new java.io.File(flash.getExternalFilesDir(null), "update.apk").length());
    }

    @Test
    public void refusedStorageWithoutForceOpensMain() {
        server.version.latestVersion = "2.0";
        FlashActivity flash = launch(true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Denying storage on a non-forced update toasts the refusal and opens Main.
        flash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("您拒绝了更新权限");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
