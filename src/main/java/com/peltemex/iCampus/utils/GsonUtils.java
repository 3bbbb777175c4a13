/*
 * Lazily creates one shared Gson instance on the first call and returns it on later calls.
 */
package com.peltemex.iCampus.utils;

import com.google.gson.Gson;

/**
 * @Description: gson解析工具
 */
public class GsonUtils {
    private static Gson gson;

    public static Gson getInstance() {

        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }
}
