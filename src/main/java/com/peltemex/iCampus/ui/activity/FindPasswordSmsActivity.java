/*
 * Second step of password recovery. It reads the account, contact and mode from the Intent, shows
 * where the code was sent, and starts a 60-second countdown that keeps the resend link disabled.
 * When the code input widget calls onSucess, checkSmsCode sends the code with the account, and on
 * success opens AlterPwdActivity with the account. The resend link requests a new code with the
 * same data and restarts the countdown only when that request succeeds. The timer is cancelled in
 * onDestroy so its ticks stop touching the views.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.request.GetSmsCodeRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.widget.GjySerialnumberLayout;
import com.gyf.immersionbar.ImmersionBar;

public class FindPasswordSmsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_find_pwd_tip)
    TextView tvFindPwdTip;
    @BindView(R.id.tv_sms_code_to)
    TextView tvSmsCodeTo;
    @BindView(R.id.tv_sms_code_tip)
    TextView tvTip;
    @BindView(R.id.verification_code)
    GjySerialnumberLayout verificationCode;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    /**
     * Held as the string "0" or "1" so getSmsCode can compare it the same way as the first page.
     */
    private String findPwdType;
    private String no;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("找回密码");
        initView();
        //设置验证码输入监听
        initSmsCodeListener();
        //初始化沉浸式
        initBar();
    }

    /**
     * Must run before the input listener is used, because that listener reads no. The timer
     * started here is a field initialiser, so it already exists when onCreate runs.
     */
    private void initView() {
        //获取找回密码时传过来的参数
        findPwdType = String.valueOf(getIntent().getIntExtra("type", 0));
        no = getIntent().getStringExtra("no");
        phone = getIntent().getStringExtra("phone");
        // phone holds whichever contact the first page sent, which is an email address in mode 1.
        tvSmsCodeTo.setText("验证码已发送至" + phone);
        //开始重新发送倒计时
        timer.start();
    }

    // 设置监听
    private void initSmsCodeListener() {
        // The code passed to onSucess is checked against the account no that initView read.
        verificationCode.setOnInputListener(new GjySerialnumberLayout.OnInputListener() {
            @Override
            public void onSucess(String code) {
                checkSmsCode(code, no);
            }
        });
    }

    //1.初始化沉浸式
    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick(R.id.tv_send_again)
    public void onClick(View view) {
        switch (view.getId()) {
            //重新发送验证码
            case R.id.tv_send_again:
                getSmsCode();
                break;
            default:
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        // Uses the same placement rule as the first page: the contact goes in the third argument
        // for "0" and in the fourth for "1".
        GetSmsCodeRequestBean getSmsCodeRequestBean = new GetSmsCodeRequestBean(no, findPwdType, findPwdType.equals("0") ? phone : "",
                findPwdType.equals("1") ? phone : "", "");
        showProgress();
        BaseHttpRequest.getSmsCode(this, getSmsCodeRequestBean, new CommonCallBack<String>() {
                    @Override
                    public void onSuccess(String jsonObject) {
                        dismissProgress();
                        // Restarts the 60-second countdown and disables resend again. On failure
                        // the link stays enabled for another try.
                        timer.start();
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissProgress();
                        ToastUtils.showLong(FindPasswordSmsActivity.this, message);
                    }
                }
        );
    }

    private void checkSmsCode(String code, final String no) {
        showProgress();
        BaseHttpRequest.checkSmsCode(this, code, no, new CommonCallBack<String>() {
                    @Override
                    public void onSuccess(String jsonObject) {
                        dismissProgress();
                        // Stores the account in UserManager before opening the next page, which
                        // receives only the account.
                        UserManager.getInstance().setLoginUserName(no);
                        Bundle bundle = new Bundle();
                        bundle.putString("no", no);
                        ActivityUtil.startForwardActivity(FindPasswordSmsActivity.this, AlterPwdActivity.class, bundle);
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissProgress();
                        ToastUtils.showLong(FindPasswordSmsActivity.this, message);
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password_sms;
    }

    /**
     * 验证码倒计时
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvSendAgain.setText(l / 1000 + "S");
            tvSendAgain.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendAgain.setText("重新发送");
            tvSendAgain.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling before super stops pending ticks from updating views after the activity is
        // gone.
        timer.cancel();
        super.onDestroy();
    }

}
