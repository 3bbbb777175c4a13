/*
 * Walks through the personal schedule screen. It waits for the seeded entries, adds one through
 * the course, time and remind pickers, opens it to rename it, then opens it again to delete it.
 * Each step is checked both in the list on screen and in the server's schedule list, which the
 * test holds by reference so that later changes show through. pick and ok act on the latest alert
 * dialog, so each must run right after the tap that opens its dialog.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import campus.server.CampusServer;

import com.google.gson.JsonObject;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.MyScheduleActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 17: my schedule: the list, a schedule added with the pickers, edited, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobTest {
    /**
     * The schedule list screen, kept in a field so that open and shown can search its recycler
     * view.
     */
    private Activity list;

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    private static void pick(int row) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    private static void ok() {
        AppHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Taps the row showing the given title and returns the screen that tap started.
     */
    private Activity open(String title) {
        AppHost.tap(AppHost.itemWith(list.findViewById(R.id.rv_my_schedule), title));
        return AppHost.next();
    }

    private String shown() {
        return AppHost.visibleTexts(list.findViewById(R.id.rv_my_schedule));
    }

    @Test
    public void addEditDelete() {
        list = Robolectric.buildActivity(MyScheduleActivity.class).setup().get();
        AppHost.waitFor(() -> shown().contains("小组讨论") && shown().contains("数据结构"));

        AppHost.tap(list.findViewById(R.id.tv_add_schedule));
        Activity add = AppHost.next();
        AppHost.tap(add.findViewById(R.id.layout_course));
        // Row 0 takes the first course offered.
        pick(0);
        AppHost.type(add, R.id.et_title, "社团例会");
        AppHost.type(add, R.id.et_address, "学生活动中心");
        AppHost.tap(add.findViewById(R.id.layout_start_time));
        // Accepting the time picker unchanged keeps its preset time, for both start and end.
        ok();
        AppHost.tap(add.findViewById(R.id.layout_end_time));
        ok();
        AppHost.tap(add.findViewById(R.id.layout_remind));
        // Remind row 4 is stored as isEnableWarn true with warnTimeType 3, and the edit screen
        // later shows it as 15分钟前, as the checks below expect.
        pick(4);
        AppHost.tap(add.findViewById(R.id.btn_save));
        AppHost.waitFor(add::isFinishing);
        AppHost.waitFor(() -> shown().contains("社团例会"));
        List<JsonObject> all = CampusServer.state().schedules;
        // A newly saved schedule is expected at the end of the server's list.
        JsonObject added = all.get(all.size() - 1);
        assertEquals("学生活动中心", added.get("address").getAsString());
        assertTrue(added.get("isEnableWarn").getAsBoolean());
        assertEquals(3, added.get("warnTimeType").getAsInt());

        Activity edit = open("社团例会");
        AppHost.waitFor(() -> AppHost.text(edit, R.id.tv_remind).equals("15分钟前"));
        // Opened from the list, the schedule's bottom button reads 删除. After the iv_share tap
        // below, the same button saves the edited title instead.
        assertEquals("删除", AppHost.text(edit, R.id.btn_save));
        AppHost.tap(edit.findViewById(R.id.iv_share));
        AppHost.type(edit, R.id.et_title, "社团例会（改期）");
        AppHost.tap(edit.findViewById(R.id.btn_save));
        AppHost.waitFor(() -> shown().contains("社团例会（改期）"));
        // added is the server's own object, so the rename is seen on it in place.
        assertEquals("社团例会（改期）", added.get("title").getAsString());

        Activity del = open("社团例会（改期）");
        AppHost.waitFor(() -> AppHost.text(del, R.id.et_title).length() > 0);
        // Here the button deletes, and only after 确认 is tapped in the confirmation dialog.
        AppHost.tap(del.findViewById(R.id.btn_save));
        AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        AppHost.waitFor(() -> !shown().contains("社团例会"));
        // all is the server's live list, so the deleted object is no longer in it.
        assertFalse(all.contains(added));
    }
}
