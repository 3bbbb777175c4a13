/*
 * Shows the account security screen. onCreate sets the title and fills the phone and email rows
 * from the user detail held by UserManager, masking a value when it is present or showing 未绑定 when
 * it is null. Tapping a row opens the password page, or the shared update page told which field to
 * change.
 */
package com.peltemex.iCampus.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.BaseActivity;
import com.peltemex.iCampus.bean.UserInfoModle;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.ActivityUtil;
import com.peltemex.iCampus.utils.AppUtil;

public class SafetyCenterActivity  extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;


    @BindView(R.id.safrty_center_phone_text)
    TextView phoneTextView;
    @BindView(R.id.safrty_center_email_text)
    TextView emailTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("安全中心");


        UserInfoModle userDetail = UserManager.getInstance().getUserDetail();
        // Only null counts as not bound; any other value, whatever its length, goes through the
        // masking helper.
        if(userDetail.getMobile() != null){
            phoneTextView.setText(AppUtil.hidePhoneNo(userDetail.getMobile()));
        }else{
            phoneTextView.setText("未绑定");
        }
        if(userDetail.getEmail() != null){
            // The email is masked with the same helper used for the phone number.
            emailTextView.setText(AppUtil.hidePhoneNo(userDetail.getEmail()));
        }else{
            emailTextView.setText("未绑定");
        }
    }
    @OnClick({R.id.safety_center_pass,R.id.safrty_center_email_layout,R.id.safrty_center_phone_layout})
    public void onClick(View view)  {
        switch (view.getId()) {
            case R.id.safety_center_pass://修改密码
                ActivityUtil.startForwardActivity(this, AlterPwdByNewPwdActivity.class);
                break;
            case R.id.safrty_center_phone_layout://修改手机号
                // The phone and email rows open the same UpdateTelActivity. The "type" extra tells
                // it which field to change, and both rows pass "NO" for isConfirmationPage.
                Bundle phoneBundle = new Bundle();
                phoneBundle.putSerializable("type", "phone");
                phoneBundle.putSerializable("isConfirmationPage", "NO");
                ActivityUtil.startForwardActivity(this, UpdateTelActivity.class, phoneBundle);
                break;
            case R.id.safrty_center_email_layout://修改邮箱
                Bundle emailBundle = new Bundle();
                emailBundle.putSerializable("type", "email");
                emailBundle.putSerializable("isConfirmationPage", "NO");
                ActivityUtil.startForwardActivity(this, UpdateTelActivity.class, emailBundle);
                break;
            default:
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_center;
    }

}
