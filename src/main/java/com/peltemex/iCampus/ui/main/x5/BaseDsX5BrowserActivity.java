/*
 * Hosts a full-screen DWebView inside an activity whose URL, title, client id and SSO flag come
 * from intent extras. onCreate reads the extras, then init() builds the web view and attaches the
 * page and chrome clients defined here; subclasses supply the JavaScript API, title handling,
 * confirm dialogs and their own link interception through the abstract hooks. Link clicks pass
 * first through a calendar route and then through the subclass hook before the view loads them.
 * The file chooser's callback is held in a field until onActivityResult hands the picked image
 * back. Lifecycle callbacks forward pause and resume to the page as named JavaScript handlers.
 */
package com.peltemex.iCampus.ui.main.x5;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.ui.activity.AddScheduleActivity;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToolbarHelper;
import com.peltemex.iCampus.widget.DialogUtil;
import com.peltemex.iCampus.widget.dswebview.DWebView;
import com.peltemex.iCampus.widget.dswebview.OnReturnValue;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 基础Webview页
 */
public abstract class BaseDsX5BrowserActivity extends BaseActivity {

    @BindView(R.id.webView1)
    public ViewGroup mViewParent;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.progressBar1)
    public ProgressBar mPageLoadingProgressBar;

    /**
     * Kept so other members can read the launch extras after onCreate.
     */
    public Intent intent;
    public String mTitle;
    public String mUri;
    public String mContent;
    public boolean isShowTitle;
    public DWebView mWebView;
    /**
     * Filled by checkNeedBack with every started http page whose URL contains zh_back; the same
     * URL is appended again each time it starts.
     */
    public ArrayList<String> mBackList = new ArrayList<>();

    private ToolbarHelper mToolbarHelper;

    public boolean isSsoEnabled;

    public String mClientId;

    private String mNowurl = "";

    /**
     * Pending chooser callbacks; each is set while a chooser is open and is cleared once it has
     * been answered.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    private static final int CHOOSE_REQUEST_CODE = 0x9001;

    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            // Build.VERSION.SDK is a string, so a parse failure lands in the empty catch and the
            // window simply keeps its default flags.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        intent = getIntent();
        mUri = intent.getStringExtra("webview_uri");
        mContent = intent.getStringExtra("webview_content");
        toolbar.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.VISIBLE);
        mTitle = intent.getStringExtra("webview_title");
        if (mTitle != null && !TextUtils.isEmpty(mTitle)) {
            toolbarTitle.setText(mTitle);
        }

        // Relies on mToolbarHelper having been set by initToolsBar; if the layout had no toolbar
        // the helper is null here.
        getToolsBarHelper().setCloseX5(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDsX5BrowserActivity.super.finish();
            }
        });

        mClientId = intent.getStringExtra("webview_client_id");
        // Missing extras fall back to fixed defaults: client id AndroidAPP and SSO enabled.
        if (mClientId == null) {
            mClientId = "AndroidAPP";
        }
        isSsoEnabled = intent.getBooleanExtra("webview_sso_enadled", true);
        // init() has to run before the download listener is set below, because it is what creates
        // mWebView.
        init();
        mPageLoadingProgressBar.setMax(100);

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Every download is handed to whichever app handles ACTION_VIEW for the URL; if
                // none exists the exception is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initToolsBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbarHelper = new ToolbarHelper(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The navigation arrow walks back through the page history first and closes
                    // the activity only when no history is left.
                    if (canGoBack()) {
                        mWebView.goBack();// 返回前一个页面
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public ToolbarHelper getToolsBarHelper() {
        return mToolbarHelper;
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only http and https pages show the bar or are checked for zh_back; other schemes
            // start without either.
            if (url.startsWith("http")) {
                checkNeedBack(url);
                mPageLoadingProgressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            mPageLoadingProgressBar.setVisibility(View.GONE);

            // When inline content was passed in, the title from the extras is left as it is and no
            // URL-based title is applied.
            if (!TextUtils.isEmpty(mContent)) {
                return;
            }

            if (mTitle != null && !TextUtils.isEmpty(mTitle)) {
                toolbarTitle.setText(mTitle);
            } else {
                // getQueryParameter has already decoded the value once, so the decode below undoes
                // a second layer: ?myWebTitle=A%2520B gives A%20B here and A B after decoding.
                String webTitle = getUriParam(url, "myWebTitle");
                if (webTitle != null && !TextUtils.isEmpty(webTitle)) {
                    try {
                        // A title the second decode cannot read, such as one with a lone '%', is
                        // shown as the first decode left it.
                        try {
                            webTitle = URLDecoder.decode(webTitle, "UTF-8");
                        } catch (IllegalArgumentException e) {
                        }
                        if (!webTitle.equals("高校统一平台")) {
                            toolbarTitle.setText(webTitle);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (mWebView.getTitle() != null && !TextUtils.isEmpty(mWebView.getTitle()) && !mWebView.getTitle().equals("高校统一平台")) {
                    toolbarTitle.setText(mWebView.getTitle());
                }
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.e("测试-1拦截", url);
            if (!TextUtils.isEmpty(mContent)) {
                return false;
            }
            String routeTo = getUriParam(url, "routeTo");
            if (routeTo != null && routeTo.equals("myCalendar")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", String.valueOf(getUriParam(url, "id")));
                if (getUriParam(url, "type").equals("1")) {
                    bundle.putSerializable("type", "1");
                } else {
                    bundle.putSerializable("type", "0");
                }
                bundle.putSerializable("isModify", "0");
                ActivityUtil.startForwardActivity(BaseDsX5BrowserActivity.this, AddScheduleActivity.class, bundle);
                return true;
            }
            // Anything the subclass hook declines falls through to the default handling, which
            // lets the view load the link itself.
            if (!BaseDsX5BrowserActivity.this.shouldOverrideUrlLoading(url)) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
                return true;
            }

        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView webView,
                                       SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any certificate error cancels the load rather than proceeding.
            sslErrorHandler.cancel();
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            BaseDsX5BrowserActivity.this.onReceivedTitle(title);
        }

        @Override
        public boolean onJsConfirm(WebView webview, String url,
                                   String message, final JsResult result) {
            // The subclass decides how to show the prompt; its return value tells the view whether
            // it will resolve the result itself.
            return BaseDsX5BrowserActivity.this.onJsConfirm(message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (mPageLoadingProgressBar != null) {
                mPageLoadingProgressBar.setProgress(progress);
                // The bar hides from 99 on, and at 100 network image loading is switched back on.
                if (progress >= 99) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                }
                if (progress == 100) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                         FileChooserParams fileChooserParams) {
            // The callback is parked until onActivityResult delivers the chosen image; returning
            // true claims the request so no default chooser opens.
            uploadFiles = valueCallback;
            openFileChooseProcess();

            return true;
        }

        private void openFileChooseProcess() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Choose"), CHOOSE_REQUEST_CODE);
        }
    };

    /**
     * Returns the decoded query value, or an empty string when the URL or name is null, the name
     * is empty, the URL does not start with http, or the parameter is absent.
     */
    private String getUriParam(String uri, String param) {
        String value = "";
        if (uri == null || param == null || param.length() == 0) {
            return value;
        }

        if (!uri.startsWith("http")) {
            return "";
        }

        String result = Uri.parse(uri).getQueryParameter(param);
        if (result != null) {
            value = result;
        }
        return value;
    }

    public void checkNeedBack(String url) {
        if (url.contains("zh_back")) {
            mBackList.add(url);
        }
    }

    public abstract void onReceivedTitle(String title);

    public abstract void onKeyDown();

    public abstract void setDsApi();

    public abstract boolean onJsConfirm(String message, JsResult result);

    public abstract boolean shouldOverrideUrlLoading(String url);

    /**
     * setDsApi runs after the view exists but before the clients are attached, so subclasses can
     * register their JavaScript API on mWebView.
     */
    private void init() {
        mWebView = new DWebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setDsApi();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancelled pick answers both pending callbacks with null so the page is no longer
        // waiting; other non-OK codes return without answering.
        if (resultCode != RESULT_OK) {
            if (resultCode == RESULT_CANCELED) {
                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }
                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }
            }

            return;
        }

        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (uploadFile != null) {
                // The URI comes from the result intent's data; for the array callback it is
                // wrapped as a one-element array, whose element is null when no intent came back.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadFile.onReceiveValue(result);
                uploadFile = null;
            }

            if (uploadFiles != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadFiles.onReceiveValue(new Uri[]{result});
                uploadFiles = null;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch that carries a data URI loads it in the existing view instead of building a
        // new one.
        if (intent != null && mWebView != null) {

            if (intent.getData() != null) {

                mWebView.loadUrl(intent.getData().toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null afterwards makes the null checks in onResume and onPause skip
        // the destroyed view.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();

    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    /**
     * Holds the last matched id between calls; -1 is View.NO_ID, for which findViewById finds
     * nothing.
     */
    private int downLoadId = -1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        hideDownload();
        // A second pass 500 ms later repeats the search over whatever views exist at that point.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideDownload();
            }
        }, 500);

    }

    private void hideDownload() {
        // Every view in the window is scanned, and the last matching TextView decides which id
        // gets hidden.
        List<View> allChildViews = getAllChildViews();

        for (View view : allChildViews) {
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                // For this text the parent container's id is recorded, so the whole row is hidden;
                // for the other two the text view itself is hidden.
                if ("下载".equals(text)) {
                    downLoadId = ((ViewGroup) view.getParent()).getId();
                } else if ("下载该视频".equals(text) || "缓存".equals(text)) {
                    downLoadId = view.getId();
                }
            }
        }

        // findViewById returns the first view with that id, which may not be the one that matched
        // if ids repeat.
        View viewById = findViewById(downLoadId);
        if (viewById != null)
            viewById.setVisibility(View.GONE);
        viewById = findViewById(35);
        if (viewById != null)
            viewById.setVisibility(View.GONE);

    }

    public Handler handler = new Handler();

    public List<View> getAllChildViews() {
        return getAllChildViews(getWindow().getDecorView());
    }

    /**
     * Depth-first pre-order walk: each child is added before its own descendants, and the root
     * itself is not in the list.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allchildren.add(viewchild);
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            // Tells the page it is visible through the viewWillAppear handler; the reply is only
            // logged.
            mWebView.callHandler("viewWillAppear", new Object[]{}, new OnReturnValue<JSONObject>() {

                @Override
                public void onValue(JSONObject retValue) {
                    Log.e("webview", "enter webview");
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
            // The page hears viewWillDisappear before the activity's own pause runs.
            mWebView.callHandler("viewWillDisappear", new Object[]{}, new OnReturnValue<JSONObject>() {

                @Override
                public void onValue(JSONObject retValue) {
                    Log.e("webview", "out webview");
                }
            });
        }
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5browser;
    }


    @Override
    public void showProgress(String content) {
        showProgress(content, true);
    }

    @Override
    public void showProgress(String content, boolean isCancelable) {
        // Each call builds a new dialog and overwrites the field, so dismissProgress only closes
        // the one created last.
        mProgressDialog = DialogUtil.createLoadingDialog(this, content);
        mProgressDialog.setCanceledOnTouchOutside(isCancelable);
        mProgressDialog.show();
    }

    @Override
    public void showCannotCloseProgress() {
        showProgress("加载中...", false);
    }

    @Override
    public void showProgress() {
        showProgress("加载中...");
    }

    @Override
    public void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
