/*
 * Fills MyVersionDialog's view fields from a view tree by resource id and clears them again on
 * unbind. Each lookup goes through findRequiredViewAsType, which fails when an id is absent or its
 * view has another type, so the layout must hold all eight views.
 */
package com.peltemex.iCampus.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class MyVersionDialog_ViewBinding implements Unbinder {
  private MyVersionDialog target;

  public MyVersionDialog_ViewBinding(MyVersionDialog target) {
    // Uses the dialog window's decor view, so setContentView must already have run;
    // MyVersionDialog binds in onCreate after setting its content.
    this(target, target.getWindow().getDecorView());
  }

  public MyVersionDialog_ViewBinding(MyVersionDialog target, View source) {
    this.target = target;

    target.tvMyversiondialogText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvMyversiondialogText'", TextView.class);
    target.tvMyversiondialogOk = Utils.findRequiredViewAsType(source, R.id.tv_myversiondialog_ok, "field 'tvMyversiondialogOk'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llDownloading = Utils.findRequiredViewAsType(source, R.id.ll_downloading, "field 'llDownloading'", LinearLayout.class);
    target.updateTip = Utils.findRequiredViewAsType(source, R.id.tv_update_tip, "field 'updateTip'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", ProgressBar.class);
    target.pbUpdateBg = Utils.findRequiredViewAsType(source, R.id.pb_update_bg, "field 'pbUpdateBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyVersionDialog target = this.target;
    // Unbinding is one-shot: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.tvMyversiondialogText = null;
    target.tvMyversiondialogOk = null;
    target.ivClose = null;
    target.llDownloading = null;
    target.updateTip = null;
    target.tvPercent = null;
    target.pbUpdate = null;
    target.pbUpdateBg = null;
  }
}
