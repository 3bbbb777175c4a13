/*
 * Opens MsgListActivity for a client id and name, then checks its tabs against the fixture
 * server's messages, whose _done flag records read state. page returns the view of the ViewPager's
 * current fragment, so taps and waits follow the selected tab. done reads the flag of message i by
 * its position in the server list. The tests cover what tapping a message opens, paging, a
 * recreate, an empty client id and the edit bar.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import campus.server.CampusServer;
import campus.server.State;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.ui.activity.MsgListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A client's message lists: what opening a message does per list, the edit bar's need of a selection, notifications, pages, a rotation. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreRulesTest {
    private State s;

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
        s = CampusServer.state();
    }

    private static Activity open(String clientId, String name) {
        Intent i = new Intent().putExtra("intent_id", clientId).putExtra("intent_name", name);
        return Robolectric.buildActivity(MsgListActivity.class, i).setup().get();
    }

    private static View page(Activity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Returns the view of the fragment at the current position, which is null until that
        // fragment is laid out.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private boolean done(int i) {
        return s.messages.get(i).get("_done").getAsBoolean();
    }

    @Test
    public void openingAToReadMessageMarksItReadOthersStayAsTheyAre() {
        Activity a = open("edu", "教务系统");
        AppHost.waitFor(() -> AppHost.visibleTexts(page(a)).contains("课程评价"));
        // In the first tab, tapping the message opens its page (m-u1-8), and done(7) below stays
        // false.
        AppHost.tapText(page(a), "课程评价");
        assertEquals(s.base + "/h5/message/m-u1-8", AppHost.nextIntent().getStringExtra("webview_uri"));
        // On tab 2, the opened message also carries its title and client id, and the server then
        // marks it read, as done(4) shows.
        AppHost.tap(a.findViewById(R.id.item_tab_2));
        AppHost.waitFor(() -> AppHost.visibleTexts(page(a)).contains("成绩发布"));
        AppHost.tapText(page(a), "成绩发布");
        Intent shown = AppHost.nextIntent();
        assertEquals(s.base + "/h5/message/m-u1-5|教务系统|edu", shown.getStringExtra("webview_uri") + "|"
                + shown.getStringExtra("webview_title") + "|" + shown.getStringExtra(ZBConstants.WEBVIEW_CLIENT_ID));
        AppHost.waitFor(() -> done(4));
        assertFalse(done(7));
    }

    @Test
    public void loadMoreGoesOnToTheNextPageAndAnEmptyListSaysSo() {
        // Copies are added so oa fills 10 rows, then 15 after one load more.
        AppHost.addCopies(s.messages, 0, 13, "mx");
        Activity a = open("oa", "办公系统");
        AppHost.waitFor(() -> AppHost.rows(page(a).findViewById(R.id.list_recyclerview)) == 10);
        SmartRefreshLayout pull = page(a).findViewById(R.id.smart_refresh_layout);
        pull.autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(page(a).findViewById(R.id.list_recyclerview)) == 15 && pull.getState() == RefreshState.None);
        pull.autoLoadMore();
        // A load more past the end shows the no-more-data toast.
        AppHost.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.tap(a.findViewById(R.id.item_tab_3));
        // Tab 3 has no messages and shows the empty text.
        AppHost.waitFor(() -> AppHost.visibleTexts(page(a)).contains("暂无数据"));
    }

    @Test
    public void listsComeBackAfterARotation() {
        ActivityController<MsgListActivity> c = Robolectric.buildActivity(MsgListActivity.class,
                new Intent().putExtra("intent_id", "edu").putExtra("intent_name", "教务系统")).setup();
        AppHost.waitFor(() -> AppHost.visibleTexts(page(c.get())).contains("课程评价"));
        // recreate builds a new activity, and its pager must show the list again.
        c.recreate();
        AppHost.waitFor(() -> AppHost.visibleTexts(c.get().findViewById(R.id.viewpager)).contains("课程评价"));
    }

    @Test
    public void editNeedsASelectionAndSelectAllMarksNotificationsRead() {
        // An empty client id is refused with a toast.
        open("", null);
        assertEquals("clientId Cannot be null", ShadowToast.getTextOfLatestToast());
        Activity a = open("edu", "教务系统");
        AppHost.tap(a.findViewById(R.id.item_tab_5));
        // The badge sits inside tab 5's own view.
        TextView badge = a.findViewById(R.id.item_tab_5).findViewById(R.id.item_tab_count);
        AppHost.waitFor(() -> AppHost.visibleTexts(page(a)).contains("补考通知") && "2".contentEquals(badge.getText()));
        // iv_share opens edit mode on this screen.
        AppHost.tap(a.findViewById(R.id.iv_share));
        // Marking with nothing selected is refused.
        AppHost.tap(page(a).findViewById(R.id.check_mark));
        assertEquals("未选择数据", ShadowToast.getTextOfLatestToast());
        AppHost.tap(page(a).findViewById(R.id.check_all));
        AppHost.tap(page(a).findViewById(R.id.check_mark));
        // After select all and mark, the badge hides. Messages 5 and 6 become read, while message
        // 4, on another tab, stays unread.
        AppHost.waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertTrue(done(5) && done(6));
        assertFalse(done(4));
    }
}
