package com.peltemex.iCampus.bean.request;

/**
 * Login name and password (Base64) and the client id, sent as query parameters.
 */
public class LoginRequestBean {
    private String loginName;
    private String password;
    private String clientId;

    public LoginRequestBean(String loginName, String password, String clientId) {
        this.loginName = loginName;
        this.password = password;
        this.clientId = clientId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
    }
}
