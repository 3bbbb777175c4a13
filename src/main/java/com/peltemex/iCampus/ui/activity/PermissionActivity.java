/*
 * Names the missing permission and sends the user to this app's page in system settings, then
 * closes itself.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;

/**
 * Shown after a denied permission (extra "type": 1 camera, 2 storage); opens the app's settings page.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type other than 2, including a missing extra, names the camera permission.
        String name = getIntent().getIntExtra("type", 1) == 2 ? "存储权限" : "相机权限";
        ((TextView) findViewById(R.id.tv_permission_tip)).setText("缺少" + name + "，请在设置中开启");
        findViewById(R.id.tv_permission_setting).setOnClickListener(v -> {
            // A package: URI carrying this app's package name selects its details page; finish
            // keeps this screen from showing again on return.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
            finish();
        });
    }
}
