/*
 * Login screen for username and password, gated on a stored privacy-consent flag. Until the user
 * accepts the consent dialog, the page stays hidden. `init()` is not called, so no global library
 * setup and no appearance request happen. After consent, `init()` configures the fragment stack,
 * refresh-layout defaults, the X5 web core, the shared OkGo client and push. It then fetches
 * appearance settings to fill the banner, logo and school name. Login needs both fields and the
 * ticked agreement box, then sends the credentials. Only a later user-info reply opens
 * `MainActivity` and closes this screen.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.App;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.AppearanceBean;
import com.peltemex.iCampus.bean.BannerBean;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.UserInfoSetModel;
import com.peltemex.iCampus.bean.UserPasswordPolicyBean;
import com.peltemex.iCampus.bean.request.LoginRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.ActivityManager;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.adapter.BannerHomeAdapter;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.SpannableStringUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.cache.SpUtils;
import com.peltemex.iCampus.widget.dialog.PrivacyDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.smtt.sdk.QbSdk;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.OkHttpClient;

/**
 * Screen state is the agreement tick plus two text values copied from appearance settings.
 * Everything else lives in the bound views, `SpUtils` preferences or `UserManager`.
 */
public class LoginPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.iv_university_logo)
    ImageView ivUniversityLogo;
    @BindView(R.id.tv_university_name)
    TextView tvUniversityName;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.agreement_image)
    ImageView agreementImageView;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    @BindView(R.id.sb_visitor)
    SuperButton sbVisitor;
    /**
     * Made invisible while the consent dialog is up and visible again once the user confirms.
     */
    @BindView(R.id.login_bg_view)
    RelativeLayout loginPageBgView;

    /**
     * Shows either the background images from the `APPLoginPageBackground` setting or the bundled
     * `bg_login` image when the settings list is empty.
     */
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_protocol_content)
    TextView tvProtocolContent;
    /**
     * Agreement overlay. Only the `sb_next` branch shows it, after both fields are non-empty but
     * the box is unticked. The close and agree buttons hide it again.
     */
    @BindView(R.id.XieYi_bg_view)
    LinearLayout XieYiBgView;

    /**
     * Starts unticked on every creation of this activity and is not saved, so the user must tick
     * or accept again after a restart.
     */
    private boolean agreementProtocol = false;
    /**
     * Written from the `UserAgreement` setting in `setAppAppearance`, which also saves the same
     * value under "UserProtocol".
     */
    private String protocol;
    private String privacyPolicyStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // `handlerProtocol` touches `loginPageBgView`, so it runs after the base `onCreate` rather
        // than before it.
        handlerProtocol();
    }

    /**
     * Transparent status bar with dark icons. `fitsSystemWindows(false)` lets the layout extend
     * under the status bar.
     */
    private void initBar() {
        ImmersionBar.with(this).
                statusBarColor(R.color.trans).
                statusBarDarkFont(true).
                fitsSystemWindows(false).
                init();
    }
    /**
     * The flag defaults to false, so on a first launch the dialog appears and `init()` is deferred
     * until the user accepts. Later launches go straight to `init()`.
     */
    public void handlerProtocol() {
        boolean privacyAccepted = SpUtils.getSp().get("privacyProtocolKey", false);
        if (!privacyAccepted) {
            loginPageBgView.setVisibility(View.INVISIBLE);
            showProtocolDialog();
        } else {
            init() ;
        }
    }

    /**
     * Touches outside and the back key cannot close the dialog, so only its two buttons can.
     */
    private void showProtocolDialog() {
        SpannableStringBuilder mainProtocolText = getMainProtocolText(this);
        final PrivacyDialog privacyDialog = new PrivacyDialog(this, R.style.MyDialog);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setCancelable(false);
        privacyDialog.show();
        privacyDialog.setDialogData("温馨提示", mainProtocolText, "不同意并退出", "同意并继续");
        privacyDialog.setOnDialogClickListener(new PrivacyDialog.MyDialogClickListener() {
            @Override
            public void onCancelClick() {
                // Declining exits the app without saving the flag, so the dialog returns on the
                // next launch.
                ActivityManager.getInstance().appExit(LoginPhoneNumberActivity.this);
                privacyDialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                // Shows the page and runs `init()` before saving the flag. If the process dies in
                // between, the user is simply asked again.
                loginPageBgView.setVisibility(View.VISIBLE);
                init();
                SpUtils.getSp().put("privacyProtocolKey", true);
                privacyDialog.dismiss();
            }
        });
    }


    /**
     * Builds the dialog text: an opening sentence, two blue links and a closing notice. Each link
     * opens `LoginWebViewActivity` with "web_url" and "web_title" in the bundle. The links need no
     * underline, hence `NoLineClickSpan`.
     */
    private SpannableStringBuilder getMainProtocolText(Context context) {
        return new SpannableStringUtils(this)
                .getBuilder("在您使用i桂信工前，请务必了解本应用的")
                .append("隐私政策").setForegroundColor(getResources().getColor(R.color.blue))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("web_url", ZBConstants.app_privacy_policy);
                        bundle.putSerializable("web_title", "隐私政策");
                        ActivityUtil.startForwardActivity(LoginPhoneNumberActivity.this, LoginWebViewActivity.class, bundle);
                    }
                }).append("以及").append("用户协议")
                .setForegroundColor(getResources().getColor(R.color.blue))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("web_url", ZBConstants.app_user_agreement);
                        bundle.putSerializable("web_title", "用户协议");
                        ActivityUtil.startForwardActivity(LoginPhoneNumberActivity.this, LoginWebViewActivity.class, bundle);
                    }
                })
                .append("，在此待别说明： \n1.在未经您同意前，本应用不会向任何第三方透露您的隐私信息；" +
                        " \n2.本应用所需要的权限均会在您需要该项服务时，向您获取授权。 \n\n点击 '同意并继续' 即表示您已阅读并同意该条款。")
                .create();
    }

    /**
     * Global setup runs first; `initHttp` prepares the shared OkGo client before `getAppearance`
     * sends this screen's first request. The appearance reply fills the logo, banner and name
     * asynchronously, and push setup comes last.
     */
    private void init() {
        initFragmentation();
        initSmartRefreshLayout();
        initX5Browser();
        initHttp();
        initTipWord();
        getAppearance();
        initJpush();
    }


    /**
     * Registers process-wide defaults that apply to every `SmartRefreshLayout` created afterwards,
     * not just on this screen.
     */
    public void initSmartRefreshLayout() {
        //设置矢量图兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Called for each layout that receives a default header, so each one gets a white
                // background and `colorPrimary` as its accent.
                layout.setPrimaryColorsId(android.R.color.white, R.color.colorPrimary);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header

            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public void initX5Browser() {
        // Starts the X5 web core loading in the background. Both callbacks are empty, so this
        // screen does not wait for or react to the outcome.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    public void initFragmentation() {
        // Installs a global `Fragmentation` configuration: bubble stack-view mode, with debug
        // output off.
        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
                .install();
    }

    private void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // 只记录请求行和状态，不打印请求体和请求头（含登录凭据和token）
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);
        loggingInterceptor.setColorLevel(Level.WARNING);
        builder.addInterceptor(loggingInterceptor);
        // Cookies go to a database-backed store, so session cookies survive app restarts.
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
        // Connect, read and write each allow up to 180 seconds.
        builder.connectTimeout(180, TimeUnit.SECONDS);
        builder.readTimeout(180, TimeUnit.SECONDS);
        builder.writeTimeout(180, TimeUnit.SECONDS);

        // "client-id" is always sent. "user-token" is added only if `UserManager` already holds a
        // token at this moment, for example from an earlier session. Its value is read once, here.
        HttpHeaders headers = new HttpHeaders();
        headers.put("client-id", "AndroidAPP");
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            headers.put("user-token", UserManager.getInstance().getToken());
        }
        // These settings apply to every OkGo request: no response caching and up to 3 retries per
        // request.
        OkGo.getInstance().init(App.getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }

    private void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Resets the launcher-icon badge count to 0 each time `init()` runs.
        JPushInterface.setBadgeNumber(this, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.agreement_image, R.id.tv_forget_password, R.id.sb_next, R.id.sb_visitor, R.id.guan_bi_button,
            R.id.yonghu_xieYi_button, R.id.yinsizhengce_buton, R.id.iv_eye, R.id.xieyi_button, R.id.tv_type_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_image:
                // Flips the tick state and swaps the icon to match. This flag is what the
                // `sb_next` branch checks.
                if (!agreementProtocol) {
                    agreementProtocol = true;
                    agreementImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_yes_select));
                } else {
                    agreementProtocol = false;
                    agreementImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_no_select));
                }
                break;

            case R.id.iv_eye:
                // Selected means the password is shown as plain text, unselected means it is
                // masked.
                ivEye.setSelected(!ivEye.isSelected());
                if (ivEye.isSelected()) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                etPassword.setSelection(etPassword.getText().toString().length());
                break;
            case R.id.guan_bi_button:
                XieYiBgView.setVisibility(View.GONE);
                break;
            case R.id.yonghu_xieYi_button: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("web_url", ZBConstants.app_user_agreement);
                bundle.putSerializable("web_title", "用户协议");
                ActivityUtil.startForwardActivity(this, LoginWebViewActivity.class, bundle);
            }
            break;
            case R.id.yinsizhengce_buton: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("web_url", ZBConstants.app_privacy_policy);
                bundle.putSerializable("web_title", "隐私政策");
                ActivityUtil.startForwardActivity(this, LoginWebViewActivity.class, bundle);
            }
            break;
            // Ticks the box and logs in directly without re-checking the fields. The overlay is
            // only shown after the `sb_next` checks have already passed.
            case R.id.xieyi_button:
                XieYiBgView.setVisibility(View.GONE);
                agreementProtocol = true;
                agreementImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_yes_select));
                login(etNo.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_type_login:
                ActivityUtil.startForwardActivity(this, PhoneCodeLoginActivity.class);
                break;
            case R.id.sb_next:
                // The emptiness checks use the raw length, but `login` receives trimmed text. For
                // example, "  " (length 2) passes the check and is sent as "".
                if (etNo.getText().toString().length() == 0) {
                    ToastUtils.showLong(this, "请输入用户名");
                    return;
                } else if (etPassword.getText().toString().length() == 0) {
                    ToastUtils.showLong(this, "请输入密码");
                    return;
                }
                if (!agreementProtocol) {
                    XieYiBgView.setVisibility(View.VISIBLE);
                    return;
                }
                login(etNo.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.sb_visitor:
                // Guest entry: sets the global visitor flag and opens `MainActivity` without
                // finishing this screen.
                ZBConstants.isVisitor = true;
                ActivityUtil.startForwardActivity(this, MainActivity.class);
                break;
            case R.id.tv_forget_password:
                ActivityUtil.startForwardActivity(this, FindPasswordActivity.class);
                break;
        }
    }

    /**
     * Label next to the agreement tick, with clickable links to the user agreement and privacy
     * policy.
     */
    private void initTipWord() {
        SpannableStringBuilder protocol = new SpannableStringUtils(this)
                .getBuilder("我已阅读并同意")
                .append("《用户协议》").setForegroundColor(getResources().getColor(R.color.blue))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("web_url", ZBConstants.app_user_agreement);
                        bundle.putSerializable("web_title", "用户协议");
                        ActivityUtil.startForwardActivity(LoginPhoneNumberActivity.this, LoginWebViewActivity.class, bundle);
                    }
                })
                .append("《隐私政策》").setForegroundColor(getResources().getColor(R.color.blue))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("web_url", ZBConstants.app_privacy_policy);
                        bundle.putSerializable("web_title", "隐私政策");
                        ActivityUtil.startForwardActivity(LoginPhoneNumberActivity.this, LoginWebViewActivity.class, bundle);
                    }
                }).create();
        tvProtocolContent.setText(protocol);
        // Without `LinkMovementMethod`, taps would not reach the `ClickableSpan` links in this
        // `TextView`.
        tvProtocolContent.setMovementMethod(LinkMovementMethod.getInstance());
    }


    // 不带下划线的可点击文字
    private abstract class NoLineClickSpan extends ClickableSpan {
        String text;

        /**
         * The base `updateDrawState` is not called, so neither the default link colour nor the
         * underline is applied. The blue comes from the `setForegroundColor` spans set where the
         * text is built.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phonenumber;
    }


    //登录
    private void login(final String loginName, String loginPassword) {
        // Both name and password are Base64-encoded from their default-charset bytes before
        // sending. For example, "ab" becomes "YWI=". `loginName` is kept for the callback so it
        // can be saved only after a token arrives.
        String content = Base64.encodeToString(loginName.getBytes(), Base64.DEFAULT);
        String password = Base64.encodeToString(loginPassword.getBytes(), Base64.DEFAULT);
        // "AndroidAPP" matches the "client-id" header set in `initHttp`.
        LoginRequestBean bean = new LoginRequestBean(content, password, "AndroidAPP");
        // The progress indicator stays up through the follow-up requests in `getUserInfo` until
        // the last of them answers.
        showProgress();
        BaseHttpRequest.login(this, bean, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // If the server returns an empty token, the progress is hidden with no message and
                // the user stays on this screen. Otherwise it stays until getUserInfo() answers.
                if (!TextUtils.isEmpty(data)) {
                    // The token is saved before the user requests go out. If those requests fail,
                    // the token remains stored.
                    UserManager.getInstance().setToken(data);
                    UserManager.getInstance().setLoginUserName(loginName);
                    getUserInfo();
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailed(String message) {
                // Login failed: hide the progress indicator and show the server's message; the
                // user stays on this screen.
                dismissProgress();
                ToastUtils.showLong(LoginPhoneNumberActivity.this, message);
            }
        });
    }


    /**
     * Sends four requests back to back without waiting on one another. Only the `getUserInfo`
     * reply decides what happens next. The other three either store their data in `UserManager` or
     * ignore it. Because replies can arrive in any order, `MainActivity` may open before the
     * password rules or user details have been stored.
     */
    private void getUserInfo() {
        // Both callbacks are empty, so the result of this request has no effect on this screen.
        BaseHttpRequest.setUserInfo(this, new CommonCallBack<UserInfoSetModel>() {
            @Override
            public void onSuccess(UserInfoSetModel userInfoSetModel) {

            }

            @Override
            public void onFailed(String message) {

            }
        });
        BaseHttpRequest.getPwdConfigFirstData(this, new CommonCallBack<UserPasswordPolicyBean>() {
            @Override
            public void onSuccess(UserPasswordPolicyBean data) {
                // Password-policy rules are passed to `UserManager`. A failure is ignored.
                UserManager.getInstance().passwordRules(data);
            }

            @Override
            public void onFailed(String message) {

            }
        });
        BaseHttpRequest.getUserDetail(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle data) {
                UserManager.getInstance().logDetail(data);
            }

            @Override
            public void onFailed(String message) {

            }
        });
        BaseHttpRequest.getUserInfo(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle data) {
                // Clears any guest flag set earlier on this screen, then records the user and
                // registers the user id as the push alias with sequence number 1.
                ZBConstants.isVisitor = false;
                dismissProgress();
                UserManager.getInstance().login(data);
                JPushInterface.setAlias(LoginPhoneNumberActivity.this, 1, data.getId());
                Intent intent = new Intent(LoginPhoneNumberActivity.this, MainActivity.class);
                // "isFromLogin" tells `MainActivity` it was opened by a fresh login. `finish()`
                // then removes this screen so Back does not return to it.
                intent.putExtra("isFromLogin", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(String message) {
                // On failure the user stays here with a message. The token saved in `login` is not
                // cleared.
                dismissProgress();
                ToastUtils.showLong(LoginPhoneNumberActivity.this, message);
            }
        });
    }


    private void getAppearance() {
        BaseHttpRequest.getAppearance(this, new CommonCallBack<List<AppearanceBean>>() {

            @Override
            public void onSuccess(List<AppearanceBean> data) {
                dismissProgress();
                if (data != null && data.size() > 0) {
                    setAppAppearance(data);
                    // `iconImage` 0 tells `setImage` to load the saved logo path rather than a
                    // resource.
                    setImage(SpUtils.getSp().get("loginPageLogo", ""), 0, ivUniversityLogo);
                } else {
                    List<BannerBean> img = new ArrayList<>();
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImageUrlRes(R.mipmap.bg_login);
                    img.add(bannerBean);
                    initBanner(img);
                    // Passing a resource id makes `setImage` show the launcher icon whatever logo
                    // path is saved.
                    setImage(SpUtils.getSp().get("loginPageLogo", ""), R.mipmap.ic_launcher, ivUniversityLogo);

                }

                // Read from preferences, so a name saved on an earlier launch is shown even when
                // this reply lacks `APPSystemName`; otherwise "——".
                tvUniversityName.setText(SpUtils.getSp().get("systemName", "——"));
            }

            @Override
            public void onFailed(String message) {
                dismissProgress();
                ToastUtils.showLong(LoginPhoneNumberActivity.this, message);
            }
        });
    }

    //登录页脸、底图、学校名称。
    private void setAppAppearance(List<AppearanceBean> appearance) {
        // One pass over the list, checking each non-null entry against every known code. An image
        // code whose URL list is null or empty is skipped. Repeated codes overwrite earlier ones:
        // the banner is rebuilt and preferences are replaced by the last match.
        for (int i = 0; i < appearance.size(); i++) {
            if (appearance.get(i) != null && appearance.get(i).getConfigCode().equals("APPLoginPageBackground") &&
                    appearance.get(i).getImageUrlList() != null && appearance.get(i).getImageUrlList().size() > 0) {
                List<BannerBean> img = new ArrayList<>();
                for (int j = 0; j < appearance.get(i).getImageUrlList().size(); j++) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImageUrl(appearance.get(i).getImageUrlList().get(j));
                    img.add(bannerBean);
                }
                // The adapter is created from the collected URLs in list order, one banner page
                // per URL.
                initBanner(img);
            }
            if (appearance.get(i) != null && appearance.get(i).getConfigCode().equals("APPSystemName")) {
                SpUtils.getSp().put("systemName", appearance.get(i).getConfigValue());
            }
            if (appearance.get(i) != null && appearance.get(i).getConfigCode().equals("APPIndexPageLogo") &&
                    appearance.get(i).getImageUrlList() != null && appearance.get(i).getImageUrlList().size() > 0) {
                // Only the first URL is kept. Other screens can read it from preferences; this one
                // does not.
                SpUtils.getSp().put("indexPageLogo", appearance.get(i).getImageUrlList().get(0));
            }
            if (appearance.get(i) != null && appearance.get(i).getConfigCode().equals("APPLoginPageLogo") &&
                    appearance.get(i).getImageUrlList() != null && appearance.get(i).getImageUrlList().size() > 0) {
                SpUtils.getSp().put("loginPageLogo", appearance.get(i).getImageUrlList().get(0));
            }
            // Agreement and policy texts are kept both in fields and in preferences under
            // "UserProtocol" and "PrivacyPolicy".
            if (appearance.get(i) != null && appearance.get(i).getConfigCode().equals("UserAgreement")) {
                protocol = appearance.get(i).getConfigValue();
                SpUtils.getSp().put("UserProtocol", appearance.get(i).getConfigValue());
            }

            if (appearance.get(i) != null && appearance.get(i).getConfigCode().equals("PrivacyPolicy")) {
                privacyPolicyStr = appearance.get(i).getConfigValue();
                SpUtils.getSp().put("PrivacyPolicy", appearance.get(i).getConfigValue());
            }
        }
    }


    /**
     * A positive resource id takes priority over the path. A non-empty path is first turned into a
     * URL by `PathUtils`. For example, `setImage(path, 0, view)` loads the URL built from `path`,
     * while `setImage(path, R.mipmap.ic_launcher, view)` loads the icon. Disk and memory caching
     * are both off, so the image is fetched again on every call. The `c_line` colour shows while
     * loading and on error.
     */
    private void setImage(String imageId, int iconImage, ImageView ivImage) {
        Object logo = imageId;
        if (!TextUtils.isEmpty(imageId)) {
            logo = PathUtils.getImageIdSplicingUrl(imageId);
        }
        Glide.with(mContext)
                .load(iconImage > 0 ? iconImage : logo)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.color.c_line)
                        .error(R.color.c_line)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(ivImage);
    }

    private void initBanner(List<BannerBean> homeImageList) {
        // Each call creates a new adapter, replacing whatever images the banner showed before.
        BannerHomeAdapter bannerHomeAdapter = new BannerHomeAdapter(homeImageList, this);
        bannerHome.setAdapter(bannerHomeAdapter);
        bannerHome.setIntercept(false);
    }
}
