/*
 * Builds a download directory path and downloaded-APK files in the internal cache directory, and
 * full preview URLs for image ids.
 */
package com.peltemex.iCampus.utils;

import android.content.Context;

import com.peltemex.iCampus.http.Urls;

import java.io.File;
import java.io.IOException;

public class PathUtils {
    /**
     * 获取下载缓存路径
     *
     * @param context
     * @return String
     */
    public static String getDownloadPath(Context context) {

        return context.getCacheDir().getPath() + "/";
    }

    /**
     * 获取拼接好的图片地址
     *
     * @param id id
     * @return String
     */
    public static String getImageIdSplicingUrl(String id) {
        // Full URLs pass through. Otherwise "abc" becomes Urls.BASE_IMAGE_URL +
        // "portal/file/preview?id=abc".
        if (id.startsWith("http")) {
            return id;
        }
        return Urls.BASE_IMAGE_URL + "portal/file/preview" + "?id=" + id;
    }

    /**
     * 获取下载的apk文件
     * @param context Context
     * @param fileName 文件名
     * @return File
     */
    public static File getDownApkFile(Context context, String fileName) {

        // A missing file is created empty. If creation fails, the error is ignored and the File is
        // still returned. The file sits in the cache directory that CacheDataUtils.clearAllCache
        // deletes.
        File file = new File(context.getCacheDir().getPath(), fileName);
        try {
            if(!file.exists()){
                file.createNewFile();
            }
        } catch (IOException e) {

        }
        return file;
    }
}
