/*
 * Drives the password and SMS login screens against the fixture server and checks each refusal by
 * its toast. Most tests here also check for an empty server token list and no started activity.
 * toast waits for the latest toast to match. wrongCode reads the code the server sent and returns
 * a different six-digit one. nothingStarted asserts that no activity start is recorded.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.PhoneCodeLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the login screens refuse: empty fields, no agreement, a wrong password, a bad or unknown number, a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Waits rather than asserts, since some toasts come only after a server reply.
     */
    static void toast(String text) {
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A code other than the one the server sent. */
    static String wrongCode(String sentTo) {
        // 111111 is picked only when the sent code is 000000, so the result never equals the sent
        // code.
        return CampusServer.smsCode(sentTo).equals("000000") ? "111111" : "000000";
    }

    static void nothingStarted() {
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void passwordLoginRefusals() {
        Activity login = AppHost.loginScreen();
        // Fields are checked in order: user name first, then password.
        AppHost.tap(login.findViewById(R.id.sb_next));
        toast("请输入用户名");
        AppHost.type(login, R.id.et_no, "2021001");
        AppHost.tap(login.findViewById(R.id.sb_next));
        toast("请输入密码");
        // Student@124 is not the password that other tests log in with, Student@123.
        AppHost.type(login, R.id.et_password, "Student@124");
        AppHost.tap(login.findViewById(R.id.sb_next));
        // The agreement panel is shown before anything is sent. Its button is what leads to the
        // server's refusal.
        assertEquals(View.VISIBLE, login.findViewById(R.id.XieYi_bg_view).getVisibility());
        AppHost.tap(login.findViewById(R.id.xieyi_button));
        toast("用户名或密码错误");
        // No token was issued and no screen was opened.
        assertTrue(CampusServer.state().tokens.isEmpty());
        nothingStarted();
    }

    @Test
    public void smsLoginRefusals() {
        Activity phone = Robolectric.buildActivity(PhoneCodeLoginActivity.class).setup().get();
        // Next starts disabled while the field is empty.
        assertFalse(phone.findViewById(R.id.sb_next).isEnabled());
        // Ten digits are refused with a toast.
        AppHost.type(phone, R.id.et_account, "1380000000");
        AppHost.tap(phone.findViewById(R.id.sb_next));
        toast("请输入正确手机号");
        // A well-formed number with no bound account is refused, and no screen opens.
        AppHost.type(phone, R.id.et_account, "13912345678");
        AppHost.tap(phone.findViewById(R.id.sb_next));
        toast("该手机号未绑定账号");
        nothingStarted();
        AppHost.type(phone, R.id.et_account, "13800000001");
        AppHost.tap(phone.findViewById(R.id.sb_next));
        // A bound number leads to the code screen.
        Activity code = AppHost.next();
        // A code other than the one sent is typed into the verification_code group.
        AppHost.typeCode((ViewGroup) code.findViewById(R.id.verification_code), wrongCode("13800000001"));
        toast("验证码错误");
        assertTrue(CampusServer.state().tokens.isEmpty());
        nothingStarted();
    }
}
