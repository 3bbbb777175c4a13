package com.peltemex.iCampus.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.peltemex.iCampus.base.App;

public class ToastUtils {

    private static void show(Context context, String msg, int duration) {
        if (context != null && msg != null) {
            Toast.makeText(context.getApplicationContext(), msg, duration).show();
        }
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showCenter(String msg) {
        if (App.getApplication() == null || msg == null) {
            return;
        }
        Toast toast = Toast.makeText(App.getApplication(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
