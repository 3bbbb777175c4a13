/*
 * Checks the search history of four screens, each named in SCREENS with its preference key, input
 * field and search button. A search writes the query into the logged-in user's preferences under
 * that screen's key. Reopening the screen shows the stored entries as tags. Tapping a tag puts its
 * text back into the field. The delete icon clears the key only after the confirm choice in its
 * dialog.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.SearchActivity;
import com.peltemex.iCampus.ui.activity.SearchAllNewActivity;
import com.peltemex.iCampus.ui.activity.SearchMsgActivity;
import com.peltemex.iCampus.ui.activity.SearchServiceActivity;
import com.peltemex.iCampus.utils.cache.UserSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The search screens' history: one key per screen in the user's own preferences, ",a" then "a,,b", tags, clearing. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    /** Screen, its history key, its field, its search button. */
    private static final Object[][] SCREENS = {
            {SearchActivity.class, "SearchMsgHistory", R.id.et_password2, R.id.search_button},
            {SearchServiceActivity.class, "SearchServiceHistory", R.id.et_password2, R.id.search_button},
            {SearchMsgActivity.class, "SearchHomeMsgHistory", R.id.et_password2, R.id.search_button},
            {SearchAllNewActivity.class, "SearchAllHistory", R.id.search_edit_text, R.id.all_search_button}};

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Object[] screen) {
        return Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
    }

    private static void search(Activity a, Object[] screen, String query) {
        ((EditText) a.findViewById((int) screen[2])).setText(query);
        AppHost.tap(a.findViewById((int) screen[3]));
    }

    private static String tags(Activity a) {
        // The tag flow is read only while its container is visible, so hidden history counts as
        // empty.
        boolean shown = a.findViewById(R.id.search_h_view).getVisibility() == View.VISIBLE;
        return shown ? AppHost.visibleTexts(a.findViewById(R.id.flow)) : "";
    }

    @Test
    public void eachScreenKeepsItsOwnHistoryForItsUser() {
        for (Object[] s : SCREENS) {
            Activity a = open(s);
            assertEquals("", tags(a));
            search(a, s, "选课");
            // The first entry is stored after a leading comma.
            assertEquals(",选课", UserSPUtils.getSp().get((String) s[1], ""));
            // The empty search adds nothing, as the next stored value shows; only
            // SearchAllNewActivity is also checked for the "please enter search content" toast.
            search(a, s, "");
            if (a instanceof SearchAllNewActivity) assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
            search(a, s, "讲座");
            assertEquals("选课,,讲座", UserSPUtils.getSp().get((String) s[1], ""));
            // A freshly opened screen lists the stored entries as tags in the order they were
            // searched.
            assertEquals("选课\n讲座\n", tags(open(s)));
        }
        AppHost.loginAs("T1001", "Teacher@123");
        // The same keys read empty for the teacher, so the history belongs to the user who
        // searched.
        for (Object[] s : SCREENS) assertEquals("", tags(open(s)));
    }

    @Test
    public void aTagSearchesAgainAndClearingNeedsConsent() {
        for (Object[] s : SCREENS) {
            // History is written straight into the preferences instead of through a search.
            UserSPUtils.getSp().put((String) s[1], ",选课");
            Activity a = open(s);
            AppHost.tapText(a.findViewById(R.id.flow), "选课");
            assertEquals("选课", ((EditText) a.findViewById((int) s[2])).getText().toString());
            AppHost.tap(a.findViewById(R.id.imageView_delete));
            // Cancelling the confirm dialog leaves the stored value untouched.
            AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
            assertEquals(",选课", UserSPUtils.getSp().get((String) s[1], ""));
            AppHost.tap(a.findViewById(R.id.imageView_delete));
            AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // Confirming removes the key itself, not just its text, and the tags disappear.
            assertNull(UserSPUtils.getSp().get((String) s[1], null));
            assertEquals("", tags(a));
        }
    }
}
