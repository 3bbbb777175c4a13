package com.peltemex.iCampus.bean;

/**
 * 修改密码实体
 */
public class AlterPwdBean {
}
