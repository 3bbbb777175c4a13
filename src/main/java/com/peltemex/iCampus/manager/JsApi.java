/*
 * Exposes getCode to the browser's pages. It asks the server for a sign-on code for a client id
 * and returns the code to the page through the CompletionHandler. The default client id depends on
 * the activity given through setActivity.
 */
package com.peltemex.iCampus.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.ui.main.x5.BaseDsX5BrowserActivity;
import com.peltemex.iCampus.widget.dswebview.CompletionHandler;

import org.json.JSONObject;

/** What the browser's pages call through DWebView (no namespace). Methods run on the bridge thread. */
public class JsApi {

    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /** A new single sign-on code for the page's client (msg may give "clientId" and "redirectUri"). */
    @JavascriptInterface
    public void getCode(Object msg, final CompletionHandler<String> handler) {
        // A msg that is not a JSON object is treated as empty, so both defaults below apply.
        JSONObject arg = msg instanceof JSONObject ? (JSONObject) msg : new JSONObject();
        // The default is the browser activity's mClientId; for any other activity, or when none is
        // set, it is ZBConstants.CLIENT_ID.
        String clientId = arg.optString("clientId", mActivity instanceof BaseDsX5BrowserActivity
                ? ((BaseDsX5BrowserActivity) mActivity).mClientId : ZBConstants.CLIENT_ID);
        BaseHttpRequest.getCodeSecond(this, clientId, arg.optString("redirectUri", "https://www.baidu.com"),
                new CommonCallBack<String>() {
                    @Override
                    public void onSuccess(String code) {
                        // Only a non-empty code replaces the shared ZBConstants.h5Code; the page
                        // gets the code either way.
                        if (!TextUtils.isEmpty(code)) {
                            ZBConstants.h5Code = code;
                        }
                        handler.complete(code);
                    }

                    @Override
                    public void onFailed(String error) {
                        // The page always gets an answer; on failure that answer is an empty
                        // string.
                        handler.complete("");
                    }
                });
    }
}
