/*
 * Walks the new-schedule form through each refusal in turn, filling one more field after each. For
 * every refusal, refused() checks the expected toast and that the server still holds its two
 * schedules. It then fills the remaining fields and saves a course, whose stored title, type,
 * warning flag and warn type are checked on the server.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import campus.server.CampusServer;

import com.google.gson.JsonObject;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.AddScheduleActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The new-schedule form's checks, in the order it makes them, then a course saved with "开始时" reminding. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRulesTest {
    private AddScheduleActivity a;

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    private void refused(String toast) {
        AppHost.tap(a.findViewById(R.id.btn_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(2, CampusServer.state().schedules.size());
    }

    private AlertDialog open(int id) {
        AppHost.tap(a.findViewById(id));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void formChecksThenCourseSaved() {
        a = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        refused("请选择日程");
        // Item 1 of the list picks a course, which is stored as type 1 at the end.
        shadowOf(open(R.id.layout_course)).clickOnItem(1);
        refused("请输入标题");
        // 201 copies of one character, just over the 200 that the toast names.
        AppHost.type(a, R.id.et_title, new String(new char[201]).replace('\0', '课'));
        refused("输入标题长度需小于200");
        AppHost.type(a, R.id.et_title, "体育课");
        refused("请选择开始时间");
        // Accepting the start picker's preset value is enough to set a start time.
        AppHost.tap(open(R.id.layout_start_time).getButton(DialogInterface.BUTTON_POSITIVE));
        refused("请选择结束时间");
        AlertDialog end = open(R.id.layout_end_time);
        NumberPicker year = (NumberPicker) ((ViewGroup) ((ViewGroup) end.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // Moving the end picker's year back by one puts the end before the start.
        year.setValue(year.getValue() - 1);
        AppHost.tap(end.getButton(DialogInterface.BUTTON_POSITIVE));
        refused("开始时间需小于结束时间");
        // Accepting the end picker's preset value gets past the time-order check.
        AppHost.tap(open(R.id.layout_end_time).getButton(DialogInterface.BUTTON_POSITIVE));
        refused("请输入地点");

        AppHost.type(a, R.id.et_address, "体育馆");
        shadowOf(open(R.id.layout_remind)).clickOnItem(1);
        AppHost.tap(a.findViewById(R.id.btn_save));
        // A successful save finishes the screen, and the new course is the last entry in the
        // server's list.
        AppHost.waitFor(a::isFinishing);
        List<JsonObject> all = CampusServer.state().schedules;
        JsonObject course = all.get(all.size() - 1);
        assertEquals("体育课", course.get("title").getAsString());
        assertEquals(1, course.get("type").getAsInt());
        assertTrue(course.get("isEnableWarn").getAsBoolean());
        // Remind item 1 ("开始时") is sent as warnTimeType 0.
        assertEquals(0, course.get("warnTimeType").getAsInt());
    }
}
