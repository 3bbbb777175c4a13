/*
 * Shows a settings screen with two controls: a switch that turns push notifications on or off, and
 * a logout button guarded by a confirm dialog. The switch state is kept in shared preferences
 * under the current user's login name, so each account has its own setting, which defaults to on.
 * Logout first sends a server request and clears the local session in UserManager only when that
 * request succeeds.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.utils.cache.SpUtils;
import com.peltemex.iCampus.widget.dialog.CommonDialog;
import com.peltemex.iCampus.widget.dialog.MEBBaseDialog;
import com.gyf.immersionbar.ImmersionBar;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;

    @BindView(R.id.sw_chatinfo_notify)
    Switch swChatInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        super.onCreate(savedInstanceState);

        tvTitle.setText("系统设置");

        initBar();

        // The saved choice is restored before the listener is attached, so this first setChecked
        // does not call JPush or rewrite the preference.
        swChatInfo.setChecked(SpUtils.getSp().get(UserManager.getInstance().getUserInfo().getLoginName(), true));

        swChatInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle does two things: it resumes or stops JPush, and it stores the new
                // value under the current login name so the next visit restores it.
                if (isChecked){

                    JPushInterface.resumePush(SettingActivity.this);
                }else{
                    JPushInterface.stopPush(SettingActivity.this);
                }
                SpUtils.getSp().put(UserManager.getInstance().getUserInfo().getLoginName(),isChecked);
            }
        });
    }

    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.sb_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_logout:{

                final CommonDialog comdialog = new CommonDialog(this);
                comdialog.hideTitle();
                comdialog.setMessage("您确定要退出账号吗?");
                comdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        comdialog.dismiss();
                    }
                });
                // Only the right button confirms the logout; the left button and a cancel both
                // just close the dialog.
                comdialog.setOnBottonClickListener(new MEBBaseDialog.OnBottonClickListener() {
                    @Override
                    public void leftClick() {
                        comdialog.dismiss();
                    }

                    @Override
                    public void rightClick() {

                        // The request is only started here, and the dialog closes at once without
                        // waiting for its result.
                        logout();
                        comdialog.dismiss();

                    }

                    @Override
                    public void onForgetPwdClick() {

                    }
                });
                comdialog.show();
                break;
            }
        }
    }

    private void logout(){

        BaseHttpRequest.logout(this, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showLong(SettingActivity.this, data);
                // The local session is cleared only on success; on failure the user stays logged
                // in and sees only the error text.
                UserManager.getInstance().logout();
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.showLong(SettingActivity.this, error);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
