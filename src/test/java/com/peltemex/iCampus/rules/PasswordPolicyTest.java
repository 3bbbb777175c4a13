/*
 * Runs both password-change screens against a policy set through UserManager and checks what each
 * screen allows. A bad length or two differing copies keeps the next button disabled. A tap on
 * next shows the one broken rule as a toast. A password that passes every local check reaches the
 * server, and the server's verification-code refusal is the proof that it was sent. Each test logs
 * in as 2021001 first, and screen() fills the old-password field wherever one exists.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.UserPasswordPolicyBean;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.AlterPwdActivity;
import com.peltemex.iCampus.ui.activity.AlterPwdByNewPwdActivity;
import com.peltemex.iCampus.utils.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The password policy both password screens apply before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class PasswordPolicyTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    private static void policy(String json) {
        // Puts the parsed policy into UserManager; every test calls this before it builds any
        // screen.
        UserManager.getInstance().passwordRules(GsonUtils.getInstance().fromJson(json, UserPasswordPolicyBean.class));
    }

    private static Activity screen(Class<? extends Activity> c) {
        // The extra "no" is the same account number the login uses, which the "must not contain
        // the account" check relies on.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("no", "2021001");
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        // Only a screen with an old-password field gets it, filled with the logged-in password, so
        // that field is not what later toasts report.
        if (a.findViewById(R.id.et_old_pwd1) != null) AppHost.type(a, R.id.et_old_pwd1, "Student@123");
        return a;
    }

    /** Types the new password twice, taps next and returns the toast the user sees. */
    private static String submit(Activity a, String pwd) {
        AppHost.type(a, R.id.et_new_pwd1, pwd);
        AppHost.type(a, R.id.et_new_pwd2, pwd);
        AppHost.tap(a.findViewById(R.id.sb_next));
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enabledRulesRejectEachMissingClass() {
        // The policy asks for a length of 8 to 12, all four character classes and no account.
        // "Abc#123" is 7 long, and the next pair differs and the second runs to 13, so both keep
        // next disabled. Each password submitted after that is 9 or 10 long and breaks exactly one
        // rule.
        policy("{\"enabled\":1,\"minLength\":8,\"maxLength\":12,\"complexRules\":\"1,2,3,4\",\"contentRules\":1}");
        for (Class<? extends Activity> c : java.util.Arrays.asList(AlterPwdByNewPwdActivity.class, AlterPwdActivity.class)) {
            Activity a = screen(c);
            AppHost.type(a, R.id.et_new_pwd1, "Abc#123");
            AppHost.type(a, R.id.et_new_pwd2, "Abc#123");
            assertFalse(a.findViewById(R.id.sb_next).isEnabled());
            AppHost.type(a, R.id.et_new_pwd1, "Abc#12345678");
            AppHost.type(a, R.id.et_new_pwd2, "Abc#123456789");
            assertFalse(a.findViewById(R.id.sb_next).isEnabled());
            assertEquals("密码不能包含空格", submit(a, "Abc def#1"));
            assertEquals("密码必须包含大写字母", submit(a, "abcdef#12"));
            assertEquals("密码必须包含小写字母", submit(a, "ABCDEF#12"));
            assertEquals("密码必须包含数字", submit(a, "Abcdefg#h"));
            assertEquals("密码必须包含符号", submit(a, "Abcdefg12"));
            assertEquals("密码不能包含账号", submit(a, "Ab#2021001"));
        }
        // None of the refused attempts changed the stored password.
        assertEquals("Student@123", AppHost.password("u1"));
        // Nine characters with every class and no account: the toast that follows is the server's
        // refusal for a missing code check, so seeing it shows the screen sent the request.
        submit(screen(AlterPwdActivity.class), "Abc[12345"); // "[" is one of the listed symbols
        AppHost.waitFor(() -> "请先完成验证码校验".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rulesOffLeaveOnlyTheDefaultLengths() {
        // With enabled 0, the policy's 10-to-12 length and its class and account rules are not
        // applied. The prompt names the default 6 to 20, and "abc2021001", lowercase and digits
        // with the account inside, is still sent.
        policy("{\"enabled\":0,\"minLength\":10,\"maxLength\":12,\"complexRules\":\"1,2,3,4\",\"contentRules\":1}");
        Activity a = screen(AlterPwdActivity.class);
        assertEquals("创建新密码，长度为6至20个字符", AppHost.text(a, R.id.et_password_prompt2));
        submit(a, "abc2021001");
        AppHost.waitFor(() -> "请先完成验证码校验".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMaxLengthOfZeroSetsNoUpperBound() {
        // A maxLength of 0 with no class or content rules: the 11-character "Autumn#2025" must
        // enable next on both screens, which an upper bound of 0 taken literally would forbid.
        policy("{\"enabled\":1,\"minLength\":8,\"maxLength\":0,\"complexRules\":\"\",\"contentRules\":0}");
        for (Class<? extends Activity> c : java.util.Arrays.asList(AlterPwdByNewPwdActivity.class, AlterPwdActivity.class)) {
            Activity a = screen(c);
            AppHost.type(a, R.id.et_new_pwd1, "Autumn#2025");
            AppHost.type(a, R.id.et_new_pwd2, "Autumn#2025");
            // The screen's class name is the failure message, so a failure tells which screen
            // broke.
            assertTrue(c.getSimpleName(), a.findViewById(R.id.sb_next).isEnabled());
        }
    }
}
