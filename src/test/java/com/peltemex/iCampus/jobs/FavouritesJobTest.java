/*
 * Exercises the favourites screen, which lists service, notice and discover favourites on three
 * tabs. Setup adds a notice favourite nf-9 for n2 on the server so that the notice list has a row.
 * The helper tab() selects a tab and taps the management title, which opens edit mode for that
 * list. The tests then remove entries by tapping rows, selecting all and deleting, and confirm
 * that the server collections shrink. The second test adds 21 more notice favourites so that edit
 * actions must also cover a second loaded page.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import campus.server.CampusServer;
import campus.server.State;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.MyCollectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: my favourites; a service, a notice and the discover items cancelled in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {
    /**
     * Built at the start of each test; list() and tab() both read it, so neither helper may run
     * before it is assigned.
     */
    private MyCollectActivity a;

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
        // Gson's parseString reads this text leniently, which accepts the unquoted keys and
        // single-quoted values.
        CampusServer.state().noticeFavorites.add(JsonParser.parseString("{id:'nf-9',noticeId:'n2',userId:'u1'}").getAsJsonObject());
    }

    private RecyclerView list(int id) {
        return a.findViewById(id);
    }

    private void tab(int i) {
        ((TabLayout) a.findViewById(R.id.tlTitle)).getTabAt(i).select();
        // After the tab switch, the management title tap puts the selected list into edit mode;
        // the bottom bar checked later appears in that mode.
        AppHost.tap(a.findViewById(R.id.nav_management_title));
    }

    @Test
    public void cancelsServiceNoticeAndDiscoverFavourites() {
        a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        State s = CampusServer.state();
        RecyclerView services = list(R.id.my_collect_list_service_list), notices = list(R.id.my_collect_list_info_list),
                found = list(R.id.my_collect_list_rcommern_list);
        // Services are counted by laid-out child views, which is also how the single-row removal
        // is seen below. The other two lists are counted by adapter items.
        AppHost.waitFor(() -> services.getChildCount() == 3 && notices.getAdapter().getItemCount() == 1 && found.getAdapter().getItemCount() == 1);
        assertTrue(AppHost.visibleTexts(services).startsWith("图书馆\n课表查询\n校园卡"));

        tab(0);
        // In edit mode, tapping a service row removes that favourite at once; s1 is expected to be
        // the first row.
        AppHost.tap(services.getChildAt(0));
        AppHost.waitFor(() -> services.getChildCount() == 2);
        assertFalse(s.serviceFavorites.contains("u1/s1"));

        tab(1);
        assertTrue(AppHost.visibleTexts(notices).contains("图书馆开放时间调整"));
        // For notices, a row tap only marks the row; removal happens when the delete button is
        // pressed.
        AppHost.tap(notices.getChildAt(0));
        AppHost.tap(a.findViewById(R.id.all_delete_button));
        AppHost.waitFor(() -> s.noticeFavorites.isEmpty());

        tab(2);
        // The bottom bar with select-all and delete is still visible on the third tab, so edit
        // mode stays on across the tab switches.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llBottom).getVisibility());
        assertTrue(AppHost.visibleTexts(found).contains("春日校园摄影作品展"));
        AppHost.tap(a.findViewById(R.id.all_sele_text));
        AppHost.tap(a.findViewById(R.id.all_delete_button));
        AppHost.waitFor(() -> s.recommendFavorites.isEmpty());
        // Once the last discover favourite is gone, the list shows only its empty-state text.
        AppHost.waitFor(() -> AppHost.visibleTexts(found).equals("暂无数据\n"));
    }

    @Test
    public void editModeTabsSelectAllAndDeleteKeepEveryLoadedPage() {
        State s = CampusServer.state();
        // The seeded nf-9 entry sits at index size()-1 and is the source for 21 copies prefixed
        // nf-p. That makes 22 notice favourites in all: the first page shows 21 rows, and
        // autoLoadMore brings in the 22nd.
        AppHost.addCopies(s.noticeFavorites, s.noticeFavorites.size() - 1, 21, "nf-p");
        a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView notices = list(R.id.my_collect_list_info_list);
        AppHost.waitFor(() -> AppHost.rows(notices) == 21);
        tab(1);
        ((SmartRefreshLayout) a.findViewById(R.id.my_collect_list_info)).autoLoadMore();
        AppHost.waitFor(() -> AppHost.rows(notices) == 22);
        // Marking a row must not reload the list and drop the second page, so the count stays at
        // 22.
        AppHost.tap(notices.getChildAt(0));
        assertEquals(22, AppHost.rows(notices));
        ((TabLayout) a.findViewById(R.id.tlTitle)).getTabAt(0).select();
        tab(1);
        assertEquals(22, AppHost.rows(notices));
        AppHost.tap(a.findViewById(R.id.all_sele_text));
        AppHost.tap(a.findViewById(R.id.all_delete_button));
        // An empty server collection proves the delete sent all 22 ids, including the one from the
        // loaded-more page.
        AppHost.waitFor(() -> s.noticeFavorites.isEmpty());
    }
}
