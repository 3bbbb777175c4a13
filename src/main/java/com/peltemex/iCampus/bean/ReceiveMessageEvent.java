/*
 * Carries no data, so a receiver learns only from the type itself.
 */
package com.peltemex.iCampus.bean;

/**
 * @Description: 接收到了新的消息
 */
public class ReceiveMessageEvent {
    public ReceiveMessageEvent() {
    }
}
