/*
 * Receives JPush callbacks and turns a tapped notification into navigation inside the app, while
 * most other callbacks only log. When a notification is opened, its extras JSON is parsed into
 * JpushBean, and its j_push_web value picks the route. An empty value opens the main screen on the
 * home tab, and "1" to "4" select a main tab. A URL with a routeTo query parameter opens a
 * specific screen, and any other value beginning with "http" opens the in-app browser. Query
 * values are read through getUriParam, which yields an empty string instead of null, and
 * notification arrival is announced on EventBus.
 */
package com.peltemex.iCampus.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.peltemex.iCampus.bean.JpushBean;
import com.peltemex.iCampus.bean.ReceiveMessageEvent;
import com.peltemex.iCampus.manager.ActivityManager;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.AddScheduleActivity;
import com.peltemex.iCampus.ui.activity.MessageDetailsActivity;
import com.peltemex.iCampus.ui.activity.MessageListActivity;
import com.peltemex.iCampus.ui.activity.MyScheduleActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义 JPush 消息接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom in-app messages are only logged; unlike notification arrival, they post no
        // EventBus event.
        Log.e(TAG, "[onMessage] " + customMessage);
    }
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        //打开自定义的Activity
        JpushBean jpushBean = GsonUtils.getInstance().fromJson(message.notificationExtras, JpushBean.class);

        // The receiver context is not an Activity, so every startActivity call here sets
        // FLAG_ACTIVITY_NEW_TASK, which Android requires outside an Activity context;
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of the
        // target.
        Intent intent = new Intent(context, MainActivity.class);
        String webStr = jpushBean.getJ_push_web();  //后台定义类别，例：1、2、3、4，或者url
        // A null or empty j_push_web both count as empty here, so the app simply opens on the home
        // tab.
        if (TextUtils.isEmpty(webStr)) {
            intent.putExtra("index", ZBConstants.Main_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            //首先判断是否为1，2，3，4
            if ("1".equals(webStr) || "2".equals(webStr) || "3".equals(webStr) || "4".equals(webStr)) {
                // Maps the one-based push value to a zero-based tab index: "3" gives 2, which is
                // ZBConstants.Main_SERVICE, and "1" gives Main_HOME; parsing cannot fail because
                // only these four strings reach this line.
                Integer tabInt = Integer.parseInt(jpushBean.getJ_push_web()) - 1;
                // If MainActivity is already on top, the tab switch runs after 2000 ms, if it is
                // still on top then. Otherwise MainActivity is launched on tab 0, and the wanted
                // tab is stored in UserManager instead of being switched here.
                if (ActivityManager.getInstance().currentActivity() instanceof MainActivity) {
                    // new Handler() binds to the calling thread's Looper, so the delayed tab
                    // switch later runs on that same thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 延迟两秒后切换到对应的tab
                            Activity current = ActivityManager.getInstance().currentActivity();
                            if (current instanceof MainActivity) {
                                ((MainActivity) current).setCurrentItem(tabInt);
                            }
                        }
                    },2000);
                } else {
                    // MainActivity is launched on the home tab regardless of tabInt; the flag and
                    // tab number saved below in UserManager are the only record of the wanted tab.
                    intent.putExtra("index", ZBConstants.Main_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    UserManager.getInstance().setIsJumpTabbar(true);
                    UserManager.getInstance().setPushJumpTabbarNum(tabInt);
                }
            } else {//否则判断是否为url
                // Any value other than 1 to 4 is parsed as a URI; getUriParam returns an empty
                // string when routeTo is absent, so a plain URL skips the deep-link branch and
                // reaches the http check below.
                String deeplinkStr  = getUriParam(Uri.parse(webStr), "routeTo");
                if(!TextUtils.isEmpty(deeplinkStr)) {
                    // For every non-empty routeTo, the main screen is first switched to, or
                    // started on, the home tab before the target screen opens; a routeTo matching
                    // none of the four routes below falls through to the http check after this
                    // block.
                    if (ActivityManager.getInstance().currentActivity() instanceof MainActivity) {
                        ((MainActivity)ActivityManager.getInstance().currentActivity()).setCurrentItem(ZBConstants.Main_HOME);
                    } else {
                        intent.putExtra("index", ZBConstants.Main_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    //判断路径，并传参数跳转
                    if(deeplinkStr.equals("myCalendar")) {
                        // Example: a query with routeTo=myCalendar, id=7 and type=2 opens
                        // AddScheduleActivity with id "7", type "0" and isModify "0", since only
                        // type "1" is kept as "1". Without an id, MyScheduleActivity opens with no
                        // extras.
                        String id = getUriParam(Uri.parse(webStr), "id");
                        String type = getUriParam(Uri.parse(webStr), "type");
                        Intent targetIntent;
                        if(TextUtils.isEmpty(id)){
                            targetIntent = new Intent(context, MyScheduleActivity.class);
                        }else{
                            targetIntent = new Intent(context, AddScheduleActivity.class);
                            targetIntent.putExtra("id",String.valueOf(id));
                            if(type.equals("1")){
                                targetIntent.putExtra("type","1");
                            }else{
                                targetIntent.putExtra("type","0");
                            }
                            targetIntent.putExtra("isModify","0");
                        }
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(targetIntent);
                        // Each matched route returns here so the http fallback below does not also
                        // open a browser.
                        return;
                    }else if(deeplinkStr.equals("messageCenter")) {
                        Intent targetIntent = new Intent(context, MessageListActivity.class);
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(targetIntent);

                        // Uri.getQueryParameter already decodes once, and URLDecoder decodes a
                        // second time. For example, redirctTo=a%252Fb yields a/b, and a literal
                        // '+' becomes a space. A value the second decode cannot read, such as one
                        // with a lone '%', is opened as the first decode left it.
                        String clientId = getUriParam(Uri.parse(webStr), "clientId");
                        String redirctTo = getUriParam(Uri.parse(webStr), "redirctTo");
                        // With no screen open (the app was not running), there is none to open
                        // the page from, and the message centre shows alone.
                        try {
                            if(!redirctTo.isEmpty() && ActivityManager.getInstance().currentActivity() != null){
                                try {
                                    redirctTo = URLDecoder.decode(redirctTo, "UTF-8");
                                } catch (IllegalArgumentException e) {
                                }
                                ActivityUtil.pushNativePage(ActivityManager.getInstance().currentActivity(), redirctTo, "资讯详情", clientId, true,true);
                            }
                        } catch (UnsupportedEncodingException e) {
                        }
                        return;
                    }else if (deeplinkStr != null && deeplinkStr.equals("informationCenter")){
                        // With an id, MessageDetailsActivity receives it as the serializable
                        // String extra messageId. Without one, the message tab (index 1) is
                        // selected through the same delayed or UserManager-deferred pattern as the
                        // numeric tabs.
                        String id = getUriParam(Uri.parse(webStr), "id");
                        if(!id.isEmpty()){
                            Intent targetIntent = new Intent(context, MessageDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("messageId", id);
                            targetIntent.putExtras(bundle);
                            targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(targetIntent);
                        }
                        else{
                            if (ActivityManager.getInstance().currentActivity() instanceof MainActivity) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 延迟两秒后切换到消息tab
                                        Activity current = ActivityManager.getInstance().currentActivity();
                                        if (current instanceof MainActivity) {
                                            ((MainActivity) current).setCurrentItem(ZBConstants.Main_MESSAGE);
                                        }
                                    }
                                },2000);
                            } else {
                                intent.putExtra("index", ZBConstants.Main_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                UserManager.getInstance().setIsJumpTabbar(true);
                                UserManager.getInstance().setPushJumpTabbarNum(ZBConstants.Main_MESSAGE);
                            }
                        }
                        return;
                    }else if(deeplinkStr.equals("external")) {
                        // A missing myWebTitle or redirctUrl is passed as an empty string, never
                        // null; the extra keys are the same strings as ZBConstants.WEBVIEW_TITLE
                        // and WEBVIEW_URI.
                        String myWebTitle = getUriParam(Uri.parse(webStr), "myWebTitle");
                        String redirctUrl = getUriParam(Uri.parse(webStr), "redirctUrl");
                        Intent targetIntent = new Intent(context, DsX5BrowserActivity.class);
                        targetIntent.putExtra("webview_title",myWebTitle);
                        targetIntent.putExtra("webview_uri",redirctUrl);
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(targetIntent);
                        return;
                    }
                }
                //webStr为具体的URL时用浏览器打开
                if(webStr.startsWith("http")) {
                    Intent targetIntent = new Intent(context, DsX5BrowserActivity.class);
                    targetIntent.putExtra("webview_uri",webStr);
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(targetIntent);
                }
            }
        }
    }

    /**
     * Returns the decoded value of one query parameter, or an empty string when uri is null,
     * paramname is null or empty, or the parameter is absent. Callers can therefore call isEmpty
     * or equals on the result without a null check.
     */
    private String getUriParam(Uri uri, String paramname) {
        String ret = "";
        String temp;
        if (uri == null || paramname == null || paramname.length() == 0) {
            return ret;
        }
        temp = uri.getQueryParameter(paramname);
        if(temp != null) {
            ret = temp;
        }
        return ret;
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the action extra that JPush puts on a notification-button tap; every recognised
        // value only logs, so tapping a button opens no screen.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        //如果用户在通知栏点击了 my_extra1 按钮
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {

            //如果用户在通知栏点击了 my_extra2 按钮
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {

            //如果用户在通知栏点击了 my_extra3 按钮
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        // Posts a fresh ReceiveMessageEvent on the default EventBus for each arriving
        // notification; the event carries no data, so subscribers only learn that something
        // arrived.
        EventBus.getDefault().post(new ReceiveMessageEvent());
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        // After registration, a broadcast with this fixed action is sent; the registration id is
        // only logged and is not put in the intent.
        context.sendBroadcast(new Intent("com.jiguang.demo.register"));
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // The base class is called first, and the check result is then only logged.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
