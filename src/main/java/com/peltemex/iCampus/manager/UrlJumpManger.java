package com.peltemex.iCampus.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/** Routes a url the browser is about to open. */
public class UrlJumpManger {

    /** No url: nothing to open. */
    public static final int TYPE_NONE = -1;
    /** A page the web view loads itself. */
    public static final int TYPE_WEB = 0;
    /** Dial, mail or sms, handed to the phone's apps. */
    public static final int TYPE_PHONE = 1;
    /** Another app's scheme (or intent: url), opened by that app. */
    public static final int TYPE_APP = 2;

    /** Returns TYPE_WEB when the web view should load url; otherwise opens it elsewhere and says how. */
    public int webViewJumpChecked(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return TYPE_NONE;
        }
        String scheme = Uri.parse(url).getScheme();
        scheme = scheme == null ? "" : scheme.toLowerCase();
        switch (scheme) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
                return TYPE_WEB;
            case "tel":
                start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return TYPE_PHONE;
            case "mailto":
            case "sms":
            case "smsto":
                start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                return TYPE_PHONE;
            default:
                try {
                    Intent intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    start(activity, intent);
                } catch (Exception e) {
                    Log.e("UrlJumpManger", url, e);
                }
                return TYPE_APP;
        }
    }

    private void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("UrlJumpManger", "no app for " + intent, e);
        }
    }
}
