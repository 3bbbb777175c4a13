/*
 * Connects the password screen's layout to an AlterPwdActivity. Each required view is found in the
 * source hierarchy and stored in the activity's fields. Both password fields get text watchers
 * that call onTextChange, and the two eye icons and the next button get click listeners that call
 * onClick(View). The views and watcher instances are also kept here, because unbind must remove
 * exactly the listeners it added. unbind may run once; it clears the activity's fields and
 * detaches every listener.
 */
package com.peltemex.iCampus.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;

public class AlterPwdActivity_ViewBinding implements Unbinder {
  private AlterPwdActivity target;

  private View etNewPwd1View;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher etNewPwd1TextWatcher;

  private View ivEyePwd1View;

  private View etNewPwd2View;

  private TextWatcher etNewPwd2TextWatcher;

  private View ivEyePwd2View;

  private View sbNextView;

  public AlterPwdActivity_ViewBinding(AlterPwdActivity target) {
    // Searching from the decor view means the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AlterPwdActivity_ViewBinding(final AlterPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an IllegalStateException that names the quoted
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_new_pwd1, "field 'etNewPwd1' and method 'onTextChange'");
    target.etNewPwd1 = Utils.castView(view, R.id.et_new_pwd1, "field 'etNewPwd1'", EditText.class);
    etNewPwd1View = view;
    etNewPwd1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, so any change in either field re-evaluates the next button.
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewPwd1TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_eye_pwd1, "field 'ivEyePwd1' and method 'onClick'");
    target.ivEyePwd1 = Utils.castView(view, R.id.iv_eye_pwd1, "field 'ivEyePwd1'", ImageView.class);
    ivEyePwd1View = view;
    // Repeated taps on the eye icon that arrive before the main thread's next pass are dropped, so
    // a quick double tap toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_pwd2, "field 'etNewPwd2' and method 'onTextChange'");
    target.etNewPwd2 = Utils.castView(view, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    etNewPwd2View = view;
    etNewPwd2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewPwd2TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_eye_pwd2, "field 'ivEyePwd2' and method 'onClick'");
    target.ivEyePwd2 = Utils.castView(view, R.id.iv_eye_pwd2, "field 'ivEyePwd2'", ImageView.class);
    ivEyePwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
    sbNextView = view;
    // This listener leads to validation and possibly a network request; debouncing drops a second
    // tap that arrives before the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordPromptTitle = Utils.findRequiredViewAsType(source, R.id.et_password_prompt2, "field 'passwordPromptTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AlterPwdActivity target = this.target;
    // A second call fails here instead of acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go to null first; the views kept in this object are still needed below to detach
    // their listeners.
    target.tvTitle = null;
    target.etNewPwd1 = null;
    target.ivEyePwd1 = null;
    target.etNewPwd2 = null;
    target.ivEyePwd2 = null;
    target.tvErrorTip = null;
    target.sbNext = null;
    target.passwordPromptTitle = null;

    ((TextView) etNewPwd1View).removeTextChangedListener(etNewPwd1TextWatcher);
    // With the watcher removed, edits no longer reach onTextChange on an activity whose fields are
    // now null.
    etNewPwd1TextWatcher = null;
    etNewPwd1View = null;
    // The click listeners capture the activity, so clearing them drops the views' hold on it.
    ivEyePwd1View.setOnClickListener(null);
    ivEyePwd1View = null;
    ((TextView) etNewPwd2View).removeTextChangedListener(etNewPwd2TextWatcher);
    etNewPwd2TextWatcher = null;
    etNewPwd2View = null;
    ivEyePwd2View.setOnClickListener(null);
    ivEyePwd2View = null;
    sbNextView.setOnClickListener(null);
    sbNextView = null;
  }
}
