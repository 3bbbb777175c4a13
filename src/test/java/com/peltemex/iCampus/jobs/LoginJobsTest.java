/*
 * Covers sign-in paths against a freshly started server, with no prior login. The password test
 * fills the number and password, ticks the agreement and expects several results: MainActivity
 * flagged isFromLogin, the login screen finishing, a token the server maps to u1, and cached
 * policy and user detail. The SMS test types the server-issued code into the code boxes and
 * expects the code to be consumed. The last test opens the agreement and policy pages and checks
 * the URLs their WebViews loaded.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.PhoneCodeLoginActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.utils.cache.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2-4: password login, SMS-code login, the agreement and policy pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Only the server is started here, since logging in is what these tests exercise.
     */
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void passwordLoginKeepsTokenAndOpensMain() {
        Activity login = AppHost.loginScreen();
        // Waiting for the university name ensures the screen's startup load has finished before
        // any input is typed.
        AppHost.waitFor(() -> AppHost.text(login, R.id.tv_university_name).equals("示例大学智慧校园"));
        AppHost.type(login, R.id.et_no, "2021001");
        AppHost.type(login, R.id.et_password, "Student@123");
        AppHost.tap(login.findViewById(R.id.agreement_image));
        AppHost.tap(login.findViewById(R.id.sb_next));
        Activity main = AppHost.next();
        assertTrue(main instanceof MainActivity && main.getIntent().getBooleanExtra("isFromLogin", false));
        assertTrue(login.isFinishing());
        assertEquals("u1", CampusServer.state().tokens.get(UserManager.getInstance().getToken()));
        assertEquals("李明", UserManager.getInstance().getUserInfo().getName());
        // These values are awaited rather than asserted directly, so they may be stored after
        // MainActivity starts. "minLength":8 is looked for inside the stored policy JSON, and the
        // phone number inside the user detail.
        AppHost.waitFor(() -> SpUtils.getSp().get(ZBConstants.PASSWORD_POLICY, "").contains("\"minLength\":8")
                && SpUtils.getSp().get(ZBConstants.USER_DETAIL, "").contains("13800000001"));
    }

    @Test
    public void smsCodeLoginWithCodeTypedInBoxes() {
        Activity phone = Robolectric.buildActivity(PhoneCodeLoginActivity.class).setup().get();
        AppHost.type(phone, R.id.et_account, "13800000001");
        AppHost.tap(phone.findViewById(R.id.sb_next));
        Activity code = AppHost.next();
        // The prompt masks the middle four digits, so 13800000001 shows as 138****0001.
        assertEquals("验证码已发送至138****0001", AppHost.text(code, R.id.tv_sms_code_to));
        // CampusServer.smsCode returns the code the server holds for the number. Filling the boxes
        // alone completes the login, with no button tap.
        AppHost.typeCode((ViewGroup) code.findViewById(R.id.verification_code), CampusServer.smsCode("13800000001"));
        assertTrue(AppHost.next() instanceof MainActivity);
        assertEquals("u1", CampusServer.state().tokens.get(UserManager.getInstance().getToken()));
        // After a successful login the server no longer holds a code for that number, so each code
        // works only once.
        assertNull(CampusServer.smsCode("13800000001"));
    }

    @Test
    public void agreementAndPolicyPagesOpenFromLogin() {
        Activity login = AppHost.loginScreen();
        AppHost.tap(login.findViewById(R.id.yonghu_xieYi_button));
        Activity page = AppHost.next();
        assertEquals("用户协议", AppHost.text(page, R.id.toolbar_title));
        String base = CampusServer.state().base;
        // Each URL is the server's base address plus a fixed path, read through the WebView
        // shadow's last loaded URL.
        assertEquals(base + "/pages/unauthorized/userAgreement", shadowOf((WebView) page.findViewById(R.id.page_webview)).getLastLoadedUrl());
        AppHost.tap(login.findViewById(R.id.yinsizhengce_buton));
        page = AppHost.next();
        assertEquals("隐私政策", AppHost.text(page, R.id.toolbar_title));
        assertEquals(base + "/pages/unauthorized/privacyPolicy", shadowOf((WebView) page.findViewById(R.id.page_webview)).getLastLoadedUrl());
        // Opening these pages leaves the login screen running, whereas the password login finishes
        // it.
        assertFalse(login.isFinishing());
    }
}
