/*
 * Lets a user set a new password by typing it in two fields, then sends it to the server together
 * with the value read from the intent's "no" extra. onCreate fixes the allowed length range and
 * shows it in the prompt; the range comes from UserManager's password rules when they are enabled,
 * and is 6 to 20 otherwise. Every edit in either field runs onTextChange, which enables the next
 * button only while both entries fall within that range. A click then runs checkParams, whose last
 * step is checkPasswordRules, and alterPassword sends the request only if every check passes.
 * Success moves on to the success screen and closes this one; failure shows the server's message.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.net.URLEncoder;
import java.util.regex.Pattern;

public class AlterPwdActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.iv_eye_pwd1)
    ImageView ivEyePwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R.id.iv_eye_pwd2)
    ImageView ivEyePwd2;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    @BindView(R.id.et_password_prompt2)
    TextView passwordPromptTitle;
    /**
     * Taken from the starting intent and passed on unchanged with the new password; it is null if
     * the extra is absent.
     */
    private String no;
    private int passwordMaxNum;//密码最大位数
    private int passwordMinNum;//密码最小位数

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("修改密码");
        // The button stays disabled until onTextChange sees both fields within the length range.
        sbNext.setEnabled(false);
        initBar();
        no = getIntent().getStringExtra("no");
        //初始化最小位数为6，最大位数为20
        passwordMinNum = 6;
        passwordMaxNum = 20;
        //密码规则开启
        if (UserManager.getInstance().getPasswordRules().getEnabled() == 1) {
            passwordMinNum = UserManager.getInstance().getPasswordRules().getMinLength();
            passwordMaxNum = UserManager.getInstance().getPasswordRules().getMaxLength();
        }
        passwordPromptTitle.setText("创建新密码，长度为" + passwordMinNum + "至" + passwordMaxNum + "个字符");
    }

    private void initBar() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.iv_eye_pwd1, R.id.iv_eye_pwd2, R.id.sb_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye_pwd1:
                // The selected state means the password is visible; each tap flips it and applies
                // the matching transformation.
                ivEyePwd1.setSelected(!ivEyePwd1.isSelected());
                if (ivEyePwd1.isSelected()) {
                    //显示密码
                    etNewPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    etNewPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation can move the cursor, so it is put back at the end of
                // the text.
                etNewPwd1.setSelection(etNewPwd1.getText().toString().length());
                break;
            case R.id.iv_eye_pwd2:
                ivEyePwd2.setSelected(!ivEyePwd2.isSelected());
                if (ivEyePwd2.isSelected()) {
                    //显示密码
                    etNewPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    etNewPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etNewPwd2.setSelection(etNewPwd2.getText().toString().length());
                break;
            case R.id.sb_next:
                String newPwd = etNewPwd1.getText().toString();
                String newPwd2 = etNewPwd2.getText().toString();
                // Validation runs only on click; an enabled button guarantees only the length
                // range, not that the entries match or follow the rules.
                if (checkParams(newPwd, newPwd2)) {
                    alterPassword(newPwd, no);
                }
                break;
            default:
                break;
        }
    }

    private boolean checkParams(String newPwd, String newPwd2) {
        // Checks stop at the first failure, in this order: empty first field, empty second field,
        // mismatch, then the rule checks. The first three show their message in tvErrorTip, while
        // rule failures show a toast and leave the tip unchanged.
        if (TextUtils.isEmpty(newPwd)) {
            tvErrorTip.setText("请输入新密码");
            tvErrorTip.setVisibility(View.VISIBLE);
            return false;
        }
        if (TextUtils.isEmpty(newPwd2)) {
            tvErrorTip.setText("请再次输入新密码");
            tvErrorTip.setVisibility(View.VISIBLE);
            return false;
        }
        // Text is compared untrimmed, so a trailing space in only one field makes the entries
        // differ.
        if (!newPwd.equals(newPwd2)) {
            tvErrorTip.setText("两次新密码输入不一致");
            tvErrorTip.setVisibility(View.VISIBLE);
            return false;
        }
        if (!checkPasswordRules(newPwd)) {
            return false;
        }
        tvErrorTip.setVisibility(View.GONE);
        return true;
    }

    /*
     * 判断密码是否符合规则
     * */
    private boolean checkPasswordRules(String newPwd) {
        // With the rules disabled every password passes here, and only the button's length gating
        // applies.
        if (UserManager.getInstance().getPasswordRules().getEnabled() != 1) {
            return true;
        }
        if (newPwd.contains(" ")) {
            ToastUtils.showLong(this, "密码不能包含空格");
            return false;
        }
        int minLength = UserManager.getInstance().getPasswordRules().getMinLength();
        // A limit of zero or less counts as unset; with minLength 8, a 7-character password fails
        // here.
        if (minLength > 0 && newPwd.length() < minLength) {
            ToastUtils.showLong(this, "密码位数不能小于" + minLength + "位");
            return false;
        }
        int maxLength = UserManager.getInstance().getPasswordRules().getMaxLength();
        if (maxLength > 0 && newPwd.length() > maxLength) {
            ToastUtils.showLong(this, "密码位数不能大于" + maxLength + "位");
            return false;
        }
        // complexRules is scanned for the digits 1 to 4, and each digit demands one character
        // class. For example, "13" requires an uppercase letter and a digit; the checks run in
        // order, so only the first missing class is reported.
        String complexRules = UserManager.getInstance().getPasswordRules().getComplexRules();
        // Wrapping the class in .* and using matches() succeeds when at least one character of the
        // class occurs anywhere; only ASCII letters and digits count for the first three classes.
        if (complexRules.contains("1") && !Pattern.compile(".*[A-Z].*").matcher(newPwd).matches()) {
            ToastUtils.showLong(this, "密码必须包含大写字母");
            return false;
        }
        if (complexRules.contains("2") && !Pattern.compile(".*[a-z].*").matcher(newPwd).matches()) {
            ToastUtils.showLong(this, "密码必须包含小写字母");
            return false;
        }
        if (complexRules.contains("3") && !Pattern.compile(".*[0-9].*").matcher(newPwd).matches()) {
            ToastUtils.showLong(this, "密码必须包含数字");
            return false;
        }
        // The symbol class lists ASCII and full-width punctuation; a character outside it, such as
        // + or -, does not satisfy this rule.
        if (complexRules.contains("4") && !Pattern.compile(".*[`_~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？].*").matcher(newPwd).matches()) {
            ToastUtils.showLong(this, "密码必须包含符号");
            return false;
        }
        // The content rule rejects any password that contains the login user name as a substring,
        // compared case-sensitively.
        if (UserManager.getInstance().getPasswordRules().getContentRules() == 1 && newPwd.contains(UserManager.getInstance().getLoginUserName())) {
            ToastUtils.showLong(this, "密码不能包含账号");
            return false;
        }

        return true;
    }

    private void alterPassword(String newPwd, String no) {
        showProgress();
        try {
            // The password is URL-encoded before it is handed to the request, so reserved
            // characters such as & are escaped. UTF-8 is always supported, so the catch path,
            // which would send the raw text, is not expected to run.
            newPwd = URLEncoder.encode(newPwd, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseHttpRequest.alterPwdByFind(this, newPwd, no, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Progress is dismissed in both outcomes, so the indicator shown at the start does
                // not stay up.
                dismissProgress();
                ActivityUtil.startForwardActivity(AlterPwdActivity.this, AlterPwdSuccessActivity.class);
                // Finishing removes this screen, so back navigation does not return to the
                // password form.
                finish();
            }

            @Override
            public void onFailed(String error) {
                dismissProgress();
                ToastUtils.showLong(AlterPwdActivity.this, error);
            }
        });
    }

    @OnTextChanged({R.id.et_new_pwd1, R.id.et_new_pwd2})
    public void onTextChange() {
        // Any edit clears an earlier error, so a stale message does not stay up while the user
        // types.
        tvErrorTip.setText("");
        tvErrorTip.setVisibility(View.GONE);
        // Both lengths must lie within [passwordMinNum, passwordMaxNum]; with 6 and 20, a
        // 5-character entry keeps the button disabled. A max of zero or less sets no upper bound,
        // as in checkPasswordRules. Matching is not checked here.
        if (!TextUtils.isEmpty(etNewPwd1.getText().toString()) && !TextUtils.isEmpty(etNewPwd2.getText().toString())
                && etNewPwd1.getText().toString().length() >= passwordMinNum && (passwordMaxNum <= 0 || etNewPwd1.getText().toString().length() <= passwordMaxNum)
                && etNewPwd2.getText().toString().length() >= passwordMinNum && (passwordMaxNum <= 0 || etNewPwd2.getText().toString().length() <= passwordMaxNum)) {
            sbNext.setEnabled(true);
        } else {
            sbNext.setEnabled(false);
        }
    }
}
