/*
 * Static navigation helpers that turn push payloads, recommendation records and URLs into screen
 * launches. pushServiceDetails and pushNativePage read the "routeTo" query parameter to choose a
 * native screen: the schedule list or editor, the message list, a message detail or the message
 * tab. Any other route falls back to pushWebViewActivity, which opens DsX5BrowserActivity. A
 * target starting with "gh_" goes instead through getCodeFirst and getCodeSecond, which fetch a
 * code over HTTP, store it in ZBConstants.h5Code and launch a WeChat mini program under that id.
 * pushRecommendDetail and pushMattersDetail fetch a record first and navigate from its callback,
 * so nothing opens if the request fails.
 */
package com.peltemex.iCampus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.HomeBusDealBean;
import com.peltemex.iCampus.bean.HomeRecommendsDetailBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.http.Urls;
import com.peltemex.iCampus.manager.ActivityManager;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.AddScheduleActivity;
import com.peltemex.iCampus.ui.activity.MessageDetailsActivity;
import com.peltemex.iCampus.ui.activity.MessageListActivity;
import com.peltemex.iCampus.ui.activity.MyScheduleActivity;
import com.peltemex.iCampus.ui.activity.RecommenDetailsActivity;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ActivityUtil {

    /**
     * 跳转
     */
    public static void startForwardActivity(Context context, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not itself an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * isFinish is unboxed, so it must not be null. The new screen is started before the caller
     * finishes.
     */
    public static void startForwardActivity(Activity activity, Class<?> clz, Bundle data, Boolean isFinish) {
        Intent intent = new Intent(activity, clz);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    public static void startForwardActivity(Activity activity, Class<?> clz, Boolean isFinish) {
        Intent intent = new Intent(activity, clz);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * Takes a Context but adds no NEW_TASK flag, so routing code here always passes an Activity.
     */
    public static void startForwardActivity(Context activity, Class<?> clz, Bundle data) {
        Intent intent = new Intent(activity, clz);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivity(intent);
    }

    /**
     * The result comes back to this activity's onActivityResult under requestCode.
     */
    public static void startForResultActivity(Activity activity, Class<?> clz, int requestCode, Bundle data, Boolean isFinish) {
        Intent intent = new Intent(activity, clz);
        if (data != null) {
            intent.putExtras(data);
        }
        activity.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 推送服务详情
     *
     * @param activity  activity
     * @param url       url
     * @param easClient eas客户端
     */
    public static void pushServiceDetails(Activity activity, String ids, String url,
                                          String title, Boolean isPush, String easClient,
                                          boolean ssoEnable, boolean mobileEnable) {
        // A null url ends the call without navigating.
        if (url == null) {
            return;
        }
        // The client id sent to the browser defaults to "AndroidAPP" and is replaced only by a
        // non-empty easClient.
        String store = "AndroidAPP";//默认AndroidApp
        if (!TextUtils.isEmpty(easClient)) {
            store = easClient;
        }
        if (url != null && url.startsWith("gh_")) {
            getCodeFirst(activity, store, url);
        } else {
            // getUriParam returns "" rather than null when the parameter is missing, so a URL
            // without routeTo reaches the final web view branch.
            String openType = getUriParam(Uri.parse(url), "routeTo");
            if (openType != null && openType.equals("myCalendar")) {
                String id = getUriParam(Uri.parse(url), "id");
                String type = getUriParam(Uri.parse(url), "type");
                // Without an id the schedule list opens. With one, the editor opens on that entry
                // with isModify "0". Type is "1" only when the query says "1", so "type=2" or a
                // missing type both become "0".
                if (TextUtils.isEmpty(id)) {
                    ActivityUtil.startForwardActivity(activity, MyScheduleActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", id);
                    if (type.equals("1")) {
                        bundle.putSerializable("type", "1");
                    } else {
                        bundle.putSerializable("type", "0");
                    }
                    bundle.putSerializable("isModify", "0");
                    ActivityUtil.startForwardActivity(activity, AddScheduleActivity.class, bundle);
                }
            } else if (openType != null && openType.equals("messageCenter")) {
                ActivityUtil.startForwardActivity(activity, MessageListActivity.class);
            } else
            if (openType != null && openType.equals("informationCenter")) {
                // A non-empty id opens that message's detail (or a mini program if it starts with
                // "gh_"). An empty id switches to the message tab.
                String msgId = getUriParam(Uri.parse(url), "id");
                if (!msgId.isEmpty()) {
                    ActivityUtil.pushMessageDetail(activity, msgId);
                }else {
                    showMessageTab(activity);
                }
            } else {
                // Unlike pushNativePage, a relative URL is passed on here as is, without the
                // Urls.BASE_FRONT_URL prefix.
                ActivityUtil.pushWebViewActivity(activity, title, url, null, store, ssoEnable, mobileEnable);
            }
        }
    }

    /**
     * With no message id, tab 1 shows: at once when MainActivity is in front, else MainActivity is
     * brought forward and takes the stored jump, as for a push.
     */
    private static void showMessageTab(Activity activity) {
        if (ActivityManager.getInstance().currentActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) ActivityManager.getInstance().currentActivity();
            mainActivity.setCurrentItem(ZBConstants.Main_MESSAGE);
        } else {
            UserManager.getInstance().setIsJumpTabbar(true);
            UserManager.getInstance().setPushJumpTabbarNum(ZBConstants.Main_MESSAGE);
            startForwardActivity(activity, MainActivity.class);
        }
    }

    /**
     * 推送消息详情
     */
    public static void pushMessageDetail(Activity activity, String mesId) {
        // A "gh_" id launches a mini program with the fixed client "AndroidAPP". Any other id,
        // null included, opens MessageDetailsActivity under the "messageId" extra.
        if (mesId != null && mesId.startsWith("gh_")) {
            getCodeFirst(activity, "AndroidAPP", mesId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("messageId", mesId);
            ActivityUtil.startForwardActivity(activity, MessageDetailsActivity.class, bundle);
        }
    }

    /**
     * 推送原生页面
     *
     * @param activity  activity
     * @param url       url
     * @param easClient eas客户端
     */
    public static void pushNativePage(Activity activity, String url,
                                      String title, String easClient, boolean ssoEnable, boolean mobileEnable) {
        // url must not be null, since it is parsed and later tested with startsWith.
        Log.e("测试推送消息", url);
        // A null client becomes "". pushWebViewActivity then substitutes "AndroidAPP" for the
        // empty value.
        if (TextUtils.isEmpty(easClient)) {
            easClient = "";
        }
        String openType = getUriParam(Uri.parse(url), "routeTo");
        if (openType != null && openType.equals("myCalendar")) {
            String id = getUriParam(Uri.parse(url), "id");
            String type = getUriParam(Uri.parse(url), "type");
            if (TextUtils.isEmpty(id)) {
                ActivityUtil.startForwardActivity(activity, MyScheduleActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", id);
                if (type.equals("1")) {
                    bundle.putSerializable("type", "1");
                } else {
                    bundle.putSerializable("type", "0");
                }
                bundle.putSerializable("isModify", "0");
                ActivityUtil.startForwardActivity(activity, AddScheduleActivity.class, bundle);
            }
        } else if (openType != null && openType.equals("messageCenter")) {
            Log.e("测试推送消息", "messageCenter");
            ActivityUtil.startForwardActivity(activity, MessageListActivity.class);
        } else
        if (openType != null && openType.equals("informationCenter")) {
            String msgId = getUriParam(Uri.parse(url), "id");
            if (!msgId.isEmpty()) {
                ActivityUtil.pushMessageDetail(activity, msgId);
            }else {
                showMessageTab(activity);
            }
        }else if (openType != null && openType.equals("external")) {//外部链接
            // For external links only the redirectUrl query value is opened. If it is missing, the
            // browser gets "".
            String redirectUrl = getUriParam(Uri.parse(url), "redirectUrl");
            pushWebViewActivity(activity, title, redirectUrl, null, easClient, ssoEnable, mobileEnable);
        } else {
            // A relative path is joined to the front-end base, so "page/a" becomes
            // Urls.BASE_FRONT_URL + "page/a". Absolute http and https URLs are kept.
            if (!url.startsWith("http")) {
                url = Urls.BASE_FRONT_URL + url;
            }
            pushWebViewActivity(activity, title, url, null, easClient, ssoEnable, mobileEnable);
        }
    }

    /**
     * 推送荐应用详情
     */
    public static void pushRecommendDetail(Activity context, String idStr) {

        // Dispatches on the fetched record's redirect type. Types 4 and any unlisted value open
        // nothing, and a failed request is ignored.
        BaseHttpRequest.getRecommendDetail(context, idStr, new CommonCallBack<HomeRecommendsDetailBean>() {
            @Override
            public void onSuccess(HomeRecommendsDetailBean response) {
                int redirectTargetType = response.getRedirectTargetType();
                // 1：跳转到详情页，2：跳转消息中心详情，3：跳转详情url（含下载），
                // 4：应用商店，5：应用链接，6 : eas链接, 7: ea服务详情，8：即时办办事指南
                if (redirectTargetType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recommendId", idStr);
                    ActivityUtil.startForwardActivity(context, RecommenDetailsActivity.class, bundle);

                } else if (redirectTargetType == 2) {
                    // For type 2, the redirect object's id is treated as a message id.
                    ActivityUtil.pushMessageDetail(context, response.getRedirectObject().getId());

                } else if (redirectTargetType == 3) {
                    // Type 3 goes through pushNativePage, so routeTo handling and the base-URL
                    // prefix apply to the record's url.
                    ActivityUtil.pushNativePage(context, response.getUrl(), "", "", true, true);

                }else if(redirectTargetType == 5){//应用链接
                    ActivityUtil.pushWebViewActivity(context, response.getTitle(), response.getUrl(), null, "",
                            true,true);

                }else if (redirectTargetType == 6){//eas链接
                    ActivityUtil.pushWebViewActivity(context, response.getRedirectObject().getClientName(),
                            response.getRedirectObject().getRedirectUri(), null,
                            "", true,true);

                }else if (redirectTargetType == 7){//ea服务详情
                    // Type 7 reuses the service routing, so the app URL may still resolve to a
                    // native screen or a mini program.
                    ActivityUtil.pushServiceDetails(context,response.getRedirectObject().getId(),
                            response.getRedirectObject().getAppUrl(),"",false,"",true, true);

                }else if (redirectTargetType == 8){//即时办事事项
                    ActivityUtil.pushMattersDetail(context,response.getRedirectObject().getId());
                }
            }
            @Override
            public void onFailed(String errMsg) {

            }
        });
    }


    /**
     * 推送消息 即时办详情
     */
    public static void pushMattersDetail(Activity context, String busId) {
        // The record's full name becomes the browser title and its app URL the page. Nothing opens
        // on failure.
        BaseHttpRequest.getbusDealGetById(context, busId, new CommonCallBack<HomeBusDealBean>() {
            @Override
            public void onSuccess(HomeBusDealBean response) {
                ActivityUtil.pushWebViewActivity(context, response.getFullName(), response.getAppUrl(), null,"", true,true);
            }
            @Override
            public void onFailed(String errMsg) {
            }
        });
    }

    /**
     * 跳转x5内置浏览
     *
     * @param activity activity
     * @param content  内容
     * @param easCLient eas客户端
     */
    public static void pushWebViewActivity(Activity activity, String title, String url, String content, String easCLient,
                                           boolean ssoEnable, boolean mobileEnable) {
        // When mobileEnable is false, the method shows a toast and returns before the "gh_" check,
        // so neither the browser nor a mini program opens.
        if (!mobileEnable) {
            ToastUtils.showLong(activity, "移动端未启用，请去PC端操作");
            return;
        }

        if (url != null && url.startsWith("gh_")) {
            getCodeFirst(activity, easCLient, url);
        } else {
            // An empty client id becomes "AndroidAPP" before it is passed to the browser.
            String store = easCLient;
            if (TextUtils.isEmpty(easCLient)) {
                store = "AndroidAPP";
            }
            Intent intent = new Intent(activity, DsX5BrowserActivity.class);
            intent.putExtra("webview_title", title);
            intent.putExtra("webview_uri", url);
            // Every caller in this class passes null content, so the browser is always driven by
            // the URL extra.
            intent.putExtra("webview_content", content);
            intent.putExtra("webview_client_id", store);
            intent.putExtra("webview_sso_enadled", ssoEnable);
            activity.startActivity(intent);
        }
    }

    /**
     * 获取链接中的参数
     */
    private static String getUriParam(Uri uri, String key) {
        // Returns "" rather than null for a null uri, an empty key or an absent parameter. For
        // example, "p?routeTo=x" looked up with "id" gives "".
        String result = "";
        if (uri != null && key != null && key.length() != 0) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                result = value;
            }
        }
        return result;
    }

    //--------------跳转微信小程序-----------------------
    private static void getCodeFirst(Activity activity, String easCLient, String url) {
        //跳微信小程序，需要二次跳转
        String redirectUrl = "https://www.baidu.com";
        // The mini-program id travels on as ghId, and the fixed redirect address is sent only to
        // the code request.
        getCodeSecond(activity, easCLient, redirectUrl, url);
    }

    private static void getCodeSecond(Activity activity, String easCLient, String redirectUrl, String ghId) {
        // Only a non-empty code continues. It is stored in the shared static ZBConstants.h5Code
        // before the release build of the mini program named ghId is launched. An empty code or a
        // failed request does nothing.
        BaseHttpRequest.getCodeSecond(activity, easCLient, redirectUrl, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String code) {
                if (!TextUtils.isEmpty(code)) {
                    ZBConstants.h5Code = code;
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = ghId;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);   //调起小程序
                }
            }

            @Override
            public void onFailed(String errMsg) {

            }
        });
    }


}
