package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
        View pager = list.findViewById(R.id.viewpager);
        AppHost.waitFor(() -> AppHost.visibleTexts(pager).contains("请假审批"));
        assertEquals("2", count(list, R.id.item_tab_1));
        assertEquals("1", count(list, R.id.item_tab_2));

        JsonObject minutes = CampusServer.state().messages.get(2);
        AppHost.tap(list.findViewById(R.id.item_tab_2));
        AppHost.tap(list.findViewById(R.id.iv_share));
        AppHost.tapText(pager, "会议纪要");
        AppHost.tap(visible(pager, R.id.check_mark));
        AppHost.waitFor(() -> "0".equals(count(list, R.id.item_tab_2)));
        assertTrue(minutes.get("_done").getAsBoolean());

        AppHost.tap(list.findViewById(R.id.item_tab_4));
        AppHost.waitFor(() -> AppHost.visibleTexts(pager).contains("会议纪要"));
        AppHost.tap(list.findViewById(R.id.iv_share));
        AppHost.tapText(pager, "会议纪要");
        AppHost.tap(visible(pager, R.id.check_delete));
        AppHost.waitFor(() -> minutes.get("_deleted").getAsBoolean());
        AppHost.waitFor(() -> !AppHost.visibleTexts(pager).contains("会议纪要"));

        AppHost.tap(list.findViewById(R.id.item_tab_1));
        AppHost.tap(list.findViewById(R.id.et_search));
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchMsgActivity);
        ((EditText) search.findViewById(R.id.et_password2)).setText("用印");
        AppHost.tap(search.findViewById(R.id.search_button));
        View found = search.findViewById(R.id.rv_message);
        AppHost.waitFor(() -> AppHost.visibleTexts(found).contains("用印申请"));
        assertFalse(AppHost.visibleTexts(found).contains("请假审批"));
    }

    private static String count(Activity a, int tab) {
        TextView c = a.findViewById(tab).findViewById(R.id.item_tab_count);
        return c.getVisibility() == View.VISIBLE ? c.getText().toString() : "0";
    }

    /** A button of the edit bar shown on the current page. */
    private static View visible(View pager, int id) {
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            View bar = ((ViewGroup) pager).getChildAt(i).findViewById(R.id.edit_layout);
            if (bar.getVisibility() == View.VISIBLE) return bar.findViewById(id);
        }
        throw new AssertionError("no edit bar shown");
    }
}
