/*
 * Has no fields; the class type alone is the whole message.
 */
package com.peltemex.iCampus.bean;

/**
 * @Description: 重启服务事件
 */
public class ReloadServiceEvent {

    public ReloadServiceEvent() {
    }

}
