/*
 * Collects a phone number and asks the server to send a login code to it. On success it opens
 * PhoneTypeLoginActivity, passing the number in a Bundle under the key "phone". onCreate sets the
 * title, builds a clickable agreement line, styles the status bar, starts an appearance fetch and
 * disables the next button; after that, each text change re-enables the button while the field is
 * non-empty. The appearance fetch may overwrite the protocol field, and the agreement link reads
 * that field only when tapped.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.AppearanceBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.SpannableStringUtils;
import com.peltemex.iCampus.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class PhoneCodeLoginActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    @BindView(R.id.tv_protocol_content)
    TextView tvProtocolContent;
    /**
     * Agreement page handed to the web view when the link is tapped; it starts as
     * ZBConstants.app_user_agreement and setAppAppearance may replace it.
     */
    private String protocol = ZBConstants.app_user_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound by
        // the time it returns.
        tvTitle.setText("手机号登录");
        initTipWord();
        initBar();
        getAppearance();
        // Starts disabled; updateNextButton enables it once the account field holds any text.
        sbNext.setEnabled(false);
    }

    /**
     * Builds the consent line: the plain lead text, then the agreement label in blue with a click
     * span that opens the agreement in the web view.
     */
    private void initTipWord() {
        SpannableStringBuilder stringBuilder = new SpannableStringUtils(this).getBuilder("我已阅读并同意")
                .append("《用户协议》").setForegroundColor(getResources().getColor(R.color.blue))
                .setClickSpan(new NoLineClickSpan() {
                    @Override
                    public void onClick(View view) {
                        // protocol is read at tap time, not when the span is built, so a value set
                        // later by setAppAppearance is the one opened.
                        ActivityUtil.pushWebViewActivity(PhoneCodeLoginActivity.this, "用户协议", "", protocol, "", true, true);
                    }
                }).create();
        tvProtocolContent.setText(stringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvProtocolContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone_code;
    }

    private void initBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Left abstract so each use supplies onClick. It does not call super, so ClickableSpan's
     * default link colour and underline are not applied, and the colour set by the builder stays.
     */
    private abstract class NoLineClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setUnderlineText(false);//去掉下划线
        }
    }

    @OnClick({R.id.sb_next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sb_next) {
            String account = etAccount.getText().toString();
            // canNext shows its own toast when it rejects, so nothing is shown here on failure.
            if (canNext(account)) {
                getLoginValidationCode(account);
            }
        }
    }

    /**
     * Checks only emptiness and length. "" prompts for a number, a 10-character "1380013800" gets
     * the invalid-number toast, and any 11-character string passes, digits or not.
     */
    private boolean canNext(String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showLong(this, "请输入手机号");
            return false;
        } else if (account.length() != 11) {
            ToastUtils.showLong(this, "请输入正确手机号");
            return false;
        }
        return true;
    }

    private void getLoginValidationCode(String account) {
        showProgress();
        // The progress shown just before is closed in both callbacks.
        BaseHttpRequest.getLoginValidationCode(this, account, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                Bundle bundle = new Bundle();
                // Reads the field again instead of using account, so text edited while the request
                // was pending is what gets forwarded.
                bundle.putString("phone", etAccount.getText().toString());
                ActivityUtil.startForwardActivity(PhoneCodeLoginActivity.this, PhoneTypeLoginActivity.class,bundle);
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                ToastUtils.showLong(PhoneCodeLoginActivity.this, msg);
            }
        });
    }

    @OnTextChanged(value = R.id.et_account, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onInputChanged() {
        updateNextButton();
    }

    private void updateNextButton() {
        // Any non-empty text enables the button; the 11-character check waits until the click.
        if (!TextUtils.isEmpty(etAccount.getText().toString())) {
            sbNext.setEnabled(true);
        } else {
            sbNext.setEnabled(false);
        }
    }

    private void getAppearance() {
        // On failure the server message is shown as a toast; a null or empty list leaves protocol
        // unchanged.
        BaseHttpRequest.getAppearance(this, new CommonCallBack<List<AppearanceBean>>() {
            @Override
            public void onSuccess(List<AppearanceBean> data) {
                dismissProgress();
                if(null!=data&&data.size()>0){
                    setAppAppearance(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                dismissProgress();
                ToastUtils.showLong(PhoneCodeLoginActivity.this, msg);
            }
        });
    }
    /**
     * Scans every entry and skips null ones; if several carry the "UserAgreement" code, the last
     * one wins.
     */
    private void setAppAppearance(List<AppearanceBean> data){
        for (int i = 0; i < data.size(); i++) {
            if(null!=data.get(i)){
                if(data.get(i).getConfigCode().equals("UserAgreement")){
                    protocol = data.get(i).getConfigValue();
                }
            }
        }
    }


}
