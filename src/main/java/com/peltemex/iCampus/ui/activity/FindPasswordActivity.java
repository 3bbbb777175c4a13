/*
 * Collects an account and a contact (email or phone) for password recovery, requests a
 * verification code from the server, and on success opens FindPasswordSmsActivity with the
 * account, contact and chosen mode. findPwdType is the state the methods share: 1 means email and
 * 0 means phone. resetPage flips it and rewrites the labels, while canNext and getSmsCode read it
 * to word the hint and to place the contact in the request. The next button stays disabled until
 * both fields hold text, is updated on every text change, and canNext rechecks the same condition
 * on click.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.request.GetSmsCodeRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_find_pwd_tip)
    TextView tvFindPwdTip;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    /**
     * Recovery mode read by canNext, getSmsCode and the success callback, where 1 selects email
     * and 0 selects phone.
     */
    private int findPwdType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("找回密码");
        initBar();
        // Both fields start empty, so the button starts disabled; updateNextButton enables it once
        // text appears in both.
        sbNext.setEnabled(false);
        // Starts in email mode, which matches the labels set below; resetPage switches away from
        // here.
        findPwdType = 1;
        tvFindPwdTip.setText("通过邮箱找回密码");
        tvAccountType.setText("请输入备案的邮箱地址");
        tvFindPwd.setText("通过手机找回密码");
    }

    //1.初始化沉浸式
    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.tv_find_pwd, R.id.sb_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_next:
                String account = etAccount.getText().toString();
                String contact = etPhone.getText().toString();
                // canNext repeats the emptiness check and, when it fails, writes a hint into
                // tvFindPwdTip instead of sending.
                if (canNext(account, contact)) {
                    // The mode is sent as the string "0" or "1" because getSmsCode compares it
                    // with exactly those strings.
                    getSmsCode(account, contact, String.valueOf(findPwdType));
                }
                break;
            case R.id.tv_find_pwd:
                resetPage();
                break;
            default:
        }
    }

    /**
     * Returns false at the first empty field, with a hint naming what is missing; for example,
     * account "a1" with an empty contact in phone mode (0) shows 请输入手机号码. On success it clears the
     * hint.
     */
    private boolean canNext(String account, String contact) {
        if (TextUtils.isEmpty(account)) {
            tvFindPwdTip.setText("请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(contact)) {
            tvFindPwdTip.setText("请输入" + (findPwdType == 0 ? "手机号码" : "邮箱号码"));
            return false;
        }
        tvFindPwdTip.setText("");
        return true;
    }

    private void resetPage() {
        //切换邮箱/手机找回
        if (findPwdType == 0) {
            findPwdType = 1;
            tvFindPwdTip.setText("通过邮箱找回密码");
            tvAccountType.setText("请输入备案的邮箱地址");
            tvFindPwd.setText("通过手机找回密码");
        } else {
            findPwdType = 0;
            tvFindPwdTip.setText("通过手机找回密码");
            tvAccountType.setText("请输入备案的手机号码");
            tvFindPwd.setText("通过邮箱找回密码");
        }
    }

    /**
     * Runs on each text change in either field, so the button state follows the inputs as the user
     * types.
     */
    @OnTextChanged({R.id.et_account, R.id.et_phone})
    public void onInputChanged() {
        updateNextButton();
    }

    //两个输入框都有内容时才启用下一步按钮
    private void updateNextButton() {
        if (!TextUtils.isEmpty(etAccount.getText().toString()) &&
                !TextUtils.isEmpty(etPhone.getText().toString())
        ) {
            sbNext.setEnabled(true);
        } else {
            sbNext.setEnabled(false);
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode(final String no, final String phone, String type) {
        GetSmsCodeRequestBean getSmsCodeRequestBean = new GetSmsCodeRequestBean(no, type, type.equals("0") ? phone : "",
                type.equals("1") ? phone : "", "");
        // Both callbacks dismiss this progress indicator before doing anything else.
        showProgress();
        BaseHttpRequest.getSmsCode(this, getSmsCodeRequestBean,
                new CommonCallBack<String>() {
                    @Override
                    public void onSuccess(String jsonObject) {
                        dismissProgress();
                        UserManager.getInstance().setLoginUserName(no);
                        Bundle bundle = new Bundle();
                        bundle.putString("no", no);
                        bundle.putString("phone", phone);
                        // findPwdType is read when the response arrives, not when the request was
                        // sent.
                        bundle.putInt("type", findPwdType);
                        ActivityUtil.startForwardActivity(FindPasswordActivity.this, FindPasswordSmsActivity.class, bundle);
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissProgress();
                        ToastUtils.showLong(FindPasswordActivity.this, message);
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

}
