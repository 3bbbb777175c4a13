/*
 * Changes the user's phone number or email in two steps, and the same activity class handles both
 * steps. Intent extras choose the mode: "type" is "phone" for a phone number and any other value
 * for email, and "isConfirmationPage" is "NO" for the entry step and any other value for
 * confirmation. The entry step checks the format of the new value and then opens a second instance
 * in confirmation mode. That second instance requests a code, lets the user resend it after a
 * countdown, checks the entered code with the server, and only then submits the new value.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.bean.request.GetSmsCodeRequestBean;
import com.peltemex.iCampus.http.BaseHttpRequest;
import com.peltemex.iCampus.http.CommonCallBack;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;
import com.peltemex.iCampus.utils.ToastUtils;

public class UpdateTelActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.update_tel_title)
    TextView updatePagetitle;
    @BindView(R.id.update_tel_title_value)
    TextView updateTelTitleValue;
    @BindView(R.id.update_tel_new_page)
    LinearLayout updateTelAddNewPage;
    @BindView(R.id.update_tel_new_page_edit_text)
    EditText updateTelAddEewEditText;
    @BindView(R.id.update_tel_confirmation_page)
    LinearLayout updateTelConfirmationPage;
    @BindView(R.id.update_tel_confirmation_page_edit_text)
    EditText updateTelConfirmationEditText;
    @BindView(R.id.tv_send_again2)
    TextView tvSendAgain;
    @BindView(R.id.update_tel_error)
    TextView updateTelErrorTextView;

    private String pageType,isConfirmationPage,newPhoneOrEmailStr;
    private GetSmsCodeRequestBean smsCodeRequestBean;
    /**
     * Counts down 60 seconds in one-second ticks. While it runs, the resend view is disabled and
     * shows the seconds left, so 42000 ms left shows "42s". onFinish enables the view again.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            tvSendAgain.setText(millisUntilFinished / 1000 + "s 重新发送");
            tvSendAgain.setEnabled(false);
        }

        public void onFinish() {
            tvSendAgain.setText("重新发送");
            tvSendAgain.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // String.valueOf turns a missing extra into the text "null", so these fields are never
        // null and the equals calls below cannot throw. A missing type falls into the email
        // branch, and a missing flag falls into the confirmation branch.
        pageType = String.valueOf(getIntent().getSerializableExtra("type"));
        isConfirmationPage = String.valueOf(getIntent().getSerializableExtra("isConfirmationPage"));
        newPhoneOrEmailStr = String.valueOf(getIntent().getSerializableExtra("newPhoneOrEmail"));

        UserInfoModle userInfoModle = UserManager.getInstance().getUserDetail();


        // Entry step: shows the input page and the current value in masked form, or a prompt when
        // no value is on record.
        if (isConfirmationPage.equals("NO")){

            updateTelAddNewPage.setVisibility(View.VISIBLE);
            updateTelConfirmationPage.setVisibility(View.GONE);

            if (pageType.equals("phone")){

                tvTitle.setText("绑定新手机号");

                if (userInfoModle.getMobile() != null){

                    String hiddenPhoneNo = AppUtil.hidePhoneNo(userInfoModle.getMobile());

                    updatePagetitle.setText("您当前手机号为:");
                    updateTelTitleValue.setText(hiddenPhoneNo);
                }else {
                    updatePagetitle.setText("备案手机可用于找回密码:");
                    updateTelTitleValue.setText("");
                }

                updateTelAddEewEditText.setHint("请输入新手机号");
            } else {

                tvTitle.setText("绑定新邮箱");

                if (userInfoModle.getEmail() != null){
                    updatePagetitle.setText("您当前邮箱为:");

                    String hiddenEmail = AppUtil.hidePhoneNo(userInfoModle.getEmail());

                    updateTelTitleValue.setText(hiddenEmail);
                }else {
                    updatePagetitle.setText("备案邮箱可用于找回密码:");
                    updateTelTitleValue.setText("");
                }

                updateTelAddEewEditText.setHint("请输入新邮箱");
            }

            updateTelErrorTextView.setText("");
        }else {
            // Confirmation step: shows the code page, describes the current value the same way as
            // the entry step, and requests a code right away.
            tvTitle.setText("绑定确认");

            updateTelAddNewPage.setVisibility(View.GONE);
            updateTelConfirmationPage.setVisibility(View.VISIBLE);
            updateTelAddEewEditText.setHint("请输入验证码");

            if (pageType.equals("phone")){
                if (userInfoModle.getMobile() != null){

                    String hiddenPhoneNo = AppUtil.hidePhoneNo(userInfoModle.getMobile());

                    updatePagetitle.setText("您当前手机号为:");
                    updateTelTitleValue.setText(hiddenPhoneNo);

                }else {
                    updatePagetitle.setText("备案手机可用于找回密码:");
                    updateTelTitleValue.setText("");
                }
            }else {

                if (userInfoModle.getEmail() != null){
                    updatePagetitle.setText("您当前邮箱为:");

                    String hiddenEmail = AppUtil.hidePhoneNo(userInfoModle.getEmail());

                    updateTelTitleValue.setText(hiddenEmail);
                }else {
                    updatePagetitle.setText("备案邮箱可用于找回密码:");
                    updateTelTitleValue.setText("");
                }
            }

            updateTelErrorTextView.setText("");
            getSmsCode();
            timer.start();
        }
    }

    private void getSmsCode(){

        // The phone and email requests differ in their second argument ("0" or "1") and in which
        // slot carries the new value: the third slot for phone, the fourth for email.
        String no = getIntent().getStringExtra("no");

        if (pageType.equals("phone")){
            smsCodeRequestBean = new GetSmsCodeRequestBean(no,"0",newPhoneOrEmailStr,"","1");
        }else {
            smsCodeRequestBean = new GetSmsCodeRequestBean(no,"1","",newPhoneOrEmailStr,"1");
        }

        // Both callbacks dismiss the progress indicator. On failure the error is shown and the
        // countdown is left as it was.
        showProgress();
        BaseHttpRequest.getValidationCode(this, smsCodeRequestBean, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                timer.start();
            }

            @Override
            public void onFailed(String e) {
                dismissProgress();
                ToastUtils.showLong(UpdateTelActivity.this, e);
            }
        });
    }

    @OnClick({R.id.update_tel_new_page_button,R.id.update_tel_confirmation_page_button,R.id.tv_send_again2})
    public void onClick(View view) {
        switch (view.getId()) {
            // The countdown disables this view while it ticks, so a resend request can only be
            // made when the timer is not running.
            case R.id.tv_send_again2:{
                getSmsCode();
                break;
            }
            case R.id.update_tel_new_page_button:{

                // Checks run in order: empty input first, then format for the current mode. Each
                // failure writes a message into the error view and returns without leaving the
                // page. For example, an empty field in phone mode shows the phone prompt and skips
                // the format check.
                String phoneOrEmail = updateTelAddEewEditText.getText().toString();
                if (phoneOrEmail.isEmpty()){
                    if (pageType.equals("phone")){
                        updateTelErrorTextView.setText("请输入手机号");
                    }else {
                        updateTelErrorTextView.setText("请输入邮箱");
                    }
                    return;
                }else if (pageType.equals("phone")){
                    if (!AppUtil.isTelPhoneNumber(phoneOrEmail)){
                        updateTelErrorTextView.setText("手机号格式错误");
                        return;
                    }
                }else {
                    if (!AppUtil.isEmail(phoneOrEmail)){
                        updateTelErrorTextView.setText("邮箱格式错误");
                        return;
                    }
                }

                // Passes on the same type, the confirmation flag and the validated value, so the
                // confirmation instance knows what to submit.
                Bundle updateTelbundle = new Bundle();
                updateTelbundle.putSerializable("type",pageType);
                updateTelbundle.putSerializable("isConfirmationPage","YES");
                updateTelbundle.putSerializable("newPhoneOrEmail",phoneOrEmail);

                ActivityUtil.startForwardActivity(this,UpdateTelActivity.class,updateTelbundle);
                break;
            }
            case R.id.update_tel_confirmation_page_button:{

                String checkCode = updateTelConfirmationEditText.getText().toString();
                // Only an empty code is rejected here; whether the code is correct is left to the
                // server.
                if (checkCode.length() <= 0){
                    updateTelErrorTextView.setText("请输入验证码");
                    return;
                }

                checkValidationCode(checkCode);

                break;
            }
        }
    }

    private void checkValidationCode(String checkCode){
        showProgress();
        // updateNumber runs only from the success callback, so the change is sent only after the
        // server accepts the code.
        BaseHttpRequest.checkValidationCode(this, checkCode, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                updateNumber();
            }

            @Override
            public void onFailed(String e) {
                dismissProgress();
                ToastUtils.showLong(UpdateTelActivity.this, e);
            }
        });
    }

    private void updateNumber(){

        // The update request sends "1" for phone and "2" otherwise, so any type other than "phone"
        // is submitted as email.
        String type = "2";

        if (pageType.equals("phone")){
            type = "1";
        }

        showProgress();
        BaseHttpRequest.updateNumber(this, newPhoneOrEmailStr,type, new CommonCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dismissProgress();
                ToastUtils.showLong(UpdateTelActivity.this, "更新成功");
                // Finishing closes only this confirmation instance.
                finish();
            }

            @Override
            public void onFailed(String e) {
                dismissProgress();
                ToastUtils.showLong(UpdateTelActivity.this, e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any pending ticks from writing to views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_tel;
    }
}
