/*
 * File helpers: an iCampus folder on external storage, streaming an HTTP response body to disk,
 * taking names out of paths, size queries and a fixed picture path in internal storage. Errors are
 * mostly logged and swallowed, so callers see defaults such as null, 0 or a missing file rather
 * than exceptions.
 */
package com.peltemex.iCampus.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileUtils {
    private static final String ROOT = "iCampus";

    /**
     * 判断sd卡是否存在
     */
    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取文件夹的绝对路径
     */
    public static File getRoot() {
        // mkdirs also creates any missing parent directories.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ROOT);

        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    public static void writeFile2Disk2(ResponseBody response, File file) {
        // Copies in 1 KB chunks. On any write or read error the partial file is deleted, and the
        // caller learns of the failure only from the file's absence.
        InputStream is = response.byteStream();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int ch = -1;
            while ((ch = is.read(buf)) != -1) {
                fos.write(buf, 0, ch);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据路径获取文件名称
     */
    public static String getFileName(String path) {
        // "a/b/c.jpg" gives "c.jpg", and a path ending in "/" gives "". pos2 is a length and never
        // −1, so only a path with no slash gives null.
        int pos1 = path.lastIndexOf("/");
        int pos2 = path.length();
        if (pos1 != -1 && pos2 != -1) { //如果文件路径有错误的话有可能找不到/
            return path.substring(pos1 + 1, pos2);
        } else {
            return null;
        }
    }

    /**
     * 根据路径获取文件名称(去掉后缀名.jpg)
     */
    public static String getFileName2(String path) {
        // "a/b/c.jpg" gives "c". A path without a slash or without a dot gives null, as does one
        // whose last dot comes before the last slash ("a.b/c").
        int pos1 = path.lastIndexOf("/");
        int pos2 = path.lastIndexOf(".");
        if (pos1 != -1 && pos2 > pos1) { //如果文件路径有错误的话有可能找不到/
            return path.substring(pos1 + 1, pos2);
        } else {
            return null;
        }
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isExists(File file) {
        // An exception from exists(), such as a SecurityException, counts as the file not
        // existing.
        try {
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 取得文件大小
     *
     */
    public static long getFileSize(File f) {
        long size = 0;
        try {
            // The size comes from available() on a freshly opened stream. A missing file is
            // created empty, as a side effect, and 0 is returned.
            if (f.exists()) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    size = fis.available();
                }
            } else {
                f.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 取得文件大小
     */
    public static long getFileSize(String filePath) {
        long s = 0;
        File f;
        try {
            f = new File(filePath);
            // File.length() is 0 for a missing file rather than an error.
            s = f.length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        s = s < 0 ? null : s;
        return s;
    }


    public static File getSaveFile(Context context) {
        // Every call returns the same path in the internal files directory, so saves overwrite
        // each other. CacheDataUtils.clearAllCache also deletes this directory.
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
