/*
 * Shows the app's version name and an about-page row; tapping the row opens ZBConstants.about_us
 * in the web view screen, and the row is hidden when that address is null or empty.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;

/**
 * App name and version; the about page row shows only when the server gave its address.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_about_version)).setText("V" + AppUtil.getVersionName(this));
        View aboutPage = findViewById(R.id.tv_about_page);
        aboutPage.setVisibility(TextUtils.isEmpty(ZBConstants.about_us) ? View.GONE : View.VISIBLE);
        aboutPage.setOnClickListener(v -> ActivityUtil.pushWebViewActivity(this, "关于我们", ZBConstants.about_us, null, null, false, true));
    }
}
