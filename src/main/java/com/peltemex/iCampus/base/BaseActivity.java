/*
 * Base for the app's screens. onCreate registers the activity with ActivityManager, sets the
 * subclass layout, binds views, styles the status bar, wires an optional toolbar and, if the
 * subclass asked for it, registers with EventBus. onDestroy undoes this: it dismisses any progress
 * dialog, unregisters from EventBus and removes the activity from ActivityManager. The progress
 * helpers keep at most one loading dialog in mProgressDialog, and each call replaces the previous
 * one. MyWebViewClient keeps link navigation inside the same web view and hooks image taps after
 * each page load.
 */
package com.peltemex.iCampus.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.manager.ActivityManager;
import com.peltemex.iCampus.utils.ToolbarHelper;
import com.peltemex.iCampus.widget.DialogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SupportActivity {

    protected Context mContext;
    private Dialog mProgressDialog;
    private ToolbarHelper mToolbarHelper;
    private boolean mRegisterEvent;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        // The layout must be set before ButterKnife.bind and initToolsBar, because both look up
        // views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setStatusBar();
        initToolsBar();
        // mRegisterEvent is read here, at the end of onCreate, so it only takes effect if it was
        // set earlier. The isRegistered check avoids EventBus's error on registering the same
        // subscriber twice.
        if (mRegisterEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Subclasses with @Subscribe methods call this before super.onCreate. */
    protected void setRegisterEvent(boolean registerEvent) {
        mRegisterEvent = registerEvent;
    }

    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    protected void initToolsBar() {
        View view = findViewById(R.id.toolbar);
        // A layout without a Toolbar of id toolbar skips this block, and getToolsBarHelper then
        // returns null.
        if (view instanceof Toolbar) {
            setSupportActionBar((Toolbar) view);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbarHelper = new ToolbarHelper((Toolbar) view);
            ((Toolbar) view).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public ToolbarHelper getToolsBarHelper() {
        return mToolbarHelper;
    }

    public void showProgress() {
        showProgress("加载中...");
    }

    public void showProgress(String content) {
        showProgress(content, true);
    }

    public void showProgress(String content, boolean isCancelable) {
        // Showing a dialog on a finishing activity can fail to attach to its window, so the call
        // is skipped then.
        if (isFinishing()) {
            return;
        }
        // Dismissing first makes a second call replace the current dialog instead of stacking a
        // new one on it.
        dismissProgress();
        mProgressDialog = DialogUtil.createLoadingDialog(this, content);
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.setCanceledOnTouchOutside(isCancelable);
        mProgressDialog.show();
    }

    public void showCannotCloseProgress() {
        showProgress("加载中...", false);
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The field is cleared even when the dialog was already hidden, so the next show starts
        // fresh.
        mProgressDialog = null;
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Client of the detail screens' web views: links load in the same view (through its OnDsLoadUrl),
     * and a tap on an image calls the page's "imagelistner" interface with the image's src.
     */
    public static class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the web view from navigating on its own; the url is loaded into
            // this same view instead.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script runs after every page load, since each new page has new img elements. The
            // window.imagelistner check makes it do nothing on pages where that interface is
            // absent.
            view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                    + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){"
                    + "window.imagelistner&&window.imagelistner.openImage(this.src);};}})()");
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so that its window is not leaked.
        dismissProgress();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
