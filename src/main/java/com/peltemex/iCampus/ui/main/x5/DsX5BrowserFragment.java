/*
 * Shows a single URL in a DWebView inside a fragment, with the URL passed as the uri argument by
 * newInstance. initView builds the view and attaches the JsApi object, clients and download
 * listener; the page itself is only loaded later in onLazyInitView. Every link click goes through
 * UrlJumpManger, which decides whether this view loads it. JavaScript confirms are shown as a
 * two-button dialog, and back presses walk the page history before reaching the fragment.
 */
package com.peltemex.iCampus.ui.main.x5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseFragment;
import com.peltemex.iCampus.manager.JsApi;
import com.peltemex.iCampus.manager.UrlJumpManger;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.peltemex.iCampus.widget.dswebview.DWebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class DsX5BrowserFragment extends BaseFragment {

    @BindView(R.id.webView1)
    ViewGroup mViewParent;
    @BindView(R.id.progressBar1)
    ProgressBar mPageLoadingProgressBar;
    String mUri;
    public DWebView mWebView;

    private UrlJumpManger urlJumpManger;

    public static DsX5BrowserFragment newInstance(String uri) {

        Bundle args = new Bundle();
        args.putString("uri",uri);
        DsX5BrowserFragment fragment = new DsX5BrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        // Created here so the jump manager exists before any link can be intercepted.
        urlJumpManger = new UrlJumpManger();
        return R.layout.fragment_x5browser;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        init();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without arguments mUri stays null and that null is passed to loadUrl.
        if (getArguments() != null) {
            mUri = getArguments().getString("uri");
        }
        if (mPageLoadingProgressBar!=null){
            mPageLoadingProgressBar.setMax(100);
        }

        mWebView.loadUrl(mUri);
    }

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mPageLoadingProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // The jump manager sees every clicked URL and may handle it itself for any type other
            // than 0.
            int urlType = urlJumpManger.webViewJumpChecked(getActivity(), url);

            // 0: plain web page, load it in this view
            if (urlType == 0) {
                webView.loadUrl(url);
                return true;
            }

            // Both branches return true, so the view never follows a link on its own; only type 0
            // is loaded, and only through the explicit loadUrl above.
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView webView,
                                       SslErrorHandler sslErrorHandler, SslError sslError) {
            // Leaves certificate errors to the default behaviour of the base client.
            super.onReceivedSslError(webView,sslErrorHandler,sslError);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public boolean onJsConfirm(WebView webview, String url,
                                   String message, final JsResult result) {
            // The right button confirms and the left one cancels the JavaScript result, and both
            // close the dialog; returning true tells the view the answer will arrive through
            // result.
            final CommonDialog comdialog = new CommonDialog(getActivity());
            comdialog.hideTitle();
            comdialog.setBigMessage(message);
            comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {

                @Override
                public void onForgetPwdClick() {

                }

                @Override
                public void rightClick() {
                    result.confirm();
                    comdialog.dismiss();
                }

                @Override
                public void leftClick() {
                    result.cancel();
                    comdialog.dismiss();
                }
            });
            comdialog.show();
            return true;
        }
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (mPageLoadingProgressBar == null) {

                return;
            }
            mPageLoadingProgressBar.setProgress(progress);
            // Hides the bar from 99 onward rather than waiting for onPageFinished.
            if (progress >= 99) {
                mPageLoadingProgressBar.setVisibility(View.GONE);
            }
        }

    };

    private void init() {
        mWebView = new DWebView(getActivity(), null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Registers JsApi under the default namespace, so page scripts can call its methods once a
        // page loads.
        mWebView.addJavascriptObject(new JsApi(), null);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The file name is guessed from the URL, Content-Disposition and MIME type; only
                // names ending in .pdf or .PDF count, so a mixed-case suffix does not.
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                if(!TextUtils.isEmpty(fileName) && (fileName.endsWith(".pdf")||fileName.endsWith(".PDF"))){
                    // The host activity closes only when the PDF is the very URL this fragment
                    // opened, such as a uri pointing straight at a .pdf file; every other download
                    // is ignored.
                    if (url.equals(mUri)){
                        _mActivity.finish();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        // The web view resumes before the fragment's own onResume and pauses before its onPause.
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is consumed while the page has history and passes to the fragment only when none is
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onDetach() {
        if (mWebView != null) {
            // The view is destroyed but the field keeps its reference, so the null checks above
            // still see it.
            mWebView.destroy();
        }
        super.onDetach();
    }

}
