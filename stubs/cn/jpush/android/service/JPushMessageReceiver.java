/*
 * Turns a broadcast into a call to one overridable hook: onReceive reads the "event" extra, builds
 * the argument from the other extras (through notification() or operation() where several events
 * share a shape), and calls the matching method, whose bodies here are all empty. A missing event
 * becomes the text "null" through String.valueOf and, like any unknown event, reaches no hook.
 * Missing int extras give 0 and missing booleans false.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stands in for JPush's receiver base class. A push is a broadcast with action {@link #ACTION} and
 * a String extra "event" naming the method it reaches; the other extras fill its argument:
 * <ul>
 * <li>"message" -> onMessage: "messageId", "title", "message", "extra"</li>
 * <li>"notification_arrived" / "notification_opened" / "notification_dismiss" -> onNotifyMessage...:
 * "msgId", "notificationId" (int), "notificationTitle", "notificationContent", "notificationExtras" (JSON)</li>
 * <li>"multi_action" -> onMultiActionClicked with the intent itself</li>
 * <li>"register" -> onRegister: "registrationId"; "connected" -> onConnected: "connected" (boolean)</li>
 * <li>"command" -> onCommandResult: "cmd", "errorCode" (int), "msg"</li>
 * <li>"tag" / "check_tag" / "alias" / "mobile" -> on...OperatorResult: "sequence", "errorCode" (int), "alias"</li>
 * <li>"settings_check" -> onNotificationSettingsCheck: "isOn" (boolean), "source" (int)</li>
 * </ul>
 * While push is stopped (JPushInterface.stopPush) "message" and "notification_arrived" are dropped.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = String.valueOf(intent.getStringExtra("event"));
        if (JPushInterface.isPushStopped(context) && (event.equals("message") || event.equals("notification_arrived"))) {
            return;
        }
        switch (event) {
            case "message":
                CustomMessage custom = new CustomMessage();
                custom.messageId = intent.getStringExtra("messageId");
                custom.title = intent.getStringExtra("title");
                custom.message = intent.getStringExtra("message");
                custom.extra = intent.getStringExtra("extra");
                onMessage(context, custom);
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismiss":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "register":
                onRegister(context, intent.getStringExtra("registrationId"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "command":
                CmdMessage cmd = new CmdMessage();
                cmd.cmd = intent.getIntExtra("cmd", 0);
                cmd.errorCode = intent.getIntExtra("errorCode", 0);
                cmd.msg = intent.getStringExtra("msg");
                onCommandResult(context, cmd);
                break;
            case "tag":
                onTagOperatorResult(context, operation(intent));
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, operation(intent));
                break;
            case "alias":
                onAliasOperatorResult(context, operation(intent));
                break;
            case "mobile":
                onMobileNumberOperatorResult(context, operation(intent));
                break;
            case "settings_check":
                onNotificationSettingsCheck(context, intent.getBooleanExtra("isOn", false), intent.getIntExtra("source", 0));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msgId");
        message.notificationId = intent.getIntExtra("notificationId", 0);
        message.notificationTitle = intent.getStringExtra("notificationTitle");
        message.notificationContent = intent.getStringExtra("notificationContent");
        message.notificationExtras = intent.getStringExtra("notificationExtras");
        return message;
    }

    private static JPushMessage operation(Intent intent) {
        JPushMessage message = new JPushMessage();
        message.sequence = intent.getIntExtra("sequence", 0);
        message.errorCode = intent.getIntExtra("errorCode", 0);
        message.alias = intent.getStringExtra("alias");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
