/*
 * From the main activity's news tab, filters the list by a type picked in the more-types dialog,
 * then switches to the notices tab. It opens a notice with an attachment, praises and favourites
 * it, and then unfavourites it, checking the server collections after each step. Last, it searches
 * from the tab's search bar.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import campus.server.CampusServer;
import campus.server.State;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.SearchActivity;
import com.peltemex.iCampus.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: notices by a type picked in the more-types sheet, a detail with files praised and kept, a search. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void typePickedDetailPraisedAndKeptThenSearched() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.findViewById(R.id.fl_tab_container);
        AppHost.tapText(main.findViewById(R.id.bottomBar), "资讯");
        // The wait covers both a notice row and a type label, so the list and the type bar have
        // both loaded.
        AppHost.waitFor(() -> AppHost.visibleTexts(root).contains("图书馆开放时间调整\n") && AppHost.visibleTexts(root).contains("学术讲座\n"));
        AppHost.tap(main.findViewById(R.id.mes_list_more_type_button));
        AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "校园新闻");
        // The library notice vanishing shows the chosen type has replaced the list before the news
        // headline is checked.
        AppHost.waitFor(() -> !AppHost.visibleTexts(root).contains("图书馆开放时间调整"));
        assertTrue(AppHost.visibleTexts(root).contains("我校学子在程序设计竞赛中获奖"));

        AppHost.tapText(main.findViewById(R.id.tl_title), "通知公告");
        AppHost.waitFor(() -> AppHost.visibleTexts(root).contains("关于2024年春季学期选课的通知"));
        AppHost.tapText(root, "关于2024年春季学期选课的通知");
        Activity detail = AppHost.next();
        View page = detail.getWindow().getDecorView();
        // The attachment name appearing marks the detail as loaded before its buttons are tapped.
        AppHost.waitFor(() -> AppHost.visibleTexts(page).contains("2024春季选课安排.pdf"));
        TextView like = detail.findViewById(R.id.like_num_title), fav = detail.findViewById(R.id.follew_num);
        AppHost.tap(like);
        AppHost.waitFor(() -> "1".equals(like.getText().toString()));
        AppHost.tap(fav);
        AppHost.waitFor(() -> "1".equals(fav.getText().toString()));
        State s = CampusServer.state();
        assertEquals("[u1/n1]", s.noticePraises.toString());
        // Praises are stored as "user/notice" strings, while favourites are JSON records with
        // their own id. Comparing each whole collection's text proves exactly one entry in each.
        assertEquals("[{\"id\":\"nf-1\",\"noticeId\":\"n1\",\"userId\":\"u1\"}]", s.noticeFavorites.toString());
        AppHost.tap(fav);
        AppHost.waitFor(() -> "0".equals(fav.getText().toString()));
        // Unfavouriting removes the record entirely; the praise entry is not rechecked.
        assertTrue(s.noticeFavorites.isEmpty());

        // The search bar belongs to the main activity, which is still alive under the detail
        // screen.
        AppHost.tap(main.findViewById(R.id.mes_list_seach_bg));
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.et_password2)).setText("讲座");
        AppHost.tap(search.findViewById(R.id.search_button));
        View results = search.findViewById(R.id.rv_message);
        AppHost.waitFor(() -> AppHost.visibleTexts(results).contains("人工智能前沿讲座预告"));
        // A title without the query word must not appear among the results.
        assertFalse(AppHost.visibleTexts(results).contains("校园运动会圆满落幕"));
    }
}
