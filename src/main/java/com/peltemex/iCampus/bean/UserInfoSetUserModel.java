/*
 * Holds the user part of UserInfoSetModel: id, name, the numeric userType with its display text
 * userTypeName, and unit, number, major, position, office code and campus id. It is Serializable
 * and has only String and int fields, so it can travel whole in an Intent or Bundle. All fields
 * are read-only.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * The user of UserInfoSetModel. userType: 1 staff, 2 student, 3 outside.
 */
public class UserInfoSetUserModel implements Serializable {
    private String id;
    private String name;
    private int userType;
    private String userTypeName;
    private String unitName;
    private String no;
    private String majorName;
    private String mainPositionName;
    private String officeCode;
    private String campusId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getNo() {
        return no;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getMainPositionName() {
        return mainPositionName;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getCampusId() {
        return campusId;
    }
}
