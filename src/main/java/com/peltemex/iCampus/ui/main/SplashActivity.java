/*
 * Shows the splash screen for two seconds and then routes the user onward. onCreate drops a
 * duplicate launcher start, sets the status bar and starts the timer; the timer's finish and
 * clickJump both lead to goMainActivity. When checkLogin passes, process-wide libraries are
 * initialised before MainActivity starts: the fragment stack, the refresh layout, the X5 web core,
 * the OkGo HTTP client and push. A guide screen also opens when the stored version code differs
 * from the installed one, and the splash then finishes.
 */
package com.peltemex.iCampus.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.App;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.cache.SpUtils;
import com.peltemex.iCampus.widget.StatusBarUtil;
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

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.yokeyword.fragmentation.Fragmentation;

import okhttp3.OkHttpClient;

public class SplashActivity extends BaseActivity {

    private boolean showGuide;

    /**
     * Counts down 2000 ms in 1000 ms ticks. onTick does nothing, and navigation happens only in
     * onFinish.
     */
    private CountDownTimer timer = new CountDownTimer(2000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            goMainActivity();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A launcher MAIN intent reaching an activity that is not the task root means the app's
        // task already exists. Finishing here brings the user back to that task instead of
        // starting the app over.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        initBar();
        checkedLoading();


    }


    /**
     * 让状态栏直接遮盖在 Ui 上面
     *
     */
    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.trans)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    public void checkedLoading() {


        try {
            onStartTimer();
        } catch (NullPointerException e) {
            onStartTimer();
        }
        // Reads the stored code before overwriting it. Example: stored 0 (the default on first
        // install) and current 12 sets showGuide true. The next launch finds 12, so showGuide is
        // false until the version code changes.
        showGuide = SpUtils.getSp().getInt("isfirstin", 0) != AppUtil.getVersionCode(this);
        SpUtils.getSp().putInt("isfirstin", AppUtil.getVersionCode(this));
    }


    public void onStartTimer() {
        timer.start();
    }

    public void clickJump() {
        // Cancelled first so the timer's onFinish does not call goMainActivity a second time.
        timer.cancel();
        goMainActivity();
    }

    @Override
    protected void onDestroy() {
        Glide.get(this).clearMemory();
        // Stops a pending countdown so onFinish cannot navigate after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    public void goMainActivity() {
        // Guards against a second navigation, for example the timer finishing after clickJump has
        // already called finish.
        if (isFinishing()) {
            return;
        }
        //判断是否登录
        if (UserManager.getInstance().checkLogin(this)) {
            // init runs before MainActivity starts because the main screen sends requests through
            // OkGo and uses the fragment library, and both are initialised there.
            init();
            ActivityUtil.startForwardActivity(this, MainActivity.class);//进入首页
        }
        // Runs whatever checkLogin returned, so the guide can open with or without MainActivity.
        if (showGuide) ActivityUtil.startForwardActivity(this, LoadActivity.class);
        finish();
    }

    private void init() {

        initFragmentation();
        initSmartRefreshLayout();
        initX5Browser();
        initHttp();
        initJpush();
    }

    public void initSmartRefreshLayout() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each refresh layout gets a white primary colour and colorPrimary as accent, set
                // when its header is created.
                layout.setPrimaryColorsId(android.R.color.white, R.color.colorPrimary);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public void initX5Browser(){
        //x5内核初始化接口
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        });

    }

    public void initFragmentation() {
        // Installs the fragment library's global settings, with bubble stack-view mode and debug
        // off.
        Fragmentation.builder()
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(false)
                .install();
    }


    private void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");        //log打印级别，决定了log显示的详细程度
        // Logging is set to BASIC detail, and the cookie jar stores cookies in a database so they
        // survive restarts.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.WARNING);
        builder.addInterceptor(loggingInterceptor);
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));        //cookie持久化存储，如果cookie不过期，则一直有效
        // Connect, read and write timeouts are each 180 seconds.
        builder.connectTimeout(180L, TimeUnit.SECONDS);         //全局的连接超时时间
        builder.readTimeout(180L, TimeUnit.SECONDS);
        builder.writeTimeout(180L, TimeUnit.SECONDS);


        //以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数
        HttpHeaders headers = new HttpHeaders();
        // client-id is always sent. user-token is added only when a token exists right now; the
        // value is read once here and then kept in the common headers.
        headers.put("client-id", "AndroidAPP");
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            headers.put("user-token", UserManager.getInstance().getToken());
        }

        //必须调用初始化
        OkGo.getInstance().init(App.getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3)
                .addCommonHeaders(headers);

    }


    private void initJpush() {
        // Push debug logging is switched on before the push SDK is initialised.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }
}
