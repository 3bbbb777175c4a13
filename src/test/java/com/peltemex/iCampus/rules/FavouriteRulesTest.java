/*
 * Checks what the discover detail and the favourites screen refuse, using the server's praise and
 * favourite lists as proof that nothing changed. Each test logs in first. The favourite list reads
 * [u1/r1] after each refused action, so any stray request would show.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import campus.server.CampusServer;

import com.google.android.material.tabs.TabLayout;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.http.Urls;
import com.peltemex.iCampus.ui.activity.MyCollectActivity;
import com.peltemex.iCampus.ui.activity.RecommenDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the discover detail and my favourites refuse: taps on a detail that did not load, deleting with nothing picked.
 * Lists that did not load still leave the tabs and the manage button working.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteRulesTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void detailThatFailedToLoadIgnoresPraiseAndFavourite() {
        // The test's own description calls r404 a detail that did not load. settle lets that load
        // end before the taps.
        Activity a = Robolectric.buildActivity(RecommenDetailsActivity.class, new Intent().putExtra("recommendId", "r404")).setup().get();
        AppHost.settle(1000);
        // Praise on the unloaded detail only shows the loading toast.
        AppHost.tap(a.findViewById(R.id.like_num_title));
        assertEquals("加载中", ShadowToast.getTextOfLatestToast());
        AppHost.tap(a.findViewById(R.id.follew_num));
        AppHost.settle(500);
        // No praise reached the server, and the favourite list is still just u1/r1, so the
        // favourite tap sent nothing either.
        assertTrue(CampusServer.state().recommendPraises.isEmpty());
        assertEquals("[u1/r1]", CampusServer.state().recommendFavorites.toString());
        // The back button still closes the screen.
        AppHost.tap(a.findViewById(R.id.black_button));
        assertTrue(a.isFinishing());
    }

    @Test
    public void deleteWithNothingPickedAsksToPickAndTabChangeLeavesEditMode() {
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView found = a.findViewById(R.id.my_collect_list_rcommern_list);
        // Waits until this list, the one tab 2 shows, holds its single favourite before any tab is
        // switched.
        AppHost.waitFor(() -> found.getAdapter().getItemCount() == 1);
        TabLayout tabs = a.findViewById(R.id.tlTitle);
        // Index 0 is unused. Tabs 1 and 2 each have their own prompt when delete is tapped with
        // nothing picked.
        String[] asks = {null, "请选择信息资讯", "请选择热门内容"};
        for (int i = 1; i <= 2; i++) {
            tabs.getTabAt(i).select();
            // The manage button reads 完成 while in edit mode.
            AppHost.tap(a.findViewById(R.id.nav_management_title));
            assertEquals("tab " + i, "完成", AppHost.text(a, R.id.nav_management_title));
            AppHost.tap(a.findViewById(R.id.all_delete_button));
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
        }
        // After going back to tab 0 the button reads 管理 again, so changing tabs left edit mode.
        tabs.getTabAt(0).select();
        assertEquals("管理", AppHost.text(a, R.id.nav_management_title));
        AppHost.settle(500);
        // No delete reached the server.
        assertEquals("[u1/r1]", CampusServer.state().recommendFavorites.toString());
        tabs.getTabAt(2).select();
        // Out of edit mode, tapping the row opens the detail.
        AppHost.tap(found.getChildAt(0));
        assertEquals(RecommenDetailsActivity.class.getName(), AppHost.nextIntent().getComponent().getClassName());
    }

    @Test
    public void listsThatFailedToLoadStillSwitchTabsAndManage() {
        Urls.BASE_URL = "http://127.0.0.1:1/apig/";
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        AppHost.settle(500);
        TabLayout tabs = a.findViewById(R.id.tlTitle);
        // Tabs are visited out of order, ending on the first, and each still enters edit mode.
        for (int i : new int[] {1, 2, 0}) {
            tabs.getTabAt(i).select();
            AppHost.tap(a.findViewById(R.id.nav_management_title));
            assertEquals("tab " + i, "完成", AppHost.text(a, R.id.nav_management_title));
        }
    }
}
