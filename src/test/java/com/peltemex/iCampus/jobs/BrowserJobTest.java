package com.peltemex.iCampus.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.ui.main.x5.DsX5BrowserActivity;
import com.peltemex.iCampus.utils.ActivityUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserJobTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void probe() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String base = campus.server.CampusServer.state().base;
        ActivityUtil.pushWebViewActivity(host, "图书馆", base + "/h5/service/library", null, "library", true, true);
        DsX5BrowserActivity b = AppHost.next();
        AppHost.settle(1500);
        System.out.println("VIEW " + b.mWebView.getView());
        WebView wv = (WebView) b.mWebView.getView();
        System.out.println("URL " + shadowOf(wv).getLastLoadedUrl());
        System.out.println("JSI " + shadowOf(wv).getJavascriptInterface("_dsbridge") + " " + shadowOf(wv).getJavascriptInterface("wanxiao_bluetooth"));
        System.out.println("TEXTS " + AppHost.visibleTexts(b.getWindow().getDecorView()));
        System.out.println("CODES " + campus.server.CampusServer.state().authCodes);
    }
}
