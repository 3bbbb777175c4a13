/*
 * Binds LoginWebViewActivity's toolbar title and WebView fields from a view hierarchy, and clears
 * both fields in unbind(); no click listeners are involved.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class LoginWebViewActivity_ViewBinding implements Unbinder {
  private LoginWebViewActivity target;

  public LoginWebViewActivity_ViewBinding(LoginWebViewActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginWebViewActivity_ViewBinding(LoginWebViewActivity target, View source) {
    this.target = target;

    // Both lookups are required; a missing id or a wrong view type throws with the field named.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'navTitle'", TextView.class);
    target.tvContentWebView = Utils.findRequiredViewAsType(source, R.id.page_webview, "field 'tvContentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    LoginWebViewActivity target = this.target;
    // A second unbind() throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.tvContentWebView = null;
  }
}
