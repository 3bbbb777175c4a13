package com.peltemex.iCampus.bean.request;

/**
 * Body of a verification-code request. type "0" sends to mobile, "1" to email; isUpdate is "1" when
 * binding a new number or email.
 */
public class GetSmsCodeRequestBean {
    private String no;
    private String type;
    private String mobile;
    private String email;
    private String isUpdate;

    public GetSmsCodeRequestBean(String no, String type, String mobile, String email, String isUpdate) {
        this.no = no;
        this.type = type;
        this.mobile = mobile;
        this.email = email;
        this.isUpdate = isUpdate;
    }
}
