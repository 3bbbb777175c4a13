/*
 * Connects SearchActivity to its layout. The constructor looks up four views by id under a root
 * view and stores them in the activity's fields. It also attaches debounced click listeners to the
 * search and delete buttons, which forward to the activity's onClick. unbind undoes all of this
 * and may be called only once.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewSearchButton;

  private View viewImageViewDelete;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another view type; the quoted text
    // names the field in that error.
    target.searchHview = Utils.findRequiredViewAsType(source, R.id.search_h_view, "field 'searchHview'", FrameLayout.class);
    target.searchTextViewF = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'searchTextViewF'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
    viewSearchButton = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the current one has
    // finished posting, which avoids double searches or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_delete, "method 'onClick'");
    viewImageViewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHview = null;
    target.searchTextViewF = null;
    target.mSmartRefreshLayout = null;
    target.rvMessage = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewImageViewDelete.setOnClickListener(null);
    viewImageViewDelete = null;
  }
}
