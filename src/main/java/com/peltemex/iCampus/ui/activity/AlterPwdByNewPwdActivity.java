/*
 * Lets a signed-in user change their password by typing the current password and the new one
 * twice, then sends both to the server. onCreate reads the password rules from UserManager to set
 * the length bounds that the prompt text and onTextChange both use. The next button starts
 * disabled, and onTextChange enables it once all three fields hold text and both new entries fit
 * those bounds. A click runs checkParams, which ends with checkPasswordRules; only if both pass
 * does alterPwd encode the values and call BaseHttpRequest.alterPwd, opening
 * AlterPwdSuccessActivity on success. The eye icons switch each field between masked and plain
 * text.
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

public class AlterPwdByNewPwdActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.et_old_pwd1)
    EditText etOldPwd;

    @BindView(R.id.iv_eye_old_pwd)
    ImageView ivEyeOldPwd;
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
    @BindView(R.id.et_password_prompt1)
    TextView passwordPromptTitle;

    //密码长度
    private int passwordMaxNum;//密码最大长度
    /**
     * Both bounds are filled once in onCreate and are read by onTextChange on every edit, so their
     * values must be set before the user can type.
     */
    private int passwordMinNum;//密码最小长度

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_pwd_by_new_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("修改密码");
        initBar();
        // Starts disabled so that the first enable can only come from onTextChange after the user
        // types.
        sbNext.setEnabled(false);
        // The defaults of 6 and 20 apply when the rules' enabled flag is not 1; with the flag at 1
        // both are replaced, so rule values of 8 and 16 give a prompt of 8 to 16 characters.
        passwordMinNum = 6;
        passwordMaxNum = 20;//默认最大20
        if (UserManager.getInstance().getPasswordRules().getEnabled() == 1) {
            passwordMinNum = UserManager.getInstance().getPasswordRules().getMinLength();
            passwordMaxNum = UserManager.getInstance().getPasswordRules().getMaxLength();
        }
        passwordPromptTitle.setText("创建新密码，长度为" + passwordMinNum + "至" + passwordMaxNum + "个字符");

    }

    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }



    /**
     * One handler serves five views; the binding class forwards each click here and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.sb_next, R.id.tv_forget_password, R.id.iv_eye_old_pwd, R.id.iv_eye_pwd1, R.id.iv_eye_pwd2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_next:
                String oldPwd = etOldPwd.getText().toString();
                String newPwd1 = etNewPwd1.getText().toString();
                String newPwd2 = etNewPwd2.getText().toString();
                // checkParams shows its own error text or toast, so a false result simply ends the
                // click with nothing sent.
                if (checkParams(oldPwd, newPwd1, newPwd2)) {
                    //请求后台修改密码
                    alterPwd(oldPwd, newPwd1);

                }
                break;
            case R.id.tv_forget_password:
                ActivityUtil.startForwardActivity(this, FindPasswordActivity.class);
                break;
            case R.id.iv_eye_old_pwd:
                // The icon's selected state records whether the field shows plain text: selected
                // switches to HideReturnsTransformationMethod, which shows the characters, and
                // unselected goes back to masked dots.
                ivEyeOldPwd.setSelected(!ivEyeOldPwd.isSelected());
                if (ivEyeOldPwd.isSelected()) {
                    etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display change, so typing
                // continues from the end.
                etOldPwd.setSelection(etOldPwd.getText().toString().length());
                break;
            case R.id.iv_eye_pwd1:
                ivEyePwd1.setSelected(!ivEyePwd1.isSelected());
                if (ivEyePwd1.isSelected()) {
                    etNewPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNewPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etNewPwd1.setSelection(etNewPwd1.getText().toString().length());
                break;
            case R.id.iv_eye_pwd2:
                ivEyePwd2.setSelected(!ivEyePwd2.isSelected());
                if (ivEyePwd2.isSelected()) {
                    etNewPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNewPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etNewPwd2.setSelection(etNewPwd2.getText().toString().length());
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, so only one message shows: empty
     * current, empty first new, empty second new, mismatch, then the rules. The first four
     * failures write to tvErrorTip; rule failures are reported by a toast from checkPasswordRules.
     * Passing everything hides the tip and returns true.
     */
    private boolean checkParams(String oldPwd, String newPwd1, String newPwd2) {
        if (TextUtils.isEmpty(oldPwd)) {
            tvErrorTip.setText("请输入当前密码");
            tvErrorTip.setVisibility(View.VISIBLE);
            return false;
        }
        if (TextUtils.isEmpty(newPwd1)) {
            tvErrorTip.setText("请输入新密码");
            tvErrorTip.setVisibility(View.VISIBLE);
            return false;
        }
        if (TextUtils.isEmpty(newPwd2)) {
            tvErrorTip.setText("请再次输入新密码");
            tvErrorTip.setVisibility(View.VISIBLE);
            return false;
        }
        // Compared exactly, case included, so "Abc123" and "abc123" count as a mismatch.
        if (!newPwd1.equals(newPwd2)) {

            tvErrorTip.setText("两次新密码输入不一致");
            tvErrorTip.setVisibility(View.VISIBLE);
            return false;
        }
        if (!checkPasswordRules(newPwd1)) {
            return false;
        }
        tvErrorTip.setVisibility(View.GONE);
        return true;
    }

    /**
     * Returns true at once when the rules flag is not 1, so with rules off only the empty and
     * matching checks in checkParams apply. Otherwise it rejects, in order, spaces, lengths
     * outside the positive bounds, missing character classes named in the complex rules string,
     * and a password containing the login name when the content flag is 1, toasting the first
     * failure.
     */
    private boolean checkPasswordRules(String newPwd1) {
        //密码规则
        if (UserManager.getInstance().getPasswordRules().getEnabled() != 1) {
            return true;
        }
        if (newPwd1.contains(" ")) {
            ToastUtils.showLong(this, "密码不能包含空格");

            return false;
        }
        //长度设置
        int minLength = UserManager.getInstance().getPasswordRules().getMinLength();
        // A bound of 0 or less turns that check off; with minLength 8, the 7-character "abc1234"
        // fails here.
        if (minLength > 0 && newPwd1.length() < minLength) {
            ToastUtils.showLong(this, "密码位数不能小于" + minLength + "位");
            return false;
        }
        int maxLength = UserManager.getInstance().getPasswordRules().getMaxLength();
        if (maxLength > 0 && newPwd1.length() > maxLength) {
            ToastUtils.showLong(this, "密码位数不能大于" + maxLength + "位");
            return false;
        }
        String complexRules = UserManager.getInstance().getPasswordRules().getComplexRules();
        //大写字母
        if (complexRules.contains("1")) {
            // The leading and trailing .* let matches() succeed when one character of the class
            // appears anywhere, so "abcD" passes.
            if (!Pattern.compile(".*[A-Z].*").matcher(newPwd1).matches()) {
                ToastUtils.showLong(this, "密码必须包含大写字母");
                return false;
            }
        }
        //小写字母
        if (complexRules.contains("2")) {
            if (!Pattern.compile(".*[a-z].*").matcher(newPwd1).matches()) {
                ToastUtils.showLong(this, "密码必须包含小写字母");
                return false;
            }
        }
        //数字
        if (complexRules.contains("3")) {
            if (!Pattern.compile(".*[0-9].*").matcher(newPwd1).matches()) {
                ToastUtils.showLong(this, "密码必须包含数字");
                return false;
            }
        }
        //符号
        if (complexRules.contains("4")) {
            // The class holds both ASCII and full-width punctuation, so a password whose only
            // symbol is "！" passes.
            if (!Pattern.compile(".*[`_~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？].*").matcher(newPwd1).matches()) {
                ToastUtils.showLong(this, "密码必须包含符号");
                return false;
            }
        }
        //账号
        if (UserManager.getInstance().getPasswordRules().getContentRules() == 1) {
            // Plain substring test against the login name, so with the account "user01" the
            // password "xuser01x" is rejected.
            if (newPwd1.contains(UserManager.getInstance().getLoginUserName())) {
                ToastUtils.showLong(this, "密码不能包含账号");
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the progress indicator, and both callbacks dismiss it. Both values are URL-encoded as
     * UTF-8 before the request, so a space becomes "+" and "#" becomes "%23". If encoding throws,
     * the stack trace is printed and the values are sent as they stand at that point, which may
     * leave one encoded and one raw.
     */
    private void alterPwd(String oldPwd, String newPwd) {
        showProgress();
        //encode
        try {
            oldPwd = URLEncoder.encode(oldPwd,"UTF-8");
            newPwd = URLEncoder.encode(newPwd,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseHttpRequest.alterPwd(this, oldPwd, newPwd, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                //进入修改密码成功页面
                ActivityUtil.startForwardActivity(AlterPwdByNewPwdActivity.this, AlterPwdSuccessActivity.class);
            }

            @Override
            public void onFailed(String result) {
                dismissProgress();
                // The failure text from the server is shown as is, and the user stays on this
                // screen and can try again.
                ToastUtils.showLong(AlterPwdByNewPwdActivity.this,result);
            }
        });
    }

    /**
     * Runs on every edit in any of the three fields. It clears the error tip and recomputes the
     * button state from passwordMinNum/passwordMaxNum. With 6 to 20, a 5-character new entry keeps
     * the button disabled; a max of 0 or less sets no upper bound, as in checkPasswordRules.
     * Matching of the two entries is left to checkParams.
     */
    @OnTextChanged(value = {R.id.et_old_pwd1, R.id.et_new_pwd1, R.id.et_new_pwd2})
    public void onTextChange() {
        tvErrorTip.setText("");
        tvErrorTip.setVisibility(View.GONE);
        if (TextUtils.isEmpty(etOldPwd.getText().toString())
                || TextUtils.isEmpty(etNewPwd1.getText().toString())
                || TextUtils.isEmpty(etNewPwd2.getText().toString())
                || etNewPwd1.getText().toString().length() < passwordMinNum
                || (passwordMaxNum > 0 && etNewPwd1.getText().toString().length() > passwordMaxNum)
                || etNewPwd2.getText().toString().length() < passwordMinNum
                || (passwordMaxNum > 0 && etNewPwd2.getText().toString().length() > passwordMaxNum)) {
            sbNext.setEnabled(false);
        } else {
            sbNext.setEnabled(true);
        }
    }
}
