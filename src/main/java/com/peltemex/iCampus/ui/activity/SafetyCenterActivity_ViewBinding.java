/*
 * Connects SafetyCenterActivity to its layout. It looks up the title, phone and email text views
 * and stores them in the activity's fields, failing if any is missing. The password, phone and
 * email rows are kept only to route their clicks to onClick through debouncing listeners. unbind
 * clears the fields and removes those listeners, and may run only once.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class SafetyCenterActivity_ViewBinding implements Unbinder {
  private SafetyCenterActivity target;

  private View view7f0a02e8;

  private View view7f0a02eb;

  private View view7f0a02e9;

  public SafetyCenterActivity_ViewBinding(SafetyCenterActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public SafetyCenterActivity_ViewBinding(final SafetyCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.safrty_center_phone_text, "field 'phoneTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.safrty_center_email_text, "field 'emailTextView'", TextView.class);
    // The clickable rows are not activity fields; they are stored here only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.safety_center_pass, "method 'onClick'");
    view7f0a02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.safrty_center_phone_layout, "method 'onClick'");
    view7f0a02eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.safrty_center_email_layout, "method 'onClick'");
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyCenterActivity target = this.target;
    // The target is set to null on the first unbind, so a repeated call throws instead of clearing
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.phoneTextView = null;
    target.emailTextView = null;

    view7f0a02e8.setOnClickListener(null);
    view7f0a02e8 = null;
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;
    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
  }
}
