/*
 * Checks under Robolectric that opening a pushed link routed to the information center with id n2
 * starts the message details screen. That screen must show the notice, and the server must record
 * it as read; setup starts the campus server and signs in as one student.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.ui.activity.MessageDetailsActivity;
import com.peltemex.iCampus.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: a push notification the user opens takes them to its page. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void openedNoticeNotificationShowsTheNoticeAndRecordsItRead() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.openPush("/h5/notice?routeTo=informationCenter&id=n2");
        Activity detail = AppHost.next();
        assertTrue(detail instanceof MessageDetailsActivity);
        AppHost.waitFor(() -> AppHost.visibleTexts(detail.getWindow().getDecorView()).contains("图书馆开放时间调整"));
        // The read is stored as the user id and notice id joined by a slash: here u1 and the n2
        // from the pushed link.
        assertTrue(CampusServer.state().noticeReads.contains("u1/n2"));
    }
}
