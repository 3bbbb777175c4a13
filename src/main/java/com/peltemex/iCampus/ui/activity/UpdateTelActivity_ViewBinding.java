/*
 * Binds UpdateTelActivity's fields to views in its layout and sends clicks on the resend view and
 * both page buttons to onClick. unbind clears the fields and listeners again. Each lookup uses a
 * required-view helper, so a missing view or a wrong type fails at bind time with a message that
 * names the field. The one-argument constructor looks up views in the window's decor view.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class UpdateTelActivity_ViewBinding implements Unbinder {
  private UpdateTelActivity target;

  /**
   * These three View fields hold the click sources so that unbind can remove their listeners
   * later.
   */
  private View view7f0a03e2;

  private View view7f0a0403;

  private View view7f0a03ff;

  public UpdateTelActivity_ViewBinding(UpdateTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTelActivity_ViewBinding(final UpdateTelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.updatePagetitle = Utils.findRequiredViewAsType(source, R.id.update_tel_title, "field 'updatePagetitle'", TextView.class);
    target.updateTelTitleValue = Utils.findRequiredViewAsType(source, R.id.update_tel_title_value, "field 'updateTelTitleValue'", TextView.class);
    target.updateTelAddNewPage = Utils.findRequiredViewAsType(source, R.id.update_tel_new_page, "field 'updateTelAddNewPage'", LinearLayout.class);
    target.updateTelAddEewEditText = Utils.findRequiredViewAsType(source, R.id.update_tel_new_page_edit_text, "field 'updateTelAddEewEditText'", EditText.class);
    target.updateTelConfirmationPage = Utils.findRequiredViewAsType(source, R.id.update_tel_confirmation_page, "field 'updateTelConfirmationPage'", LinearLayout.class);
    target.updateTelConfirmationEditText = Utils.findRequiredViewAsType(source, R.id.update_tel_confirmation_page_edit_text, "field 'updateTelConfirmationEditText'", EditText.class);
    // The resend view is both a field and a click source. It is looked up once as a plain View for
    // the listener and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_send_again2, "field 'tvSendAgain' and method 'onClick'");
    target.tvSendAgain = Utils.castView(view, R.id.tv_send_again2, "field 'tvSendAgain'", TextView.class);
    view7f0a03e2 = view;
    // A debouncing listener drops rapid repeat taps, which helps keep a double tap from sending
    // two code requests or opening two confirmation screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.updateTelErrorTextView = Utils.findRequiredViewAsType(source, R.id.update_tel_error, "field 'updateTelErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_tel_new_page_button, "method 'onClick'");
    view7f0a0403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_tel_confirmation_page_button, "method 'onClick'");
    view7f0a03ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateTelActivity target = this.target;
    // The first unbind clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.updatePagetitle = null;
    target.updateTelTitleValue = null;
    target.updateTelAddNewPage = null;
    target.updateTelAddEewEditText = null;
    target.updateTelConfirmationPage = null;
    target.updateTelConfirmationEditText = null;
    target.tvSendAgain = null;
    target.updateTelErrorTextView = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and nulling
    // the field releases the view.
    view7f0a03e2.setOnClickListener(null);
    view7f0a03e2 = null;
    view7f0a0403.setOnClickListener(null);
    view7f0a0403 = null;
    view7f0a03ff.setOnClickListener(null);
    view7f0a03ff = null;
  }
}
