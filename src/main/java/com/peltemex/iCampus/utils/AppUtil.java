/*
 * Static helpers for the app's version name and code, comparing dotted version strings, masking a
 * phone number, checking email and mobile number formats, checking connectivity and handing an APK
 * file to the system installer.
 */
package com.peltemex.iCampus.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.regex.Pattern;

public class AppUtil {

    /**
     * Returns null when the package manager can't supply this package's info, so the getters fall
     * back to an empty name and code 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    /** 1 when v1 is newer than v2, -1 when older, 0 when equal ("1.2" equals "1.2.0"). */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
        // Missing parts count as 0. Comparing "2.10" with "2.9" gives 2 = 2, then 10 > 9, so 1,
        // where plain string order would rank 2.9 higher.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        // Non-digits are dropped, so "3-beta" reads as 3 and "rc" as 0; a digit run too long for a
        // long also becomes 0.
        String digits = part.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps the first 3 and last 4 characters: 13812345678 -> 138****5678. */
    public static String hidePhoneNo(String value) {
        if (value == null) {
            return "";
        }
        // An 8-character value shows 3 + 4 characters with one hidden; shorter values are returned
        // unmasked.
        if (value.length() < 8) {
            return value;
        }
        return value.substring(0, 3) + "****" + value.substring(value.length() - 4);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
    }

    public static boolean isTelPhoneNumber(String phone) {
        // Accepts 11 digits, a leading 1 then a second digit from 3 to 9, after trimming spaces.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void installAPK(Context context, String apkPath) {
        File file = new File(apkPath);
        // A missing file returns silently, without telling the caller.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file.path.share", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
