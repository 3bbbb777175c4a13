/*
 * Checks the in-app update. Once the main screen starts, the server's newer version appears in a
 * dialog with its notes. Accepting it downloads the package while a progress bar fills, and the
 * finished file goes to the installer. The saved file must match the server's bytes exactly.
 */
package com.peltemex.iCampus.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.utils.DensityUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 21: a newer version on the server is offered, downloaded with progress and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
        AppHost.loginAs("2021001", "Student@123");
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // The write permission is granted before the main screen starts its update check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update dialog appears only after the version check completes, so the test waits for
        // it.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog.getWindow().getDecorView();
        assertTrue(AppHost.visibleTexts(screen).contains("1. 新增课表提醒"));
        AppHost.tap(dialog.findViewById(R.id.tv_myversiondialog_ok));
        AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("下载完成, 安装中..."));
        // On completion the bar is at its full 150 dp width, converted to pixels with the app's
        // own DensityUtils.
        assertEquals(DensityUtils.dip2px(main, 150), dialog.findViewById(R.id.pb_update).getLayoutParams().width);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is asked to view the file as an Android package.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file in the cache directory is named from version 1.0.1 and must equal the server's
        // apk-101 payload byte for byte.
        File apk = new File(main.getCacheDir(), "apk_1.0.1");
        assertArrayEquals(CampusServer.state().files.get("apk-101").bytes, Files.readAllBytes(apk.toPath()));
    }
}
