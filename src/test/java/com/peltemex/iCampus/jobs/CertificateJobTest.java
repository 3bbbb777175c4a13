/*
 * Drives the certificate screen against the campus server started for each test. It first waits
 * for the card text and for the logo bitmap. It then writes a PNG into the cache directory, grants
 * permissions and opens the album option from the photo dialog. The file is fed back as the pick
 * result, and the server state must show a certificate uploadId whose stored file has businessKey
 * u1.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.MyCertificateActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 16: my certificate card with the campus logo from the config, and a photo from the album saved. */
@RunWith(RobolectricTestRunner.class)
public class CertificateJobTest {

    /**
     * A fresh server and a login as student 2021001 (user u1 on the server) come before each test,
     * so the state read at the end belongs to that user.
     */
    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void cardShownAndAlbumPhotoSaved() throws Exception {
        Activity a = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        // The role line is awaited first so the profile has loaded before the full card text is
        // compared.
        AppHost.waitFor(() -> AppHost.visibleTexts(a.getWindow().getDecorView()).contains("学生\n"));
        assertTrue(AppHost.visibleTexts(a.getWindow().getDecorView()).contains("李明\n院系:计算机学院\n\n专业: 软件工程\n\n学号: 2021001"));
        ImageView logo = a.findViewById(R.id.my_certificate_logo_image);
        // The wait is for a BitmapDrawable, not just any drawable, so a decoded image must
        // actually have been set on the logo.
        AppHost.waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);

        File photo = new File(a.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64x64 ARGB bitmap compressed at quality 100 gives a small but valid PNG for the
            // app to read back.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting both permissions before the tap keeps the album path from turning into a
        // permission request, which MeJobTest shows happening when camera access is absent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.tap(a.findViewById(R.id.my_certificate_image));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_album));
        // The ACTION_PICK intent the activity launched is answered with RESULT_OK and a file URI,
        // just as a gallery reply would carry it.
        shadowOf(a).receiveResult(AppHost.startedForResult(a, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.waitFor(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The certificate record for u1 holds an uploadId that keys the server's file map, which
        // links the upload back to the user.
        String upload = CampusServer.state().certificates.get("u1").get("uploadId").getAsString();
        assertEquals("u1", CampusServer.state().files.get(upload).businessKey);
    }
}
