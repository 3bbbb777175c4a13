/*
 * Connects MyCertificateActivity's view fields and its photo click handler to views under a root
 * view, and undoes the connection in unbind. Every field is looked up by layout id, and a missing
 * id or a wrong view type makes binding fail with the field name in the message.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class MyCertificateActivity_ViewBinding implements Unbinder {
  private MyCertificateActivity target;

  private View certificateImageView;

  public MyCertificateActivity_ViewBinding(MyCertificateActivity target) {
    // With only an activity given, the binding looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificateActivity_ViewBinding(final MyCertificateActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.certificateBgLayout = Utils.findRequiredViewAsType(source, R.id.my_certificate_bg_layout, "field 'certificateBgLayout'", LinearLayout.class);
    target.certificateTitle = Utils.findRequiredViewAsType(source, R.id.my_certificate_title, "field 'certificateTitle'", TextView.class);
    target.certificateLogoImage = Utils.findRequiredViewAsType(source, R.id.my_certificate_logo_image, "field 'certificateLogoImage'", ImageView.class);
    View view;
    // The photo view is kept in its own field so that unbind can later remove the click listener
    // set here.
    view = Utils.findRequiredView(source, R.id.my_certificate_image, "field 'certificateImage' and method 'onClick'");
    target.certificateImage = Utils.castView(view, R.id.my_certificate_image, "field 'certificateImage'", ImageView.class);
    certificateImageView = view;
    // The debouncing listener ignores clicks that follow an accepted click too closely, so a
    // double tap does not start the permission flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.certificateName = Utils.findRequiredViewAsType(source, R.id.my_certificate_name, "field 'certificateName'", TextView.class);
    target.certificateNotes = Utils.findRequiredViewAsType(source, R.id.my_certificate_notes, "field 'certificateNotes'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCertificateActivity target = this.target;
    // A binding can be cleared only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.certificateBgLayout = null;
    target.certificateTitle = null;
    target.certificateLogoImage = null;
    target.certificateImage = null;
    target.certificateName = null;
    target.certificateNotes = null;

    // Removing the listener drops the listener's hold on the activity through the photo view.
    certificateImageView.setOnClickListener(null);
    certificateImageView = null;
  }
}
