package com.peltemex.iCampus.utils.cache;

import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.manager.UserManager;

/** Preferences of the logged-in user (search histories), one file per login name. */
public class UserSPUtils {

    public static SpUtils getSp() {
        UserInfoModle user = UserManager.getInstance().getUserInfo();
        String loginName = user == null || user.getLoginName() == null ? "" : user.getLoginName();
        return new SpUtils("user_sp_" + loginName);
    }
}
