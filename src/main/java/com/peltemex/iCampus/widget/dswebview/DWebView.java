/*
 * Runs a two-way JavaScript bridge on an X5 WebView. One Bridge object is registered as
 * "_dsbridge". A page call is routed by its namespace to an object given to addJavascriptObject,
 * and reflection invokes that object's annotated (Object, CompletionHandler) method. Results go
 * back through evaluateJavascript to a one-shot global callback that the page named. In the other
 * direction, callHandler stores its OnReturnValue under a new id, and the page's returnValue looks
 * that id up. mCallId and mReturnHandlers are only touched while holding this view's lock.
 */
package com.peltemex.iCampus.widget.dswebview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * X5 WebView with a JS bridge. A page calls {@code _dsbridge.call("namespace.method", '{"data":arg,"_dscbstub":"cb"}')}:
 * the @JavascriptInterface method (Object, CompletionHandler) of the object added under that namespace gets arg,
 * and its result goes to window[cb].
 * callHandler calls window._handleMessageFromNative; the page answers with
 * {@code _dsbridge.returnValue('{"id":n,"data":value,"complete":true}')}.
 */
public class DWebView extends WebView {

    /**
     * Keys are namespaces. The key "" holds the object used for a method name without a dot, and a
     * second registration under a namespace replaces the first.
     */
    private final Map<String, Object> mJsObjects = new HashMap<>();
    /**
     * An entry stays until the page sends a message for its id whose "complete" is true or
     * missing.
     */
    private final Map<Integer, OnReturnValue> mReturnHandlers = new HashMap<>();
    /**
     * Used to run page scripts and OnReturnValue callbacks on the main thread, whatever thread
     * asked for them.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pre-incremented, so the first id handed out is 1.
     */
    private int mCallId;
    /**
     * When null, loadUrl passes each URL through unchanged.
     */
    private OnDsLoadUrl mOnDsLoadUrl;

    public interface OnDsLoadUrl {
        /** Returns the url to load instead of the given one. */
        String onLoadUrl(String url);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Page scripts reach Bridge as window._dsbridge.
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace becomes "", which is the key Bridge.call looks up for a bare name such
        // as "getCode".
        mJsObjects.put(namespace == null ? "" : namespace, object);
    }

    public void setOnLoadUrl(OnDsLoadUrl onDsLoadUrl) {
        mOnDsLoadUrl = onDsLoadUrl;
    }

    @Override
    public void loadUrl(String url) {
        // "javascript:" URLs and null are never rewritten.
        if (mOnDsLoadUrl != null && url != null && !url.startsWith("javascript:")) {
            url = mOnDsLoadUrl.onLoadUrl(url);
        }
        super.loadUrl(url);
    }

    /** Runs a script in the page, from any thread. */
    public void evaluateJavascript(final String script) {
        // Off the main thread the script is posted and runs later, so this method can return
        // before the script has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mMainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    /** Calls the page's handler named method with args; its answer goes to handler. */
    public synchronized void callHandler(String method, Object[] args, OnReturnValue handler) {
        // Every call gets a fresh id, even without a handler, so the page always sees a distinct
        // callbackId.
        int id = ++mCallId;
        if (handler != null) {
            mReturnHandlers.put(id, handler);
        }
        JSONObject info = new JSONObject();
        try {
            // The args array is sent as JSON text nested inside JSON; for example, args {1, "a"}
            // give "data":"[1,\"a\"]".
            info.put("method", method).put("callbackId", id)
                    .put("data", new JSONArray(args == null ? Arrays.asList() : Arrays.asList(args)).toString());
        } catch (JSONException ignored) {
        }
        // If the page has not defined the function, nothing runs, no returnValue comes back, and
        // the handler stays in the map.
        evaluateJavascript("window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")");
    }

    private void callBack(String callback, Object value) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", 0).put("data", JSONObject.wrap(value));
        } catch (JSONException ignored) {
        }
        // Deleting the global makes the callback single-use; a second complete on the same handler
        // then hits the catch and does nothing.
        evaluateJavascript("try{" + callback + "(" + result + ");delete window." + callback + ";}catch(e){}");
    }

    private static Method findMethod(Object target, String name) {
        try {
            // getMethod only finds public methods with exactly these parameter types. Without the
            // annotation the result is null, and call then answers code -1.
            Method method = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                // The code becomes 0 only after invoke returns. An unknown namespace, a missing
                // method, bad JSON, a null name or a throwing method all leave it at -1.
                ret.put("code", -1);
                // The name is split at its last dot: "a.b.c" gives namespace "a.b" and method "c",
                // while "getCode" gives namespace "" and method "getCode".
                int dot = methodName.lastIndexOf('.');
                Object target = mJsObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject arg = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = arg.isNull("data") ? null : arg.get("data");
                // Without "_dscbstub" the method still runs, but its results are dropped.
                final String callback = arg.optString("_dscbstub", null);
                if (target == null) {
                    return ret.toString();
                }
                Method method = findMethod(target, name);
                if (method != null) {
                    method.setAccessible(true);
                    // The method may call complete later and more than once, and from any thread.
                    // Its own return value is ignored.
                    method.invoke(target, data, (CompletionHandler<Object>) value -> {
                        if (callback != null) {
                            callBack(callback, value);
                        }
                    });
                    ret.put("code", 0);
                }
            } catch (Exception e) {
                Log.e("DWebView", "call " + methodName, e);
            }
            return ret.toString();
        }

        @JavascriptInterface
        public void returnValue(String json) {
            try {
                JSONObject ret = new JSONObject(json);
                int id = ret.getInt("id");
                final OnReturnValue handler;
                synchronized (DWebView.this) {
                    // When "complete" is false, the handler is kept so that it can receive further
                    // values for the same id.
                    handler = ret.optBoolean("complete", true) ? mReturnHandlers.remove(id) : mReturnHandlers.get(id);
                }
                if (handler != null) {
                    Object data = ret.isNull("data") ? null : ret.get("data");
                    // Only strings that start with "{" or "[" are parsed: "[1,2]" becomes a
                    // JSONArray, "abc" stays a String, and a malformed "{x" comes back unchanged.
                    final Object value = data instanceof String ? parse((String) data) : data;
                    mMainHandler.post(() -> handler.onValue(value));
                }
            } catch (JSONException e) {
                Log.e("DWebView", "returnValue " + json, e);
            }
        }

        private Object parse(String s) {
            if (!s.startsWith("{") && !s.startsWith("[")) {
                return s;
            }
            try {
                return new JSONTokener(s).nextValue();
            } catch (JSONException e) {
                return s;
            }
        }
    }
}
