/*
 * Hosts the app's four bottom-tab screens and runs start-up work when the screen is created.
 * onCreate builds or recovers the four root fragments and wires the tab bar, then handles the
 * storage permission; that permission path decides whether an update check runs, and the check can
 * end in the update dialog and an APK download and install. For non-visitors it also loads user
 * data, copies H5 page addresses into static fields of ZBConstants, clears the push badge and
 * registers with WeChat. onNewIntent lets later launches switch tabs, and two back presses within
 * two seconds exit the app.
 */
package com.peltemex.iCampus.ui.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.H5UrlsBean;
import com.peltemex.iCampus.bean.ReceiveMessageEvent;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.UserInfoSetModel;
import com.peltemex.iCampus.bean.UserPasswordPolicyBean;
import com.peltemex.iCampus.bean.VersionBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.ActivityManager;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.fragment.HomePageFragment;
import com.peltemex.iCampus.ui.fragment.MeFragment;
import com.peltemex.iCampus.ui.fragment.MessageFragment;
import com.peltemex.iCampus.ui.fragment.ServiceFragment;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.cache.SpUtils;
import com.peltemex.iCampus.widget.bottombar.BottomBar;
import com.peltemex.iCampus.widget.bottombar.BottomBarTab;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.peltemex.iCampus.widget.dialog.MyVersionDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    public static MainActivity mIntence;
    @BindView(R.id.bottomBar)
    BottomBar mBottomNavigationBar;

    private MyVersionDialog myVersionDialog;//更新对话框
    private IWXAPI api;
    private BroadcastReceiver receiver;
    /**
     * Time of the back press that last showed the exit hint, in milliseconds. Being static, it is
     * shared by every instance of this class and is not reset when the activity is recreated.
     */
    private static long exitTime;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * One slot per tab, in the order home, news, service, me. onTabSelected indexes this array by
     * tab position, so its order must match the order in which initView adds the tabs.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments and tab bar are set up before the permission flow, so the permission
        // dialog opens over an already built screen.
        initView(savedInstanceState);
        handlerProtocol();
        if (!ZBConstants.isVisitor) {
            // A launch with isFromLogin=true skips the user-info requests. Any other launch,
            // including one without the extra, fetches them.
            if (!getIntent().getBooleanExtra("isFromLogin", false)) {
                getUserInfo();
            }
            getH5Url();
            JPushInterface.setBadgeNumber(this, 0);
            regToWx();
        }

    }
    /*
     * 注册到微信
     * */
    private void regToWx() {
        // registerApp binds the app id to the API object. The receiver below is kept in a field so
        // onDestroy can unregister it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        // Visitors never reach this method, which is why onDestroy null-checks receiver before
        // unregistering.
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Subscribe
    public void onMessageReceive(ReceiveMessageEvent event) {

    }

    public void initView(Bundle savedInstanceState) {
        initBar();
        // A non-null result means the activity was recreated from saved state and the library has
        // already restored the fragments. In that case they are only looked up again, and new ones
        // are not added on top of them.
        SupportFragment findFragment = findFragment(HomePageFragment.class);
        if (findFragment == null) {
            mFragments[0] = HomePageFragment.newInstance();
            mFragments[1] = MessageFragment.newInstance();
            mFragments[2] = ServiceFragment.newInstance();
            mFragments[3] = MeFragment.newInstance();
            // Adds all four fragments to the container and shows index 0, the home tab, first.
            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2],
                    mFragments[3]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManger.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[0] = findFragment;
            mFragments[1] = findFragment(MessageFragment.class);
            mFragments[2] = findFragment(ServiceFragment.class);
            mFragments[3] = findFragment(MeFragment.class);
        }

        // Tab order here must stay in step with the mFragments indices, because BottomLisnter maps
        // a tab position straight to mFragments[position].
        mBottomNavigationBar.addItem(new BottomBarTab(getApplicationContext(), R.drawable.bg_main_tab_home, "首页"))
                .addItem(new BottomBarTab(getApplicationContext(), R.drawable.bg_main_tab_msg, "资讯"))
                .addItem(new BottomBarTab(getApplicationContext(), R.drawable.bg_main_tab_service, "服务"))
                .addItem(new BottomBarTab(getApplicationContext(), R.drawable.bg_main_tab_mine, "我的"));

        mBottomNavigationBar.setOnTabSelectedListener(new BottomLisnter());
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

    public void handlerProtocol() {


        // Three paths. If permission is missing and the stored denial flag is true, the dialog is
        // skipped and the update check runs only when logged in. If permission is missing and the
        // flag is not set, an explanation dialog opens and no update check runs until a grant. If
        // permission is already granted, the flag is cleared and requesPermission runs, so the
        // check comes from its onGranted callback.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//没有权限
            if (SpUtils.getSp().get("DenyPermissionStorageKey", false)) {
                if (UserManager.getInstance().isLogin()) {
                    getUpdate();
                }
                return;
            }
            final CommonDialog comdialog = new CommonDialog(this);
            comdialog.setTitleText("权限申请");
            comdialog.setMessage("本应用需要以下基础权限： \n\n" +
                            "存储权限-用于下载图片和保存文件操作，降低流量消耗");
            comdialog.getMsgTextView().setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            comdialog.getMsgTextView().setTextSize(15);
            comdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    comdialog.dismiss();
                }
            });
            // The left button records the denial, so the next launch takes the quiet path above.
            // The right button hands over to the system permission request.
            comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
                @Override
                public void leftClick() {
                    SpUtils.getSp().put("DenyPermissionStorageKey", true);
                    comdialog.dismiss();
                }

                @Override
                public void rightClick() {
                    comdialog.dismiss();
                    requesPermission();

                }

                @Override
                public void onForgetPwdClick() {

                }
            });
            comdialog.show();


        } else {

            // requesPermission is still called when access is already granted, because its
            // onGranted callback is the only route from here to getUpdate.
            SpUtils.getSp().put("DenyPermissionStorageKey", false);
            requesPermission();
        }

    }

    private void requesPermission() {
        // Whatever the system answers is persisted. A denial sets DenyPermissionStorageKey, so the
        // next handlerProtocol skips the explanation dialog. A grant clears the flag and starts
        // the update check for logged-in users.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        SpUtils.getSp().put("DenyPermissionStorageKey", false);
                        if (UserManager.getInstance().isLogin()) {
                            getUpdate();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        SpUtils.getSp().put("DenyPermissionStorageKey", true);
                    }
                }).start();
    }

    /**
     * 获取更新数据
     */
    private void getUpdate() {
        // Both callbacks dismiss the progress indicator. Only a successful reply reaches
        // getVersionSuccess.
        BaseHttpRequest.getUpdateInfo(this, new CommonCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {

                dismissProgress();
                getVersionSuccess(versionBean);
            }

            @Override
            public void onFailed(String error) {

                dismissProgress();
            }
        });
    }

    private void getH5Url() {
        // On success, the first nine addresses keep their current value when the server sends null
        // or an empty string, since TextUtils.isEmpty is true for both. The last three are
        // assigned as received, even when empty. A failed request leaves every field unchanged.
        BaseHttpRequest.getH5Address(this, new CommonCallBack<H5UrlsBean>() {
            @Override
            public void onSuccess(H5UrlsBean h5Urls) {
                if (h5Urls != null) {
                    ZBConstants.home_news_more = TextUtils.isEmpty(h5Urls.getNoticeCenter()) ? ZBConstants.home_news_more : h5Urls.getNoticeCenter();
                    ZBConstants.home_news_jump = TextUtils.isEmpty(h5Urls.getNoticeDetail()) ? ZBConstants.home_news_jump : h5Urls.getNoticeDetail();
                    ZBConstants.message_jump = TextUtils.isEmpty(h5Urls.getMessageDetail()) ? ZBConstants.message_jump : h5Urls.getMessageDetail();
                    ZBConstants.service_search = TextUtils.isEmpty(h5Urls.getServiceSearch()) ? ZBConstants.service_search : h5Urls.getServiceSearch();
                    ZBConstants.service_manager = TextUtils.isEmpty(h5Urls.getManageFavorite()) ? ZBConstants.service_manager : h5Urls.getManageFavorite();
                    ZBConstants.service_my_service_more = TextUtils.isEmpty(h5Urls.getServiceCenter()) ? ZBConstants.service_my_service_more : h5Urls.getServiceCenter();
                    ZBConstants.app_search = TextUtils.isEmpty(h5Urls.getApplicationSearch()) ? ZBConstants.app_search : h5Urls.getApplicationSearch();
                    ZBConstants.my_favorites = TextUtils.isEmpty(h5Urls.getMyFavorite()) ? ZBConstants.my_favorites : h5Urls.getMyFavorite();
                    ZBConstants.service_detail = TextUtils.isEmpty(h5Urls.getServiceDetail()) ? ZBConstants.service_detail : h5Urls.getServiceDetail();
                    ZBConstants.about_us = h5Urls.getAboutUs();
                    ZBConstants.contacts = h5Urls.getContacts();
                    ZBConstants.certificate=h5Urls.getCertificate();
                }
            }

            @Override
            public void onFailed(String error) {


            }
        });

    }

    /*版本更新*/
    public void getVersionSuccess(VersionBean mVersionBean) {
        // The dialog appears only for a non-null bean with a non-empty version string whose
        // compareVersion result against the installed version name is exactly 1. Any other result
        // does nothing.
        if (mVersionBean != null && !TextUtils.isEmpty(mVersionBean.getAppVersion())
                && AppUtil.compareVersion(mVersionBean.getAppVersion(), AppUtil.getVersionName(this)) == 1) {
            //有新版本
            showUpdateDialog(mVersionBean, mVersionBean.isForceUpdate());
        }
    }

    /*版本更新*/
    private void showUpdateDialog(VersionBean mVersionBean, boolean isForceUpdate) {
        // Created once and reused for later calls. The listener is replaced on each call, so the
        // OK button always downloads the most recently passed bean.
        if (myVersionDialog == null) {
            myVersionDialog = new MyVersionDialog(this, R.style.MyDialog);
        }
        // The dialog cannot be dismissed by tapping outside it. Only its own buttons close it.
        myVersionDialog.setCancelable(false);//点击外部不可dismiss
        myVersionDialog.show();
        myVersionDialog.setDialogData(isForceUpdate, mVersionBean.getReleaseContent());//内容
        myVersionDialog.setOnDialogClickListener(new MyVersionDialog.MyDialogClickListener() {
            @Override
            public void onOkClick() {
                checkApkIsDown(mVersionBean.getDownload(), mVersionBean.getAppVersion());
            }

            @Override
            public void onCancelClick() {
                myVersionDialog.dismiss();
            }
        });
    }

    /*下载新版本安装包*/
    public void checkApkIsDown(String apkPath, String versionName) {
        try {
            apkDownNet(apkPath, "apk_" + versionName);
        } catch (Exception e) {
            ToastUtils.showLong(this, "更新失败，请从应用市场更新");
        }
    }

    private void apkDownNet(String url, String apkVersionName) {

        if (!TextUtils.isEmpty(url)) {
            // A non-empty URL is passed through getImageIdSplicingUrl. A null or empty URL is used
            // as it is.
            url = PathUtils.getImageIdSplicingUrl(url);
        }

        // NO_CACHE forces each download to go to the network. The FileCallback target folder and
        // file name must match the path passed to installAPK in onSuccess, because both build it
        // from getDownloadPath plus apkVersionName.
        OkGo.<File>get(url)
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new FileCallback(PathUtils.getDownloadPath(MainActivity.this), apkVersionName) {

                    @Override
                    public void onSuccess(Response<File> resp) {

                        if (myVersionDialog != null) {
                            // Marks the dialog's progress as complete before installation starts.
                            myVersionDialog.setProgressDataDownloadComplete(true);

                        }
                        AppUtil.installAPK(MainActivity.this, PathUtils.getDownloadPath(MainActivity.this)
                                + apkVersionName);

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        if (myVersionDialog != null) {
                            // progress.fraction is the downloaded share, from 0 to 1, and is
                            // forwarded as it is to the dialog's progress display.
                            myVersionDialog.setProgressData(progress.fraction);
                        }
                    }


                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.showLong(MainActivity.this, "更新失败");
                    }
                });


    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            // Only registered for non-visitors, hence the null check.
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the hint and stores 10000. A press at 11500 is
            // 1500 ms later, at most 2000, so the app exits. A press at 13000 instead would be
            // 3000 ms later, so the hint shows again and the stored time becomes 13000.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong(mContext, "再按一次退出APP");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().appExit(this);
            }
            // For the back key, super.onKeyDown is not called, so the activity's default back
            // handling is not started from here.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Fires four independent requests whose callbacks can arrive in any order. setUserInfo's reply
     * is not used. Each other success hands its data to UserManager, and failures are ignored.
     */
    private void getUserInfo() {
        BaseHttpRequest.setUserInfo(this, new CommonCallBack<UserInfoSetModel>() {
            @Override
            public void onSuccess(UserInfoSetModel data) {
            }

            @Override
            public void onFailed(String error) {
            }
        });

        BaseHttpRequest.getUserInfo(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle data) {

                UserManager.getInstance().login(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
        BaseHttpRequest.getUserDetail(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle data) {

                UserManager.getInstance().logDetail(data);
            }

            @Override
            public void onFailed(String error) {
            }
        });

        BaseHttpRequest.getPwdConfigFirstData(this, new CommonCallBack<UserPasswordPolicyBean>() {
            @Override
            public void onSuccess(UserPasswordPolicyBean data) {

                UserManager.getInstance().passwordRules(data);
            }

            @Override
            public void onFailed(String error) {


            }
        });
    }

    /**
     * index should be 0 to 3 so that it matches a tab and a slot in mFragments.
     */
    public void setCurrentItem(int index) {
        mBottomNavigationBar.setCurrentItem(index);
    }


    /**
     * Maps tab positions onto mFragments. isCanJump returns true, so every tab switch is allowed.
     */
    public class BottomLisnter implements BottomBar.OnTabSelectedListener {
        @Override
        public void onTabSelected(int position, int prePosition) {
            // Shows the fragment of the newly selected tab and hides the previous one. This relies
            // on both positions being valid indices into mFragments.
            showHideFragment(mFragments[position], mFragments[prePosition]);
        }
        @Override
        public boolean isCanJump(int currentPosition, int nextPosition) {

            return true;
        }

        @Override
        public void onTabUnselected(int position) {

        }

        @Override
        public void onTabReselected(int position) {

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // -1 is the default and means the intent did not ask for a tab.
            int index = intent.getIntExtra("index", -1);
            // A push that asked for a tab while another screen was in front stored it; this main
            // screen is already initialised, so the jump is taken here instead of in the home tab.
            if (UserManager.getInstance().getIsJumpTabbar()) {
                // The stored tab number overrides the index extra. The flag and number are reset
                // so the stored jump happens only once.
                UserManager.getInstance().setIsJumpTabbar(false);
                index = UserManager.getInstance().getPushJumpTabbarNum();
                UserManager.getInstance().setPushJumpTabbarNum(0);
            }
            // Without a requested tab, the currently shown tab is left as it is.
            if (index != -1) {
                setCurrentItem(index);
            }

        }
    }

    /**
     * ClickableSpan that draws its text without an underline. Subclasses supply onClick.
     */
    private abstract class NoLineClickSpan extends ClickableSpan {
        String text;

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
