/*
 * Connects SearchAllNewActivity to its layout. The constructor fills six view fields by id from a
 * root view. It also gives the back, search and delete buttons debounced click listeners that call
 * the activity's onClick, which tells them apart by view id. unbind clears the fields, detaches
 * the listeners and drops the target, and it may be called only once.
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
import com.google.android.material.tabs.TabLayout;

public class SearchAllNewActivity_ViewBinding implements Unbinder {
  private SearchAllNewActivity target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener.
   */
  private View viewBlackButton;

  private View viewAllSearchButton;

  private View viewImageViewDelete;

  public SearchAllNewActivity_ViewBinding(SearchAllNewActivity target) {
    // The single-argument form searches from the window's decor view, so every view in the
    // activity layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllNewActivity_ViewBinding(final SearchAllNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has another view type, so a layout change that
    // drops one of these views fails at binding time.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.tyepTableLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tyepTableLayout'", TabLayout.class);
    target.searchHview = Utils.findRequiredViewAsType(source, R.id.search_h_view, "field 'searchHview'", FrameLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.search_data_no_view, "field 'noDataView'", FrameLayout.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.black_button, "method 'onClick'");
    viewBlackButton = view;
    // Debouncing drops extra taps that come in quick succession, so one press does not run finish
    // or a search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_search_button, "method 'onClick'");
    viewAllSearchButton = view;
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
    SearchAllNewActivity target = this.target;
    // Clearing target first makes a second unbind call throw "Bindings already cleared." instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.tyepTableLayout = null;
    target.searchHview = null;
    target.rvMessage = null;
    target.noDataView = null;
    target.rvService = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    viewBlackButton.setOnClickListener(null);
    viewBlackButton = null;
    viewAllSearchButton.setOnClickListener(null);
    viewAllSearchButton = null;
    viewImageViewDelete.setOnClickListener(null);
    viewImageViewDelete = null;
  }
}
