/*
 * Runs one search for 学生证 on the combined search screen and checks that the service list and the
 * message list each lead with the matching entry. Switching tabs then narrows the results: the
 * news tab has no match, and the matter tab empties the message list. Opening the matter must
 * start the browser on its server page. A fresh search screen must then show the query in its
 * history, and tapping that entry runs the search again.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.SearchAllNewActivity;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: one query over discover, notices, services and matters, narrowed by tab, a matter opened, the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void queryOverAllKindsNarrowedOpenedAndKept() {
        Activity a = Robolectric.buildActivity(SearchAllNewActivity.class).setup().get();
        View msgs = a.findViewById(R.id.rv_message), items = a.findViewById(R.id.rv_service), none = a.findViewById(R.id.search_data_no_view);
        ((EditText) a.findViewById(R.id.search_edit_text)).setText("学生证");
        AppHost.tap(a.findViewById(R.id.all_search_button));
        // Each visible item ends with a newline, so startsWith including the trailing newline pins
        // the whole text of the first row.
        AppHost.waitFor(() -> AppHost.visibleTexts(items).startsWith("学生证补办\n"));
        assertTrue(AppHost.visibleTexts(msgs).startsWith("学生证补办指南\n"));

        // The 资讯 tab has no match for this query, so the empty view shows.
        AppHost.tapText(a.findViewById(R.id.tl_title), "资讯");
        AppHost.waitFor(() -> none.getVisibility() == View.VISIBLE);
        AppHost.tapText(a.findViewById(R.id.tl_title), "事项");
        AppHost.waitFor(() -> none.getVisibility() == View.GONE);
        assertEquals("", AppHost.visibleTexts(msgs));
        AppHost.tapText(items, "学生证补办");
        Intent page = AppHost.nextIntent();
        assertEquals(DsX5BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The matter's page is the server base plus /h5/matter/d1.
        assertEquals(CampusServer.state().base + "/h5/matter/d1", page.getStringExtra("webview_uri"));

        Activity again = Robolectric.buildActivity(SearchAllNewActivity.class).setup().get();
        View history = again.findViewById(R.id.search_h_view);
        // The history flow holds only the one earlier query.
        assertEquals("学生证\n", AppHost.visibleTexts(again.findViewById(R.id.flow)));
        AppHost.tapText(history, "学生证");
        View found = again.findViewById(R.id.rv_message);
        AppHost.waitFor(() -> AppHost.visibleTexts(found).startsWith("学生证补办指南\n"));
        // Tapping a history entry runs it and hides the history panel.
        assertEquals(View.GONE, history.getVisibility());
    }
}
