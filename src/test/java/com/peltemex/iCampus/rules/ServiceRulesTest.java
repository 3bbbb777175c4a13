/*
 * Checks the services tab's hot ranking and the service hall's type sheet on a main screen opened
 * as a logged-in student, reaching the tab by tapping its label in the bottom bar.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The services tab's hot ranking: the top three in the grid, the rest below numbered on from 4; the hall's type sheet. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void hotRankSplitsAfterThreeAndKeepsNumbering() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.tapText(main.findViewById(R.id.bottomBar), "服务");
        View grid = main.findViewById(R.id.rv_hot_service1), list = main.findViewById(R.id.rv_hot_service2);
        // The grid holds the three highest heat values, 300, 260 and 150, each shown after its
        // name and category.
        AppHost.waitFor(() -> AppHost.visibleTexts(grid).equals("校园卡\n生活服务\n300\n课表查询\n教学服务\n260\n校园邮箱\n办公服务\n150\n"));
        ((RecyclerView) list).scrollToPosition(2);
        AppHost.settle(100);
        assertEquals("5\n会议室预约\n办公服务\n60\n", AppHost.visibleTexts(AppHost.itemWith(list, "会议室预约")));
    }

    @Test
    public void hallTypeSheetWrapsItsLabelsAndOutlivesARotation() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.tapText(main.get().findViewById(R.id.bottomBar), "服务");
        AppHost.tapText(main.get().findViewById(R.id.fl_tab_container), "服务大厅");
        AppHost.waitFor(() -> AppHost.visibleTexts(main.get().findViewById(R.id.fl_tab_container)).contains("办公服务\n"));
        AppHost.tapText(main.get().findViewById(R.id.fl_tab_container), "更多");
        // The sheet's window height is WRAP_CONTENT, so the sheet sizes itself to its labels.
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, ShadowDialog.getLatestDialog().getWindow().getAttributes().height);
        // After the activity is recreated, the latest dialog must still be showing.
        main.recreate();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
