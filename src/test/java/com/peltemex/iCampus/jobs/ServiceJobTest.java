/*
 * Drives the service hall from the main screen's 服务 tab in this order: the heat ranking, a filter
 * by type, the by-name list, a favourite toggled twice, a service opened in the browser, then the
 * separate service search. Server state is read live, so favourite and heat changes made by taps
 * can be awaited directly. A second test checks that pulling to refresh without network leaves the
 * earlier search results on screen.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import campus.server.CampusServer;
import campus.server.State;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.SearchServiceActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: the service hall by type, heat and name, a favourite added and removed, a service opened, a search. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void hallRanksFavouriteAndOpenThenSearch() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tapText(main.findViewById(R.id.bottomBar), "服务");
        View hall = main.findViewById(R.id.service_list_type2_view);
        AppHost.tap(main.findViewById(R.id.service_list_top_button2));
        // Each ranked row shows rank, name, type and heat in that order, so 1, 校园卡, 生活服务, 300 is
        // the top entry. The tab strip must also list 办公服务 before the type dialog is used.
        AppHost.waitFor(() -> AppHost.visibleTexts(hall).startsWith("1\n校园卡\n生活服务\n300\n2\n课表查询\n")
                && AppHost.visibleTexts(main.findViewById(R.id.service_list_type_2).findViewById(R.id.tl_title)).contains("办公服务"));
        AppHost.tap(main.findViewById(R.id.ser_list_more_type_button));
        AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "办公服务");
        // Filtered to 办公服务, exactly two rows remain, ranked by heat: 150, then 60.
        AppHost.waitFor(() -> AppHost.visibleTexts(hall).equals("1\n校园邮箱\n办公服务\n150\n2\n会议室预约\n办公服务\n60\n"));
        AppHost.tap(main.findViewById(R.id.service_type2_type_name));
        // The by-name view has no rank column, so 会议室预约 is the first text.
        AppHost.waitFor(() -> AppHost.visibleTexts(hall).startsWith("会议室预约\n"));

        State s = CampusServer.state();
        // icon reads back which drawable resource the add button shows; service_add means the
        // service is not yet a favourite.
        assertEquals(R.mipmap.service_add, icon(hall));
        AppHost.tap(AppHost.itemWith(hall, "会议室预约").findViewById(R.id.iv_add));
        AppHost.waitFor(() -> icon(hall) == R.mipmap.service_added);
        // Favourites are keyed as user id and service id, here u1 and s6.
        assertTrue(s.serviceFavorites.contains("u1/s6"));
        AppHost.tap(AppHost.itemWith(hall, "会议室预约").findViewById(R.id.iv_add));
        AppHost.waitFor(() -> icon(hall) == R.mipmap.service_add);
        assertFalse(s.serviceFavorites.contains("u1/s6"));

        AppHost.tapText(hall, "校园邮箱");
        Intent page = AppHost.nextIntent();
        assertEquals(DsX5BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(s.base + "/h5/service/mail", page.getStringExtra("webview_uri"));
        // Opening 校园邮箱, which the ranking showed at heat 150, must raise the stored heat at
        // services index 6 to 151.
        AppHost.waitFor(() -> s.services.get(6).get("heatValue").getAsInt() == 151);

        AppHost.tap(main.findViewById(R.id.service_list_search_bg));
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchServiceActivity);
        ((EditText) search.findViewById(R.id.et_password2)).setText("查询");
        AppHost.tap(search.findViewById(R.id.search_button));
        View found = search.findViewById(R.id.rv_message);
        AppHost.waitFor(() -> AppHost.visibleTexts(found).contains("成绩查询"));
        assertTrue(AppHost.visibleTexts(found).contains("课表查询"));
        AppHost.tapText(found, "成绩查询");
        // The search result opens the browser with the SSO extra set.
        assertTrue(AppHost.nextIntent().getBooleanExtra("webview_sso_enadled", false));
        // Opening 成绩查询 from search likewise bumps its stored heat, to 211.
        AppHost.waitFor(() -> s.services.get(3).get("heatValue").getAsInt() == 211);
    }

    @Test
    public void searchPulledWithoutNetworkStopsRefreshing() {
        Activity search = Robolectric.buildActivity(SearchServiceActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_password2)).setText("查询");
        AppHost.tap(search.findViewById(R.id.search_button));
        AppHost.waitFor(() -> AppHost.visibleTexts(search.findViewById(R.id.rv_message)).contains("成绩查询"));
        // The refresh runs with the network off; the check after it shows the earlier rows are
        // kept.
        AppHost.offlineRefresh(search, search.findViewById(R.id.sv_message));
        assertTrue(AppHost.visibleTexts(search.findViewById(R.id.rv_message)).contains("成绩查询"));
    }

    /**
     * Returns the resource id that the add icon in the 会议室预约 row was created from, so it can be
     * compared with R.mipmap ids.
     */
    private static int icon(View hall) {
        ImageView add = AppHost.itemWith(hall, "会议室预约").findViewById(R.id.iv_add);
        return shadowOf(add.getDrawable()).getCreatedFromResId();
    }
}
