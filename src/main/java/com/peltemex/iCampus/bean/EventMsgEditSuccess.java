package com.peltemex.iCampus.bean;

/**
 * 消息管理编辑成功后发送的事件通知
 */
public class EventMsgEditSuccess {

}
