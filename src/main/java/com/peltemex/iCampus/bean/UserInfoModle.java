/*
 * Holds the user fields that UserManager stores as JSON, one copy under USER_INFO from login and
 * one under USER_DETAIL. It carries identity (id, loginName, name, userType, imageUrl), contact
 * data (mobile, email), and organisation and study fields such as company, department, unit,
 * position, campus, grade, major and class. There are no setters, so every value comes from parsed
 * JSON.
 */
package com.peltemex.iCampus.bean;

/**
 * User info and user detail. userType: 1 staff, 2 student, 3 outside.
 */
public class UserInfoModle {
    private String id;
    private String loginName;
    private String name;
    /**
     * A missing userType parses to 0, which matches none of the three listed types.
     */
    private int userType;
    private String imageUrl;
    private String employeeId;
    private String companyName;
    private String deptName;
    private String mobile;
    private String email;
    private String no;
    private String unitName;
    private String job;
    private String mainPositionName;
    private String campusName;
    private String gradeName;
    private String majorName;
    private String className;

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getName() {
        return name;
    }

    public int getUserType() {
        return userType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getNo() {
        return no;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getJob() {
        return job;
    }

    public String getMainPositionName() {
        return mainPositionName;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getClassName() {
        return className;
    }
}
