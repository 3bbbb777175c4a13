package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;

/** Stands in for EasyPhotos' entry point; the app only opens the camera. */
public class EasyPhotos {

    public static AlbumBuilder createCamera(Activity activity, boolean isOriginal) {
        return new AlbumBuilder();
    }
}
