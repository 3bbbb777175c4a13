/*
 * Measures and deletes the app's internal cache directory, external cache directory and internal
 * files directory. getTotalCacheSize adds up the recursive byte counts from getFolderSize, and
 * getTotalCacheSizeString formats that sum for display. clearAllCache removes the same three
 * directories through deleteDir, so files kept in the files directory, such as
 * FileUtils.getSaveFile's picture, are deleted as well.
 */
package com.peltemex.iCampus.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * 计算和清空整个app的缓存
 */
public class CacheDataUtils {

    /**
     * 返回Cache的大小，并格式化为String
     *
     * @param context Context
     * @return String
     */
    public static String getTotalCacheSizeString(Context context) {
        // Formatter.formatFileSize turns the byte count into a localized string in units such as
        // KB or MB.
        return Formatter.formatFileSize(context, getTotalCacheSize(context));
    }

    /**
     * 返回Cache的大小
     *
     * @param context context
     * @return long
     */
    public static long getTotalCacheSize(Context context) {
        // For example, 2,000,000 bytes of cache, no external storage (a null directory counts 0)
        // and 500,000 bytes of files give 2,500,000.
        long cacheSize = 0;
        // 内部存储中的cache目录
        cacheSize = getFolderSize(context.getCacheDir());

        // 外部存储中得cache目录
        cacheSize += getFolderSize(context.getExternalCacheDir());

        //内部的files  目录
        cacheSize += getFolderSize(context.getFilesDir());

        return cacheSize;
    }

    /**
     * 获取目录的大小
     *
     * @param dir File
     * @return long
     */
    public static long getFolderSize(File dir) {
        long size = 0;

        // 外部存储不可用时目录可能为null
        File[] files = dir != null ? dir.listFiles() : null;
        // A null directory, or one whose listing fails, adds 0.
        if (files == null) {
            return size;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                // Recursion counts only file lengths, so nested directories add nothing for
                // themselves.
                size += getFolderSize(file);
            } else {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * 清空数据
     *
     * @param context Context
     */
    public static boolean clearAllCache(Context context) {
        boolean cacheCleared = deleteDir(context.getCacheDir());// 内部存储中的缓存目录
        boolean externalCacheCleared = deleteDir(context.getExternalCacheDir());// 外部存储中的缓存目录
        boolean filesCleared = deleteDir(context.getFilesDir());// 内部存储中的files目录
        // The non-short-circuit & makes all three deletions run even when an earlier one fails.
        return cacheCleared & externalCacheCleared & filesCleared;
    }

    /**
     * 删除缓存
     *
     * @param dir File
     * @return boolean boolean
     */
    private static boolean deleteDir(File dir) {
        // Deletes children depth-first. The first child that cannot be deleted stops the walk and
        // returns false, leaving the remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String s : children) {
                boolean success = deleteDir(new File(dir, s));
                if (success) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        // The directory itself is removed last, not just its contents. A null directory yields
        // false, so clearAllCache reports false when external storage is unavailable.
        return dir != null && dir.delete();
    }
}
