/*
 * Hosts a web page in a bridged web view and lets that page drive Bluetooth LE devices, intercept
 * payment links and keep its own back history. When single sign-on is on and the user is logged
 * in, a code is fetched before the first load, and onLoadUrl appends it to every URL the view
 * loads. The page calls executeBindMethod on the wanxiao_bluetooth object with a method name and
 * JSON that names its own JavaScript callbacks; the work goes through BleManager, and every result
 * comes back through bluetoothLoadUrl as a javascript: call. Bluetooth calls share state in
 * fields: the scan list, the selected device, the connected gatt, the stored callback names and a
 * queue of pending writes. Because of this, the page must scan, then call createBLEConnection,
 * before any service, notify, read or write call can work.
 */
package com.peltemex.iCampus.ui.main.x5;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.BluetoothBackModel;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.http.Convert;
import com.peltemex.iCampus.manager.JsApi;
import com.peltemex.iCampus.manager.UrlJumpManger;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.GsonUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.convert.HexUtil;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.peltemex.iCampus.widget.dswebview.DWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Activity that adds SSO code handling, payment interception, a confirm dialog, back-key handling,
 * file-chooser results and the Bluetooth bridge to BaseDsX5BrowserActivity; it also serves as the
 * web view's load-url hook through OnDsLoadUrl.
 */
public class DsX5BrowserActivity extends BaseDsX5BrowserActivity implements DWebView.OnDsLoadUrl {
    /**
     * URL of the last navigation that shouldOverrideUrlLoading let the web view load itself.
     */
    private String mNowurl = "";
    /**
     * Created again on every setDsApi call; a non-zero result from webViewJumpChecked makes the
     * activity consume a navigation.
     */
    public UrlJumpManger urlJumpManger;
    /**
     * Request code for the file chooser; onActivityResult hands over a picked file only when the
     * result carries this code and RESULT_OK.
     */
    private static final int CHOOSE_REQUEST_CODE = 0x9001;
    /**
     * Set only in onConnectSuccess. The services, characteristics, notify, read, write and close
     * branches all dereference it, so they need a successful createBLEConnection first.
     */
    private BluetoothGatt blueGatt;
    /**
     * Service last matched by a write or notify call; the write path reads this field again inside
     * its characteristic loop.
     */
    private BluetoothGattService blueService;
    /**
     * Device chosen by createBLEConnection from the scan list; connect, write, notify, read and
     * RSSI calls all target it.
     */
    private BleDevice currentDleDevice;
    /**
     * One-shot JS callback name set by closeBLEConnection; onDisConnected reports success to it
     * and then clears it, which is how a requested close is told apart from an unexpected drop.
     */
    private String closeBLEConnectionCallback;
    /**
     * JS callback for connect and disconnect events; it is cleared after the first disconnect, so
     * the page has to register it again for a later connection.
     */
    private String onBLEConnectionStateChangeCallback;
    /**
     * JS callback that receives every notification value from notifyBLECharacteristicValueChange.
     */
    private String characteristicValueChangeCallback;
    /**
     * FIFO queue of writes that arrive while one is in flight; each array holds value, serviceId,
     * characteristicId, success name and fail name, in the order bluetoothWriteEvent takes them.
     */
    private final ArrayList<String[]> tempWrites = new ArrayList<>();

    /**
     * Devices found in the current scan whose name contains "BT"; cleared when a new scan starts
     * and read by device listing and by createBLEConnection.
     */
    private ArrayList<BleDevice> bleDeviceArr = new ArrayList<>();

    /**
     * True until the first bridge call, which performs BleManager setup and the permission
     * requests once.
     */
    private Boolean bleInit = true;

    /**
     * 0 when no write is in flight, 1 while one is; writeBLECharacteristicValue queues instead of
     * writing when this is 1.
     */
    private int writeState = 0;

    @Override
    public void setDsApi() {
        urlJumpManger = new UrlJumpManger();

        WebSettings webSettings = mWebView.getSettings();

        //测试 判断入口增加标识
        String flag = getUriParam(mUri, "flag");
        if (flag != null && flag.equals("guilinIECApp_glxxgczyfzszhys")) {
            Log.e("测试=", "蓝牙水控添加标识");

            // Appends a fixed marker to the existing user agent instead of replacing it, so the
            // view's default user agent stays in place.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "Wanxiao/");
        }

        JsApi jsApi = new JsApi();
        jsApi.setActivity(this);
        // JsApi is registered with a null namespace, so its methods are reached through the
        // bridge's default namespace.
        mWebView.addJavascriptObject(jsApi, null);
        // Exposes the Bluetooth bridge to page scripts under the global name "wanxiao_bluetooth".
        mWebView.addJavascriptInterface(new wanxiao_bluetooth(), "wanxiao_bluetooth");
        // Routes each URL the view loads through onLoadUrl, which adds the SSO code.
        mWebView.setOnLoadUrl(this);
    }

    public String getUriParam(String url, String key) {
        String value = "";
        if (url == null || key == null) {
            return value;
        }
        if (key.length() == 0) {
            return value;
        }
        if (!url.startsWith("http")) {
            return value;
        }
        value = Uri.parse(url).getQueryParameter(key);
        return value != null ? value : "";
    }

    /**
     * Connects to currentDleDevice with a 10 s operation timeout; the result goes to the page
     * through the success and fail names passed in from createBLEConnection.
     */
    private void bluetootConnectEvent(final String successMethodName,final String failMethodName) {
        BleManager.getInstance().setOperateTimeout(10000).connect(this.currentDleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {

                Log.e("链接方法-", "开始");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {

                Log.e("链接方法-", "失败");
                // Failures always report code "10001" with message "no", and successes report "0"
                // with "ok"; every bridge branch uses this same pair.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", "10001");
                jsonObject.addProperty("message", "no");
                bluetoothLoadUrl(failMethodName, jsonObject);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

                Log.e("链接方法-", "连接成功并发现服务");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", "0");
                jsonObject.addProperty("message", "ok");
                bluetoothLoadUrl(successMethodName, jsonObject);
                // The state-change callback gets connected "true" and the device MAC as deviceId,
                // after the connect success callback has been called.
                if (onBLEConnectionStateChangeCallback != null) {
                    JsonObject stateObject = new JsonObject();
                    stateObject.addProperty("connected", "true");
                    stateObject.addProperty("deviceId", bleDevice.getMac());
                    bluetoothLoadUrl(onBLEConnectionStateChangeCallback, stateObject);
                }
                // Stores the gatt that every later service, characteristic, read, write and close
                // call depends on.
                blueGatt = gatt;
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

                // A non-null close callback means the page asked for this disconnect; otherwise
                // the drop is treated as unexpected and the user is told to go back and retry.
                if (closeBLEConnectionCallback != null) {
                    // 蓝牙断开了
                    Log.e("链接方法-", "断开");
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("code", "0");
                    jsonObject.addProperty("message", "ok");
                    bluetoothLoadUrl(closeBLEConnectionCallback, jsonObject);
                    ToastUtils.showShort(DsX5BrowserActivity.this, "蓝牙连接已断开");
                    // Clearing it keeps a later unexpected drop from being reported as a requested
                    // close.
                    closeBLEConnectionCallback = null;
                } else {
                    ToastUtils.showLong(DsX5BrowserActivity.this, "蓝牙断开连接 请返回重试");
                    Log.e("链接方法-", "意外断开连接");
                }
                if (onBLEConnectionStateChangeCallback != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("connected", "false");
                    jsonObject.addProperty("deviceId", device.getMac());
                    bluetoothLoadUrl(onBLEConnectionStateChangeCallback, jsonObject);
                    // Cleared after the disconnect event, so the page's listener receives only one
                    // disconnect until it registers again.
                    onBLEConnectionStateChangeCallback = null;
                }

                // The fail name from the original connect call is called on every disconnect.
                // Example: after closeBLEConnection, the page gets both the close success callback
                // and this fail callback.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", "10001");
                jsonObject.addProperty("message", "no");
                bluetoothLoadUrl(failMethodName, jsonObject);
            }
        });
    }

    /**
     * Writes hex text to one characteristic of the connected device and reports through the given
     * callback names; it always ends by calling bluetoothWriteNext, directly or from the write
     * callback, so queued writes keep moving.
     */
    private void bluetoothWriteEvent(final String writeValueStr, final String serviceIdStr, final String characteristicIdStr,final String successMethodName,final String failMethodName) {

        // Marks a write as in flight so concurrent bridge calls queue in tempWrites instead of
        // overlapping.
        this.writeState = 1;
        byte[] data = HexUtil.hexStringToBytes(writeValueStr);

        // blueService is overwritten only when a service UUID matches, ignoring case, and the last
        // match wins.
        for (BluetoothGattService service : blueGatt.getServices()) {
            if (service.getUuid().toString().equalsIgnoreCase(serviceIdStr)) {
                this.blueService = service;
            }
        }
        List<BluetoothGattCharacteristic> gattCharacteristics =
                this.blueService != null ? this.blueService.getCharacteristics() : new ArrayList<>();
        // Tracks whether any characteristic matched; with no match no write is started and the
        // fail path below runs right away.
        boolean written = false;

        for (BluetoothGattCharacteristic cha : gattCharacteristics) {
            UUID writeCharacteristicUuid = cha.getUuid();
            if (writeCharacteristicUuid.toString().equalsIgnoreCase(characteristicIdStr)) {
                written = true;

                BleManager.getInstance().setConnectOverTime(10000)
                        .write(
                                this.currentDleDevice,
                                this.blueService.getUuid().toString(),
                                writeCharacteristicUuid.toString(),
                                data, new BleWriteCallback() {
                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        // The next queued write starts before the page hears about
                                        // this one, so replies can interleave with later writes.
                                        bluetoothWriteNext();
                                        Log.e("特征方法2-", "写入成功");
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("code", "0");
                                        jsonObject.addProperty("message", "ok");
                                        bluetoothLoadUrl(successMethodName, jsonObject);
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        bluetoothWriteNext();
                                        // BleException codes 100 and 102 show a timeout toast or a
                                        // connection-failed toast; other codes only log and report
                                        // failure.
                                        if (exception.getCode() == 100) {
                                            ToastUtils.showShort(DsX5BrowserActivity.this, "连接超时, 请返回重试");
                                        } else if (exception.getCode() == 102) {
                                            ToastUtils.showShort(DsX5BrowserActivity.this, "连接失败, 请返回重试");
                                        }

                                        Log.e("特征方法3-", "写入失败" + exception.getDescription() + exception.getCode());
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("code", "10001");
                                        jsonObject.addProperty("message", "no");
                                        bluetoothLoadUrl(failMethodName, jsonObject);
                                    }
                                });
            }
        }
        // Covers an unknown service or characteristic: the page gets the fail callback and the
        // queue advances, because no write callback will ever run to do it.
        if (!written) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("code", "10001");
            jsonObject.addProperty("message", "no");
            bluetoothLoadUrl(failMethodName, jsonObject);
            bluetoothWriteNext();
        }

    }

    /**
     * Clears the in-flight flag, then takes the oldest queued write. Example: A is writing while B
     * and C queue; when A's callback fires, B is removed and sent, writeState returns to 1, and C
     * waits for B.
     */
    private void bluetoothWriteNext() {
        writeState = 0;
        if (!tempWrites.isEmpty()) {
            String[] write = tempWrites.remove(0);
            bluetoothWriteEvent(write[0], write[1], write[2], write[3], write[4]);
        }
    }

    /**
     * Builds a javascript: call that passes the JSON as one single-quoted string argument.
     * Example: name "onOk" with {"code":"0","message":"ok"} gives
     * javascript:onOk('{"code":"0","message":"ok"}').
     */
    private void bluetoothLoadUrl(final String methodName, JsonObject jsonObject) {
        String url = String.format("javascript:%s('%s')", methodName, GsonUtils.getInstance().toJson(jsonObject));
        Log.e("蓝牙方法-H5调用", url);
        mWebView.evaluateJavascript(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBar();
        // With SSO, the page is loaded only after the code request finishes, whether it succeeds
        // or fails, so the first URL can carry the code.
        if (UserManager.getInstance().isLogin() && isSsoEnabled) {
            getCodeFirst(mClientId);
        } else {
            Log.e("WebUrl=", mUri);
            loadMyUrl();
        }
    }

    /**
     * Sets a white status bar with dark icons and keeps content below it with fitsSystemWindows.
     */
    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final String url) {

        // Two payment-page URL prefixes are never loaded in the web view; a confirm dialog offers
        // to open them in an external app instead.
        if (url.startsWith("https://wapnew.17wanxiao.com/WapCashDesk/e-pay/pay.html")
                || url.startsWith("https://mclient.alipay.com/h5pay")) {
            Log.e("测试-1拦截", url);
            CommonDialog comdialog = new CommonDialog(this);
            comdialog.hideTitle();
            comdialog.setMessage("去支付");
            comdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    comdialog.dismiss();
                }
            });
            comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
                @Override
                public void leftClick() {
                    comdialog.dismiss();
                }

                @Override
                public void rightClick() {
                    // ACTION_VIEW hands the payment URL to whatever app handles it; startActivity
                    // is not wrapped here, so a missing handler is not caught.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    comdialog.dismiss();

                    // After leaving for payment, a second dialog waits for the user, and either
                    // button rebuilds the web view so the page can check the payment result.
                    reloadTheWebPage();
                }

                @Override
                public void onForgetPwdClick() {
                }
            });
            comdialog.show();
            // Returning true stops the web view from loading the payment URL itself.
            return true;
        }

        // Returning true consumes the navigation and hides the progress bar, since no page load
        // will follow to hide it.
        if (urlJumpManger.webViewJumpChecked(this, url) != 0
                || shouldOverrideUrl(url)) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
            return true;
        }
        mNowurl = url;
        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
        // False lets the web view load the URL, with the progress bar shown.
        return false;
    }

    /**
     * Both buttons do the same thing: rebuild the web view and reload with a fresh SSO code.
     */
    private void reloadTheWebPage() {
        CommonDialog comdialog = new CommonDialog(this);
        comdialog.hideTitle();
        comdialog.setMessage("支付结果验证");
        comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
            @Override
            public void leftClick() {
                webPageOneGoBack();
                comdialog.dismiss();
            }

            @Override
            public void rightClick() {
                webPageOneGoBack();
                comdialog.dismiss();
            }

            @Override
            public void onForgetPwdClick() {
            }
        });
        comdialog.show();
    }

    /**
     * Replaces the web view instead of navigating back. The old view is removed and destroyed,
     * nextInit builds a new one, and getCodeFirst reloads it; nextInit must come first because
     * loadMyUrl uses mWebView.
     */
    private void webPageOneGoBack() {
        if (mWebView != null) {
            mViewParent.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        nextInit();
        getCodeFirst(mClientId);
    }

    private void nextInit() {
        // A fresh view fills its parent and must have its bridges, clients and download handling
        // attached again by the following calls.
        mWebView = new DWebView(this, null);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setDsApi();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads open as an ACTION_VIEW of the file URL; when no app can handle it, the
                // exception is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hook for subclasses; returning true consumes a navigation in shouldOverrideUrlLoading. Here
     * it never consumes.
     */
    public boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    public boolean onJsConfirm(String message, JsResult result) {
        // When the onJsConfirmC hook returns true, the confirm is cancelled without a dialog;
        // returning true in both paths tells the web view the confirm is handled.
        if (onJsConfirmC()) {
            result.cancel();
            return true;
        }
        showNormalDialog(message, result);
        return true;
    }

    /**
     * Hook for subclasses that want confirm dialogs cancelled automatically; here it always
     * returns false.
     */
    public boolean onJsConfirmC() {
        return false;
    }

    @Override
    public void onReceivedTitle(String title) {
    }


    @Override
    public void checkNeedBack(String url) {
        // Only URLs containing "zh_back" are recorded in mBackList.
        if (url.contains("zh_back")) {
            mBackList.add(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches the default handling, so the activity closes only through
        // onKeyDown() below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean canGoBack() {
        // Just reflects the web view's own history.
        if(mWebView.canGoBack()) {
            //如果可以返回到上一个页面就给webview返回
            return true;
        } else {
            //如果不可以返回到上一个页面就给当前的activity选出
            return false;
        }
    }

    @Override
    public void onKeyDown() {
        // Goes back in web history when there is any; otherwise it finishes the activity. The
        // inner check calls canGoBack(), which gives the same answer as the outer one.
        if (mWebView != null && mWebView.canGoBack()) {
            if (mWebView != null && canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } else {
            //如果都不能够后退了就直接退出当前的activity
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK and RESULT_CANCELED are handled; each pending callback is answered once
        // and then cleared so it is not answered again.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_REQUEST_CODE) {
                if (null != uploadFile) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    // The single-file callback gets the picked Uri, or null when the result has no
                    // intent.
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    // The multi-file callback always gets a one-element array, which holds null
                    // when the intent is missing.
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (null != uploadFile) {
                // A cancel answers both callbacks with null so the page's file input is released.
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }


    /**
     * Pending file-chooser callbacks for the single-file and multi-file forms; onActivityResult
     * consumes and clears them.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent carrying a data URI is loaded into the current web view instead of starting
        // another activity.
        if (intent != null && mWebView != null && intent.getData() != null) {
            mWebView.loadUrl(intent.getData().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and released before the activity's own teardown runs.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the page's confirm text. The right button confirms; the left button or a cancel of the
     * dialog cancels, so the JsResult always gets an answer.
     */
    private void showNormalDialog(String message, final JsResult result) {
        final CommonDialog comdialog = new CommonDialog(this);
        comdialog.hideTitle();
        comdialog.setBigMessage(message);

        comdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });

        comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
            @Override
            public void leftClick() {
                result.cancel();
                comdialog.dismiss();
            }

            @Override
            public void rightClick() {
                result.confirm();
                comdialog.dismiss();
            }

            @Override
            public void onForgetPwdClick() {

            }
        });

        comdialog.show();
    }

    /**
     * WEB界面优化，主要是针对桥接下载的按钮进行全屏状态下的隐藏。
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides views right away and again 500 ms later, so views built after the first pass are
        // also caught.
        hideDownload();
        handler.postDelayed(runnable, 500);
    }

    /**
     * Main-looper handler used only for the delayed hideDownload pass.
     */
    public Handler handler = new Handler();

    /**
     * Scans every view in the window for the labels "下载", "下载该视频" and "缓存". For "下载" it takes the
     * parent's id, otherwise the view's own id, and the last match in traversal order wins. It
     * then hides that view and the view with id 35.
     */
    private void hideDownload() {
        List<View> viewList = getAllChildViews();
        // 过滤出TextView
        for (View view : viewList) {
            if (view instanceof TextView) {
                if ("下载".equals(((TextView) view).getText())) {
                    downLoadId = ((ViewGroup) view.getParent()).getId();
                } else if ("下载该视频".equals(((TextView) view).getText())) {
                    downLoadId = view.getId();
                } else if ("缓存".equals(((TextView) view).getText())) {
                    downLoadId = view.getId();
                }
            }
        }
        // downLoadId keeps the id from an earlier pass when this pass finds no label, so the same
        // view is looked up again.
        View downView = findViewById(downLoadId);
        if (downView != null) {
            downView.setVisibility(View.GONE);
        }
        View reportView = findViewById(35);
        if (reportView != null) {
            reportView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the delayed second hiding pass posted from onConfigurationChanged.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            hideDownload();
        }
    };
    /**
     * Id of the view to hide; it starts at -1 until a matching label has been seen.
     */
    private int downLoadId=-1;
    @Override
    public List<View> getAllChildViews() {
        return getAllChildViews(getWindow().getDecorView());
    }

    /**
     * Collects descendants depth-first, each child before its own children. Example: a root with
     * child A, whose child is B, followed by sibling C, gives [A, B, C]; a non-group view gives an
     * empty list.
     */
    private List<View> getAllChildViews(View view) {
        List<View> childList = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewChild = vp.getChildAt(i);
                childList.add(viewChild);
                childList.addAll(getAllChildViews(viewChild));
            }
        }
        return childList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks for an SSO code with this client id and a fixed redirect URL; the URL is only passed to
     * the request.
     */
    private void getCodeFirst(String clientId) {
        getCodeSecond(clientId, "https://www.baidu.com");
    }

    private void getCodeSecond(String AppId, String RedirectUrl) {
        BaseHttpRequest.getCodeSecond(this, AppId, RedirectUrl, new CommonCallBack<String>() {

            @Override
            public void onSuccess(String h5Code) {
                // Both outcomes dismiss the progress and load the page, so a failed code request
                // never blocks loading.
                dismissProgress();
                ZBConstants.h5Code = h5Code;
                loadMyUrl();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                // Clearing the shared code makes onLoadUrl stop appending a stale code to later
                // URLs.
                ZBConstants.h5Code = null;
                loadMyUrl();
            }
        });
    }

    private void loadMyUrl() {
        // With no inline HTML, mUri is loaded; otherwise the HTML is rendered as UTF-8 with a null
        // base URL.
        if (TextUtils.isEmpty(mContent)) {
            mWebView.loadUrl(mUri);
        } else {
            mWebView.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);
        }
    }

    @Override
    public String onLoadUrl(String url) {

        Uri.Builder ub = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(ZBConstants.h5Code) && isSsoEnabled) {
            String urlString = ub.toString();
            String postfix = "code=" + ZBConstants.h5Code;
            String urlWithCode;
            if (urlString.indexOf("?") == -1) {
                urlWithCode = urlString + "?" + postfix;
            } else {
                urlWithCode = urlString + "&" + postfix;
            }
            Log.e("WebUrl=", urlWithCode);
            return urlWithCode;
        }
        return ub.toString();
    }

    /**
     * Hook for subclasses; here it always returns false.
     */
    public boolean onAdviserTelClick() {
        return false;
    }

    /**
     * Object exposed to page scripts. Each call names a method and passes JSON with the JS
     * function names success, fail or callback plus device, service, characteristic ids and a hex
     * value; results go back only through those names.
     */
    public class wanxiao_bluetooth {

        @JavascriptInterface
        public void executeBindMethod(String methodName, String jsonParameter) {
            // BleManager setup runs only on the first bridge call: one reconnect attempt with a 10
            // s interval, a 10 s operation timeout, and a request to turn Bluetooth on.
            if (bleInit) {
                BleManager.getInstance().init(getApplication());
                BleManager.getInstance().enableLog(true).setReConnectCount(1, 10000).setOperateTimeout(10000);
                BleManager.getInstance().enableBluetooth();
                bleInit = false;

                //权限
                if (ContextCompat.checkSelfPermission(DsX5BrowserActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DsX5BrowserActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            1);
                }
                if (ContextCompat.checkSelfPermission(DsX5BrowserActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DsX5BrowserActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                }

                if (ContextCompat.checkSelfPermission(DsX5BrowserActivity.this,
                        Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DsX5BrowserActivity.this, new String[]{Manifest.permission.BLUETOOTH_ADMIN},
                            1);
                }
                if (ContextCompat.checkSelfPermission(DsX5BrowserActivity.this,
                        Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DsX5BrowserActivity.this, new String[]{Manifest.permission.BLUETOOTH},
                            1);
                }

            }

            // Concatenation turns a null method name into the text "null", so the equals checks
            // below cannot throw.
            String methodNameA = methodName + "";
            BluetoothBackModel parameters = Convert.fromJson(jsonParameter, BluetoothBackModel.class);
            String successMethodName = parameters.getSuccess();
            String failMethodName = parameters.getFail();
            String callback = parameters.getCallback();
            String deviceId = parameters.getDeviceId();
            String serviceId = parameters.getServiceId();
            String characteristicId = parameters.getCharacteristicId();
            String value = parameters.getValue();

            // This branch and getBluetoothAdapterState build the same state object with string
            // "true"/"false" values; this one replies to callback, the other to success.
            if (methodNameA.equals("onBluetoothAdapterStateChange")) {
                JsonObject jsonObject = new JsonObject();
                if (BleManager.getInstance().isBlueEnable()) {
                    jsonObject.addProperty("available", "true");
                } else {
                    jsonObject.addProperty("available", "false");
                }
                // Any scan state other than idle counts as discovering.
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_IDLE) {
                    jsonObject.addProperty("discovering", "false");
                } else {
                    jsonObject.addProperty("discovering", "true");
                }
                bluetoothLoadUrl(callback, jsonObject);
            } else if (methodNameA.equals("getBluetoothAdapterState")) {
                JsonObject jsonObject = new JsonObject();
                if (BleManager.getInstance().isBlueEnable()) {
                    jsonObject.addProperty("available", "true");
                } else {
                    jsonObject.addProperty("available", "false");
                }
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_IDLE) {
                    jsonObject.addProperty("discovering", "false");
                } else {
                    jsonObject.addProperty("discovering", "true");
                }
                bluetoothLoadUrl(successMethodName, jsonObject);
            } else if (methodNameA.equals("closeBluetoothAdapter")) {

                // Stops only a running scan; an open connection is left as it is.
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", "0");
                jsonObject.addProperty("message", "ok");
                bluetoothLoadUrl(successMethodName, jsonObject);

            } else if (methodNameA.equals("onBLECharacteristicValueChange")) {
                // Only stores the name; notifyBLECharacteristicValueChange is what starts
                // delivering values to it.
                characteristicValueChangeCallback = callback;
            } else if (methodNameA.equals("openBluetoothAdapter")) {
                // Replies success at once, because the adapter was already set up by the first
                // bridge call.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", "0");
                jsonObject.addProperty("message", "ok");
                bluetoothLoadUrl(successMethodName, jsonObject);

            } else if (methodNameA.equals("startBluetoothDevicesDiscovery")) {

                // The scan stops on its own after 10 s.
                BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                        .setScanTimeOut(10 * 1000)              // 扫描超时时间，可选，默认10秒；小于等于0表示不限制扫描时间(小于等于0会一直扫描，调用停止扫描方法停止扫描)
                        .build();
                BleManager.getInstance().initScanRule(scanRuleConfig);

                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        // Each scan starts from an empty list, so devices from an earlier scan
                        // cannot be selected by createBLEConnection.
                        if (bleDeviceArr != null && bleDeviceArr.size() > 0) {
                            bleDeviceArr.clear();
                        }
                    }

                    @Override
                    public void onLeScan(BleDevice bleDevice) {

                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {

                        // Devices with no name, or without "BT" in the name, are ignored. Each
                        // accepted device triggers the success callback again, so success runs
                        // once per match and not at all when nothing matches.
                        if (bleDevice.getName() != null) {
                            if (bleDevice.getName().contains("BT")) {

                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("code", "0");
                                jsonObject.addProperty("message", "ok");
                                bluetoothLoadUrl(successMethodName, jsonObject);

                                bleDeviceArr.add(bleDevice);
                            }
                        }
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {

                    }
                });
            } else if (methodNameA.equals("onBluetoothDeviceFound")) {

                // Sends whatever the scan has collected so far, as one list to callback at the
                // time of the call, not once per new device.
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < bleDeviceArr.size(); i++) {
                    BleDevice bleDevice = bleDeviceArr.get(i);
                    JsonObject deviceObject = new JsonObject();
                    deviceObject.addProperty("name", bleDevice.getName());
                    deviceObject.addProperty("deviceId", bleDevice.getMac());
                    // advertisData is the raw scan record as hex; advertisServiceUUIDs and
                    // serviceData are always empty strings.
                    deviceObject.addProperty("advertisData", HexUtil.encodeHexStr(bleDevice.getScanRecord()));
                    deviceObject.addProperty("advertisServiceUUIDs", "");
                    deviceObject.addProperty("localName", bleDevice.getName());
                    deviceObject.addProperty("serviceData", "");
                    jsonArray.add(deviceObject);
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("devices", jsonArray);
                bluetoothLoadUrl(callback, jsonObject);

            } else if (methodNameA.equals("stopBluetoothDevicesDiscovery")) {
                // Stops only a running scan and always replies success.
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("code", "0");
                jsonObject.addProperty("message", "ok");
                bluetoothLoadUrl(successMethodName, jsonObject);

            } else if (methodNameA.equals("createBLEConnection")) {

                // A different requested MAC drops the current device. The last scanned device with
                // that MAC, compared ignoring case, is then selected; when the id is new and not
                // in the scan list, currentDleDevice stays null for the connect call.
                if (currentDleDevice != null && !currentDleDevice.getMac().equalsIgnoreCase(deviceId)) {
                    currentDleDevice = null;
                }
                for (int i = 0; i < bleDeviceArr.size(); i++) {
                    BleDevice bleDevice = bleDeviceArr.get(i);
                    if (bleDevice.getMac().equalsIgnoreCase(deviceId)) {
                        currentDleDevice = bleDevice;
                    }
                }
                bluetootConnectEvent(successMethodName, failMethodName);
            } else if (methodNameA.equals("onBLEConnectionStateChange")) {
                // The name is kept until the next disconnect, which clears it.
                onBLEConnectionStateChangeCallback = callback;
            } else if (methodNameA.equals("getBLEDeviceServices")) {
                // Reports every service of the connected gatt, with isPrimary as "true" or "false"
                // depending on its type.
                List<BluetoothGattService> services = blueGatt.getServices();
                JsonArray serviceArray = new JsonArray();
                for (int i = 0; i < services.size(); i++) {
                    BluetoothGattService service = services.get(i);
                    UUID uuid = service.getUuid();
                    JsonObject serviceObject = new JsonObject();
                    serviceObject.addProperty("uuid", uuid.toString());
                    if (service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY) {
                        serviceObject.addProperty("isPrimary", "true");
                    } else {
                        serviceObject.addProperty("isPrimary", "false");
                    }
                    serviceArray.add(serviceObject);
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("services", serviceArray);
                bluetoothLoadUrl(successMethodName, jsonObject);
            } else if (methodNameA.equals("getBLEDeviceCharacteristics")) {

                // The given serviceId is not used; characteristics of all services go into one
                // flat list.
                JsonArray jsonArray = new JsonArray();

                List<BluetoothGattService> services = blueGatt.getServices();
                for (BluetoothGattService service : services) {
                    List<BluetoothGattCharacteristic> gattCharacteristics =
                            service.getCharacteristics();
                    for (BluetoothGattCharacteristic cha : gattCharacteristics) {
                        UUID uuid = cha.getUuid();
                        JsonObject characteristicObject = new JsonObject();
                        characteristicObject.addProperty("uuid", uuid.toString());

                        JsonObject propertiesObject = new JsonObject();

                        // Each flag is a bit test on the property mask. Example: a mask of 0x0A,
                        // read (0x02) plus write (0x08), gives read "true", write "true", indicate
                        // "false", notify "false".
                        if ((cha.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                            propertiesObject.addProperty("read", "true");
                        } else {
                            propertiesObject.addProperty("read", "false");
                        }

                        if ((cha.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0) {
                            propertiesObject.addProperty("write", "true");
                        } else {
                            propertiesObject.addProperty("write", "false");
                        }
                        if ((cha.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                            propertiesObject.addProperty("indicate", "true");
                        } else {
                            propertiesObject.addProperty("indicate", "false");
                        }
                        if ((cha.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            propertiesObject.addProperty("notify", "true");
                        } else {
                            propertiesObject.addProperty("notify", "false");
                        }
                        characteristicObject.add("properties", propertiesObject);
                        jsonArray.add(characteristicObject);
                    }
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("characteristics", jsonArray);
                bluetoothLoadUrl(successMethodName, jsonObject);
            } else {
                Log.e("蓝牙方法-名称", methodNameA);
                Log.e("蓝牙方法-参数", jsonParameter);
                if (methodNameA.equals("notifyBLECharacteristicValueChange")) {

                    // Turns on notifications for the characteristic whose service and
                    // characteristic UUIDs match, ignoring case; when nothing matches, neither
                    // success nor fail is called.
                    List<BluetoothGattService> services = blueGatt.getServices();
                    for (BluetoothGattService service : services) {
                        UUID uuid = service.getUuid();
                        if (uuid.toString().equalsIgnoreCase(serviceId)) {
                            blueService = service;

                            List<BluetoothGattCharacteristic> gattCharacteristics =
                                    service.getCharacteristics();
                            for (BluetoothGattCharacteristic cha : gattCharacteristics) {
                                UUID characteristicUuid = cha.getUuid();
                                if (characteristicUuid.toString().equalsIgnoreCase(characteristicId)) {

                                    BleManager.getInstance().notify(currentDleDevice, uuid.toString(), characteristicUuid.toString(), new BleNotifyCallback() {
                                        @Override
                                        public void onNotifySuccess() {
                                            Log.e("通知方法-", "打开通知操作成功");
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("code", "0");
                                            jsonObject.addProperty("message", "ok");
                                            bluetoothLoadUrl(successMethodName, jsonObject);

                                        }

                                        @Override
                                        public void onNotifyFailure(BleException exception) {
                                            Log.e("通知方法-", "打开通知操作失败" + exception.getDescription());
                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("code", "10001");
                                            jsonObject.addProperty("message", "no");
                                            bluetoothLoadUrl(failMethodName, jsonObject);
                                        }

                                        @Override
                                        public void onCharacteristicChanged(byte[] data) {
                                            JsonObject jsonObject = new JsonObject();
                                            // Each change reports the requested deviceId and
                                            // serviceId, the matched characteristic UUID and the
                                            // data as hex to the callback registered by
                                            // onBLECharacteristicValueChange.
                                            jsonObject.addProperty("deviceId", deviceId);
                                            jsonObject.addProperty("serviceId", serviceId);
                                            jsonObject.addProperty("characteristicId", characteristicUuid.toString());
                                            jsonObject.addProperty("value", HexUtil.encodeHexStr(data));
                                            bluetoothLoadUrl(characteristicValueChangeCallback, jsonObject);
                                        }
                                    });

                                }
                            }
                        }
                    }
                } else if (methodNameA.equals("writeBLECharacteristicValue")) {
                    Log.e("特征方法1-", "写入进入");
                    // Only one write is in flight at a time; later ones wait in tempWrites and go
                    // out in arrival order as each write finishes.
                    if (writeState == 0) {
                        Log.e("特征方法1-", "开始写入");
                        bluetoothWriteEvent(value, serviceId, characteristicId, successMethodName, failMethodName);
                    } else {
                        Log.e("特征方法1-", "临时保存");
                        tempWrites.add(new String[]{value, serviceId, characteristicId, successMethodName, failMethodName});
                    }

                } else if (methodNameA.equals("getBluetoothDevices")) {
                    // Reports the current scan list to success.
                    JsonArray jsonArray = new JsonArray();
                    for (int i = 0; i < bleDeviceArr.size(); i++) {
                        BleDevice bleDevice = bleDeviceArr.get(i);
                        JsonObject deviceObject = new JsonObject();
                        deviceObject.addProperty("name", bleDevice.getName());
                        deviceObject.addProperty("deviceId", bleDevice.getMac());
                        deviceObject.addProperty("advertisData", HexUtil.encodeHexStr(bleDevice.getScanRecord()));
                        deviceObject.addProperty("advertisServiceUUIDs", "");
                        deviceObject.addProperty("localName", bleDevice.getName());
                        deviceObject.addProperty("serviceData", "");
                        jsonArray.add(deviceObject);
                    }
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("devices", jsonArray);
                    bluetoothLoadUrl(successMethodName, jsonObject);
                } else if (methodNameA.equals("getConnectedBluetoothDevices")) {
                    // Builds its reply from the same scan list as getBluetoothDevices, not from
                    // the connection.
                    JsonArray jsonArray = new JsonArray();
                    for (int i = 0; i < bleDeviceArr.size(); i++) {
                        BleDevice bleDevice = bleDeviceArr.get(i);
                        JsonObject deviceObject = new JsonObject();
                        deviceObject.addProperty("name", bleDevice.getName());
                        deviceObject.addProperty("deviceId", bleDevice.getMac());
                        deviceObject.addProperty("advertisData", HexUtil.encodeHexStr(bleDevice.getScanRecord()));
                        deviceObject.addProperty("advertisServiceUUIDs", "");
                        deviceObject.addProperty("localName", bleDevice.getName());
                        deviceObject.addProperty("serviceData", "");
                        jsonArray.add(deviceObject);
                    }
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("devices", jsonArray);
                    bluetoothLoadUrl(successMethodName, jsonObject);
                } else if (methodNameA.equals("closeBLEConnection")) {
                    Log.e("断开连接-", "断开进入");
                    // Disconnects through the stored gatt; the disconnect event then reports to
                    // the success name stored next, and this branch replies nothing itself.
                    blueGatt.disconnect();
                    closeBLEConnectionCallback = successMethodName;
                } else if (methodNameA.equals("getBLEDeviceRSSI")) {

                    // Reads the signal strength of the selected device and sends it as a string
                    // under "RSSI".
                    BleManager.getInstance().readRssi(currentDleDevice, new BleRssiCallback() {
                        @Override
                        public void onRssiFailure(BleException exception) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("code", "10001");
                            jsonObject.addProperty("message", "no");
                            bluetoothLoadUrl(failMethodName, jsonObject);
                        }

                        @Override
                        public void onRssiSuccess(int rssi) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("RSSI", rssi + "");
                            bluetoothLoadUrl(successMethodName, jsonObject);
                        }
                    });
                } else if (methodNameA.equals("setBLEMTU")) {
                    // Replies success without asking the BLE manager to change the MTU.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("code", "0");
                    jsonObject.addProperty("message", "ok");
                    bluetoothLoadUrl(successMethodName, jsonObject);
                } else if (methodNameA.equals("readBLECharacteristicValue")) {

                    // Reads the characteristic matching both ids, ignoring case, and sends its
                    // value as hex to success; when nothing matches, neither callback is called.
                    List<BluetoothGattService> services = blueGatt.getServices();
                    for (BluetoothGattService service : services) {
                        List<BluetoothGattCharacteristic> gattCharacteristics =
                                service.getCharacteristics();
                        for (BluetoothGattCharacteristic cha : gattCharacteristics) {
                            UUID characteristicUuid = cha.getUuid();
                            if (service.getUuid().toString().equalsIgnoreCase(serviceId)
                                    && characteristicUuid.toString().equalsIgnoreCase(characteristicId)) {
                                BleManager.getInstance().read(currentDleDevice, service.getUuid().toString(), characteristicUuid.toString(), new BleReadCallback() {
                                    @Override
                                    public void onReadSuccess(byte[] data) {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("deviceId", deviceId);
                                        jsonObject.addProperty("serviceId", serviceId);
                                        jsonObject.addProperty("characteristicId", characteristicUuid.toString());
                                        jsonObject.addProperty("value", HexUtil.encodeHexStr(data));
                                        bluetoothLoadUrl(successMethodName, jsonObject);
                                    }

                                    @Override
                                    public void onReadFailure(BleException exception) {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("code", "10001");
                                        jsonObject.addProperty("message", "no");
                                        bluetoothLoadUrl(failMethodName, jsonObject);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }
}
