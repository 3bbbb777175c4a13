package cn.jpush.android.api;

/** Stands in for JPush's tag/alias/mobile operation result. */
public class JPushMessage {
    public int sequence;
    public int errorCode;
    public String alias;
}
