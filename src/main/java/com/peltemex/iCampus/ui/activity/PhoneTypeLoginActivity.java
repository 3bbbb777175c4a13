/*
 * Second step of code login. It shows the masked number, waits 60 seconds before allowing a
 * resend, and submits the code when the input layout reports it. A successful check stores the
 * returned token and the phone as login name, then getUserInfo issues four requests back to back
 * without waiting on each other. Only the last one's success marks the user as non-visitor, logs
 * in, sets the push alias, opens MainActivity and finishes this screen. The timer field is shared
 * by initView, getSmsCode and onDestroy.
 */
package com.peltemex.iCampus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.UserInfoSetModel;
import com.peltemex.iCampus.bean.UserPasswordPolicyBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.main.MainActivity;
import com.peltemex.iCampus.utils.ToastUtils;
import com.peltemex.iCampus.widget.GjySerialnumberLayout;
import com.gyf.immersionbar.ImmersionBar;

public class PhoneTypeLoginActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.verification_code)
    GjySerialnumberLayout verificationCode;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    @BindView(R.id.tv_sms_code_to)
    TextView tvSmsCodeTo;
    /**
     * Read from the "phone" extra and reused for both resend and code check; it stays null if the
     * extra is absent.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("手机号登录");
        initView();
        initSmsCodeListener();
        initBar();
    }

    private void initView() {
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)){
            // Masks only 11-character numbers: "13800138000" gives "138" + "****" + "8000" =
            // "138****8000". Other lengths leave the label's layout text unchanged.
            if(phone.length()==11){
                String phone1 = phone.substring(0, 3);
                String phone2 = phone.substring(7, 11);
                String compoundPhone = phone1 + "****" + phone2;
                tvSmsCodeTo.setText("验证码已发送至" + compoundPhone);
            }
        }
        // The countdown starts immediately because the previous screen has already requested a
        // code.
        timer.start();
    }

    /**
     * Runs 60000 ms with 1000 ms ticks; integer division shows whole seconds left, e.g. 59500 ms
     * becomes "59s重新发送".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendAgain.setText(millisUntilFinished / 1000 + "s重新发送");
            // Kept disabled on every tick so resend cannot be tapped during the countdown;
            // onFinish re-enables it.
            tvSendAgain.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvSendAgain.setText("重新发送");
            tvSendAgain.setEnabled(true);
        }
    };

    private void initSmsCodeListener() {
        verificationCode.setOnInputListener(new GjySerialnumberLayout.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // The entered code goes straight to the server check.
                checkSmsCode(code);
            }
        });
    }

    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.tv_send_again})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_again) {
            // Resend calls the same request the first screen used to send the code.
            getSmsCode();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login_code;
    }

    private void getSmsCode() {
        showProgress();
        BaseHttpRequest.getLoginValidationCode(this, phone, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                // Restarts the 60-second lockout after a successful resend.
                timer.start();
                ToastUtils.showLong(PhoneTypeLoginActivity.this, "验证码获取成功");
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                ToastUtils.showLong(PhoneTypeLoginActivity.this, msg);
            }
        });
    }

    private void checkSmsCode(String verifyCode) {
        showProgress();
        BaseHttpRequest.loginByValidationCode(this, phone, verifyCode, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                // An empty token closes progress and does nothing else, leaving the user on this
                // screen.
                if (!TextUtils.isEmpty(data)) {
                    UserManager.getInstance().setToken(data);
                    UserManager.getInstance().setLoginUserName(phone);
                    getUserInfo();
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                ToastUtils.showLong(PhoneTypeLoginActivity.this, msg);
            }
        });
    }

    /**
     * Progress was already dismissed in checkSmsCode before this runs. The first three callbacks
     * ignore failures, and only the getUserInfo request decides whether login completes.
     */
    private void getUserInfo() {
        BaseHttpRequest.setUserInfo(this, new CommonCallBack<UserInfoSetModel>() {
            @Override
            public void onSuccess(UserInfoSetModel data) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });

        BaseHttpRequest.getPwdConfigFirstData(this, new CommonCallBack<UserPasswordPolicyBean>() {
            @Override
            public void onSuccess(UserPasswordPolicyBean data) {
                UserManager.getInstance().passwordRules(data);

            }

            @Override
            public void onFailed(String msg) {

            }
        });
        BaseHttpRequest.getUserDetail(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle data) {
                UserManager.getInstance().logDetail(data);
            }
            @Override
            public void onFailed(String msg) {
            }
        });

        BaseHttpRequest.getUserInfo(this, new CommonCallBack<UserInfoModle>() {
            @Override
            public void onSuccess(UserInfoModle data) {
                // Clears the shared static visitor flag before the login state is stored.
                ZBConstants.isVisitor = false;
                dismissProgress();
                UserManager.getInstance().login(data);
                // Registers the push alias under sequence 1 with the user's id.
                JPushInterface.setAlias(PhoneTypeLoginActivity.this, 1, data.getId());
                Intent intent = new Intent(PhoneTypeLoginActivity.this, MainActivity.class);
                // Tells MainActivity it was opened from a login.
                intent.putExtra("isFromLogin", true);
                startActivity(intent);
                // Finishing removes this screen so Back from MainActivity does not return to code
                // entry.
                finish();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                ToastUtils.showLong(PhoneTypeLoginActivity.this, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick or finish touches tvSendAgain after
        // the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
