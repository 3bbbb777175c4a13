/*
 * Walks the launch path in one test. It starts the test server, gives requests their real threads
 * back, and launches SplashActivity through a launcher intent. It then follows each started
 * activity through the guide, privacy and login screens. Every screen shown is printed as its
 * visible texts and drawn into target/screens/<name>.png, and system properties can drive a login
 * to the main screen.
 */
package com.peltemex.iCampus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;
import com.peltemex.iCampus.ui.main.LoadActivity;
import com.peltemex.iCampus.ui.main.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the campus-server stand-in, then the app from its launcher activity under Robolectric.
 * Prints and saves the screen the user lands on; with -Duser and -Dpassword it logs in and shows the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("campus-server stand-in on " + AppHost.startServer().getBaseUrl());
        // startServer put IO work on the test thread; after this reset, answers arrive only while
        // AppHost.waitFor or settle lets time pass.
        RxJavaPlugins.reset(); // requests on the app's own threads, as on a phone
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Activity screen = AppHost.next();
        // Only when the guide screen comes first is it shot and skipped, and the screen it starts
        // is taken instead.
        if (screen instanceof LoadActivity) {
            show(screen.getWindow().getDecorView(), "LoadActivity (first-run guide)", "guide");
            AppHost.tap(screen.findViewById(R.id.btn_jump_guide));
            screen = AppHost.next();
        }
        if (screen instanceof LoginPhoneNumberActivity) {
            Dialog privacy = ShadowDialog.getLatestDialog();
            // The dialog may be absent or already dismissed, for example when the guide screen
            // came first.
            if (privacy != null && privacy.isShowing()) {
                show(privacy.getWindow().getDecorView(), "PrivacyDialog", "privacy");
                AppHost.tap(privacy.findViewById(R.id.tv_confirm));
            }
            show(screen.getWindow().getDecorView(), "LoginPhoneNumberActivity", "login");
            String user = System.getProperty("user"), password = System.getProperty("password");
            // Both properties are needed; if either is missing, the run stops at the login screen.
            if (user != null && password != null) {
                ((EditText) screen.findViewById(R.id.et_no)).setText(user);
                ((EditText) screen.findViewById(R.id.et_password)).setText(password);
                AppHost.tap(screen.findViewById(R.id.agreement_image));
                AppHost.tap(screen.findViewById(R.id.sb_next));
                Activity main = AppHost.next();
                // Gives the main screen's own requests time to answer before it is captured.
                AppHost.settle(3000);
                show(main.getWindow().getDecorView(), main.getClass().getSimpleName(), "main");
            }
        } else {
            show(screen.getWindow().getDecorView(), screen.getClass().getSimpleName(), "first");
        }
    }

    private static void show(View root, String title, String name) throws Exception {
        System.out.println("== " + title + " ==\n" + AppHost.visibleTexts(root));
        // The root must already be laid out, because a zero width or height makes createBitmap
        // throw. The class's native graphics mode is what gives draw real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a file with the same name is
        // overwritten.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
