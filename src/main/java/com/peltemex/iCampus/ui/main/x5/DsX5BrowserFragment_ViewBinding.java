/*
 * Binds a DsX5BrowserFragment's browser container and page-loading progress bar from its root
 * view, then nulls them again on unbind. The constructor sets the target that unbind clears, so a
 * second unbind throws IllegalStateException instead of running twice.
 */
package com.peltemex.iCampus.ui.main.x5;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class DsX5BrowserFragment_ViewBinding implements Unbinder {
  private DsX5BrowserFragment target;

  public DsX5BrowserFragment_ViewBinding(DsX5BrowserFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // is not of the requested type.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
    target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mPageLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DsX5BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mPageLoadingProgressBar = null;
  }
}
