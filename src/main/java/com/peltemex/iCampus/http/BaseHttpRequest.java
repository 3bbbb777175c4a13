/*
 * Wraps backend HTTP endpoints in static methods that take a tag and a CommonCallBack, so callers
 * never deal with OkGo or RxJava themselves. Each method builds an OkGo request on Urls.BASE_URL
 * plus a path from Urls. Any parameters go out as a JSON body, a query string, GET params or a
 * multipart form. The request gets an anonymous JsonConvert subclass carrying the full
 * LzyResponse<...> type and is adapted into an Observable through CustomerObservableBody. That
 * Observable is subscribed on the RxJava io scheduler and observed on the Android main thread,
 * which hands the result to onSuccess and the error message to onFailed. The methods share no
 * state and need no call order among themselves; encodeQueryValue is the one private helper, used
 * for query values that may hold reserved characters.
 */
package com.peltemex.iCampus.http;

import com.peltemex.iCampus.bean.AddAppBean;
import com.peltemex.iCampus.bean.AddServiceBean;
import com.peltemex.iCampus.bean.AppSecondTypeBean;
import com.peltemex.iCampus.bean.AppTypeBean;
import com.peltemex.iCampus.bean.AppearanceBean;
import com.peltemex.iCampus.bean.BannerBean;
import com.peltemex.iCampus.bean.CertificateImageModel;
import com.peltemex.iCampus.bean.H5UrlsBean;
import com.peltemex.iCampus.bean.HomeBusDealBean;
import com.peltemex.iCampus.bean.HomeInfoBean;
import com.peltemex.iCampus.bean.HomeInfoBeanList;
import com.peltemex.iCampus.bean.HomeRecommendConfigBean;
import com.peltemex.iCampus.bean.HomeRecommendsBean;
import com.peltemex.iCampus.bean.HomeRecommendsBeanList;
import com.peltemex.iCampus.bean.HomeRecommendsDetailBean;
import com.peltemex.iCampus.bean.HotServiceBean;
import com.peltemex.iCampus.bean.HotServiceBeanList;
import com.peltemex.iCampus.bean.LzyResponse;
import com.peltemex.iCampus.bean.MessageBean;
import com.peltemex.iCampus.bean.MessageContentPageBean;
import com.peltemex.iCampus.bean.MessageTotalBean;
import com.peltemex.iCampus.bean.MyServiceBean;
import com.peltemex.iCampus.bean.MyServiceListBean;
import com.peltemex.iCampus.bean.NoticeDetailBean;
import com.peltemex.iCampus.bean.NoticeTotalBean;
import com.peltemex.iCampus.bean.NoticeTypesBean;
import com.peltemex.iCampus.bean.RecommendPrasieBean;
import com.peltemex.iCampus.bean.ScheduleOrCourseBean;
import com.peltemex.iCampus.bean.SearchBean;
import com.peltemex.iCampus.bean.SearchBeanList;
import com.peltemex.iCampus.bean.SysConfigModel;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.UserInfoSetModel;
import com.peltemex.iCampus.bean.UserPasswordPolicyBean;
import com.peltemex.iCampus.bean.VersionBean;
import com.peltemex.iCampus.bean.request.AppsRequestBean;
import com.peltemex.iCampus.bean.request.GetSmsCodeRequestBean;
import com.peltemex.iCampus.bean.request.HomeInfoRequestBean;
import com.peltemex.iCampus.bean.request.LoginRequestBean;
import com.peltemex.iCampus.utils.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHttpRequest {

    /**
     * Percent-encodes one query-string value with UTF-8 form encoding: spaces become '+' and
     * reserved characters become %XX escapes. So "a b&c=d" comes out as "a+b%26c%3Dd", and the '&'
     * and '=' can no longer be read as the start of another parameter. String.valueOf turns a null
     * argument into the four letters null before encoding, so a null value is sent as that text
     * instead of throwing.
     */
    private static String encodeQueryValue(String value) {
        try {
            // Called inline while a URL string is being concatenated, so it has to return a plain
            // String rather than declare a checked exception to the caller.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice. Rethrowing unchecked keeps UnsupportedEncodingException out of the
            // signatures of the methods that build URLs in a single expression.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Requests the appearance configuration with the fixed body {"dataType":"APP"} and hands the
     * caller the list found in the response's data field. getSysConfigAppearance posts to the same
     * path with "WEB" and office filters, so the two requests differ only in the body they send.
     */
    public static void getAppearance(
            @NonNull Object tag,
            final @NonNull CommonCallBack<List<AppearanceBean>> commonCallBack) {

        // This only describes the request; nothing goes over the network until the Observable is
        // subscribed below. tag(tag) marks the request so OkGo can cancel every request carrying
        // that same tag together. The empty braces after JsonConvert create an anonymous subclass,
        // which keeps the full type LzyResponse<List<AppearanceBean>> in the class's generic
        // superclass, where it can be read at runtime despite erasure.
        Observable<LzyResponse<List<AppearanceBean>>> getAppearance =
                OkGo.<LzyResponse<List<AppearanceBean>>>post(Urls.BASE_URL + Urls.getAppearanceUrl)
                        .tag(tag)
                        .upJson("{\"dataType\":\"APP\"}")
                        .converter(new JsonConvert<LzyResponse<List<AppearanceBean>>>() {
                        })
                        .adapt(new CustomerObservableBody<>());
        // subscribeOn places the subscription, and with it the blocking HTTP call, on the io
        // thread pool; observeOn then moves onNext and onError to the Android main thread. Without
        // the first, the call would run on whichever thread called getAppearance. Without the
        // second, the callback could run off the main thread, where views must not be touched.
        getAppearance.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Nothing is attached to the moment of subscription, so the request starts
                    // with no preceding side effect such as showing progress.
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<AppearanceBean>>>() {
                    // The Disposable is dropped, so this method gives the caller no handle on the
                    // stream itself. The tag passed to the request is the only thing the caller
                    // keeps that refers to it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<AppearanceBean>> lzyResponse) {
                        // Unwraps the LzyResponse and passes on only its data, so the message and
                        // any other fields of the response stop here. A null data field is passed
                        // through without any check.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the request or of converting its body arrives as one
                        // Throwable, and only its message reaches the caller.
                        // Throwable.getMessage() may return null, in which case onFailed receives
                        // null rather than text.
                        commonCallBack.onFailed(e.getMessage());
                    }

                    // Completion follows the single response and needs no action, because the
                    // result was already delivered in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取学校风格配置接口
     */
    public static void getSysConfigAppearance(
            @NonNull Object tag, String officeCode, JsonArray officeIds,
            final @NonNull CommonCallBack<List<AppearanceBean>> commonCallBack) {
        // The body is assembled as a Gson JsonObject, so officeCode and the officeIds array end up
        // as properly quoted and nested JSON values. With officeCode "A1" and officeIds ["1","2"]
        // it becomes {"dataType":"WEB","officeCode":"A1","officeIds":["1","2"]}, with the
        // properties in insertion order.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dataType", "WEB");
        jsonObject.addProperty("officeCode", officeCode);
        jsonObject.add("officeIds", officeIds);
        // Serialized to text once, before the request is built, because upJson is given the
        // finished JSON string here.
        String json = GsonUtils.getInstance().toJson(jsonObject);
        // Posts to the same path as getAppearance; only the body differs, carrying "WEB" and the
        // office filters in place of the fixed "APP" body.
        Observable<LzyResponse<List<AppearanceBean>>> getAppearance =
                OkGo.<LzyResponse<List<AppearanceBean>>>post(Urls.BASE_URL + Urls.getAppearanceUrl)
                        .tag(tag)
                        .upJson(json)
                        .converter(new JsonConvert<LzyResponse<List<AppearanceBean>>>() {
                        })
                        .adapt(new CustomerObservableBody<>());
        // Same threading as getAppearance: the call runs on the io scheduler and the callback on
        // the main thread.
        getAppearance.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<AppearanceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<AppearanceBean>> lzyResponse) {
                        // The callback gets the appearance list exactly as it came in the data
                        // field, including an empty list or null, with no check in between.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Signs in with the credentials held in loginRequestBean. They travel in the query string,
     * each passed through encodeQueryValue, while the POST body is just an empty JSON object. A
     * loginName of "a b" and a password of "p&q" yield ?loginName=a+b&password=p%26q&clientId=...,
     * so an '&' in the password cannot split off a parameter of its own.
     */
    public static void login(
            @NonNull Object tag,
            LoginRequestBean loginRequestBean,
            final @NonNull CommonCallBack<String> commonCallBack) {

        // The getters of loginRequestBean are read while the URL is built on the calling thread,
        // so a null bean throws there, before any request exists. Null fields are not rejected;
        // encodeQueryValue sends them as the text null.
        Observable<LzyResponse<String>> login = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.loginUrl
                        + "?loginName=" + encodeQueryValue(loginRequestBean.getLoginName())
                        + "&password=" + encodeQueryValue(loginRequestBean.getPassword())
                        + "&clientId=" + encodeQueryValue(loginRequestBean.getClientId()))
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        // The URL and the request object are fixed by the time this chain is subscribed, so
        // changing loginRequestBean afterwards does not change what is sent.
        login.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> lzyResponse) {
                        // Only the data string goes to the caller, passed on unparsed; the
                        // response's message is not used on success.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable in the stream reaches the caller only as its message, so
                        // no part of a sign-in response is delivered on this path.
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts an empty JSON object and hands the caller the UserInfoSetModel found in the data
     * field. Whatever its name suggests, this method sends no user values at all.
     */
    public static void setUserInfo(
            @NonNull Object tag,
            final @NonNull CommonCallBack<UserInfoSetModel> commonCallBack) {

        // Same request shape as getUserInfo, an empty body on a POST, with only the path and the
        // result type differing.
        Observable<LzyResponse<UserInfoSetModel>> setUserInfo = OkGo
                .<LzyResponse<UserInfoSetModel>>post(Urls.BASE_URL + Urls.setUserInfo)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<UserInfoSetModel>>() {
                })
                .adapt(new CustomerObservableBody<>());
        setUserInfo.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<UserInfoSetModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<UserInfoSetModel> userInfoSetModelLzyResponse) {
                        // The converted UserInfoSetModel is forwarded as it arrived.
                        commonCallBack.onSuccess(userInfoSetModelLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Looks up the certificate image record for one user. userId is appended to the query string
     * as given, without encodeQueryValue: an id of "u42" yields ?userId=u42, while the body stays
     * an empty JSON object.
     */
    public static void sysCertificateGetByUserId(
            @NonNull Object tag,
            String userId,
            final @NonNull CommonCallBack<CertificateImageModel> commonCallBack) {

        // The query string is the only place the user is named; upJson("{}") still gives the POST
        // a JSON body.
        Observable<LzyResponse<CertificateImageModel>> sysCertificateGetByUserId = OkGo
                .<LzyResponse<CertificateImageModel>>post(Urls.BASE_URL + Urls.sysCertificateGetByUserId + "?userId=" + userId)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<CertificateImageModel>>() {
                })
                .adapt(new CustomerObservableBody<>());
        sysCertificateGetByUserId.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<CertificateImageModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<CertificateImageModel> lzyResponse) {
                        // The callback receives the CertificateImageModel from the data field
                        // unchanged.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Fetches user information with an empty-body POST. The request carries no user identifier of
     * its own, so nothing this method sends picks the user.
     */
    public static void getUserInfo(
            @NonNull Object tag,
            final @NonNull CommonCallBack<UserInfoModle> commonCallBack) {

        // An empty JSON object is sent rather than no body, the same as the other parameterless
        // POST calls here.
        Observable<LzyResponse<UserInfoModle>> getUserInfo = OkGo
                .<LzyResponse<UserInfoModle>>post(Urls.BASE_URL + Urls.getUserInfo)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<UserInfoModle>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getUserInfo.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<UserInfoModle>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<UserInfoModle> lzyResponse) {
                        // Forwards the UserInfoModle from the data field.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the same UserInfoModle type as getUserInfo, but through a GET on another path with
     * no parameters and no body.
     */
    public static void getUserDetail(
            @NonNull Object tag,
            final @NonNull CommonCallBack<UserInfoModle> commonCallBack) {

        // A GET has no JSON body, which is why this chain has no upJson step; the converter and
        // the adapter are the same as in the POST methods.
        Observable<LzyResponse<UserInfoModle>> getUserDetail = OkGo
                .<LzyResponse<UserInfoModle>>get(Urls.BASE_URL + Urls.getUserDetail)
                .tag(tag)
                .converter(new JsonConvert<LzyResponse<UserInfoModle>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getUserDetail.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<UserInfoModle>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<UserInfoModle> lzyResponse) {
                        // Forwards the UserInfoModle exactly as getUserInfo does, so callers can
                        // treat the two results alike.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for version information with an empty JSON body and hands the VersionBean from the data
     * field to the caller.
     */
    public static void getUpdateInfo(
            @NonNull Object tag,
            final @NonNull CommonCallBack<VersionBean> commonCallBack) {

        Observable<LzyResponse<VersionBean>> updateInfo = OkGo
                .<LzyResponse<VersionBean>>post(Urls.BASE_URL + Urls.updateInfoUrl)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<VersionBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        updateInfo.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<VersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<VersionBean> versionBeanLzyResponse) {
                        // Passed through unchecked; any comparison with the installed version
                        // happens in the caller, not here.
                        commonCallBack.onSuccess(versionBeanLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts an empty body to the path in Urls.messageTotalUrl and parses the data as a
     * NoticeTotalBean. getMessageTotal reads a MessageTotalBean from a different path with a GET,
     * so the two results are different types.
     */
    public static void getNoticesNum(
            @NonNull Object tag,
            final @NonNull CommonCallBack<NoticeTotalBean> commonCallBack) {

        Observable<LzyResponse<NoticeTotalBean>> getNoticesNum = OkGo
                .<LzyResponse<NoticeTotalBean>>post(Urls.BASE_URL + Urls.messageTotalUrl)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<NoticeTotalBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getNoticesNum.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<NoticeTotalBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<NoticeTotalBean> noticeTotalBeanLzyResponse) {
                        // Forwards the NoticeTotalBean from the data field.
                        commonCallBack.onSuccess(noticeTotalBeanLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a code for clientId and redirectUri, with the scope fixed to snsapi_base. All three
     * go into the query string and the body is an empty object. clientId is appended as given,
     * while redirectUri is encoded because a URI usually holds '/', '?' and '&'.
     */
    public static void getCodeSecond(
            @NonNull Object tag,
            String clientId, String redirectUri,
            final @NonNull CommonCallBack<String> commonCallBack) {

        // Encoding the redirect value keeps its own query apart from the outer one. "/cb?a=1&b=2"
        // is sent as %2Fcb%3Fa%3D1%26b%3D2, whereas left unencoded its "&b=2" would reach the
        // server as a separate parameter of this request.
        Observable<LzyResponse<String>> getCodeSecond = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.getCodeSecondUrl + "?client_id=" + clientId + "&scope=snsapi_base&redirect_uri=" + encodeQueryValue(redirectUri))
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getCodeSecond.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // The code string arrives in the data field and is forwarded unparsed.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors end here as in the other methods: only the Throwable's message
                        // reaches the caller, and it may be null.
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Fetches the H5 URL set with a GET that carries no parameters, and hands the H5UrlsBean from
     * the data field to the caller.
     */
    public static void getH5Address(
            @NonNull Object tag,
            final @NonNull CommonCallBack<H5UrlsBean> commonCallBack) {
        Observable<LzyResponse<H5UrlsBean>> getH5Address = OkGo
                .<LzyResponse<H5UrlsBean>>get(Urls.BASE_URL + Urls.getH5Url)
                .tag(tag)
                .converter(new JsonConvert<LzyResponse<H5UrlsBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getH5Address.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<H5UrlsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<H5UrlsBean> h5UrlsBeanLzyResponse) {
                        // Forwarded unchanged; the caller reads the individual addresses from the
                        // bean.
                        commonCallBack.onSuccess(h5UrlsBeanLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the banner list, sending {"type":"0"} as the body. The type is written as a JSON
     * string, not a number, and is fixed for this call.
     */
    public static void getBanner(
            @NonNull Object tag,
            final @NonNull CommonCallBack<List<BannerBean>> commonCallBack) {
        Observable<LzyResponse<List<BannerBean>>> getBanner = OkGo
                .<LzyResponse<List<BannerBean>>>post(Urls.BASE_URL + Urls.getBannerUrl)
                .tag(tag)
                .upJson("{\"type\":\"0\"}")
                .converter(new JsonConvert<LzyResponse<List<BannerBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getBanner.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<BannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<BannerBean>> listLzyResponse) {
                        // The list comes straight from the data field; an empty list reaches the
                        // caller as it is.
                        commonCallBack.onSuccess(listLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Lists the user's services. clientClass and showRowNum are written into the JSON text without
     * quotes, so they have to be JSON number literals: clientClass "2" and showRowNum "8" produce
     * {"clientClass":2,"showRowNum":8,"source":"APP"}. source is fixed to "APP".
     */
    public static void getMyService(
            @NonNull Object tag,
            String clientClass, String showRowNum,
            final @NonNull CommonCallBack<List<MyServiceBean>> commonCallBack) {
        // The body is assembled by string concatenation, so the caller's two strings land in it
        // verbatim, with no quoting added.
        Observable<LzyResponse<List<MyServiceBean>>> getMyService = OkGo
                .<LzyResponse<List<MyServiceBean>>>post(Urls.BASE_URL + Urls.getMyServiceUrl)
                .tag(tag)
                .upJson("{\"clientClass\":" + clientClass + ",\"showRowNum\":" + showRowNum + ",\"source\":\"APP\"}")
                .converter(new JsonConvert<LzyResponse<List<MyServiceBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getMyService.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<MyServiceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<MyServiceBean>> listLzyResponse) {
                        // Forwards the MyServiceBean list from the data field.
                        commonCallBack.onSuccess(listLzyResponse.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds an app, identified by clientId, to the used list by posting {"clientId":"..."};
     * clientId "c1" gives {"clientId":"c1"}. Unlike most methods here, the callback is typed with
     * the whole LzyResponse<AddAppBean>, so the caller sees the message as well as the data.
     */
    public static void addAppToUsed(
            @NonNull Object tag,
            String clientId,
            final @NonNull CommonCallBack<LzyResponse<AddAppBean>> commonCallBack) {
        Observable<LzyResponse<AddAppBean>> addAppToUsed = OkGo
                .<LzyResponse<AddAppBean>>post(Urls.BASE_URL + Urls.addAppToUsed)
                .tag(tag)
                .upJson("{\"clientId\":\"" + clientId + "\"}")
                .converter(new JsonConvert<LzyResponse<AddAppBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        addAppToUsed.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<AddAppBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<AddAppBean> addAppBeanLzyResponse) {
                        // The response is passed on without unwrapping, which is why
                        // commonCallBack takes LzyResponse rather than AddAppBean.
                        commonCallBack.onSuccess(addAppBeanLzyResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same body shape and result handling as addAppToUsed, sent to the path in
     * Urls.addServiceToUsed; the caller again receives the whole LzyResponse<AddAppBean>.
     */
    public static void addServiceToUsed(
            @NonNull Object tag,
            String clientId,
            final @NonNull CommonCallBack<LzyResponse<AddAppBean>> commonCallBack) {
        Observable<LzyResponse<AddAppBean>> addServiceToUsed = OkGo
                .<LzyResponse<AddAppBean>>post(Urls.BASE_URL + Urls.addServiceToUsed)
                .tag(tag)
                .upJson("{\"clientId\":\"" + clientId + "\"}")
                .converter(new JsonConvert<LzyResponse<AddAppBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        addServiceToUsed.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<AddAppBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<AddAppBean> addAppBeanLzyResponse) {
                        // Passed on without unwrapping, as in addAppToUsed.
                        commonCallBack.onSuccess(addAppBeanLzyResponse);

                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Searches apps by name, always requesting page 1 with page size 100 in the query string. A
     * single call therefore asks for at most the first hundred matches, and this method never
     * requests later pages.
     */
    public static void getAppSearchList(
            @NonNull Object tag,
            String clientName,
            final @NonNull CommonCallBack<List<SearchBean>> commonCallBack) {
        // search text is user input, so the body is built as JSON rather than concatenated
        JsonObject paramsJsonObj = new JsonObject();
        // clientClass goes in as the JSON string "2" and source as "APP"; both are fixed, and only
        // clientName comes from the caller.
        paramsJsonObj.addProperty("clientClass", "2");
        paramsJsonObj.addProperty("clientName", clientName);
        paramsJsonObj.addProperty("source", "APP");
        Observable<LzyResponse<SearchBeanList>> getAppSearchList = OkGo
                .<LzyResponse<SearchBeanList>>post(Urls.BASE_URL + Urls.getSearchList + "?pageNo=1&pageSize=100")
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(paramsJsonObj))
                .converter(new JsonConvert<LzyResponse<SearchBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getAppSearchList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<SearchBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<SearchBeanList> searchBeanListLzyResponse) {
                        // The callback gets getData().getList(), the list inside the
                        // SearchBeanList wrapper, rather than the wrapper itself;
                        // getGlobalSearchPage forwards the whole wrapper instead.
                        commonCallBack.onSuccess(searchBeanListLzyResponse.getData().getList());

                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches recommended services with an empty JSON body. The result has the same MyServiceBean
     * element type as getMyService, so callers can handle both lists with the same code.
     */
    public static void getRecommendService(
            @NonNull Object tag,
            final @NonNull CommonCallBack<List<MyServiceBean>> commonCallBack) {
        Observable<LzyResponse<List<MyServiceBean>>> getRecommendService = OkGo
                .<LzyResponse<List<MyServiceBean>>>post(Urls.BASE_URL + Urls.getRecommendServiceUrl)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<List<MyServiceBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getRecommendService.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<MyServiceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<MyServiceBean>> listLzyResponse) {
                        // Forwards the list from the data field unchanged.
                        commonCallBack.onSuccess(listLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the message list with an empty body and forwards the MessageBean list from the data
     * field; no paging values are sent.
     */
    public static void getMessageList(
            @NonNull Object tag,
            final @NonNull CommonCallBack<List<MessageBean>> commonCallBack) {
        Observable<LzyResponse<List<MessageBean>>> getMessageList = OkGo
                .<LzyResponse<List<MessageBean>>>post(Urls.BASE_URL + Urls.getMessageListUrl)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<List<MessageBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getMessageList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<MessageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<MessageBean>> listLzyResponse) {
                        commonCallBack.onSuccess(listLzyResponse.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reads message totals for one clientId with a GET. params() on a GET request makes OkGo add
     * clientId to the query string, so no manual encoding or concatenation happens here.
     */
    public static void getMessageTotal(
            @NonNull Object tag, String clientId,
            final @NonNull CommonCallBack<MessageTotalBean> commonCallBack) {
        Observable<LzyResponse<MessageTotalBean>> getMessageTotal = OkGo
                .<LzyResponse<MessageTotalBean>>get(Urls.BASE_URL + Urls.getMessageTotalUrl)
                .tag(tag)
                .params("clientId", clientId)
                .converter(new JsonConvert<LzyResponse<MessageTotalBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getMessageTotal.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<MessageTotalBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<MessageTotalBean> messageTotalBeanLzyResponse) {
                        // Forwards the MessageTotalBean from the data field.
                        commonCallBack.onSuccess(messageTotalBeanLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads a page of message content using a body the caller builds entirely. The paging and
     * filter keys are whatever paramsJsonObj holds; this method only serializes it.
     */
    public static void getMessageContentList(
            @NonNull Object tag,
            JsonObject paramsJsonObj,
            final @NonNull CommonCallBack<MessageContentPageBean> commonCallBack) {
        Observable<LzyResponse<MessageContentPageBean>> getMessageContentList = OkGo
                .<LzyResponse<MessageContentPageBean>>post(Urls.BASE_URL + Urls.getMessageContentUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(paramsJsonObj))
                .converter(new JsonConvert<LzyResponse<MessageContentPageBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getMessageContentList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<MessageContentPageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<MessageContentPageBean> messageContentPageBeanLzyResponse) {
                        // The whole MessageContentPageBean page object goes to the caller, not
                        // just its items.
                        commonCallBack.onSuccess(messageContentPageBeanLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Marks the messages with the given ids as read. The list is serialized as a bare JSON array
     * body, so ids a and b are sent as ["a","b"] and an empty list as [].
     */
    public static void submitMessageToRead(
            @NonNull Object tag,
            List<String> ids,
            final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> submitMessageToRead = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.messageToReadUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(ids))
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        submitMessageToRead.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // The data string is forwarded; updating any local read state is up to the
                        // caller.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Deletes messages by id with the same bare JSON array body as submitMessageToRead, posted to
     * the path in Urls.messageToDeleteByIdsUrl.
     */
    public static void submitMessageToDeleteByIds(
            @NonNull Object tag,
            List<String> ids,
            final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> submitMessageToDeleteByIds = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.messageToDeleteByIdsUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(ids))
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        submitMessageToDeleteByIds.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // Forwarded unparsed, like the other message actions.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the same array body again, to the path in Urls.messageToMarkReadUrl. The request
     * differs from submitMessageToRead only in that path.
     */
    public static void submitMessageToMarkRead(
            @NonNull Object tag,
            List<String> ids,
            final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> submitMessageToMarkRead = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.messageToMarkReadUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(ids))
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        submitMessageToMarkRead.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Deletes notifications, but unlike the message deletions the body is an object the caller
     * builds rather than a bare array of ids. The ids therefore have to sit under whatever key the
     * caller puts into paramsJsonObj.
     */
    public static void submitNotificationToDeleteByIds(
            @NonNull Object tag,
            JsonObject paramsJsonObj,
            final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> submitNotificationToDeleteByIds = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.notificationToDeleteByIdsUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(paramsJsonObj))
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        submitNotificationToDeleteByIds.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // Forwards the data string from the response.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads home information items, with requestBean converted into the JSON body.
     */
    public static void getHomeInfoList(
            @NonNull Object tag,
            HomeInfoRequestBean requestBean,
            final @NonNull CommonCallBack<List<HomeInfoBean>> commonCallBack) {
        Observable<LzyResponse<HomeInfoBeanList>> getHomeInfoList = OkGo
                .<LzyResponse<HomeInfoBeanList>>post(Urls.BASE_URL + Urls.getHomeInfoUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(requestBean))
                .converter(new JsonConvert<LzyResponse<HomeInfoBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getHomeInfoList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HomeInfoBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HomeInfoBeanList> homeInfoBeanLzyResponse) {
                        // Unwraps two levels, data and then getList(), so the caller gets the
                        // HomeInfoBean list and not the HomeInfoBeanList wrapper;
                        // getNoticeFavoritePage hands back the wrapper type instead.
                        commonCallBack.onSuccess(homeInfoBeanLzyResponse.getData().getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches hot services with showRowNum fixed to 10. It is sent as the JSON string "10" in
     * quotes, unlike getMyService, where showRowNum is written unquoted from the caller's value.
     */
    public static void getHotService(
            @NonNull Object tag,
            final @NonNull CommonCallBack<List<HotServiceBean>> commonCallBack) {
        Observable<LzyResponse<List<HotServiceBean>>> getHotService = OkGo
                .<LzyResponse<List<HotServiceBean>>>post(Urls.BASE_URL + Urls.getHotServiceListUrl)
                .tag(tag)
                .upJson("{\"showRowNum\":\"10\"}")
                .converter(new JsonConvert<LzyResponse<List<HotServiceBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getHotService.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<HotServiceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<HotServiceBean>> listLzyResponse) {
                        // Forwards the HotServiceBean list from the data field.
                        commonCallBack.onSuccess(listLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Adds a service by clientId, posting {"clientId":"..."} with clientId placed between quotes,
     * and forwards only the AddServiceBean data. addServiceToUsed posts the same shape to another
     * path but forwards the whole response.
     */
    public static void addService(
            @NonNull Object tag,
            String clientId,
            final @NonNull CommonCallBack<AddServiceBean> commonCallBack) {
        Observable<LzyResponse<AddServiceBean>> addService = OkGo
                .<LzyResponse<AddServiceBean>>post(Urls.BASE_URL + Urls.addService)
                .tag(tag)
                .upJson("{\"clientId\":\"" + clientId + "\"}")
                .converter(new JsonConvert<LzyResponse<AddServiceBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        addService.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<AddServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<AddServiceBean> addServiceBeanLzyResponse) {
                        // Only the data is forwarded here, so any message in the response is not
                        // seen by the caller.
                        commonCallBack.onSuccess(addServiceBeanLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Removes a service by clientId. The body has exactly the same shape as in addService and the
     * result is also typed AddServiceBean, so only the path in Urls.removeService tells the two
     * calls apart.
     */
    public static void removeService(
            @NonNull Object tag,
            String clientId,
            final @NonNull CommonCallBack<AddServiceBean> commonCallBack) {
        Observable<LzyResponse<AddServiceBean>> removeService = OkGo
                .<LzyResponse<AddServiceBean>>post(Urls.BASE_URL + Urls.removeService)
                .tag(tag)
                .upJson("{\"clientId\":\"" + clientId + "\"}")
                .converter(new JsonConvert<LzyResponse<AddServiceBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        removeService.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<AddServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<AddServiceBean> addServiceBeanLzyResponse) {
                        // Forwards the AddServiceBean from the data field, as addService does.
                        commonCallBack.onSuccess(addServiceBeanLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Lists app types with the fixed body {"type":"1"}. getBanner sends "0" and
     * getPortalClientTypes sends "2" under the same key, each on its own path.
     */
    public static void getAppTypes(
            @NonNull Object tag,
            final @NonNull CommonCallBack<List<AppTypeBean>> commonCallBack) {
        Observable<LzyResponse<List<AppTypeBean>>> getAppTypes = OkGo
                .<LzyResponse<List<AppTypeBean>>>post(Urls.BASE_URL + Urls.getAppTypeUrl)
                .tag(tag)
                .upJson("{\"type\":\"1\"}")
                .converter(new JsonConvert<LzyResponse<List<AppTypeBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getAppTypes.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<AppTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<AppTypeBean>> listLzyResponse) {
                        // Forwards the AppTypeBean list unchanged.
                        commonCallBack.onSuccess(listLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Lists the apps for a type, with requestBean converted into the JSON body; the
     * AppSecondTypeBean list in the data field is forwarded as it arrives.
     */
    public static void getAppsByType(
            @NonNull Object tag,
            AppsRequestBean requestBean,
            final @NonNull CommonCallBack<List<AppSecondTypeBean>> commonCallBack) {
        Observable<LzyResponse<List<AppSecondTypeBean>>> getAppsByType = OkGo
                .<LzyResponse<List<AppSecondTypeBean>>>post(Urls.BASE_URL + Urls.getAppsByTypeUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(requestBean))
                .converter(new JsonConvert<LzyResponse<List<AppSecondTypeBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getAppsByType.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<AppSecondTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<AppSecondTypeBean>> listLzyResponse) {
                        commonCallBack.onSuccess(listLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Changes the password: oldPwd and newPwd travel in the query string, each encoded, with an
     * empty JSON body. An old password "a+b" is sent as a%2Bb, so the '+' survives form decoding,
     * which would otherwise read it as a space.
     */
    public static void alterPwd(
            @NonNull Object tag,
            String oldPwd, String newPwd,
            final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> alterPwd = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.alterPwd + "?oldPassword=" + encodeQueryValue(oldPwd) + "&newPassword=" + encodeQueryValue(newPwd))
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        alterPwd.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // Forwards the data string of the response.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Signs out with an empty-body POST. On success the caller receives the response's message,
     * not its data.
     */
    public static void logout(
            @NonNull Object tag,
            final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> logout = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.logoutUrl)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        logout.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // getMessage() is used here in place of getData(), as it also is in
                        // getSmsCode, checkSmsCode, getLoginValidationCode and getValidationCode.
                        commonCallBack.onSuccess(stringLzyResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests an SMS code with requestBean converted into the JSON body, and forwards the
     * response's message rather than its data.
     */
    public static void getSmsCode(@NonNull Object tag,
                                  GetSmsCodeRequestBean requestBean,
                                  final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> getSmsCode = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.getSmsCodeUrl)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(requestBean))
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSmsCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // The message text is what the caller shows or checks; the data field is
                        // not read at all.
                        commonCallBack.onSuccess(stringLzyResponse.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks an SMS code: code and no are encoded into the query string and the body is an empty
     * object, so a code of "12 34" would be sent as 12+34. On success the caller gets the
     * response's message.
     */
    public static void checkSmsCode(@NonNull Object tag,
                                    String code, String no,
                                    final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> checkSmsCode = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.checkSmsCodeUrl + "?code=" + encodeQueryValue(code) + "&no=" + encodeQueryValue(no))
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        checkSmsCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // Message rather than data, as in getSmsCode.
                        commonCallBack.onSuccess(stringLzyResponse.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets a password from password and no, both encoded into the query string with an empty body;
     * on success the data string, not the message, is forwarded.
     */
    public static void alterPwdByFind(@NonNull Object tag,
                                      String password, String no,
                                      final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> alterPwdByFind = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.alterPwdByFindUrl + "?password=" + encodeQueryValue(password) + "&no=" + encodeQueryValue(no))
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        alterPwdByFind.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // Unlike checkSmsCode, this forwards the data field.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads one file as multipart/form-data with three parts: the file under the name "file"
     * with its own file name, businessTableName fixed to "sys_employee", and uid with the literal
     * prefix "uid". So uid "42" is sent as "uid42", and a null uid as "uidnull".
     */
    public static void fileUpload(@NonNull Object tag,
                                  String uid, File file,
                                  final @NonNull CommonCallBack<String> commonCallBack) {

        // file.getName() is called while the request is built on the calling thread, so a null
        // file throws a NullPointerException here, before any request exists. isMultipart(true)
        // makes OkGo send the parts as a form rather than a JSON body.
        Observable<LzyResponse<String>> fileUpload = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.fileUpload)
                .isMultipart(true)
                .params("file", file, file.getName())
                .params("businessTableName", "sys_employee")
                .params("uid", "uid" + uid)
                .tag(tag)
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        fileUpload.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // The data string of the upload response is forwarded unparsed; it is the
                        // only value the caller gets back from the upload.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Posts fileId and businessKey as a JSON object built with org.json. upJson takes the
     * JSONObject directly, so no separate serializing step is needed.
     */
    public static void updateBusinessKey(@NonNull Object tag,
                                         String fileId, String businessKey,
                                         final @NonNull CommonCallBack<String> commonCallBack) {
        // org.json's put removes the key when the value is null, so a null fileId leaves "fileId"
        // out of the body altogether instead of sending null.
        JSONObject paramsJsonObj = new JSONObject();
        try {
            paramsJsonObj.put("fileId", fileId);
            paramsJsonObj.put("businessKey", businessKey);
        } catch (JSONException e) {
            // put only throws for a null name or a non-finite number, and neither can happen with
            // these literal keys and String values. So this handler only logs, and the request
            // goes ahead with whatever was put.
            e.printStackTrace();
        }
        Observable<LzyResponse<String>> updateBusinessKey = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.updateBusinessKey)
                .tag(tag)
                .upJson(paramsJsonObj)
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        updateBusinessKey.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // Forwards the data string from the response.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Saves a certificate record from uploadId, employeeId and userId, all three sent as string
     * properties of one org.json object body.
     */
    public static void updateSysCertificateSave(@NonNull Object tag,
                                                String uploadId, String employeeId, String userId,
                                                final @NonNull CommonCallBack<String> commonCallBack) {
        // As in updateBusinessKey, a null argument drops its key from the body, and the exception
        // handler can only log.
        JSONObject paramsJsonObj = new JSONObject();
        try {
            paramsJsonObj.put("uploadId", uploadId);
            paramsJsonObj.put("employeeId", employeeId);
            paramsJsonObj.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<LzyResponse<String>> updateSysCertificateSave = OkGo
                .<LzyResponse<String>>post(Urls.BASE_URL + Urls.sysCertificateSave)
                .tag(tag)
                .upJson(paramsJsonObj)
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        updateSysCertificateSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        // Forwards the data string from the response.
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reads one configuration entry, with the code fixed to unifyConfigure in the query string and
     * an empty body; the SysConfigModel in the data field is forwarded.
     */
    public static void getSysConfigGetByCode(@NonNull Object tag,
                                             final @NonNull CommonCallBack<SysConfigModel> commonCallBack) {
        Observable<LzyResponse<SysConfigModel>> getSysConfigGetByCode = OkGo
                .<LzyResponse<SysConfigModel>>post(Urls.BASE_URL + Urls.sysConfigGetByCode + "?code=unifyConfigure")
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<SysConfigModel>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysConfigGetByCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<SysConfigModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<SysConfigModel> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the password policy with an empty-body POST and forwards the UserPasswordPolicyBean
     * from the data field.
     */
    public static void getPwdConfigFirstData(@NonNull Object tag,
                                             final @NonNull CommonCallBack<UserPasswordPolicyBean> commonCallBack) {
        Observable<LzyResponse<UserPasswordPolicyBean>> getPwdConfigFirstData
                = OkGo.<LzyResponse<UserPasswordPolicyBean>>post(Urls.BASE_URL + Urls.getPwdConfigFirstData)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<UserPasswordPolicyBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getPwdConfigFirstData.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<UserPasswordPolicyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<UserPasswordPolicyBean> userPasswordPolicyBeanLzyResponse) {
                        commonCallBack.onSuccess(userPasswordPolicyBeanLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Records a notice by posting {"noticeId":"..."} with id written between quotes, so id "n1"
     * gives {"noticeId":"n1"}. The data string is forwarded.
     */
    public static void setBusNoticeRecordSave(@NonNull Object tag,
                                              String id,
                                              final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> setBusNoticeRecordSave
                = OkGo.<LzyResponse<String>>post(Urls.BASE_URL + Urls.busNoticeRecordSave)
                .tag(tag)
                .upJson("{\"noticeId\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        setBusNoticeRecordSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Lists schedule entries using a body the caller builds as an org.json JSONObject and passes
     * to upJson directly; the ScheduleOrCourseBean list is forwarded.
     */
    public static void getSysUserScheduleList(@NonNull Object tag,
                                              JSONObject paramsObj,
                                              final @NonNull CommonCallBack<List<ScheduleOrCourseBean>> commonCallBack) {
        Observable<LzyResponse<List<ScheduleOrCourseBean>>> getSysUserScheduleList
                = OkGo.<LzyResponse<List<ScheduleOrCourseBean>>>post(Urls.BASE_URL + Urls.getSysUserScheduleList)
                .tag(tag)
                .upJson(paramsObj)
                .converter(new JsonConvert<LzyResponse<List<ScheduleOrCourseBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysUserScheduleList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<ScheduleOrCourseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<ScheduleOrCourseBean>> listLzyResponse) {
                        commonCallBack.onSuccess(listLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same as getSysUserScheduleList but against the course path; both return ScheduleOrCourseBean
     * lists.
     */
    public static void getSysUserCourseList(@NonNull Object tag,
                                            JSONObject paramsObj,
                                            final @NonNull CommonCallBack<List<ScheduleOrCourseBean>> commonCallBack) {
        Observable<LzyResponse<List<ScheduleOrCourseBean>>> getSysUserCourseList
                = OkGo.<LzyResponse<List<ScheduleOrCourseBean>>>post(Urls.BASE_URL + Urls.getSysUserCourseList)
                .tag(tag)
                .upJson(paramsObj)
                .converter(new JsonConvert<LzyResponse<List<ScheduleOrCourseBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysUserCourseList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<ScheduleOrCourseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<ScheduleOrCourseBean>> listLzyResponse) {
                        commonCallBack.onSuccess(listLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Saves a schedule entry from the caller's JSONObject. The result is typed Object, so the
     * caller receives whatever the converter produced for the data field rather than a dedicated
     * bean.
     */
    public static void getysUserScheduleSave(@NonNull Object tag,
                                             JSONObject paramsObj,
                                             final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> getysUserScheduleSave
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.getysUserScheduleSave)
                .tag(tag)
                .upJson(paramsObj)
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getysUserScheduleSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Course counterpart of getysUserScheduleSave, with the same JSONObject body and Object
     * result.
     */
    public static void getSysUserCourseSave(@NonNull Object tag,
                                            JSONObject paramsObj,
                                            final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> getSysUserCourseSave
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.getSysUserCourseSave)
                .tag(tag)
                .upJson(paramsObj)
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysUserCourseSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Deletes a schedule entry. The id is sent twice, once as ?id= in the URL and once as
     * {"id":"..."} in the body, so id "7" gives ?id=7 and {"id":"7"}, and both places carry the
     * same value.
     */
    public static void getSysUserScheduleDeleteById(@NonNull Object tag,
                                                    String id,
                                                    final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> getSysUserScheduleDeleteById
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.getSysUserScheduleDeleteById + "?id=" + id)
                .tag(tag)
                .upJson("{\"id\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysUserScheduleDeleteById.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Course counterpart of the schedule delete, again with the id in both the query string and
     * the body.
     */
    public static void getSysUserCourseDeleteById(@NonNull Object tag,
                                                  String id,
                                                  final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> getSysUserCourseDeleteById
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.getSysUserCourseDeleteById + "?id=" + id)
                .tag(tag)
                .upJson("{\"id\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysUserCourseDeleteById.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches one schedule entry by id, sent in both the query string and the body, and forwards
     * the single ScheduleOrCourseBean.
     */
    public static void getSysUserScheduleGetById(@NonNull Object tag,
                                                 String id,
                                                 final @NonNull CommonCallBack<ScheduleOrCourseBean> commonCallBack) {
        Observable<LzyResponse<ScheduleOrCourseBean>> getSysUserScheduleGetById
                = OkGo.<LzyResponse<ScheduleOrCourseBean>>post(Urls.BASE_URL + Urls.getSysUserScheduleGetById + "?id=" + id)
                .tag(tag)
                .upJson("{\"id\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<ScheduleOrCourseBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysUserScheduleGetById.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<ScheduleOrCourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<ScheduleOrCourseBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Course counterpart of getSysUserScheduleGetById, with the same id handling and the same
     * result type.
     */
    public static void getSysUserCourseGetById(@NonNull Object tag,
                                               String id,
                                               final @NonNull CommonCallBack<ScheduleOrCourseBean> commonCallBack) {
        Observable<LzyResponse<ScheduleOrCourseBean>> getSysUserCourseGetById
                = OkGo.<LzyResponse<ScheduleOrCourseBean>>post(Urls.BASE_URL + Urls.getSysUserCourseGetById + "?id=" + id)
                .tag(tag)
                .upJson("{\"id\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<ScheduleOrCourseBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getSysUserCourseGetById.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<ScheduleOrCourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<ScheduleOrCourseBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Requests a login validation code for mobile, posted as {"mobile":"..."} with the value
     * between quotes; on success the caller gets the response's message.
     */
    public static void getLoginValidationCode(@NonNull Object tag,
                                              String mobile,
                                              final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> getLoginValidationCode
                = OkGo.<LzyResponse<String>>post(Urls.BASE_URL + Urls.getLoginValidationCode)
                .tag(tag)
                .upJson("{\"mobile\":\"" + mobile + "\"}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getLoginValidationCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Logs in with mobile and validationCode, both encoded into the query string. clientId is
     * fixed to AndroidAPP here instead of coming from the caller as in login. On success the data
     * string is forwarded, the same field login forwards.
     */
    public static void loginByValidationCode(@NonNull Object tag,
                                             String mobile, String validationCode,
                                             final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> loginByValidationCode
                = OkGo.<LzyResponse<String>>post(Urls.BASE_URL + Urls.loginByValidationCode + "?mobile=" + encodeQueryValue(mobile)
                + "&validationCode=" + encodeQueryValue(validationCode) + "&clientId=AndroidAPP")
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        loginByValidationCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the home recommendation configuration with an empty-body POST and forwards the
     * HomeRecommendConfigBean.
     */
    public static void geHomeRecommendConfi(@NonNull Object tag,
                                            final @NonNull CommonCallBack<HomeRecommendConfigBean> commonCallBack) {
        Observable<LzyResponse<HomeRecommendConfigBean>> getRecommendConfig
                = OkGo.<LzyResponse<HomeRecommendConfigBean>>post(Urls.BASE_URL + Urls.url_api_post_busRecommend_getRecommendConfig)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<HomeRecommendConfigBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getRecommendConfig.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HomeRecommendConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HomeRecommendConfigBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads one page of home recommendations with the page size fixed to 10, so page 3 gives
     * ?pageSize=10&pageNo=3. The page number is appended as given, so the caller decides where
     * counting starts.
     */
    public static void getHomeRecommendsList(@NonNull Object tag, int page,
                                             final @NonNull CommonCallBack<List<HomeRecommendsBean>> commonCallBack) {
        Observable<LzyResponse<HomeRecommendsBeanList>> getHomeRecommendsList
                = OkGo.<LzyResponse<HomeRecommendsBeanList>>post(Urls.BASE_URL + Urls.url_api_post_busRecommend_getRecommends + "?pageSize=10&pageNo=" + page)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<HomeRecommendsBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getHomeRecommendsList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HomeRecommendsBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HomeRecommendsBeanList> lzyResponse) {
                        // Unwraps data and then getList(), so only the HomeRecommendsBean items
                        // reach the caller and not the wrapper.
                        commonCallBack.onSuccess(lzyResponse.getData().getList());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Checks a recommendation detail by id in the query string and gives the Boolean from the data
     * field to the caller unchanged.
     */
    public static void checkRecommendDetail(@NonNull Object tag, String id,
                                            final @NonNull CommonCallBack<Boolean> commonCallBack) {
        Observable<LzyResponse<Boolean>> checkRecommendDetail
                = OkGo.<LzyResponse<Boolean>>post(Urls.BASE_URL + Urls.url_api_post_checkRecommendDetail + "?id=" + id)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<Boolean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        checkRecommendDetail.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Boolean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the recommendation detail for id, sent in the query string with an empty body, and
     * forwards the HomeRecommendsDetailBean.
     */
    public static void getRecommendDetail(@NonNull Object tag, String id,
                                          final @NonNull CommonCallBack<HomeRecommendsDetailBean> commonCallBack) {
        Observable<LzyResponse<HomeRecommendsDetailBean>> getRecommendDetail
                = OkGo.<LzyResponse<HomeRecommendsDetailBean>>post(Urls.BASE_URL + Urls.url_api_post_getRecommendDetail + "?id=" + id)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<HomeRecommendsDetailBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getRecommendDetail.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HomeRecommendsDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HomeRecommendsDetailBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Saves a recommendation as a favorite. id is sent both as ?recommendId= and as
     * {"recommendId":"..."}, and the RecommendPrasieBean data is forwarded.
     */
    public static void busRecommendFavoriteSave(@NonNull Object tag, String id,
                                                final @NonNull CommonCallBack<RecommendPrasieBean> commonCallBack) {
        Observable<LzyResponse<RecommendPrasieBean>> busRecommendFavoriteSave
                = OkGo.<LzyResponse<RecommendPrasieBean>>post(Urls.BASE_URL + Urls.url_api_post_busRecommendFavorite_save + "?recommendId=" + id)
                .tag(tag)
                .upJson("{\"recommendId\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<RecommendPrasieBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busRecommendFavoriteSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<RecommendPrasieBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<RecommendPrasieBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Cancels favorites for a list of recommendation ids, sent as a bare JSON array body, so an
     * empty list sends [].
     */
    public static void busRecommendFavoriteCancelCollect(@NonNull Object tag, List<String> recommendId,
                                                         final @NonNull CommonCallBack<RecommendPrasieBean> commonCallBack) {
        Observable<LzyResponse<RecommendPrasieBean>> busRecommendFavoriteCancelCollect
                = OkGo.<LzyResponse<RecommendPrasieBean>>post(Urls.BASE_URL + Urls.url_api_post_busRecommendFavorite_cancelCollect)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(recommendId))
                .converter(new JsonConvert<LzyResponse<RecommendPrasieBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busRecommendFavoriteCancelCollect.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<RecommendPrasieBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<RecommendPrasieBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Saves a praise; recommendId travels only in the body here, while busRecommendFavoriteSave
     * also puts it in the query string.
     */
    public static void busRecommendPrasieSave(@NonNull Object tag, String id,
                                              final @NonNull CommonCallBack<RecommendPrasieBean> commonCallBack) {
        Observable<LzyResponse<RecommendPrasieBean>> busRecommendPrasieSave
                = OkGo.<LzyResponse<RecommendPrasieBean>>post(Urls.BASE_URL + Urls.url_api_post_busRecommendPrasie_save)
                .tag(tag)
                .upJson("{\"recommendId\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<RecommendPrasieBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busRecommendPrasieSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<RecommendPrasieBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<RecommendPrasieBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Cancels a praise with recommendId in the query string and an empty body.
     */
    public static void busRecommendPrasieCancelPrasie(@NonNull Object tag, String id,
                                                      final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> busRecommendPrasieCancelPrasie
                = OkGo.<LzyResponse<String>>post(Urls.BASE_URL + Urls.url_api_post_busRecommendPrasie_cancelPrasie + "?recommendId=" + id)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busRecommendPrasieCancelPrasie.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> lzyResponse) {
                        // The response is ignored and the fixed string "YES" is delivered, so
                        // every successful response looks identical to the caller whatever its
                        // data.
                        commonCallBack.onSuccess("YES");
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Lists notice types with an empty body and forwards the NoticeTypesBean list.
     */
    public static void getPortalNoticeTypes(@NonNull Object tag,
                                            final @NonNull CommonCallBack<List<NoticeTypesBean>> commonCallBack) {
        Observable<LzyResponse<List<NoticeTypesBean>>> getPortalNoticeTypes
                = OkGo.<LzyResponse<List<NoticeTypesBean>>>post(Urls.BASE_URL + Urls.url_api_post_getPortalNoticeTypes)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<List<NoticeTypesBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getPortalNoticeTypes.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<NoticeTypesBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<NoticeTypesBean>> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Lists client types with {"type":"2"}. The items are parsed as NoticeTypesBean, the same type
     * getPortalNoticeTypes uses.
     */
    public static void getPortalClientTypes(@NonNull Object tag,
                                            final @NonNull CommonCallBack<List<NoticeTypesBean>> commonCallBack) {
        Observable<LzyResponse<List<NoticeTypesBean>>> getPortalClientTypes
                = OkGo.<LzyResponse<List<NoticeTypesBean>>>post(Urls.BASE_URL + Urls.url_api_post_getPortalClientTypes)
                .tag(tag)
                .upJson("{\"type\":\"2\"}")
                .converter(new JsonConvert<LzyResponse<List<NoticeTypesBean>>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getPortalClientTypes.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<List<NoticeTypesBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<List<NoticeTypesBean>> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Ranks clients by heat, and the body depends on clientTypeId. With clientClass "2", an empty
     * clientTypeId gives {"clientClass":2,"source":"APP"}, while "t1" gives
     * {"clientClass":2,"clientTypeId":"t1","source":"APP"}. clientTypeId.length() runs on the
     * calling thread, so a null clientTypeId throws before any request is built.
     */
    public static void oauthClientFindHeatRank(@NonNull Object tag,
                                               String clientTypeId, String clientClass,
                                               final @NonNull CommonCallBack<HotServiceBeanList> commonCallBack) {
        Observable<LzyResponse<HotServiceBeanList>> oauthClientFindHeatRank
                = OkGo.<LzyResponse<HotServiceBeanList>>post(Urls.BASE_URL + Urls.url_api_post_oauthClient_findHeatRank)
                .tag(tag)
                .upJson(clientTypeId.length() > 0 ? "{\"clientClass\":" + clientClass + ",\"clientTypeId\":\"" + clientTypeId + "\",\"source\":\"APP\"}" : "{\"clientClass\":" + clientClass + ",\"source\":\"APP\"}")
                .converter(new JsonConvert<LzyResponse<HotServiceBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        oauthClientFindHeatRank.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HotServiceBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HotServiceBeanList> lzyResponse) {
                        // The whole HotServiceBeanList wrapper is forwarded, not just its items.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same body rules as oauthClientFindHeatRank, sent to the name-rank path: an empty
     * clientTypeId omits the key, and a null one throws.
     */
    public static void oauthClientFindNameRank(@NonNull Object tag,
                                               String clientTypeId, String clientClass,
                                               final @NonNull CommonCallBack<HotServiceBeanList> commonCallBack) {
        Observable<LzyResponse<HotServiceBeanList>> oauthClientFindNameRank
                = OkGo.<LzyResponse<HotServiceBeanList>>post(Urls.BASE_URL + Urls.url_api_post_oauthClient_findNameRank)
                .tag(tag)
                .upJson(clientTypeId.length() > 0 ? "{\"clientClass\":" + clientClass + ",\"clientTypeId\":\"" + clientTypeId + "\",\"source\":\"APP\"}" : "{\"clientClass\":" + clientClass + ",\"source\":\"APP\"}")
                .converter(new JsonConvert<LzyResponse<HotServiceBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        oauthClientFindNameRank.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HotServiceBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HotServiceBeanList> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Requests a validation code with requestBean as the JSON body and forwards the response's
     * message, like getSmsCode but on its own path.
     */
    public static void getValidationCode(@NonNull Object tag,
                                         GetSmsCodeRequestBean requestBean,
                                         final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> getValidationCode
                = OkGo.<LzyResponse<String>>post(Urls.BASE_URL + Urls.url_api_post_getValidationCode)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(requestBean))
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getValidationCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        commonCallBack.onSuccess(stringLzyResponse.getMessage());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Checks a validation code that goes into the query string as given, without encodeQueryValue
     * as used in checkSmsCode, so code "1234" yields ?code=1234. The data string is forwarded.
     */
    public static void checkValidationCode(@NonNull Object tag,
                                           String code,
                                           final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> checkValidationCode
                = OkGo.<LzyResponse<String>>post(Urls.BASE_URL + Urls.url_api_post_checkValidationCode + "?code=" + code)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        checkValidationCode.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Updates a number: number is encoded, type is appended as given, and the body is an empty
     * object. A number "1 2" would be sent as 1+2.
     */
    public static void updateNumber(@NonNull Object tag,
                                    String number, String type,
                                    final @NonNull CommonCallBack<String> commonCallBack) {
        Observable<LzyResponse<String>> updateNumber
                = OkGo.<LzyResponse<String>>post(Urls.BASE_URL + Urls.url_api_post_updateNumber + "?number=" + encodeQueryValue(number) + "&type=" + type)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<String>>() {
                })
                .adapt(new CustomerObservableBody<>());
        updateNumber.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<String> stringLzyResponse) {
                        commonCallBack.onSuccess(stringLzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads a page of collected services with pageNo and pageSize in the query string and
     * {"source":"APP"} as the body, so page 2 with num "20" gives ?pageNo=2&pageSize=20.
     */
    public static void getMyCollectionForPage(@NonNull Object tag,
                                              int page, String num,
                                              final @NonNull CommonCallBack<MyServiceListBean> commonCallBack) {
        Observable<LzyResponse<MyServiceListBean>> getMyCollectionForPage
                = OkGo.<LzyResponse<MyServiceListBean>>post(Urls.BASE_URL + Urls.url_api_post_myCollectionForPage + "?pageNo=" + page + "&pageSize=" + num)
                .tag(tag)
                .upJson("{\"source\":\"APP\"}")
                .converter(new JsonConvert<LzyResponse<MyServiceListBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getMyCollectionForPage.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<MyServiceListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<MyServiceListBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads favorite notices. pageNum goes into the body as a JSON number and pageSize as a JSON
     * string, so 1 and "10" give {"pageNum":1,"pageSize":"10"}. Unlike the other paged calls,
     * paging travels in the body and the key is pageNum.
     */
    public static void getNoticeFavoritePage(@NonNull Object tag,
                                             int pageNum, String pageSize,
                                             final @NonNull CommonCallBack<HomeInfoBeanList> commonCallBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", pageSize);
        Observable<LzyResponse<HomeInfoBeanList>> getNoticeFavoritePage
                = OkGo.<LzyResponse<HomeInfoBeanList>>post(Urls.BASE_URL + Urls.url_api_post_getNoticeFavoritePage)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(jsonObject))
                .converter(new JsonConvert<LzyResponse<HomeInfoBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getNoticeFavoritePage.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HomeInfoBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HomeInfoBeanList> lzyResponse) {
                        // The whole HomeInfoBeanList is forwarded, whereas getHomeInfoList unwraps
                        // its list.
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads favorite recommendations with pageNo and pageSize in the query string and an empty
     * body. The HomeRecommendsBeanList wrapper is forwarded rather than unwrapped as in
     * getHomeRecommendsList.
     */
    public static void getBusRecommendFavoriteFavoriteList(@NonNull Object tag,
                                                           int pageNo, String pageSize,
                                                           final @NonNull CommonCallBack<HomeRecommendsBeanList> commonCallBack) {
        Observable<LzyResponse<HomeRecommendsBeanList>> getBusRecommendFavoriteFavoriteList
                = OkGo.<LzyResponse<HomeRecommendsBeanList>>post(Urls.BASE_URL + Urls.url_api_post_busRecommendFavorite_favoriteList + "?pageNo=" + pageNo + "&pageSize=" + pageSize)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<HomeRecommendsBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getBusRecommendFavoriteFavoriteList.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HomeRecommendsBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HomeRecommendsBeanList> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches a notice detail with a GET; noticeId is added through params(), which OkGo places in
     * the query string.
     */
    public static void getBusNoticeDetail(@NonNull Object tag,
                                          String noticeId,
                                          final @NonNull CommonCallBack<NoticeDetailBean> commonCallBack) {
        Observable<LzyResponse<NoticeDetailBean>> getBusNoticeDetail
                = OkGo.<LzyResponse<NoticeDetailBean>>get(Urls.BASE_URL + Urls.url_api_get_busNotice_detail)
                .tag(tag)
                .params("noticeId", noticeId)
                .converter(new JsonConvert<LzyResponse<NoticeDetailBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getBusNoticeDetail.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<NoticeDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<NoticeDetailBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches a service detail with id in the query string and forwards the single HotServiceBean.
     */
    public static void getOauthClientServiceDetail(@NonNull Object tag,
                                                   String id,
                                                   final @NonNull CommonCallBack<HotServiceBean> commonCallBack) {
        Observable<LzyResponse<HotServiceBean>> getOauthClientServiceDetail
                = OkGo.<LzyResponse<HotServiceBean>>post(Urls.BASE_URL + Urls.url_api_post_oauthClient_serviceDetail + "?id=" + id)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<HotServiceBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getOauthClientServiceDetail.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HotServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HotServiceBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Runs a global search: the caller's JsonObject is the body, and pageNo and pageSize go into
     * the query string as given, so pageNo "1" and pageSize "20" give ?pageNo=1&pageSize=20.
     */
    public static void getGlobalSearchPage(@NonNull Object tag,
                                           JsonObject jsonObject, String pageNo, String pageSize,
                                           final @NonNull CommonCallBack<SearchBeanList> commonCallBack) {
        Observable<LzyResponse<SearchBeanList>> getGlobalSearchPage
                = OkGo.<LzyResponse<SearchBeanList>>post(Urls.BASE_URL + Urls.url_api_post_portal_globalSearchPage + "?pageNo=" + pageNo + "&pageSize=" + pageSize)
                .tag(tag)
                .upJson(GsonUtils.getInstance().toJson(jsonObject))
                .converter(new JsonConvert<LzyResponse<SearchBeanList>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getGlobalSearchPage.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<SearchBeanList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<SearchBeanList> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Praises a notice by posting {"noticeId":"..."}; the data, typed Object, is forwarded.
     */
    public static void busNoticePraiseSave(@NonNull Object tag,
                                           String noticeId,
                                           final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> busNoticePraiseSave
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.url_api_post_business_busNoticePraise_save)
                .tag(tag)
                .upJson("{\"noticeId\":\"" + noticeId + "\"}")
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busNoticePraiseSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Cancels a notice praise, with noticeId in both the query string and the body.
     */
    public static void busNoticePraiseCancelPraise(@NonNull Object tag,
                                                   String noticeId,
                                                   final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> busNoticePraiseCancelPraise
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.url_api_post_busNoticePraise_cancelPraise + "?noticeId=" + noticeId)
                .tag(tag)
                .upJson("{\"noticeId\":\"" + noticeId + "\"}")
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busNoticePraiseCancelPraise.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Saves a notice as a favorite, with noticeId in the body only.
     */
    public static void busNoticeFavoriteSave(@NonNull Object tag,
                                             String noticeId,
                                             final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> busNoticeFavoriteSave
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.url_api_post_busNoticeFavorite_save)
                .tag(tag)
                .upJson("{\"noticeId\":\"" + noticeId + "\"}")
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busNoticeFavoriteSave.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Cancels one notice favorite with a GET and noticeId as a param, while the plural
     * busNoticeFavoriteCancelFavorites uses a POST with the ids in the URL.
     */
    public static void busNoticeFavoriteCancelFavorite(@NonNull Object tag,
                                                       String noticeId,
                                                       final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> busNoticeFavoriteCancelFavorite
                = OkGo.<LzyResponse<Object>>get(Urls.BASE_URL + Urls.url_api_get_busNoticeFavorite_cancelFavorite)
                .tag(tag)
                .params("noticeId", noticeId)
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busNoticeFavoriteCancelFavorite.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Cancels several notice favorites. ids is one string appended to the query as given, so how
     * the ids are joined inside it is set by the caller.
     */
    public static void busNoticeFavoriteCancelFavorites(@NonNull Object tag,
                                                        String ids,
                                                        final @NonNull CommonCallBack<Object> commonCallBack) {
        Observable<LzyResponse<Object>> busNoticeFavoriteCancelFavorites
                = OkGo.<LzyResponse<Object>>post(Urls.BASE_URL + Urls.url_api_post_busNoticeFavorite_cancelFavorites + "?ids=" + ids)
                .tag(tag)
                .upJson("{}")
                .converter(new JsonConvert<LzyResponse<Object>>() {
                })
                .adapt(new CustomerObservableBody<>());
        busNoticeFavoriteCancelFavorites.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<Object> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches a deal record by id, sent in both the query string and the body, and forwards the
     * HomeBusDealBean.
     */
    public static void getbusDealGetById(@NonNull Object tag,
                                         String id,
                                         final @NonNull CommonCallBack<HomeBusDealBean> commonCallBack) {
        Observable<LzyResponse<HomeBusDealBean>> getbusDealGetById
                = OkGo.<LzyResponse<HomeBusDealBean>>post(Urls.BASE_URL + Urls.url_api_post_getbusDeal_getById + "?id=" + id)
                .tag(tag)
                .upJson("{\"id\":\"" + id + "\"}")
                .converter(new JsonConvert<LzyResponse<HomeBusDealBean>>() {
                })
                .adapt(new CustomerObservableBody<>());
        getbusDealGetById.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LzyResponse<HomeBusDealBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LzyResponse<HomeBusDealBean> lzyResponse) {
                        commonCallBack.onSuccess(lzyResponse.getData());
                    }


                    @Override
                    public void onError(Throwable e) {
                        commonCallBack.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
