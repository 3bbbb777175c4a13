/*
 * Walks from the Me tab to the user info screen, then tries to change the avatar with the camera.
 * The first attempt has no camera permission, so a permission bridge activity opens; a denial is
 * fed to it, and a screen with the missing-camera message follows. After the permission is
 * granted, the same sheet starts a capture, and the test writes an image to the capture's output
 * URI. The upload must end with the server user's imageUrl keying a stored file whose businessKey
 * is e1.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import campus.server.CampusServer;
import campus.server.State;

import com.google.gson.JsonObject;
import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.UserInfoActivity;
import com.peltemex.iCampus.ui.main.MainActivity;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the Me tab, user info, camera refused (permission screen), then a photo compressed, uploaded and linked. */
@RunWith(RobolectricTestRunner.class)
public class MeJobTest {

    @Before
    public void login() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void userInfoThenCameraDeniedThenAvatarTaken() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Me tab is the bottom bar's fourth child, index 3.
        AppHost.tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        AppHost.waitFor(() -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains("李明\n示例大学\n计算机学院"));
        AppHost.tap(main.findViewById(R.id.head_top_bg_view));
        Activity info = AppHost.next();
        assertTrue(info instanceof UserInfoActivity);
        String texts = AppHost.visibleTexts(info.getWindow().getDecorView());
        assertTrue(texts, texts.contains("学号\n2021001\n院系\n计算机学院"));

        AppHost.tap(info.findViewById(R.id.user_info_head));
        // A confirmation dialog comes before the photo sheet; confirming it opens the sheet, which
        // then becomes the latest dialog.
        AppHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppHost.tap(sheet.findViewById(R.id.tv_take_pictures));
        // Without camera permission, the tap starts a bridge activity whose intent carries the
        // platform's request-permissions action.
        Activity bridge = AppHost.next();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppHost.nextIntent().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        // The denial is delivered by hand as a single PERMISSION_DENIED result, using the request
        // code the bridge asked with.
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Activity denied = AppHost.next();
        assertTrue(AppHost.visibleTexts(denied.getWindow().getDecorView()).contains("缺少相机权限"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The same sheet is tapped again after the grant, and this time it launches the
        // ACTION_IMAGE_CAPTURE intent.
        AppHost.tap(sheet.findViewById(R.id.tv_take_pictures));
        Intent camera = AppHost.startedForResult(info, MediaStore.ACTION_IMAGE_CAPTURE);
        // The app supplies an EXTRA_OUTPUT URI, and a 64x64 PNG is written there before RESULT_OK
        // is returned with no data intent, so the image is read from that URI.
        try (OutputStream out = info.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        State s = CampusServer.state();
        // The first server user is taken to be the logged-in one, and its imageUrl is a key into
        // the file map.
        JsonObject u1 = s.users.get(0);
        assertEquals("e1", s.files.get(u1.get("imageUrl").getAsString()).businessKey);
    }
}
