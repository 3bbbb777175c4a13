/*
 * Holds the server base addresses and the relative endpoint paths the app's requests use, as
 * public static Strings grouped loosely by feature. Every endpoint path starts with portal/,
 * business/ or message/ and has no leading slash, so it fits after BASE_URL, which ends in a
 * slash. None of the fields is final, so any code can reassign them at runtime.
 */
package com.peltemex.iCampus.http;

/**
 * getSmsCodeUrl and checkSmsCodeUrl end in WithoutToken, while url_api_post_getValidationCode and
 * url_api_post_checkValidationCode use the same paths without that suffix, so the two sets are
 * distinct endpoints.
 */
public class Urls {

    //服务器地址
    public static String BASE_FRONT_URL = "https://campus.example:8001";
    /**
     * Computed once when the class initializes, so reassigning BASE_FRONT_URL later leaves
     * BASE_URL unchanged; update both together. For example, BASE_URL plus loginUrl ends in
     * /apig/portal/user/login.
     */
    public static String BASE_URL = BASE_FRONT_URL + "/apig/";
    /**
     * Independent of BASE_FRONT_URL and on its own port, so moving the front server does not move
     * image requests.
     */
    public static String BASE_IMAGE_URL = "https://campus.example:8000/";
    /**
     * From here on each value is a path only; prefixes such as get, url_api_post or url_api_get
     * belong to the field name and set nothing about how a request is sent.
     */
    public static String getAppearanceUrl = "portal/sysAppearanceConfig/list";
    public static String fileUpload = "portal/file/upload";
    public static String updateInfoUrl = "portal/sysUpdateConfig/2";
    public static String getPwdConfigFirstData = "portal/sysPwdConfig/getFirstData";
    //获取banner
    public static String getBannerUrl = "business/busBanner/list";

    //App分类
    public static String getAppTypeUrl = "portal/sysClientUser/getPortalClientUsers";
    //App分组列表
    public static String getAppsByTypeUrl = "portal/oauthClient/getClientListByClientUserId";
    //获取首页的数据信息标签
    public static String getHomeInfoFirstUrl = "business/busNotice/getNoticeTypes";
    //获取首页的消息通知
    public static String getHomeInfoUrl = "business/busNotice/getNoticeInfoList";
    //获取服务
    public static String getRecommendServiceUrl = "business/busOperation/list";
    //获取消息总个数
    public static String getMessageTotalUrl = "message/message/client/counts";
    //消息中心 消息总个数
    public static String messageTotalUrl = "message/message/center/counts";
    //登录接口
    public static String loginUrl = "portal/user/login";
    //登出接口
    public static String logoutUrl = "portal/user/logout";
    //获取短信验证码
    public static String getSmsCodeUrl = "portal/user/getValidationCodeWithoutToken";
    //获取登录验证码
    public static String getLoginValidationCode="portal/user/getLoginValidationCode";
    //检查短信验证码是否正确
    public static String checkSmsCodeUrl = "portal/user/checkValidationCodeWithoutToken";
    //提交修改后的密码
    public static String alterPwdByFindUrl = "portal/user/updatePasswordWithoutToken";
    //修改密码
    public static String alterPwd = "portal/user/updatePasswordById";
    //消息中心 收到的通知列表
    public static String getMessageListUrl = "message/message/center/client";
    //消息中心 收到的通知内容
    public static String getMessageContentUrl = "message/message/center/content";
    //消息中心 收到的通知阅读接口
    public static String messageToReadUrl = "message/message/center/toRead";
    //我的服务列表
    public static String getMyServiceUrl = "portal/oauthClient/clientList";
    //取消收藏
    public static String removeService = "portal/oauthClient/cancelFavorite";
    //添加收藏
    public static String addService = "portal/sysServiceFavorite/save";
    //添加到已使用
    public static String addServiceToUsed = "portal/sysServiceRecord/save";
    //添加到我的应用
    public static String addAppToUsed = "portal/sysApplicationRecord/save";
    //消息通知-标记已读
    public static String messageToMarkReadUrl = "message/msgMessageNotification/markRead";
    /**
     * Deletion targets two resources: read records under msgMessageRead here and notifications
     * under msgMessageNotification on the next line, the same resource that messageToMarkReadUrl
     * uses.
     */
    public static String messageToDeleteByIdsUrl = "message/msgMessageRead/deleteByIds";
    public static String notificationToDeleteByIdsUrl = "message/msgMessageNotification/deleteByIds";

    //热门服务
    public static String getHotServiceListUrl = "portal/oauthClient/getFavoriteServiceList";
    //获取用户信息
    public static String getUserInfo = "portal/user/simpleInfo";
    //获取用户信息详情
    public static String getUserDetail = "portal/user/userDetail";
    //用户信息设置
    public static String setUserInfo = "portal/user/info";
    //获取验证码
    public static String url_api_post_getValidationCode = "portal/user/getValidationCode";
    //校验验证码
    public static String url_api_post_checkValidationCode = "portal/user/checkValidationCode";
    //根据clientId得redirect_uri
    public static String getCodeFirstUrl = "portal/oauthClient/getUriByClientId";
    //跳转
    public static String getCodeSecondUrl = "portal/oauth2/code";
    //不走登录状态的跳转
    public static String getH5Url = "portal/apiRedirct";
    //公告-栏目列表
    public static String url_api_post_getPortalNoticeTypes = "business/busNoticeType/getPortalNoticeTypes";
    //应用分类
    public static String url_api_post_getPortalClientTypes = "portal/sysClientType/getPortalClientTypes";
    //消息详情页
    public static String url_api_get_busNotice_detail = "business/busNotice/detail";
    public static String loginByValidationCode = "portal/user/loginByValidationCode";
    /**
     * The notice favorite and praise fields come in save and cancel pairs under
     * business/busNoticeFavorite and business/busNoticePraise; cancelFavorites and cancelFavorite
     * are distinct endpoints.
     */
    public static String url_api_post_busNoticeFavorite_cancelFavorites = "business/busNoticeFavorite/cancelFavorites";
    public static String url_api_post_busNoticeFavorite_save = "business/busNoticeFavorite/save";
    public static String url_api_get_busNoticeFavorite_cancelFavorite = "business/busNoticeFavorite/cancelFavorite";
    public static String url_api_post_busNoticePraise_cancelPraise = "business/busNoticePraise/cancelPraise";
    public static String url_api_post_getbusDeal_getById = "business/busDeal/getById";

    public static String url_api_post_business_busNoticePraise_save = "business/busNoticePraise/save";

    /**
     * 课表部分
     */
    public static String getSysUserCourseGetById = "portal/sysUserCourse/getById";
    /**
     * Course and schedule fields mirror each other with getById, list, deleteById and save paths;
     * the get prefix on these names is only a name, and the last path segment names the operation.
     */
    public static String getSysUserCourseList = "portal/sysUserCourse/list";
    public static String getSysUserCourseDeleteById = "portal/sysUserCourse/deleteById";
    public static String getSysUserCourseSave = "portal/sysUserCourse/save";
    public static String getSysUserScheduleGetById = "portal/sysUserSchedule/getById";
    public static String getSysUserScheduleList = "portal/sysUserSchedule/list";
    public static String getSysUserScheduleDeleteById = "portal/sysUserSchedule/deleteById";
    public static String getysUserScheduleSave = "portal/sysUserSchedule/save";
    /**
     * 证书部分
     */
    public static String sysConfigGetByCode = "portal/sysConfig/getByCode";
    /**
     * Certificates are saved and read by user under portal/sysCertificate, while updateBusinessKey
     * sits under portal/file alongside fileUpload.
     */
    public static String sysCertificateSave = "portal/sysCertificate/save";
    public static String sysCertificateGetByUserId = "portal/sysCertificate/getByUserId";
    public static String updateBusinessKey = "portal/file/updateBusinessKey";
    /**
     * 广场-发现
     */
    //公告-发现接口
    public static String url_api_post_busRecommend_getRecommends = "business/busRecommend/getRecommends";
    /**
     * busNoticeRecordSave writes to busNoticeRecord, a notice resource, although it is listed
     * among the discovery paths.
     */
    public static String busNoticeRecordSave = "business/busNoticeRecord/save";

    //获取发现详情
    public static String url_api_post_getRecommendDetail = "business/busRecommend/getRecommendDetail";
    public static String url_api_post_checkRecommendDetail = "business/busRecommend/checkRecommendDetail";

    //获取专题，公告-首页的发现配置项
    public static String url_api_post_busRecommend_getRecommendConfig = "business/busRecommend/getRecommendConfig";
    //收藏接口
    public static String url_api_post_busRecommendFavorite_save = "business/busRecommendFavorite/save";
    //取消收藏接口
    public static String url_api_post_busRecommendFavorite_cancelCollect = "business/busRecommendFavorite/cancelCollect";
    //发现-收藏列表
    public static String url_api_post_busRecommendFavorite_favoriteList = "business/busRecommendFavorite/favoritePage";
    //发现-点赞接口
    public static String url_api_post_busRecommendPrasie_save = "business/busRecommendPrasie/save";
    //发现-取消点赞接口
    public static String url_api_post_busRecommendPrasie_cancelPrasie = "business/busRecommendPrasie/cancelPrasie";

    /**
     * 排行
     */
    public static String url_api_post_oauthClient_findHeatRank = "portal/oauthClient/findHeatRank";
    public static String url_api_post_oauthClient_findNameRank = "portal/oauthClient/findNameRank";
    public static String url_api_post_oauthClient_serviceDetail = "portal/oauthClient/serviceDetail";
    public static String getSearchList = "portal/oauthClient/pageList";

    public static String url_api_post_updateNumber = "portal/user/updateNumber";
    /**
     * Lists favorited notices under business/busNotice, separate from the discovery favorites page
     * in busRecommendFavorite.
     */
    public static String url_api_post_getNoticeFavoritePage = "business/busNotice/getNoticeFavoritePage";

    /**
     * Path segments keep the server's casing, e.g. globalAPPSearchPage, so changing the case gives
     * a different path.
     */
    public static String url_api_post_portal_globalSearchPage = "portal/portal/globalAPPSearchPage";
    /**
     * Reads from portal/sysServiceFavorite, the resource that addService saves to, while
     * removeService cancels through portal/oauthClient/cancelFavorite.
     */
    public static String url_api_post_myCollectionForPage = "portal/sysServiceFavorite/myCollectionForPage";

}
