/*
 * Opens a discover item's detail through ActivityUtil and toggles praise and favourite twice each.
 * Each toggle is checked both on the screen counts and in the server's sets, whose entries read
 * "user/item".
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import campus.server.CampusServer;
import campus.server.State;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.RecommenDetailsActivity;
import com.peltemex.iCampus.utils.ActivityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: a discover item's detail, praised and un-praised, un-favourited and favourited again. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void praiseAndFavouriteToggleOnScreenAndServer() {
        // The bare Activity only serves as a launch context; AppHost.next() then returns the
        // detail activity that it started.
        ActivityUtil.pushRecommendDetail(Robolectric.buildActivity(Activity.class).setup().get(), "r1");
        Activity a = AppHost.next();
        assertTrue(a instanceof RecommenDetailsActivity);
        TextView like = a.findViewById(R.id.like_num_title), fav = a.findViewById(R.id.follew_num);
        // The item starts with a favourite count of 1 and, as the first tap shows, no praise. So
        // the like taps go 0→1→0 and the favourite taps go 1→0→1. Waiting on the favourite count
        // also ensures the detail has loaded.
        AppHost.waitFor(() -> "1".equals(fav.getText().toString()));
        assertTrue(AppHost.visibleTexts(a.getWindow().getDecorView()).contains("校园编辑部"));
        State s = CampusServer.state();

        AppHost.tap(like);
        AppHost.waitFor(() -> "1".equals(like.getText().toString()));
        assertTrue(s.recommendPraises.contains("u1/r1"));
        AppHost.tap(like);
        AppHost.waitFor(() -> "0".equals(like.getText().toString()));
        // Un-praising must remove the server entry, not only lower the on-screen number.
        assertFalse(s.recommendPraises.contains("u1/r1"));

        AppHost.tap(fav);
        AppHost.waitFor(() -> "0".equals(fav.getText().toString()));
        assertFalse(s.recommendFavorites.contains("u1/r1"));
        AppHost.tap(fav);
        AppHost.waitFor(() -> "1".equals(fav.getText().toString()));
        // Comparing the whole set's text proves the re-added favourite is the only entry, with no
        // duplicate left behind.
        assertEquals("[u1/r1]", s.recommendFavorites.toString());
    }
}
