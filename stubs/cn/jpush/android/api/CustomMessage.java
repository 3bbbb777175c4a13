/*
 * Plain holder for one custom message's fields.
 */
package cn.jpush.android.api;

/** Stands in for JPush's custom (in-app) message. */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
