/*
 * Runs MainActivity against the fixture server and changes the server's State during the test.
 * comeBack, a pause and resume, makes the home tab reload, and each test then waits for the views
 * to follow. setup waits for the badge to read 8, so every test starts after the first load. text
 * reads a TextView, or "(hidden)" when it is not visible, so one wait can check both content and
 * visibility.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import campus.server.CampusServer;
import campus.server.State;

import com.google.gson.JsonObject;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.utils.cache.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab's branches: the unread badge's bounds, the feed layout the server configures, the discover list's pages, my services' taps, the logo. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private ActivityController<MainActivity> main;
    private State s;

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
        s = CampusServer.state();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // A test that changed state before this wait could race the first load.
        AppHost.waitFor(() -> text(R.id.home_notices_num).equals("8"));
    }

    private String text(int id) {
        TextView v = main.get().findViewById(id);
        // INVISIBLE and GONE both read as "(hidden)".
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "(hidden)";
    }

    /** The user leaves the app and comes back: the home tab reloads its badge and layout. */
    private void comeBack() {
        main.pause().resume();
    }

    @Test
    public void badgeHidesAtZeroAndCapsAt99() {
        // Copies are added to the server's messages, enough that the badge then reads 99+.
        AppHost.addCopies(s.messages, 3, 100, "x");
        comeBack();
        AppHost.waitFor(() -> text(R.id.home_notices_num).equals("99+"));
        // The state is locked while every message is changed.
        synchronized (s) {
            // Marking every message done leaves none unread, and a zero badge is hidden rather
            // than showing 0.
            for (JsonObject m : s.messages) m.addProperty("_done", true);
        }
        comeBack();
        AppHost.waitFor(() -> text(R.id.home_notices_num).equals("(hidden)"));
    }

    @Test
    public void serverConfigChoosesNoticeHallAndTitle() {
        // With the starting config, the title carries TOP5 and the second label reads 资讯大厅.
        AppHost.waitFor(() -> (text(R.id.message_list_title) + "|" + text(R.id.textView2)).equals("最新资讯 TOP5|资讯大厅"));
        synchronized (s) {
            // waterfall 2 empties the title and hides zixunBg_view.
            s.recommendConfig.addProperty("waterfall", 2);
        }
        comeBack();
        AppHost.waitFor(() -> text(R.id.message_list_title).isEmpty());
        assertEquals(View.GONE, main.get().findViewById(R.id.zixunBg_view).getVisibility());
        synchronized (s) {
            s.recommendConfig.addProperty("waterfall", 1);
            // Back on waterfall 1, noticeCount 10 puts TOP10 in the title and keeps the label.
            s.recommendConfig.addProperty("noticeCount", 10);
        }
        comeBack();
        AppHost.waitFor(() -> text(R.id.message_list_title).equals("最新资讯 TOP10"));
        assertEquals("资讯大厅", text(R.id.textView2));
        synchronized (s) {
            // Counts 5 and 10 give a TOP title, but 7 gives the plain list title.
            s.recommendConfig.addProperty("noticeCount", 7);
        }
        comeBack();
        AppHost.waitFor(() -> text(R.id.message_list_title).equals("资讯列表"));
    }

    @Test
    public void comingBackOrAServiceUsedReloadsTheDiscoverListFromItsFirstPage() {
        // Copies are added so the discover list has more than one page.
        AppHost.addCopies(s.recommends, 0, 8, "rx");
        View list = main.get().findViewById(R.id.home_recommen_list);
        SmartRefreshLayout pull = main.get().findViewById(R.id.sv_home);
        comeBack();
        // The first page shows 10 rows, and one load more brings 14.
        AppHost.waitFor(() -> AppHost.rows(list) == 10);
        pull.autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(list) == 14);
        comeBack();
        // Coming back drops to the first page's 10 rows. The pull layout must also be idle, or the
        // next autoLoadMore could be lost.
        AppHost.waitFor(() -> AppHost.rows(list) == 10 && pull.getState() == RefreshState.None);
        pull.autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(list) == 14);
        // Using a service from the services tab also reloads the discover list to its first page.
        AppHost.tapText(main.get().findViewById(R.id.bottomBar), "服务");
        View hot = main.get().findViewById(R.id.rv_hot_service1);
        AppHost.waitFor(() -> AppHost.visibleTexts(hot).contains("校园卡"));
        AppHost.tapText(hot, "校园卡");
        AppHost.waitFor(() -> AppHost.rows(list) == 10);
    }

    @Test
    public void aFailedLoadMoreSkipsNoPage() {
        AppHost.addCopies(s.recommends, 0, 8, "rx");
        View list = main.get().findViewById(R.id.home_recommen_list);
        SmartRefreshLayout pull = main.get().findViewById(R.id.sv_home);
        comeBack();
        AppHost.waitFor(() -> AppHost.rows(list) == 10 && pull.getState() == RefreshState.None);
        // A failed load more must not advance the page: the next one still lands on 14 rows.
        AppHost.failedLoadMore(pull);
        pull.autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(list) == 14);
    }

    @Test
    public void theConfiguredLogoShows() throws Exception {
        // The logo setting is saved under indexPageLogo once the login screen opens. Waiting for
        // it means the MainActivity built next finds it.
        AppHost.loginScreen();
        AppHost.waitFor(() -> !SpUtils.getSp().get("indexPageLogo", "").isEmpty());
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView logo = home.findViewById(R.id.home_top_icon);
        Bitmap served;
        // The served image is fetched directly to give the expected colour.
        try (InputStream in = new URL(s.base + "/portal/file/preview?id=img-index-logo").openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        AppHost.waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        // Compares the served bitmap's pixel (0,0) with the centre pixel of the shown bitmap.
        assertEquals(served.getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void myServiceOpensItsPageAndMoreOpensServicesTab() {
        View mine = main.get().findViewById(R.id.rv_my_service);
        // My services lists three entries and then 更多服务, in this order.
        AppHost.waitFor(() -> AppHost.visibleTexts(mine).equals("图书馆\n课表查询\n校园卡\n更多服务\n"));
        AppHost.tapText(mine, "课表查询");
        Intent page = AppHost.nextIntent();
        // The tapped service opens a web page carrying its URL and the client id course.
        assertEquals(s.base + "/h5/service/course|course", page.getStringExtra("webview_uri") + "|" + page.getStringExtra("webview_client_id"));
        AppHost.tapText(mine, "更多服务");
        // 更多服务 selects the third bottom tab, and its container shows the services page's two
        // sections.
        assertTrue(((ViewGroup) main.get().findViewById(R.id.bottomBar)).getChildAt(2).isSelected());
        assertTrue(AppHost.visibleTexts(main.get().findViewById(R.id.fl_tab_container)).contains("服务推荐\n服务大厅\n"));
    }
}
