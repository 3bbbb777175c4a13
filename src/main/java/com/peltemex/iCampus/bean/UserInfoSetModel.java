/*
 * Wraps a single user object, null until set; serializing this also serializes that user.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

public class UserInfoSetModel implements Serializable {

    private UserInfoSetUserModel user;

    public UserInfoSetUserModel getUser() {
        return user;
    }

    public void setUser(UserInfoSetUserModel user) {
        this.user = user;
    }

}
