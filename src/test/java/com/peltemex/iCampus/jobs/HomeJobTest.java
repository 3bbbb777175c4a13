/*
 * Builds the main activity and waits for the home tab's feed, unread notice count and banner to
 * fill. It then checks the shortcut labels, an unread count of 8, three banner pages and the
 * newest notice title. Tapping that title opens the notice detail, whose title must match, and the
 * server must then hold the read record u1/n1.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.MessageDetailsActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the home tab's feed, its unread count, and the newest notice opened and recorded as read. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void feedShowsAndNewestNoticeOpensAndIsRecordedRead() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.fl_tab_container);
        TextView unread = main.findViewById(R.id.home_notices_num);
        Banner banner = main.findViewById(R.id.banner_home);
        // The three conditions sit in one wait because each comes from its own load; asserting any
        // of them earlier could see an empty view.
        AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("春日校园摄影作品展") && unread.getText().length() > 0 && banner.getRealCount() > 0);
        AppHost.waitFor(() -> AppHost.visibleTexts(home).contains("校园运动会圆满落幕"));
        String seen = AppHost.visibleTexts(home);
        // Each label is matched with a trailing newline, so it must end a line of the visible
        // text. The label doubles as the failure message.
        for (String s : new String[]{"课表查询", "更多服务", "校车时刻", "最新资讯 TOP5"}) assertTrue(s, seen.contains(s + "\n"));
        assertEquals("8", unread.getText().toString());
        assertEquals(3, banner.getRealCount());
        TextView newest = main.findViewById(R.id.home_new_mes_text);
        assertEquals("关于2024年春季学期选课的通知", newest.getText().toString());

        AppHost.tap(newest);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof MessageDetailsActivity);
        TextView title = detail.findViewById(R.id.tvTitle);
        AppHost.waitFor(() -> title.getText().length() > 0);
        assertEquals(newest.getText(), title.getText());
        // This is checked only once the detail shows its title, so the read must be recorded by
        // the time the detail's data is on screen.
        assertTrue(CampusServer.state().noticeReads.contains("u1/n1"));
    }
}
