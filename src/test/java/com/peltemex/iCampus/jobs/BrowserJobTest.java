/*
 * Opens DsX5BrowserActivity through ActivityUtil.pushWebViewActivity and plays the page's side. It
 * calls the Java objects the app put on the WebView through Robolectric's shadow, and reads
 * replies from the last script the app evaluated. Each test starts with a fresh server and a
 * logged-in user, and @After ends any Bluetooth scan. The tests cover the sign-on code in the
 * loaded URL, getCode through _dsbridge, a mini program renewing ZBConstants.h5Code, a refused
 * sign-on, and the order of queued Bluetooth writes.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import campus.server.CampusServer;
import campus.server.State;

import com.clj.fastble.BleManager;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;
import com.peltemex.iCampus.utils.ActivityUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 19: the built-in browser, its JS bridge, a mini program and Bluetooth for pages. */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobTest {
    /**
     * The simulated device's ids as a JSON fragment; it ends in a comma so it can be spliced in
     * right after an opening "{".
     */
    private static final String DEV = "\"deviceId\":\"00:11:22:33:44:55\",\"serviceId\":\"0000fff0-0000-1000-8000-00805f9b34fb\","
            + "\"characteristicId\":\"0000fff1-0000-1000-8000-00805f9b34fb\",";
    /**
     * Set by each test to the browser's WebView; js, answer and pageCalls all read it.
     */
    private WebView page;

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    /** The stand-in's scan would end at its time-out, which a test doesn't wait for; the next test scans anew. */
    @After
    public void endScan() {
        BleManager.getInstance().cancelScan();
        // Runs the main-looper tasks that the cancel posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a page's script does: calls a method of an object the app put on the window. */
    private String js(String object, String method, String... args) throws Exception {
        Object o = shadowOf(page).getJavascriptInterface(object);
        // Matches by name and argument count only, with every argument as a string. The first
        // match wins, a void method yields null, and no match fails the test.
        for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return (String) m.invoke(o, (Object[]) args);
            }
        }
        throw new AssertionError(object + "." + method);
    }

    /** Waits for the app to run the page's callback fn and returns the JSON it passed. */
    private JSONObject answer(String fn) throws Exception {
        String[] s = new String[1];
        // Each round sees only the most recent script, so a reply must still be the last one
        // evaluated when the check runs.
        AppHost.waitFor(() -> (s[0] = String.valueOf(shadowOf(page).getLastEvaluatedJavascript())).contains(fn + "("));
        String a = s[0].substring(s[0].indexOf(fn + "(") + fn.length() + 1);
        // Takes the text from the first "{" after "fn(" to the script's last "}". A script such as
        // opened({"code":"0"}) gives {"code":"0"}.
        return new JSONObject(a.substring(a.indexOf('{'), a.lastIndexOf('}') + 1));
    }

    /** Runs the app's waiting tasks one at a time; returns the script each left last in the page, one a line. */
    private String pageCalls() {
        StringBuilder calls = new StringBuilder();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            calls.append(shadowOf(page).getLastEvaluatedJavascript()).append('\n');
        }
        return calls.toString();
    }

    private void ble(String method, String args, String fn) throws Exception {
        js("wanxiao_bluetooth", "executeBindMethod", method, args);
        // The bridge's code is compared as the string "0", and the method name is the assertion
        // message.
        assertEquals(method, "0", answer(fn).getString("code"));
    }

    @Test
    public void pageOpensSignedInAndUsesBridgeMiniProgramAndBluetooth() throws Exception {
        State s = CampusServer.state();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.pushWebViewActivity(host, "图书馆", s.base + "/h5/service/library", null, "library", true, true);
        DsX5BrowserActivity browser = AppHost.next();
        page = (WebView) browser.mWebView.getView();
        // The page is told "viewWillAppear" as the browser opens.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"viewWillAppear\""));
        assertTrue(AppHost.visibleTexts(browser.getWindow().getDecorView()).contains("图书馆"));
        AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("/h5/service/library", loaded.getPath());
        // The code in the loaded URL is one the server issued for user u1.
        assertEquals("u1", s.authCodes.get(loaded.getQueryParameter("code")));

        // A name without a dot goes to the object registered under the root namespace. Code 0 here
        // only means the method was invoked; its answer arrives through cb1.
        assertEquals(0, new JSONObject(js("_dsbridge", "call", "getCode", "{\"data\":{},\"_dscbstub\":\"cb1\"}")).getInt("code"));
        String code = answer("cb1").getString("data");
        assertEquals("u1", s.authCodes.get(code));

        ActivityUtil.pushWebViewActivity(browser, "", "gh_campus", null, "library", true, true);
        // Opening "gh_campus" must put a new code into h5Code, different from the one getCode
        // gave, and the server must map it to u1 as well.
        AppHost.waitFor(() -> !code.equals(ZBConstants.h5Code));
        assertEquals("u1", s.authCodes.get(ZBConstants.h5Code));

        String dev = "\"deviceId\":\"00:11:22:33:44:55\",\"serviceId\":\"0000fff0-0000-1000-8000-00805f9b34fb\","
                + "\"characteristicId\":\"0000fff1-0000-1000-8000-00805f9b34fb\",";
        ble("openBluetoothAdapter", "{\"success\":\"opened\"}", "opened");
        ble("startBluetoothDevicesDiscovery", "{\"success\":\"found\"}", "found");
        ble("createBLEConnection", "{" + dev + "\"success\":\"connected\",\"fail\":\"lost\"}", "connected");
        // Only registers the "changed" callback for value changes; no answer comes back for it.
        js("wanxiao_bluetooth", "executeBindMethod", "onBLECharacteristicValueChange", "{\"callback\":\"changed\"}");
        ble("notifyBLECharacteristicValueChange", "{" + dev + "\"success\":\"notifying\"}", "notifying");
        js("wanxiao_bluetooth", "executeBindMethod", "writeBLECharacteristicValue", "{" + dev + "\"value\":\"A1B2\",\"success\":\"written\"}");
        // With notifications on, the written value comes back through "changed" in lower case.
        assertEquals("a1b2", answer("changed").getString("value"));
    }

    @Test
    public void pageWhoseSignOnIsRefusedStillOpensWithoutAnEarlierPagesCode() throws Exception {
        State s = CampusServer.state();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.pushWebViewActivity(host, "图书馆", s.base + "/h5/service/library", null, "library", true, true);
        page = (WebView) ((DsX5BrowserActivity) AppHost.next()).mWebView.getView();
        AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);

        ActivityUtil.pushWebViewActivity(host, "旧系统", s.base + "/h5/service/retired", null, "retired", true, true);
        page = (WebView) ((DsX5BrowserActivity) AppHost.next()).mWebView.getView();
        AppHost.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("/h5/service/retired", loaded.getPath());
        // The second page loads without a code, so nothing is carried over from the library page
        // opened before it.
        assertNull(loaded.getQueryParameter("code"));
    }

    /** A page opened without sign-on that finds the simulated device and connects to it, as its script does. */
    private void connectedPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.pushWebViewActivity(host, "水控", CampusServer.state().base + "/h5/water", null, null, false, true);
        page = (WebView) ((DsX5BrowserActivity) AppHost.next()).mWebView.getView();
        ble("openBluetoothAdapter", "{\"success\":\"opened\"}", "opened");
        ble("startBluetoothDevicesDiscovery", "{\"success\":\"found\"}", "found");
        ble("createBLEConnection", "{" + DEV + "\"success\":\"connected\",\"fail\":\"lost\"}", "connected");
    }

    @Test
    public void pageWritesWithoutNotificationsAndEachWriteItQueuesGoesOut() throws Exception {
        connectedPage();
        // One write is answered before more are queued.
        ble("writeBLECharacteristicValue", "{" + DEV + "\"value\":\"A1\",\"success\":\"written\"}", "written");

        for (String v : new String[]{"01", "02", "03"}) {
            js("wanxiao_bluetooth", "executeBindMethod", "writeBLECharacteristicValue", "{" + DEV + "\"value\":\"" + v + "\",\"success\":\"w" + v + "\"}");
        }
        String calls = pageCalls();
        // indexOf returns -1 for a missing callback, so this check fails unless all three writes
        // were answered, in the order they were issued.
        assertTrue(calls, calls.indexOf("w01(") >= 0 && calls.indexOf("w01(") < calls.indexOf("w02(") && calls.indexOf("w02(") < calls.indexOf("w03("));
    }
}
