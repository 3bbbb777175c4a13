/*
 * Goes through the Me tab of the main screen. Clearing the cache deletes a planted file and shows
 * 清理完成; about shows the version and links to the about page. Settings turns push off and back on,
 * and logout returns to the phone login screen. Logout is checked three ways: the toast, the local
 * user manager and the server's token store.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import campus.server.CampusServer;

import cn.jpush.android.api.JPushInterface;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;
import com.peltemex.iCampus.ui.activity.SettingActivity;
import com.peltemex.iCampus.ui.main.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 18: from the Me tab: clear cache, about, settings with push off and on again, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void cacheAboutPushAndLogout() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth bottom-bar child, at index 3, is the Me tab.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        // A file planted in the cache directory shows whether the clear action empties it.
        File cached = new File(main.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        AppHost.tap(main.findViewById(R.id.ll_clear_cache));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // The about entry uses ZBConstants.about_us, which is set only after the main screen has
        // loaded, so the test waits for it first.
        AppHost.waitFor(() -> ZBConstants.about_us != null);
        AppHost.tap(main.findViewById(R.id.ll_about));
        Activity about = AppHost.next();
        assertTrue(AppHost.visibleTexts(about.getWindow().getDecorView()).contains("V1.0.0"));
        AppHost.tap(about.findViewById(R.id.tv_about_page));
        // The about page link is passed as an extra containing my/aboutUs.
        assertTrue(AppHost.nextIntent().getExtras().toString().contains("my/aboutUs"));

        AppHost.tap(main.findViewById(R.id.ll_setting));
        SettingActivity settings = AppHost.next();
        View push = settings.findViewById(R.id.sw_chatinfo_notify);
        // Each click on the push switch flips JPush between stopped and running.
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(settings));
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(settings));

        AppHost.tap(settings.findViewById(R.id.sb_logout));
        AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent login = AppHost.nextIntent();
        assertEquals(LoginPhoneNumberActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        // Logging out removes the token on the server; since only this user signed in, no tokens
        // remain.
        assertTrue(CampusServer.state().tokens.isEmpty());
    }
}
