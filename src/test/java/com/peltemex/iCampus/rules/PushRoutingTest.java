/*
 * Sends notification taps through AppHost.openPush. It then checks, through opened(), which
 * screens start and with what extras, or, through the bottom bar, which main-screen tab is
 * selected. Each test starts from a fresh server, a logged-in student and no open activities, and
 * builds its own main screen where one is needed. As the assertions show, push "3" selects the
 * third tab (index 2), "4" the fourth (index 3), and routeTo=informationCenter the second (index
 * 1).
 */
package com.peltemex.iCampus.rules;

import static com.peltemex.iCampus.rules.ActivityUtilRoutingTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.ViewGroup;

import java.time.Duration;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.manager.ActivityManager;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.AddScheduleActivity;
import com.peltemex.iCampus.ui.activity.MessageDetailsActivity;
import com.peltemex.iCampus.ui.activity.MessageListActivity;
import com.peltemex.iCampus.ui.activity.MyScheduleActivity;
import com.peltemex.iCampus.ui.activity.SettingActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** PushMessageReceiver: where an opened notification takes the user, with and without the main screen open (opened() takes the latest first). */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    /**
     * Server base URL; push links are built on it so that they point at the test server's H5
     * pages.
     */
    private String base;

    @Before
    public void login() throws Exception {
        base = AppHost.startServer().getBaseUrl();
        AppHost.loginAs("2021001", "Student@123");
        // Finishing every activity lets the first test see what a push does with no main screen
        // open.
        ActivityManager.getInstance().finishAllActivity();
    }

    private static void waitForTab(MainActivity main, int tab) {
        // The tab index counts bottom-bar children from 0; waiting lets a delayed tab switch take
        // place.
        AppHost.waitFor(() -> ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(tab).isSelected());
    }

    @Test
    public void withoutMainScreenItOpensFirstThenTheTabOrPage() {
        // A push with no link opens the main screen with index "0".
        AppHost.openPush(null);
        assertEquals("0", opened(MainActivity.class, "index"));
        AppHost.openPush(base + "/h5/c?routeTo=myCalendar");
        // With no main screen open, a page push starts the page with a main screen beneath it, so
        // both are taken, the page first.
        opened(MyScheduleActivity.class);
        opened(MainActivity.class);
        AppHost.openPush(base + "/h5/c?routeTo=messageCenter&redirctTo=%2Fh5%2Fnotice%2Fn6");
        opened(MessageListActivity.class);
        opened(MainActivity.class);
        AppHost.openPush(base + "/h5/c?routeTo=informationCenter");
        opened(MainActivity.class);
        // The tab that informationCenter asks for is left pending in UserManager as 1, for the new
        // main screen to apply.
        assertEquals(1, UserManager.getInstance().getPushJumpTabbarNum());
        AppHost.openPush("3");
        // Push "3" starts a main screen that ends up on the third tab.
        waitForTab(AppHost.next(), 2);
    }

    /** The main screen under another one gets the push's intent anew (singleTask): the asked tab shows, nothing stays pending. */
    @Test
    public void tabAskedOverAnotherScreenShowsOnTheMainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(SettingActivity.class).setup();
        AppHost.openPush("3");
        // The push's intent is handed to the existing main screen instead of starting another one.
        main.newIntent(AppHost.nextIntent());
        waitForTab(main.get(), 2);
        assertFalse(UserManager.getInstance().getIsJumpTabbar());
    }

    /** A tab a push asks for is switched after its delay only if the main screen is still in front: another screen opened or the app left meanwhile crashes nothing. */
    @Test
    public void screenLeftBeforeTheDelayedTabSwitchStaysAsItIs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.openPush(base + "/h5/c?routeTo=informationCenter");
        // Every activity is finished before the 3-second idle that lets the delayed switch run;
        // the test only needs this to pass without a crash.
        ActivityManager.getInstance().finishAllActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.openPush("3");
        Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // SettingActivity, built after the push, covers the main screen, so the delayed switch is
        // skipped and tab 0 stays selected.
        assertTrue(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(0).isSelected());
        AppHost.openPush("4");
        main = AppHost.next();
        Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(0).isSelected());
    }

    @Test
    public void overMainScreenTabsSwitchAndPagesOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.openPush(base + "/h5/c?routeTo=informationCenter");
        waitForTab(main, 1);
        AppHost.openPush("4");
        waitForTab(main, 3);
        AppHost.openPush(base + "/h5/c?routeTo=myCalendar&id=5&type=1");
        // id 5 and type 1 come from the link, isModify arrives as 0, and the main screen goes back
        // to its first tab.
        assertEquals("5|1|0", opened(AddScheduleActivity.class, "id", "type", "isModify"));
        waitForTab(main, 0);
        // redirctTo decodes to /h5/x?routeTo=informationCenter&id=n3, so the detail for message n3
        // opens above the message list.
        AppHost.openPush(base + "/h5/c?routeTo=messageCenter&redirctTo=%2Fh5%2Fx%3FrouteTo%3DinformationCenter%26id%3Dn3");
        assertEquals("n3", opened(MessageDetailsActivity.class, "messageId"));
        opened(MessageListActivity.class);
        AppHost.openPush(base + "/h5/c?routeTo=messageCenter&redirctTo=%2Fh5%2Fnotice%2Fn6%3Ft%3D100%25");
        // The "%25" in redirctTo arrives as a single "%", which shows the link is decoded only
        // once before the browser gets it.
        assertEquals(base + "/h5/notice/n6?t=100%", opened(DsX5BrowserActivity.class, "webview_uri"));
        opened(MessageListActivity.class);
        AppHost.openPush(base + "/h5/c?routeTo=external&myWebTitle=%E9%82%AE%E7%AE%B1&redirctUrl=https%3A%2F%2Fmail.campus.test%2F");
        // An external route opens the browser with the decoded title and redirctUrl.
        assertEquals("邮箱|https://mail.campus.test/", opened(DsX5BrowserActivity.class, "webview_title", "webview_uri"));
        AppHost.openPush(base + "/h5/notice/n6");
        // A link with no routeTo opens in the browser unchanged.
        assertEquals(base + "/h5/notice/n6", opened(DsX5BrowserActivity.class, "webview_uri"));
    }
}
