package com.galvirix.luchengjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.utils.SharedPrefHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stand-in server behind the JVM proxy setting, as the app's own start does, for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which port() reads back.
        server = StubServer.start(0);
        // The http.* properties cover plain HTTP only. They are set again in every test because
        // the port changes.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Config statics live for the whole JVM, so each test starts logged out with these flags
        // cleared.
        Config.Login_TOKEN = "";
        Config.MOBILE = "";
        Config.MODEL_IS_SHOW = false;
        Config.StsToken = false;
        // Each test has a new Application: drop singletons that hold the previous one's state.
        // ButterKnife's click debouncer is re-enabled by a post to the previous test's main looper;
        // PictureSelector opens at most once in 800 ms, counted from the previous test's pick.
        reset(SharedPrefHelper.class, "sharedPrefHelper", null);
        reset(EventBus.class, "defaultInstance", null);
        reset(DebouncingOnClickListener.class, "enabled", true);
        reset(DoubleUtils.class, "lastClickTime", 0L);
    }

    /**
     * Writes a static field, hence the null target. getDeclaredField finds only fields declared on
     * that class itself.
     */
    private static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @After
    public void stopServer() {
        // The server is stopped even if running the queued work throws.
        try {
            // runs what the test left queued, e.g. ButterKnife's re-enabling of clicks, which is static
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds (OkHttp answers arrive on other threads); its clock follows the
     * real one, so delayed posts and count-downs run too.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the looper clock 20 ms and runs what is due. The sleep below gives network
            // threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next screen started anywhere in the app and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent. getNextStartedActivity removes what it
        // returns, so each call yields a later start.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps a view as a user would: after the screens' 200 ms double-tap guard, then runs what the tap posted. */
    protected static void tap(View view) {
        try {
            // The guard may read either the real clock or the looper clock, so both are moved past
            // 200 ms.
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(210));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the given row in each wheel of the open picker, then confirms. */
    protected static void pick(int... rows) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) {
            // The wheels carry the tags "options1", "options2" and so on in order. The row index
            // also serves as the item id.
            ListView wheel = root.findViewWithTag("options" + (i + 1));
            wheel.performItemClick(null, rows[i], rows[i]);
        }
        tap(root.findViewWithTag("submit"));
    }

    /** The text of the view with the given id under root; null when there is no root (e.g. a row not shown). */
    protected static String text(View root, int id) {
        // A root without a view of that id throws.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a view under root that is shown has the given text, e.g. a list's error view. */
    protected static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view with that text is checked for visibility.
        return !found.isEmpty() && found.get(0).isShown();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Hands the open picker the given photos at once, as the gallery does; returns their bytes. */
    protected static byte[][] pickPhotos(Activity a, String... names) throws Exception {
        // The picker must already have been started for a result. This takes that start off the
        // queue.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> media = new ArrayList<>();
        byte[][] bytes = new byte[names.length][];
        for (int i = 0; i < names.length; i++) {
            File f = new File(a.getCacheDir(), names[i]);
            // Contents follow the name, so different names give different bytes that the uploaded
            // copies can be matched against.
            bytes[i] = ("photo " + names[i]).getBytes();
            Files.write(f.toPath(), bytes[i]);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            media.add(m);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        return bytes;
    }

    /** Logs a user of the stand-in in, as a finished login leaves it. */
    protected void login(String phone) {
        // Sets only the token. No login screen or request runs.
        Config.Login_TOKEN = Config.BASE_TOKEN + server.tokenFor(phone);
    }
}
