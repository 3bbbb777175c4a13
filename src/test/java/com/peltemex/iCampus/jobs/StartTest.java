/*
 * Starts the app the way the launcher does, from the splash screen, and checks where it leads.
 * With no login and no stored first-run version, the guide screen appears; skipping it opens the
 * phone login with the privacy dialog showing. With a login and the current version code stored,
 * the app goes straight to the main screen.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;
import com.peltemex.iCampus.ui.main.LoadActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.ui.main.SplashActivity;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.cache.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the start from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    private static void launch() {
        // The intent carries ACTION_MAIN and the launcher category, as a tap on the home screen
        // would.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    @Test
    public void loggedOutFirstRunShowsGuideOverLoginWithPrivacyDialog() {
        launch();
        Activity guide = AppHost.next();
        assertTrue(guide instanceof LoadActivity);
        AppHost.tap(guide.findViewById(R.id.btn_jump_guide));
        // Skipping the guide finishes it before the login screen starts.
        assertTrue(guide.isFinishing());
        Activity login = AppHost.next();
        assertTrue(login instanceof LoginPhoneNumberActivity);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loggedInLaterRunOpensMainWithItsFourTabs() {
        AppHost.loginAs("2021001", "Student@123");
        // Storing the installed version code under ISFIRSTIN marks this as a later run, so the
        // guide is skipped.
        SpUtils.getSp().putInt(ZBConstants.ISFIRSTIN, AppUtil.getVersionCode(RuntimeEnvironment.getApplication()));
        launch();
        Activity main = AppHost.next();
        assertTrue(main instanceof MainActivity);
        // The bottom bar has exactly four tabs, and 图书馆 must appear in the home content.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildCount());
        assertTrue(AppHost.visibleTexts(main.getWindow().getDecorView()).contains("图书馆"));
    }
}
