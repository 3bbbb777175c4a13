/*
 * Holds app-wide constants and shared static state: bottom-tab indices, stored-data key names, H5
 * page addresses, web-view intent extra keys and tab-jump extra keys. The tab indices are what
 * PushMessageReceiver passes to MainActivity.setCurrentItem and UserManager, where a push value of
 * "1" to "4" becomes index 0 to 3. Fields declared without final, such as isVisitor, the page
 * addresses and h5Code, are shared mutable state that any code can reassign at run time.
 */
package com.peltemex.iCampus.base;

public class ZBConstants {


    /** 底部tab index */
    public static final int Main_HOME     = 0;
    /**
     * Push routing selects this index for the informationCenter route when the notification
     * carries no id.
     */
    public static final int Main_MESSAGE  = 1;
    public static final int Main_SERVICE  = 2;
    public static final int Main_MINE     = 3;

    /** 是否是游客模式 */
    public static boolean isVisitor = false;

    /** 本地缓存存储读写 */
    public static final String CACHE_SP_NAME = "sp_cache";

    /** 用户登陆信息 */
    public static final String USER_INFO        = "user_info";
    /** 用户详情 */
    public static final String USER_DETAIL      = "user_detail";
    /** 用户登陆手机号 */
    public static final String USER_MOBILE      = "user_mobile";
    /** 用户登陆密码有效期 */
    public static final String PASSWORD_POLICY  = "password_policy";

    /** 首次进入 */
    public static final String ISFIRSTIN        = "isfirstin";



    /** H5 页面地址 */
    public static String home_news_more = "http://203.0.113.10:9005/#/pages/noticeCenter/index";
    /**
     * Ends with '?' so query parameters can be appended directly to it.
     */
    public static String home_news_jump = "http://203.0.113.10:9005/#/pages/noticeCenter/detail?";
    /**
     * about_us, certificate, contacts and h5Code have no initializer, so they stay null until some
     * code assigns them.
     */
    public static String about_us;
    public static String certificate;
    /**
     * home_my_service_more and service_my_service_more hold the same address, as do
     * service_manager and my_favorites. Each is still a separate field, so reassigning one leaves
     * the other unchanged.
     */
    public static String home_my_service_more = "http://203.0.113.10:9005/#/pages/serviceCenter/index";
    public static String service_my_service_more = "http://203.0.113.10:9005/#/pages/serviceCenter/index";
    public static String service_search = "http://203.0.113.10:9005/#/pages/serviceCenter/search";
    public static String app_search = "http://203.0.113.10:9005/#/pages/applicationCenter/search";
    public static String service_manager = "http://203.0.113.10:9005/#/pages/my/myFavorites";
    public static String my_favorites = "http://203.0.113.10:9005/#/pages/my/myFavorites";
    public static String message_jump = "http://203.0.113.10:9005/#/pages/messageCenter/index";
    public static String app_user_agreement = "https://campus.example:8002/pages/unauthorized/userAgreement";
    public static String app_privacy_policy = "https://campus.example:8002/pages/unauthorized/privacyPolicy";
    public static String contacts;
    public static final String ERROR_CODE = "登录失效";


    public static String service_detail = "";

    public static final String privacyProtocolKey = "privacyProtocolKey";
    public static final String UserProtocol = "UserProtocol";
    public static final String PrivacyPolicy = "PrivacyPolicy";
    public static final String indexPageLogo = "indexPageLogo";
    public static final String loginPageLogo = "loginPageLogo";
    public static final String APPLoginPageBackground = "APPLoginPageBackground";
    public static final String systemName = "systemName";

    public static final String DenyPermissionStorageKey = "DenyPermissionStorageKey";

    public static String h5Code;

    /** 搜索历史 */
    public static final String SearchAllHistory = "SearchAllHistory";
    public static final String SearchMsgHistory = "SearchMsgHistory";
    public static final String SearchServiceHistory = "SearchServiceHistory";
    public static final String SearchHomeMsgHistory = "SearchHomeMsgHistory";

    /** H5参数 */
    public static final String WEBVIEW_TITLE = "webview_title";
    /**
     * PushMessageReceiver writes the literal strings "webview_title" and "webview_uri" rather than
     * these constants, so changing these values would make them differ from the keys it puts on
     * its browser intents.
     */
    public static final String WEBVIEW_URI = "webview_uri";
    public static final String WEBVIEW_CONTENT = "webview_content";
    public static final String WEBVIEW_CLIENT_ID = "webview_client_id";
    public static final String WEBVIEW_SSO_ENABLED = "webview_sso_enadled";
    public static final int STATUSBARTRANSINT = 30;
    public static final String CLIENT_ID = "AndroidAPP";


    //tab跳转
    public static final String INTENT_INDEX = "intent_index";
    public static final String INTENT_NAME = "intent_name";
    public static final String INTENT_ID = "intent_id";
}
