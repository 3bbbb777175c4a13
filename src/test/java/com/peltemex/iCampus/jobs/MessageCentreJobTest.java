/*
 * Opens the message centre, checks a client row's summary and opens that client's message list,
 * whose tab badges start at 2 and 1. A message on the second tab is marked done, which sets its
 * badge to 0 and _done on the server record. The same message is then deleted from the fourth tab,
 * which sets _deleted. Last, a search finds the matching messages only. A second test checks that
 * an offline pull-to-refresh stops. count() reads a tab badge, and page() gets the pager's visible
 * page.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import campus.server.CampusServer;

import com.google.gson.JsonObject;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.MessageListActivity;
import com.peltemex.iCampus.ui.activity.MsgListActivity;
import com.peltemex.iCampus.ui.activity.SearchMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 11: a client's counts and lists, a message marked read, then deleted, and a search. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void countsListsMarkReadDeleteAndSearch() {
        Activity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        View clients = centre.findViewById(R.id.rv_message);
        AppHost.waitFor(() -> AppHost.visibleTexts(clients).contains("教务系统"));
        assertTrue(AppHost.visibleTexts(clients).contains("办公系统\n您有2条消息需要阅读，点击查看详情"));
        AppHost.tapText(clients, "办公系统");
        Activity list = AppHost.next();
        assertTrue(list instanceof MsgListActivity);
        assertEquals("办公系统", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager pager = list.findViewById(R.id.viewpager);
        // The first page's content and the first tab's badge are awaited together before the
        // second badge is read without a wait.
        AppHost.waitFor(() -> AppHost.visibleTexts(page(pager)).contains("请假审批") && "2".equals(count(list, R.id.item_tab_1)));
        assertEquals("1", count(list, R.id.item_tab_2));

        // The server's own JsonObject for the third message is held, so later checks read the
        // flags set on that same record.
        JsonObject minutes = CampusServer.state().messages.get(2);
        AppHost.tap(list.findViewById(R.id.item_tab_2));
        AppHost.waitFor(() -> AppHost.visibleTexts(page(pager)).contains("会议纪要"));
        // The share icon is tapped before the row, and the row before the check action, so the
        // action applies to the row selected in that mode.
        AppHost.tap(list.findViewById(R.id.iv_share));
        AppHost.tapText(page(pager), "会议纪要");
        AppHost.tap(page(pager).findViewById(R.id.check_mark));
        AppHost.waitFor(() -> "0".equals(count(list, R.id.item_tab_2)));
        assertTrue(minutes.get("_done").getAsBoolean());
        // Marking done drops the message from the second tab's list as well as its count.
        assertFalse(AppHost.visibleTexts(page(pager)).contains("会议纪要"));

        AppHost.tap(list.findViewById(R.id.item_tab_4));
        // The finished message still appears under the fourth tab, which is where it gets deleted.
        AppHost.waitFor(() -> AppHost.visibleTexts(page(pager)).contains("会议纪要"));
        AppHost.tap(list.findViewById(R.id.iv_share));
        AppHost.tapText(page(pager), "会议纪要");
        AppHost.tap(page(pager).findViewById(R.id.check_delete));
        // The server flag and the row's removal are awaited separately, so neither check depends
        // on the other's timing.
        AppHost.waitFor(() -> minutes.get("_deleted").getAsBoolean());
        AppHost.waitFor(() -> !AppHost.visibleTexts(page(pager)).contains("会议纪要"));

        AppHost.tap(list.findViewById(R.id.item_tab_1));
        AppHost.tap(list.findViewById(R.id.et_search));
        Activity search = AppHost.next();
        // The search field on the list opens a separate search activity instead of filtering in
        // place.
        assertTrue(search instanceof SearchMsgActivity);
        ((EditText) search.findViewById(R.id.et_password2)).setText("用印");
        AppHost.tap(search.findViewById(R.id.search_button));
        View found = search.findViewById(R.id.rv_message);
        AppHost.waitFor(() -> AppHost.visibleTexts(found).contains("用印申请"));
        // A message that does not match the query must be absent from the results.
        assertFalse(AppHost.visibleTexts(found).contains("请假审批"));
    }

    @Test
    public void pullToRefreshWithoutNetworkStops() {
        Activity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        AppHost.waitFor(() -> AppHost.visibleTexts(centre.findViewById(R.id.rv_message)).contains("教务系统"));
        AppHost.offlineRefresh(centre, centre.findViewById(R.id.sv_message));
    }

    /**
     * A hidden badge counts as "0". For example, after the only second-tab message is marked done,
     * the hidden badge reads as "0" rather than its stale text.
     */
    private static String count(Activity a, int tab) {
        TextView c = a.findViewById(tab).findViewById(R.id.item_tab_count);
        return c.getVisibility() == View.VISIBLE ? c.getText().toString() : "0";
    }

    /** The page of the pager that the user sees. */
    private static View page(ViewPager pager) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
