// Stands in for OkGo 3's cookie store, written from the app's calls. Keeps cookies in memory only, not in a database.
package com.lzy.okgo.cookie.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {
    private final List<Cookie> cookies = new ArrayList<>();

    public DBCookieStore(Context context) {
    }

    // A cookie replaces the one with its name, domain and path; an expired one just removes it.
    public synchronized void saveCookies(List<Cookie> list) {
        for (Cookie c : list) {
            cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            if (c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
        }
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() <= now);
        List<Cookie> matching = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.matches(url)) matching.add(c);
        }
        return matching;
    }
}
