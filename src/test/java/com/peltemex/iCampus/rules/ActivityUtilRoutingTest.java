/*
 * Exercises ActivityUtil's routing from the main screen. Links with a routeTo parameter open
 * native screens, and other links open the built-in browser. Pushed services open with their
 * client id or as a mini program, and discover items open according to their redirect target type.
 * It also checks the browser's gate and how its page client routes links. Setup starts the server,
 * signs in, builds the main screen and clears the start records, so that opened sees only the
 * intent started by the step under test.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import campus.server.CampusServer;
import campus.server.State;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.AddScheduleActivity;
import com.peltemex.iCampus.ui.activity.MessageDetailsActivity;
import com.peltemex.iCampus.ui.activity.MessageListActivity;
import com.peltemex.iCampus.ui.activity.MyScheduleActivity;
import com.peltemex.iCampus.ui.activity.RecommenDetailsActivity;
import com.peltemex.iCampus.ui.activity.SettingActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;
import com.peltemex.iCampus.utils.ActivityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** ActivityUtil: routeTo links, pushed services, discover redirect types; the browser's gate and its links. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUtilRoutingTest {
    /**
     * The main screen is the context for most routing calls; some routes act on its bottom bar
     * instead of starting a screen.
     */
    private MainActivity main;
    /**
     * Server base URL, used to build absolute links and to check that relative ones were prefixed.
     */
    private String base;

    @Before
    public void login() throws Exception {
        base = AppHost.startServer().getBaseUrl();
        AppHost.loginAs("2021001", "Student@123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screen the app opened next and the named extras it was given, joined by "|". */
    static String opened(Class<?> screen, String... keys) {
        Intent i = AppHost.nextIntent();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        StringBuilder sb = new StringBuilder();
        // A missing extra prints as null; for example, id 7, type 1 and isModify 0 give 7|1|0.
        for (String k : keys) sb.append(sb.length() > 0 ? "|" : "").append(i.getExtras().get(k));
        return sb.toString();
    }

    private void nativePage(String url) {
        // Every call passes the title 标题, which the browser fallback hands on as webview_title.
        ActivityUtil.pushNativePage(main, url, "标题", "", true, true);
    }

    @Test
    public void routeToOpensNativeScreensElseTheBrowser() {
        // For myCalendar with an id, type 1 opens the schedule editor with that id and type and
        // isModify 0, while type 2 arrives as type 0. Without an id, the schedule list opens.
        nativePage("/h5/c?routeTo=myCalendar&id=7&type=1");
        assertEquals("7|1|0", opened(AddScheduleActivity.class, "id", "type", "isModify"));
        nativePage("/h5/c?routeTo=myCalendar&id=7&type=2");
        assertEquals("0", opened(AddScheduleActivity.class, "type"));
        nativePage("/h5/c?routeTo=myCalendar");
        opened(MyScheduleActivity.class);
        nativePage("/h5/c?routeTo=messageCenter");
        opened(MessageListActivity.class);
        // informationCenter opens the notice when given an id. Without one, it selects the second
        // tab of the main screen instead.
        nativePage("/h5/c?routeTo=informationCenter&id=n2");
        assertEquals("n2", opened(MessageDetailsActivity.class, "messageId"));
        nativePage("/h5/c?routeTo=informationCenter");
        assertTrue(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).isSelected());
        // external decodes redirectUrl and opens it in the browser with client id AndroidAPP.
        nativePage("/h5/c?routeTo=external&redirectUrl=https%3A%2F%2Fmail.campus.test%2Fa%3Fb%3D1");
        assertEquals("https://mail.campus.test/a?b=1|AndroidAPP", opened(DsX5BrowserActivity.class, "webview_uri", "webview_client_id"));
        // Without routeTo, a relative path is joined to the server base and opened in the browser
        // with the given title.
        nativePage("/h5/page");
        assertEquals(base + "/h5/page|标题", opened(DsX5BrowserActivity.class, "webview_uri", "webview_title"));
    }

    /** A link to the message tab from another screen brings the main screen forward, which then shows that tab. */
    @Test
    public void messageTabAskedFromAnotherScreenBringsTheMainScreen() {
        // From a screen other than main, informationCenter without an id starts the main screen
        // and records tab 1 in UserManager for it.
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityUtil.pushNativePage(other, "/h5/c?routeTo=informationCenter", "标题", "", true, true);
        opened(MainActivity.class);
        assertEquals(1, UserManager.getInstance().getPushJumpTabbarNum());
        // The same link pushed as a service brings a main screen that selects the tab, after which
        // the pending jump flag reads false.
        ActivityUtil.pushServiceDetails(other, "s2", base + "/h5/c?routeTo=informationCenter", "", false, "", true, true);
        MainActivity shown = AppHost.next();
        AppHost.waitFor(() -> ((ViewGroup) shown.findViewById(R.id.bottomBar)).getChildAt(1).isSelected());
        assertFalse(UserManager.getInstance().getIsJumpTabbar());
    }

    @Test
    public void pushedServiceOpensWithItsClientOrAsMiniProgram() {
        // With a URL and a client id, the service opens in the browser with that client id and
        // title.
        ActivityUtil.pushServiceDetails(main, "s1", base + "/h5/service/library", "图书馆", false, "library", true, true);
        assertEquals("library|图书馆", opened(DsX5BrowserActivity.class, "webview_client_id", "webview_title"));
        // Service links with routeTo follow the same native routes as pushNativePage; here type is
        // absent, so it arrives as 0.
        ActivityUtil.pushServiceDetails(main, "s3", base + "/h5/c?routeTo=myCalendar&id=9", "", false, "", true, true);
        assertEquals("9|0", opened(AddScheduleActivity.class, "id", "type"));
        ActivityUtil.pushServiceDetails(main, "s2", base + "/h5/c?routeTo=messageCenter", "", false, "", true, true);
        opened(MessageListActivity.class);
        ActivityUtil.pushServiceDetails(main, "s2", base + "/h5/c?routeTo=informationCenter&id=n3", "", false, "", true, true);
        assertEquals("n3", opened(MessageDetailsActivity.class, "messageId"));
        // A bare name such as gh_score is handled as a mini program: the test waits for the server
        // to issue an auth code under ZBConstants.h5Code, bound to user u1.
        ActivityUtil.pushServiceDetails(main, "s4", "gh_score", "", false, "", true, true);
        State s = CampusServer.state();
        AppHost.waitFor(() -> s.authCodes.containsKey(ZBConstants.h5Code));
        assertEquals("u1", s.authCodes.get(ZBConstants.h5Code));
    }

    @Test
    public void browserIsGatedSignsInOnlyWithSsoAndRoutesLinks() {
        // With the flags true, false, the browser is refused with the 移动端未启用 toast and nothing
        // starts; with false, true it opens.
        ActivityUtil.pushWebViewActivity(main, "报修", base + "/h5/service/repair", null, "repair", true, false);
        assertEquals("移动端未启用，请去PC端操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityUtil.pushWebViewActivity(main, "报修", base + "/h5/service/repair", null, "repair", false, true);
        DsX5BrowserActivity browser = AppHost.next();
        WebView page = (WebView) browser.mWebView.getView();
        // settle(300) lets the page load before its URL is checked. The empty auth code store
        // shows no sign-in took place on this call.
        AppHost.settle(300);
        assertEquals(base + "/h5/service/repair", shadowOf(page).getLastLoadedUrl());
        assertTrue(CampusServer.state().authCodes.isEmpty());

        // The page's WebViewClient returns true for links the app handles itself. Routing links
        // open native screens, tel: opens the dialer, and a custom scheme is handed on with its
        // URI as data. A plain server page returns false and stays in the web view.
        android.webkit.WebViewClient links = shadowOf(page).getWebViewClient();
        assertTrue(links.shouldOverrideUrlLoading(page, base + "/h5/c?routeTo=myCalendar&id=3&type=1"));
        assertEquals("3|1|0", opened(AddScheduleActivity.class, "id", "type", "isModify"));
        assertTrue(links.shouldOverrideUrlLoading(page, "tel:10086"));
        assertEquals(Intent.ACTION_DIAL, AppHost.nextIntent().getAction());
        assertTrue(links.shouldOverrideUrlLoading(page, "campusapp://open?x=1"));
        assertEquals(Uri.parse("campusapp://open?x=1"), AppHost.nextIntent().getData());
        assertFalse(links.shouldOverrideUrlLoading(page, base + "/h5/next"));
    }

    /**
     * Rewrites a discover item's redirectTargetType in the live server state, so the next
     * pushRecommendDetail for that id takes the other branch.
     */
    private static void type(State s, String id, int type) {
        s.recommends.stream().filter(r -> id.equals(r.get("id").getAsString())).findFirst().get().addProperty("redirectTargetType", type);
    }

    @Test
    public void discoverRedirectTypesOpenTheirTargets() {
        State s = CampusServer.state();
        // Seeded items route by their own type: r1 opens its detail screen and r2 the notice n1.
        // r6 opens the schedule list, r4 the library service with client AndroidAPP, and r5 the
        // matter with its name as title.
        ActivityUtil.pushRecommendDetail(main, "r1");
        assertEquals("r1", opened(RecommenDetailsActivity.class, "recommendId"));
        ActivityUtil.pushRecommendDetail(main, "r2");
        assertEquals("n1", opened(MessageDetailsActivity.class, "messageId"));
        ActivityUtil.pushRecommendDetail(main, "r6");
        opened(MyScheduleActivity.class);
        ActivityUtil.pushRecommendDetail(main, "r4");
        assertEquals(base + "/h5/service/library|AndroidAPP", opened(DsX5BrowserActivity.class, "webview_uri", "webview_client_id"));
        ActivityUtil.pushRecommendDetail(main, "r5");
        assertEquals("学生证补办|" + base + "/h5/matter/d1", opened(DsX5BrowserActivity.class, "webview_title", "webview_uri"));
        // Switched to type 6, r4 opens the same service page titled 图书馆. Switched to type 5, r1
        // opens its /h5/recommend page, titled with the item's name.
        type(s, "r4", 6);
        ActivityUtil.pushRecommendDetail(main, "r4");
        assertEquals("图书馆|" + base + "/h5/service/library", opened(DsX5BrowserActivity.class, "webview_title", "webview_uri"));
        type(s, "r1", 5);
        ActivityUtil.pushRecommendDetail(main, "r1");
        assertEquals("春日校园摄影作品展|" + base + "/h5/recommend/r1", opened(DsX5BrowserActivity.class, "webview_title", "webview_uri"));
    }
}
