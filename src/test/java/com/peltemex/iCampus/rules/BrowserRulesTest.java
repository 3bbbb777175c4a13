/*
 * Drives the wanxiao_bluetooth JavaScript bridge of the in-app browser the way a page's script
 * would. It invokes executeBindMethod by reflection and reads back the callback the app evaluates
 * in the WebView. connectedPage logs in, opens the water page, then opens the adapter, scans and
 * connects, each answered with code 0, so every test starts from a connected device. call is the
 * shared path: it invokes the bridge, waits until the last evaluated script names the expected
 * callback, then parses the JSON between that script's first { and last }. Failures are checked as
 * code 10001, and the tests check that later calls still behave.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import campus.server.CampusServer;

import com.clj.fastble.BleManager;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;
import com.peltemex.iCampus.utils.ActivityUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The browser's Bluetooth bridge when a page's call can't be carried out: the page hears of it and can go on. */
@RunWith(RobolectricTestRunner.class)
public class BrowserRulesTest {
    /**
     * The device and service ids are shared by every call, and DEV adds the characteristic that is
     * written and read. Each string ends in a comma, so a caller appends more fields and the
     * closing brace.
     */
    private static final String SERVICE = "\"deviceId\":\"00:11:22:33:44:55\",\"serviceId\":\"0000fff0-0000-1000-8000-00805f9b34fb\",";
    private static final String DEV = SERVICE + "\"characteristicId\":\"0000fff1-0000-1000-8000-00805f9b34fb\",";
    /**
     * Fetched through shadowOf, so it is held as Object and its methods are reached by reflection.
     */
    private Object bridge;
    private WebView page;

    @Before
    public void connectedPage() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page opens through the app's own WebView launcher. AppHost.next returns the activity
        // that was started, and its mWebView gives the WebView the bridge is attached to.
        ActivityUtil.pushWebViewActivity(host, "水控", CampusServer.state().base + "/h5/water", null, null, false, true);
        page = (WebView) ((DsX5BrowserActivity) AppHost.next()).mWebView.getView();
        bridge = shadowOf(page).getJavascriptInterface("wanxiao_bluetooth");
        // These three calls run in this order, each checked for code 0, before any test reads or
        // writes.
        assertEquals("0", call("openBluetoothAdapter", "{\"success\":\"opened\"}", "opened").getString("code"));
        assertEquals("0", call("startBluetoothDevicesDiscovery", "{\"success\":\"found\"}", "found").getString("code"));
        assertEquals("0", call("createBLEConnection", "{" + DEV + "\"success\":\"connected\"}", "connected").getString("code"));
    }

    /** The stand-in's scan would end at its time-out, which a test doesn't wait for; the next test scans anew. */
    @After
    public void endScan() {
        BleManager.getInstance().cancelScan();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's script calls the bridge, then waits for the app to call its function fn; returns the JSON it got. */
    private JSONObject call(String method, String args, String fn) throws Exception {
        // The method name and the JSON argument string are passed just as a page script passes
        // them.
        bridge.getClass().getMethod("executeBindMethod", String.class, String.class).invoke(bridge, method, args);
        // A one-slot array lets the lambda keep the script it last saw for parsing afterwards.
        String[] s = new String[1];
        // Waits for fn followed by "(", e.g. "opened(" for the adapter call. String.valueOf turns
        // a null script into "null", so contains never meets null.
        AppHost.waitFor(() -> (s[0] = String.valueOf(shadowOf(page).getLastEvaluatedJavascript())).contains(fn + "("));
        // Takes the text from the first { to the last } as the callback's argument. For a script
        // like opened({...}), that is the whole object.
        return new JSONObject(s[0].substring(s[0].indexOf('{'), s[0].lastIndexOf('}') + 1));
    }

    @Test
    public void writeToACharacteristicTheDeviceLacksFailsAndTheNextWriteGoesOut() throws Exception {
        // The same device and service, but a characteristicId other than DEV's.
        String other = "{" + SERVICE + "\"characteristicId\":\"0000fff9-0000-1000-8000-00805f9b34fb\",";
        // The write is answered through its fail callback with code 10001.
        assertEquals("10001", call("writeBLECharacteristicValue", other + "\"value\":\"01\",\"fail\":\"refused\"}", "refused").getString("code"));
        // A write to DEV's characteristic right after the failure still answers code 0.
        assertEquals("0", call("writeBLECharacteristicValue", "{" + DEV + "\"value\":\"02\",\"success\":\"written\"}", "written").getString("code"));
    }

    @Test
    public void readOnceTheDeviceIsGoneFailsInsteadOfGivingTheLastValue() throws Exception {
        assertEquals("0", call("writeBLECharacteristicValue", "{" + DEV + "\"value\":\"A1B2\",\"success\":\"written\"}", "written").getString("code"));
        // Invoked directly rather than through call, because no callback is waited for.
        // AppHost.settle(100) then runs before the read.
        bridge.getClass().getMethod("executeBindMethod", String.class, String.class).invoke(bridge, "closeBLEConnection", "{\"success\":\"closed\"}");
        AppHost.settle(100);
        // After the close, the read must answer through fail with 10001, even though A1B2 was
        // written just before.
        assertEquals("10001", call("readBLECharacteristicValue", "{" + DEV + "\"success\":\"value\",\"fail\":\"unread\"}", "unread").getString("code"));
    }
}
