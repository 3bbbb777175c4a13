package com.peltemex.iCampus.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltemex.iCampus.base.App;
import com.peltemex.iCampus.base.ZBConstants;

/** SharedPreferences of the app, named ZBConstants.CACHE_SP_NAME. */
public class SpUtils {

    private final String mName;

    SpUtils(String name) {
        mName = name;
    }

    public static SpUtils getSp() {
        return new SpUtils(ZBConstants.CACHE_SP_NAME);
    }

    private SharedPreferences sp() {
        return App.getApplication().getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
