/*
 * Singleton for the login session. The token and login name live only in SpUtils. User info, user
 * detail and password rules are written there as Gson JSON and also cached in fields, which are
 * filled lazily from storage on first read. isLogin needs both a non-empty token and stored user
 * info. logout wipes the session keys and then, on the main thread, finishes every tracked
 * activity and restarts at the login screen.
 */
package com.peltemex.iCampus.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.peltemex.iCampus.base.App;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.UserPasswordPolicyBean;
import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;
import com.peltemex.iCampus.utils.GsonUtils;
import com.peltemex.iCampus.utils.cache.SpUtils;

/** The logged-in user: token, login name, info, detail and password rules, kept in SpUtils. */
public class UserManager {

    private static final String USER_TOKEN = "user_token";
    private static final UserManager INSTANCE = new UserManager();

    private UserInfoModle mUserInfo;
    private UserInfoModle mUserDetail;
    private UserPasswordPolicyBean mPasswordRules;
    /** A push asked MainActivity to switch to tab pushJumpTabbarNum. */
    private boolean isJumpTabbar;
    private int pushJumpTabbarNum;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Returns an empty string, not null, when no token is stored.
        return SpUtils.getSp().get(USER_TOKEN, "");
    }

    public void setToken(String token) {
        SpUtils.getSp().put(USER_TOKEN, token);
    }

    public String getLoginUserName() {
        return SpUtils.getSp().get(ZBConstants.USER_MOBILE, "");
    }

    public void setLoginUserName(String loginName) {
        SpUtils.getSp().put(ZBConstants.USER_MOBILE, loginName);
    }

    public void login(UserInfoModle userInfo) {
        mUserInfo = userInfo;
        // Both the field and storage are updated, so a later process start reads the same user
        // back.
        SpUtils.getSp().put(ZBConstants.USER_INFO, GsonUtils.getInstance().toJson(userInfo));
    }

    public UserInfoModle getUserInfo() {
        if (mUserInfo == null) {
            // A null field means the JSON is read from storage. If storage is empty, the field
            // stays null and the read is tried again on the next call.
            mUserInfo = read(ZBConstants.USER_INFO, UserInfoModle.class);
        }
        return mUserInfo;
    }

    public void logDetail(UserInfoModle userDetail) {
        mUserDetail = userDetail;
        SpUtils.getSp().put(ZBConstants.USER_DETAIL, GsonUtils.getInstance().toJson(userDetail));
    }

    public UserInfoModle getUserDetail() {
        if (mUserDetail == null) {
            mUserDetail = read(ZBConstants.USER_DETAIL, UserInfoModle.class);
        }
        return mUserDetail;
    }

    public void passwordRules(UserPasswordPolicyBean rules) {
        mPasswordRules = rules;
        SpUtils.getSp().put(ZBConstants.PASSWORD_POLICY, GsonUtils.getInstance().toJson(rules));
    }

    /** Never null: with no rules fetched yet, an empty (disabled) policy. */
    public UserPasswordPolicyBean getPasswordRules() {
        if (mPasswordRules == null) {
            mPasswordRules = read(ZBConstants.PASSWORD_POLICY, UserPasswordPolicyBean.class);
        }
        // With nothing stored, each call returns a fresh object whose enabled is 0, which means
        // the rules are off. Storage is read again on the next call.
        return mPasswordRules != null ? mPasswordRules : new UserPasswordPolicyBean();
    }

    public boolean isLogin() {
        // A stored token without stored user info still counts as logged out.
        return !TextUtils.isEmpty(getToken()) && getUserInfo() != null;
    }

    /** True when logged in; otherwise opens the login screen. */
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        // Returns false at once. The login screen opens over the caller, which stays on the back
        // stack.
        activity.startActivity(new Intent(activity, LoginPhoneNumberActivity.class));
        return false;
    }

    /** Clears the session (the password rules stay) and returns to the login screen; any thread. */
    public void logout() {
        mUserInfo = null;
        mUserDetail = null;
        SpUtils sp = SpUtils.getSp();
        sp.remove(USER_TOKEN);
        sp.remove(ZBConstants.USER_INFO);
        sp.remove(ZBConstants.USER_DETAIL);
        sp.remove(ZBConstants.USER_MOBILE);
        // Storage is cleared at once on the calling thread. The UI work is posted to the main
        // looper because finishing activities and starting one must happen there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().finishAllActivity();
                Context context = App.getApplication();
                Intent intent = new Intent(context, LoginPhoneNumberActivity.class);
                // The Application context is not an activity, so starting from it needs NEW_TASK.
                // CLEAR_TASK leaves the login screen as the only screen in the new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
    }

    public boolean getIsJumpTabbar() {
        return isJumpTabbar;
    }

    public void setIsJumpTabbar(boolean jumpTabbar) {
        isJumpTabbar = jumpTabbar;
    }

    public int getPushJumpTabbarNum() {
        return pushJumpTabbarNum;
    }

    public void setPushJumpTabbarNum(int num) {
        pushJumpTabbarNum = num;
    }

    private <T> T read(String key, Class<T> clazz) {
        String json = SpUtils.getSp().get(key, "");
        // Empty JSON gives null rather than an object with default fields.
        return TextUtils.isEmpty(json) ? null : GsonUtils.getInstance().fromJson(json, clazz);
    }
}
