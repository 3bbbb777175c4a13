package com.peltemex.iCampus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import campus.server.CampusServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.UserPasswordPolicyBean;
import com.peltemex.iCampus.bean.request.LoginRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.http.Urls;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;

import cn.jpush.android.service.JPushMessageReceiver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host's part for the start and the tests: the server stand-in, the app pointed at it, started activities. */
public final class AppHost {
    private static CampusServer server;

    private AppHost() {
    }

    /** Starts a freshly seeded campus-server stand-in and points the app's addresses at it. */
    public static CampusServer startServer() throws Exception {
        // Requests run on the test's thread (their results still reach the main looper later), so none of a
        // finished test is still in flight when the next one starts.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        if (server != null) server.stop();
        server = CampusServer.start(0);
        String base = server.getBaseUrl();
        Urls.BASE_FRONT_URL = base;
        Urls.BASE_URL = base + "/apig/";
        Urls.BASE_IMAGE_URL = base + "/";
        for (Field f : ZBConstants.class.getFields()) {
            if (f.getType() != String.class || Modifier.isFinal(f.getModifiers())) continue;
            String v = (String) f.get(null);
            if (v != null && v.startsWith("http")) f.set(null, v.replaceFirst("^https?://[^/#?]+", base));
        }
        // Each test has its own data directory; FileProvider keeps the first one's roots for the process.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        return server;
    }

    /** A logged-in session for a job that starts behind the login: the app's own login requests, then the user kept. */
    public static UserInfoModle loginAs(String user, String password) {
        ZBConstants.isVisitor = false;
        final Object[] got = new Object[4];
        BaseHttpRequest.login(AppHost.class, new LoginRequestBean(b64(user), b64(password), "AndroidAPP"), callback(got, 0));
        waitFor(() -> got[0] != null);
        UserManager.getInstance().setToken((String) got[0]);
        UserManager.getInstance().setLoginUserName(user);
        BaseHttpRequest.getUserInfo(AppHost.class, callback(got, 1));
        BaseHttpRequest.getUserDetail(AppHost.class, callback(got, 2));
        BaseHttpRequest.getPwdConfigFirstData(AppHost.class, callback(got, 3));
        waitFor(() -> got[1] != null && got[2] != null && got[3] != null);
        UserManager.getInstance().login((UserInfoModle) got[1]);
        UserManager.getInstance().logDetail((UserInfoModle) got[2]);
        UserManager.getInstance().passwordRules((UserPasswordPolicyBean) got[3]);
        return (UserInfoModle) got[1];
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
    }

    private static <T> CommonCallBack<T> callback(Object[] got, int i) {
        return new CommonCallBack<T>() {
            @Override
            public void onFailed(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onSuccess(T object) {
                got[i] = object;
            }
        };
    }

    /** Runs the main looper, with real time passing for the network threads, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            settle(20);
        }
    }

    /** Lets the app run (main looper and network threads) for about the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife ignores a second click before that). */
    public static void tap(View v) {
        if (!v.performClick()) throw new AssertionError("nothing handled the tap on " + v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap on a text on screen: the view around it that takes the click. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("\"" + text + "\" is not on screen");
        while (!v.performClick()) {
            if (!(v.getParent() instanceof View)) throw new AssertionError("nothing handled the tap on " + text);
            v = (View) v.getParent();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list (a RecyclerView's child) that shows the text. */
    public static View itemWith(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView))
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("no row shows \"" + text + "\"");
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The login screen as a first launch shows it, its privacy dialog accepted. */
    public static Activity loginScreen() {
        Activity login = Robolectric.buildActivity(LoginPhoneNumberActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        return login;
    }

    /** A user's password as the server keeps it. */
    public static String password(String uid) {
        return CampusServer.state().users.stream().filter(u -> uid.equals(u.get("id").getAsString()))
                .findFirst().get().get("_pw").getAsString();
    }

    /** A user typing into a field of the screen. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A user typing a code into the one-digit boxes of a GjySerialnumberLayout. */
    public static void typeCode(ViewGroup boxes, String code) {
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    /** The user opening a push notification whose extras give j_push_web, delivered as the push service does. */
    public static void openPush(String web) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushMessageReceiver.ACTION).putExtra("event", "notification_opened")
                .putExtra("notificationExtras", web == null ? "{}" : "{\"j_push_web\":\"" + web + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity and returns the intent, not starting it. */
    public static Intent nextIntent() {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the activity to start one for a result with this action (camera, album); returns its intent. */
    public static Intent startedForResult(Activity a, String action) {
        final Intent[] got = new Intent[1];
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null
                && action.equals((got[0] = shadowOf(a).getNextStartedActivityForResult().intent).getAction()));
        return got[0];
    }

    /** Waits for the app to start an activity, then starts it as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next() {
        Intent started = nextIntent();
        try {
            Class<A> c = (Class<A>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(c, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** More data on the server: n copies of the list's item i, under ids prefix0, prefix1, ... */
    public static void addCopies(List<JsonObject> l, int i, int n, String prefix) {
        synchronized (CampusServer.state()) {
            for (int k = 0; k < n; k++) {
                JsonObject copy = l.get(i).deepCopy();
                copy.addProperty("id", prefix + k);
                l.add(copy);
            }
        }
    }

    /** A user's load-more on the list while the server is out of reach (a closed loopback port), until it settles. */
    public static void failedLoadMore(SmartRefreshLayout pull) {
        String up = Urls.BASE_URL;
        Urls.BASE_URL = "http://127.0.0.1:1/apig/";
        pull.autoLoadMore();
        settle(1000);
        waitFor(() -> pull.getState() == RefreshState.None);
        Urls.BASE_URL = up;
    }

    /** A user's pull to refresh on the screen's list with the network gone, until the offline toast shows and the pull settles. */
    public static void offlineRefresh(Activity a, SmartRefreshLayout pull) {
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull.autoRefresh();
        waitFor(() -> "网络未连接，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> pull.getState() == RefreshState.None);
    }

    /** The rows a list holds (its adapter's data). */
    public static int rows(View list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    /** The texts the user sees on a view tree, one per line. */
    public static String visibleTexts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
