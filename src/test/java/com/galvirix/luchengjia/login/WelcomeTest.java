/*
 * Covers the screens after the agreement. WelcomeActivity has three pages, and the last page's
 * button opens MainActivity. A later FlashActivity launch goes straight to MainActivity.
 * AgreementActivity has refuse and accept buttons. The flags are set through SharedPrefHelper
 * before each screen is built.
 */
package com.galvirix.luchengjia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvirix.luchengjia.AppTest;
import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.activity.login.AgreementActivity;
import com.galvirix.luchengjia.ui.activity.login.FlashActivity;
import com.galvirix.luchengjia.ui.activity.login.WelcomeActivity;
import com.galvirix.luchengjia.utils.SharedPrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The welcome pages end in Main, later launches go straight to Main (agree → welcome: FlashActivityTest); the agreement screen. */
public class WelcomeTest extends AppTest {

    @Test
    public void welcomePagesOpenMainAndLaterLaunchesSkipThem() {
        SharedPrefHelper.getInstance().setIsAgreement(true);
        SharedPrefHelper.getInstance().setIsFirstIn(true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pages = welcome.findViewById(R.id.welcomevp);
        assertEquals(3, pages.getAdapter().getCount());
        // The enter button lives on the last of the three pages, so the pager is moved there
        // before the button is looked up.
        pages.setCurrentItem(2);
        View enter = pages.getChildAt(2).findViewById(R.id.iv_go);
        tap(enter);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tapping enter opens MainActivity and finishes the welcome screen. The FlashActivity
        // built next opens MainActivity instead of the welcome pages.
        assertTrue(welcome.isFinishing());

        Robolectric.buildActivity(FlashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void agreement() {
        SharedPrefHelper.getInstance().setIsAgreement(false);
        AgreementActivity disagree = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // Refusing finishes the screen, starts nothing and leaves the agreement flag false.
        // Accepting on a new instance sets the flag and opens MainActivity.
        tap(disagree.findViewById(R.id.tv_agreement_no));
        assertTrue(disagree.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(SharedPrefHelper.getInstance().getIsAgreement());

        AgreementActivity agree = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        tap(agree.findViewById(R.id.tv_agreement_ok));
        assertTrue(SharedPrefHelper.getInstance().getIsAgreement());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
