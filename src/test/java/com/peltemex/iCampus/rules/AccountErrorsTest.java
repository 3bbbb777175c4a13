/*
 * Covers what the password recovery, password change and phone or email change screens refuse.
 * Each case ends with no new screen started and, where stored data is involved, the server
 * unchanged. The LoginErrorsTest helpers check the latest toast, check that nothing was started,
 * and supply a code the server is expected to refuse. updateTel builds the change-number screen
 * straight from its intent extras, so the entry step and the code step can each be started on
 * their own.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.AlterPwdByNewPwdActivity;
import com.peltemex.iCampus.ui.activity.FindPasswordActivity;
import com.peltemex.iCampus.ui.activity.UpdateTelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the password and number screens refuse: a contact not on record, a wrong code, a mismatch, a wrong password, bad input. */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorsTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void forgottenPasswordRefusals() {
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // Next stays disabled while the fields are empty.
        assertFalse(find.findViewById(R.id.sb_next).isEnabled());
        AppHost.tap(find.findViewById(R.id.tv_find_pwd));
        // Tapping tv_find_pwd switches recovery to the phone route, as its tip text shows.
        assertEquals("通过手机找回密码", AppHost.text(find, R.id.tv_find_pwd_tip));
        AppHost.type(find, R.id.et_account, "2021001");
        // 13800000002 is refused because it is not the number on record for account 2021001.
        // 13800000001 is the number on record, and it leads on to the SMS code screen.
        AppHost.type(find, R.id.et_phone, "13800000002");
        AppHost.tap(find.findViewById(R.id.sb_next));
        LoginErrorsTest.toast("手机号与账号备案不符");
        LoginErrorsTest.nothingStarted();
        AppHost.type(find, R.id.et_phone, "13800000001");
        AppHost.tap(find.findViewById(R.id.sb_next));
        Activity sms = AppHost.next();
        // The wrong code typed into the verification boxes must be refused with 验证码错误, with no
        // screen started.
        AppHost.typeCode((ViewGroup) sms.findViewById(R.id.verification_code), LoginErrorsTest.wrongCode("13800000001"));
        LoginErrorsTest.toast("验证码错误");
        LoginErrorsTest.nothingStarted();
    }

    @Test
    public void changePasswordRefusals() {
        AppHost.loginAs("2021001", "Student@123");
        Activity a = Robolectric.buildActivity(AlterPwdByNewPwdActivity.class).setup().get();
        // The old password differs in one character, and the two new ones differ, so the mismatch
        // is reported first, in tv_error_tip.
        AppHost.type(a, R.id.et_old_pwd1, "Student@124");
        AppHost.type(a, R.id.et_new_pwd1, "Autumn#2025");
        AppHost.type(a, R.id.et_new_pwd2, "Autumn#2026");
        AppHost.tap(a.findViewById(R.id.sb_next));
        assertEquals("两次新密码输入不一致", AppHost.text(a, R.id.tv_error_tip));
        AppHost.type(a, R.id.et_new_pwd2, "Autumn#2025");
        AppHost.tap(a.findViewById(R.id.sb_next));
        // Once the new passwords match, the wrong old password is refused, and the stored password
        // stays Student@123.
        LoginErrorsTest.toast("原密码错误");
        assertEquals("Student@123", AppHost.password("u1"));
        LoginErrorsTest.nothingStarted();
    }

    /**
     * Builds UpdateTelActivity with type phone or email. isConfirmationPage is YES for the code
     * step or NO for the entry step, and the last argument is the new value that the code goes to.
     */
    private static Activity updateTel(String type, String confirm, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpdateTelActivity.class)
                .putExtra("type", type).putExtra("isConfirmationPage", confirm).putExtra("newPhoneOrEmail", value);
        return Robolectric.buildActivity(UpdateTelActivity.class, i).setup().get();
    }

    @Test
    public void changeNumberRefusals() {
        AppHost.loginAs("2021001", "Student@123");
        Activity phone = updateTel("phone", "NO", null);
        AppHost.tap(phone.findViewById(R.id.update_tel_new_page_button));
        // An empty field gives 请输入手机号; 23900000009 is then refused as badly formed.
        assertEquals("请输入手机号", AppHost.text(phone, R.id.update_tel_error));
        AppHost.type(phone, R.id.update_tel_new_page_edit_text, "23900000009");
        AppHost.tap(phone.findViewById(R.id.update_tel_new_page_button));
        assertEquals("手机号格式错误", AppHost.text(phone, R.id.update_tel_error));
        Activity email = updateTel("email", "NO", null);
        // liming.campus.test has no @ and is refused as a bad email.
        AppHost.type(email, R.id.update_tel_new_page_edit_text, "liming.campus.test");
        AppHost.tap(email.findViewById(R.id.update_tel_new_page_button));
        assertEquals("邮箱格式错误", AppHost.text(email, R.id.update_tel_error));
        LoginErrorsTest.nothingStarted();
        Activity confirm = updateTel("phone", "YES", "13900000009");
        // Opening the confirmation page has the server issue a code for the new number, so the
        // test waits until one exists.
        AppHost.waitFor(() -> CampusServer.smsCode("13900000009") != null);
        AppHost.tap(confirm.findViewById(R.id.update_tel_confirmation_page_button));
        // An empty code is caught on screen. A wrong one is refused by the server, and the user's
        // mobile stays 13800000001.
        assertEquals("请输入验证码", AppHost.text(confirm, R.id.update_tel_error));
        AppHost.type(confirm, R.id.update_tel_confirmation_page_edit_text, LoginErrorsTest.wrongCode("13900000009"));
        AppHost.tap(confirm.findViewById(R.id.update_tel_confirmation_page_button));
        LoginErrorsTest.toast("验证码错误");
        assertEquals("13800000001", CampusServer.state().users.get(0).get("mobile").getAsString());
    }
}
