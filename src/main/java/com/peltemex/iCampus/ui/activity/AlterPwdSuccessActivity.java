/*
 * Shows the confirmation screen after a password change succeeds; its only action is the next
 * button, and a click on it calls UserManager.logout.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.manager.UserManager;
import com.gyf.immersionbar.ImmersionBar;

public class AlterPwdSuccessActivity extends BaseActivity {


    @BindView(R.id.sb_next)
    SuperButton sbNext;


    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_pwd_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
    }

    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }



    /**
     * The switch has this one case because sb_next is the only view bound to this handler; nothing
     * here finishes the activity.
     */
    @OnClick(R.id.sb_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_next:
                UserManager.getInstance().logout();
                break;
        }
    }

}
