/*
 * Covers password reset, password change and phone change against a newly started server. Each
 * test drives real activities through AppHost's type and tap, follows each started screen with
 * AppHost.next, and checks the server's stored state or the latest toast. The two safety-centre
 * tests log in first with loginAs and open SafetyCenterActivity directly.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.AlterPwdSuccessActivity;
import com.peltemex.iCampus.ui.activity.FindPasswordActivity;
import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;
import com.peltemex.iCampus.ui.activity.SafetyCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5-7: forgotten password, change password, change phone number. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void server() throws Exception {
        // Restarts and reseeds the server before each test, so a password or phone number changed
        // by one test does not reach the next.
        AppHost.startServer();
    }

    @Test
    public void forgottenPasswordByEmailCodeSetsNewPassword() {
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        AppHost.type(find, R.id.et_account, "2021001");
        // The et_phone field is given an email address here, and the code screen then names that
        // address.
        AppHost.type(find, R.id.et_phone, "liming@campus.test");
        AppHost.tap(find.findViewById(R.id.sb_next));
        Activity sms = AppHost.next();
        assertEquals("验证码已发送至liming@campus.test", AppHost.text(sms, R.id.tv_sms_code_to));
        // The code is read from the server for that address. Filling the boxes is enough to move
        // on: no tap comes before the next screen.
        AppHost.typeCode((ViewGroup) sms.findViewById(R.id.verification_code), CampusServer.smsCode("liming@campus.test"));
        Activity alter = AppHost.next();
        // The policy is tightened after the screen has opened. The next submit already follows it:
        // "Spring2025" has no symbol, so the toast shows and no new screen is started.
        CampusServer.state().policy.addProperty("complexRules", "1,2,3,4");
        AppHost.type(alter, R.id.et_new_pwd1, "Spring2025");
        AppHost.type(alter, R.id.et_new_pwd2, "Spring2025");
        AppHost.tap(alter.findViewById(R.id.sb_next));
        AppHost.waitFor(() -> "密码必须包含符号".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.type(alter, R.id.et_new_pwd1, "Spring+2025");
        AppHost.type(alter, R.id.et_new_pwd2, "Spring+2025");
        // Once the new password has a symbol, the button is enabled.
        assertTrue(alter.findViewById(R.id.sb_next).isEnabled());
        AppHost.tap(alter.findViewById(R.id.sb_next));
        assertTrue(AppHost.next() instanceof AlterPwdSuccessActivity);
        // "u1" is the server's id for account 2021001, the account reset above.
        assertEquals("Spring+2025", AppHost.password("u1"));
    }

    @Test
    public void changePasswordFromSafetyCentre() {
        AppHost.loginAs("2021001", "Student@123");
        Activity safety = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        // The safety centre shows the phone number with its middle four digits masked.
        assertEquals("138****0001", AppHost.text(safety, R.id.safrty_center_phone_text));
        AppHost.tap(safety.findViewById(R.id.safety_center_pass));
        Activity alter = AppHost.next();
        assertEquals("创建新密码，长度为8至20个字符", AppHost.text(alter, R.id.et_password_prompt1));
        AppHost.type(alter, R.id.et_old_pwd1, "Student@123");
        AppHost.type(alter, R.id.et_new_pwd1, "Autumn#2025");
        AppHost.type(alter, R.id.et_new_pwd2, "Autumn#2025");
        assertTrue(alter.findViewById(R.id.sb_next).isEnabled());
        AppHost.tap(alter.findViewById(R.id.sb_next));
        Activity success = AppHost.next();
        assertEquals("Autumn#2025", AppHost.password("u1"));
        // Leaving the success screen goes back to login and clears the token to an empty string.
        AppHost.tap(success.findViewById(R.id.sb_next));
        assertTrue(AppHost.next() instanceof LoginPhoneNumberActivity);
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void changePhoneNumberWithCode() {
        AppHost.loginAs("2021001", "Student@123");
        Activity safety = Robolectric.buildActivity(SafetyCenterActivity.class).setup().get();
        AppHost.tap(safety.findViewById(R.id.safrty_center_phone_layout));
        Activity enter = AppHost.next();
        assertEquals("绑定新手机号", AppHost.text(enter, R.id.toolbar_title));
        AppHost.type(enter, R.id.update_tel_new_page_edit_text, "13900000009");
        AppHost.tap(enter.findViewById(R.id.update_tel_new_page_button));
        Activity confirm = AppHost.next();
        // The code exists on the server only after the confirm screen's request has gone out, so
        // the test waits before reading it.
        AppHost.waitFor(() -> CampusServer.smsCode("13900000009") != null);
        AppHost.type(confirm, R.id.update_tel_confirmation_page_edit_text, CampusServer.smsCode("13900000009"));
        AppHost.tap(confirm.findViewById(R.id.update_tel_confirmation_page_button));
        // The confirm screen finishing is the sign of success; the toast and the stored number are
        // checked after it.
        AppHost.waitFor(confirm::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", CampusServer.state().users.get(0).get("mobile").getAsString());
    }
}
