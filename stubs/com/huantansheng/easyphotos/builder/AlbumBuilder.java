package com.huantansheng.easyphotos.builder;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * Stands in for EasyPhotos' camera (a device): the "photo taken" is the file named by
 * {@link #cameraPhotoPath} or, if that is null, by the system property "easyphotos.camera.photo".
 * Without an existing file the camera is cancelled.
 */
public class AlbumBuilder {
    public static String cameraPhotoPath;

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public void start(SelectCallback callback) {
        String path = cameraPhotoPath != null ? cameraPhotoPath : System.getProperty("easyphotos.camera.photo");
        if (path == null || !new File(path).isFile()) {
            callback.onCancel();
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(path));
        callback.onResult(photos, false);
    }
}
