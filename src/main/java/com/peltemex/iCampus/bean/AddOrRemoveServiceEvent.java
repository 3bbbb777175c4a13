package com.peltemex.iCampus.bean;

/**
 * 从首页增加或者移除服务事件
 *
 */
public class AddOrRemoveServiceEvent {
}
