/*
 * Runs a two-step photo flow. A public entry point starts the camera or the gallery, the caller
 * forwards onActivityResult here, the picked image goes to a crop activity, and the crop's output
 * file reaches the CropHandler. Static fields carry state between these calls, so starting a new
 * flow overwrites the previous one's values. Images are written to the cache directory and shared
 * through a FileProvider.
 */
package com.peltemex.iCampus.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/** Picks a photo from the camera or the gallery and crops it (square for avatars). */
public class PicCrop {

    /**
     * Request codes tell onActivityResult which step returned; results with other codes are
     * ignored.
     */
    public static final int REQUEST_CAMERA = 0x7101;
    public static final int REQUEST_GALLERY = 0x7102;
    public static final int REQUEST_CROP = 0x7103;
    private static final int AVATAR_SIZE = 480;

    /**
     * Set by the entry point and read in crop: true asks for a square 480×480 output.
     */
    private static boolean sAvatar;
    /**
     * Where the camera was told to write the photo; read when the camera step returns, instead of
     * any URI in the result intent.
     */
    private static Uri sCameraUri;
    /**
     * Output file of the current crop; a non-zero length shows that the cropper wrote an image.
     */
    private static File sCropFile;

    public interface CropHandler {
        void handleCropResult(Uri uri, int size);

        void handleCropError(Intent result);
    }

    public static void cropAvatarFromCamera(Activity activity) {
        sAvatar = true;
        camera(activity);
    }

    public static void cropFromCamera(Activity activity) {
        sAvatar = false;
        camera(activity);
    }

    public static void cropAvatarFromGallery(Activity activity) {
        sAvatar = true;
        gallery(activity);
    }

    public static void cropFromGallery(Activity activity) {
        sAvatar = false;
        gallery(activity);
    }

    private static void camera(Activity activity) {
        sCameraUri = uriFor(activity, newFile(activity, "camera_"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, sCameraUri);
        // Grant flags let the camera app write to the FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private static void gallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, CropHandler handler) {
        // && binds tighter than ||, so the call returns for any code not owned here and for a
        // cancel at any step, without telling the handler.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP
                || resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.handleCropError(data);
        } else if (requestCode == REQUEST_CROP) {
            if (sCropFile != null && sCropFile.length() > 0) {
                // The size passed is the file length in bytes, cast to int.
                handler.handleCropResult(uriFor(activity, sCropFile), (int) sCropFile.length());
            } else {
                handler.handleCropError(data);
            }
        } else {
            // Camera results use the saved URI; gallery results take the picked item's URI from
            // the intent.
            Uri source = requestCode == REQUEST_CAMERA ? sCameraUri : data == null ? null : data.getData();
            if (source == null) {
                handler.handleCropError(data);
            } else {
                crop(activity, source, handler);
            }
        }
    }

    /** Without an app that crops, the picked image is used as it is. */
    private static void crop(Activity activity, Uri source, CropHandler handler) {
        sCropFile = newFile(activity, "crop_");
        Uri output = uriFor(activity, sCropFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        if (sAvatar) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", AVATAR_SIZE);
            intent.putExtra("outputY", AVATAR_SIZE);
        }
        // The crop result goes to the output URI instead of coming back as a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Putting the output URI in ClipData makes the grant flags cover it as well as the source.
        intent.setClipData(ClipData.newRawUri("output", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // Size 0 tells the handler that no crop file was made.
            handler.handleCropResult(source, 0);
            return;
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static File newFile(Context context, String prefix) {
        // Each call builds a new name from the current time in milliseconds.
        return new File(context.getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
    }

    private static Uri uriFor(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".file.path.share", file);
    }
}
