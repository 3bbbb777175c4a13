/*
 * Checks MessageDetailsActivity and MainActivity's 资讯 tab against the fixture server's notices.
 * detail opens a notice by id, and page unwraps its DWebView to the WebView whose loads
 * Robolectric records. Own content is loaded as HTML data with sized images, while an external
 * notice loads its URL and hides the native title and top info. The list tests check that coming
 * back, a push broadcast or a failed load more leaves the list on the right page.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import campus.server.CampusServer;

import cn.jpush.android.service.JPushMessageReceiver;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.MessageDetailsActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.widget.dswebview.DWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A notice's detail: its own content with sized images, an external notice's link, a notice that failed to load; the list's pages; the type sheet. */
@RunWith(RobolectricTestRunner.class)
public class NoticeRulesTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    private static Activity detail(String id) {
        return Robolectric.buildActivity(MessageDetailsActivity.class, new Intent().putExtra("messageId", id)).setup().get();
    }

    private static WebView page(Activity a) {
        return (WebView) ((DWebView) a.findViewById(R.id.web_view_content)).getView();
    }

    @Test
    public void ownContentShowsWithSizedImagesExternalOpensItsLink() {
        Activity own = detail("n3");
        TextView reads = own.findViewById(R.id.tvReadCount);
        // Waits for the read count, which appears with the loaded detail, before looking at the
        // page.
        AppHost.waitFor(() -> reads.getText().length() > 0);
        assertEquals("阅读 31", reads.getText().toString());
        // Images in the notice's HTML get height 250px and full width.
        assertTrue(shadowOf(page(own)).getLastLoadDataWithBaseURL().data.contains("<img height=\"250px\"; width=\"100%\" src=\"img-news-1\">"));

        Activity ext = detail("n6");
        AppHost.waitFor(() -> shadowOf(page(ext)).getLastLoadedUrl() != null);
        // n6's page loads by URL, and the native title and top bar are hidden.
        assertEquals(CampusServer.state().base + "/h5/notice/n6", shadowOf(page(ext)).getLastLoadedUrl());
        assertEquals(View.GONE, ext.findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.GONE, ext.findViewById(R.id.top_info_bg_view).getVisibility());
    }

    @Test
    public void comingBackReloadsTheListFromItsFirstPage() {
        // Copies are added so the list shows 20 rows first and 26 after one load more.
        AppHost.addCopies(CampusServer.state().notices, 1, 20, "nx");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.tapText(main.get().findViewById(R.id.bottomBar), "资讯");
        View list = main.get().findViewById(R.id.rv_message);
        AppHost.waitFor(() -> AppHost.rows(list) == 20);
        ((SmartRefreshLayout) main.get().findViewById(R.id.sv_message)).autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(list) == 26);
        // Pausing and resuming goes back to the first page's 20 rows.
        main.pause().resume();
        AppHost.waitFor(() -> AppHost.rows(list) == 20);
    }

    @Test
    public void aPushOrAFailedLoadMoreKeepsTheListsPagesInStep() {
        AppHost.addCopies(CampusServer.state().notices, 1, 20, "nx");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tapText(main.findViewById(R.id.bottomBar), "资讯");
        View list = main.findViewById(R.id.rv_message);
        SmartRefreshLayout pull = main.findViewById(R.id.sv_message);
        AppHost.waitFor(() -> AppHost.rows(list) == 20);
        pull.autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(list) == 26);
        // A notification_arrived broadcast on the push receiver's ACTION also reloads from page
        // one and leaves the pull layout idle.
        main.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).putExtra("event", "notification_arrived"));
        AppHost.waitFor(() -> AppHost.rows(list) == 20 && pull.getState() == RefreshState.None);

        // A failed load more keeps the 20 rows, and the next one still brings 26, so no page was
        // skipped.
        AppHost.failedLoadMore(pull);
        assertEquals(20, AppHost.rows(list));
        pull.autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(list) == 26);
    }

    @Test
    public void typeSheetWrapsItsLabelsAndOutlivesARotation() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.tapText(main.get().findViewById(R.id.bottomBar), "资讯");
        AppHost.waitFor(() -> AppHost.visibleTexts(main.get().findViewById(R.id.fl_tab_container)).contains("学术讲座"));
        AppHost.tap(main.get().findViewById(R.id.mes_list_more_type_button));
        // The type sheet's window height wraps its content.
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, ShadowDialog.getLatestDialog().getWindow().getAttributes().height);
        // The sheet is still showing after the activity is recreated.
        main.recreate();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void praiseWaitsForADetailThatFailedToLoad() {
        // n404 does not load, so praise shows only the loading toast and sends nothing to the
        // server.
        Activity a = detail("n404");
        AppHost.settle(500);
        AppHost.tap(a.findViewById(R.id.like_num_title));
        assertEquals("加载中", ShadowToast.getTextOfLatestToast());
        AppHost.settle(300);
        assertTrue(CampusServer.state().noticePraises.isEmpty());
    }
}
