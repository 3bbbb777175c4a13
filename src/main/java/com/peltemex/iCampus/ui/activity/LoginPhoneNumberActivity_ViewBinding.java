/*
 * Connects a LoginPhoneNumberActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches debouncing click listeners to ten
 * views, and every listener forwards to the activity's one onClick(View), which has to branch on
 * the clicked view's id. Four of the clickable views also become activity fields; the other six
 * exist only inside this binding. unbind() reverses everything and may run once; after that the
 * activity's bound fields are null.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;
import com.youth.banner.Banner;

public class LoginPhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value means the bindings have already been released.
   */
  private LoginPhoneNumberActivity target;

  /**
   * Each of the ten View fields below holds a clickable view only so that unbind() can remove its
   * listener later.
   */
  private View ivEyeView;

  private View sbNextView;

  private View sbVisitorView;

  private View agreementView;

  private View forgetPasswordView;

  private View typeLoginView;

  private View userAgreementView;

  private View privacyPolicyView;

  private View closeView;

  private View agreementButtonView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view
   * or the required lookups will fail.
   */
  public LoginPhoneNumberActivity_ViewBinding(LoginPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. Every lookup is required: a
   * missing id or a view of the wrong type throws, and the message names the field from the
   * description string. Layout ids and activity fields therefore have to stay in step.
   */
  public LoginPhoneNumberActivity_ViewBinding(final LoginPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'tvProtocolContent'", TextView.class);
    target.tvUniversityName = Utils.findRequiredViewAsType(source, R.id.tv_university_name, "field 'tvUniversityName'", TextView.class);
    target.ivUniversityLogo = Utils.findRequiredViewAsType(source, R.id.iv_university_logo, "field 'ivUniversityLogo'", ImageView.class);
    // A view that is both a field and a click target is found once, then cast and stored, and that
    // same instance gets the listener. The description names both uses so a lookup error points to
    // each of them.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. A
    // quick double tap on the eye icon therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
    sbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_visitor, "field 'sbVisitor' and method 'onClick'");
    target.sbVisitor = Utils.castView(view, R.id.sb_visitor, "field 'sbVisitor'", SuperButton.class);
    sbVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    view = Utils.findRequiredView(source, R.id.agreement_image, "field 'agreementImageView' and method 'onClick'");
    target.agreementImageView = Utils.castView(view, R.id.agreement_image, "field 'agreementImageView'", ImageView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.XieYiBgView = Utils.findRequiredViewAsType(source, R.id.XieYi_bg_view, "field 'XieYiBgView'", LinearLayout.class);
    target.loginPageBgView = Utils.findRequiredViewAsType(source, R.id.login_bg_view, "field 'loginPageBgView'", RelativeLayout.class);
    // From here on the views are click targets only. The activity gets no field for them, so this
    // binding's reference is the only handle unbind() has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_login, "method 'onClick'");
    typeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yonghu_xieYi_button, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce_buton, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guan_bi_button, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_button, "method 'onClick'");
    agreementButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled first, so a second unbind() throws
    // instead of clearing twice.
    LoginPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view hierarchy; activity code
    // that uses them afterwards sees null.
    target.etNo = null;
    target.etPassword = null;
    target.tvProtocolContent = null;
    target.tvUniversityName = null;
    target.ivUniversityLogo = null;
    target.ivEye = null;
    target.sbNext = null;
    target.sbVisitor = null;
    target.bannerHome = null;
    target.agreementImageView = null;
    target.XieYiBgView = null;
    target.loginPageBgView = null;

    // Each listener is removed before its reference is dropped, so the views stop forwarding
    // clicks to the released activity.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    sbNextView.setOnClickListener(null);
    sbNextView = null;
    sbVisitorView.setOnClickListener(null);
    sbVisitorView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    typeLoginView.setOnClickListener(null);
    typeLoginView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    agreementButtonView.setOnClickListener(null);
    agreementButtonView = null;
  }
}
