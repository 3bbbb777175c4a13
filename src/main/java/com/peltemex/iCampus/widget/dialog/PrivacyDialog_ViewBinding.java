/*
 * Assigns PrivacyDialog's four view fields from a view tree by resource id and nulls them again on
 * unbind. A missing id or a view of the wrong type makes findRequiredViewAsType fail, so the
 * layout must provide all four.
 */
package com.peltemex.iCampus.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // The decor view only holds these views after setContentView, which PrivacyDialog calls before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    target.tvMydialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvMydialogTitle'", TextView.class);
    target.tvMydialogDesc = Utils.findRequiredViewAsType(source, R.id.tv_mydialog_desc, "field 'tvMydialogDesc'", TextView.class);
    target.tvMydialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvMydialogCancel'", TextView.class);
    // The confirm view must be a SuperButton, not a plain TextView.
    target.tvMydialogConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvMydialogConfirm'", SuperButton.class);
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMydialogTitle = null;
    target.tvMydialogDesc = null;
    target.tvMydialogCancel = null;
    target.tvMydialogConfirm = null;
  }
}
