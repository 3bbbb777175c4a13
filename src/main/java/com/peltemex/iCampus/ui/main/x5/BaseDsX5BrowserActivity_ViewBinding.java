/*
 * Copies the four views from a root view into the activity's fields by id, using the window's
 * decor view when no root is given. Utils.findRequiredViewAsType throws if an id is missing or has
 * the wrong type. unbind nulls those fields once.
 */
package com.peltemex.iCampus.ui.main.x5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class BaseDsX5BrowserActivity_ViewBinding implements Unbinder {
  private BaseDsX5BrowserActivity target;

  public BaseDsX5BrowserActivity_ViewBinding(BaseDsX5BrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseDsX5BrowserActivity_ViewBinding(BaseDsX5BrowserActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mPageLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseDsX5BrowserActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mPageLoadingProgressBar = null;
  }
}
