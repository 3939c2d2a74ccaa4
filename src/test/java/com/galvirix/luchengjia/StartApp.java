/*
 * Launches FlashActivity and prints the visible text of each screen it reaches. It accepts the
 * agreement if that button shows, then follows up to five started activities, building each from
 * its intent. On WelcomeActivity it pages to the last page and taps iv_go. The loop stops early
 * once no activity starts within about five seconds of a screen.
 */
package com.galvirix.luchengjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.ui.activity.login.FlashActivity;
import com.galvirix.luchengjia.ui.activity.login.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The start command (see README): launches the app's launcher screen and follows the screens it opens. */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(FlashActivity.class).setup().get();
        print(screen);
        View agree = screen.findViewById(R.id.tv_agreement_ok);
        // The agreement button may be missing or hidden, and is only pressed when shown.
        if (agree != null && agree.isShown()) {
            agree.performClick();
        }
        for (int i = 0; i < 5; i++) {
            Intent[] next = new Intent[1];
            // Each step gets a five-second deadline to start a new activity; the lambda stores
            // what it finds in the array.
            long end = System.currentTimeMillis() + 5000;
            waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                    || System.currentTimeMillis() > end);
            if (next[0] == null) {
                break;
            }
            screen = Robolectric.buildActivity(activityClass(next[0]), next[0]).setup().get();
            // end was set 5 s after this step began, so this waits until 1 s after it began,
            // giving the new screen time to load before it is printed.
            waitFor(() -> System.currentTimeMillis() > end - 4000);
            print(screen);
            if (screen instanceof WelcomeActivity) {
                // 引导页：滑到最后一页，点进入
                ViewPager pages = screen.findViewById(R.id.welcomevp);
                // The last page is at index count - 1; iv_go is tapped from there.
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                waitFor(() -> true);
                screen.findViewById(R.id.iv_go).performClick();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The activity class is loaded from the intent's component name; a missing class
            // becomes an unchecked exception that fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown is skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each screen prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
