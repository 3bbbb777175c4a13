/*
 * Wires a MsgListFragment to its inflated layout. The constructor finds the list, the refresh
 * layout, the edit bar and three check buttons, and stores them in the fragment's fields. It also
 * sends clicks on the three buttons to the fragment's onClick. unbind reverses this once, clearing
 * those fields and detaching the listeners so the views no longer reach the fragment.
 */
package com.peltemex.iCampus.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MsgListFragment_ViewBinding implements Unbinder {
  private MsgListFragment target;

  /**
   * Kept so unbind can remove this button's listener. The same view also sits in target.check_all,
   * but unbind nulls that field first.
   */
  private View checkAllView;

  private View checkMarkView;

  private View checkDeleteView;

  public MsgListFragment_ViewBinding(final MsgListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.edit_layout = Utils.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
    // findRequiredView fails if the id is missing from source, and the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'check_all' and method 'onClick'");
    target.check_all = view;
    checkAllView = view;
    // Each listener calls back through the captured target, so unbind must detach it to release
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_mark, "field 'check_mark' and method 'onClick'");
    target.check_mark = view;
    checkMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_delete, "field 'check_delete' and method 'onClick'");
    target.check_delete = view;
    checkDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgListFragment target = this.target;
    // A second unbind throws here, because the first one nulls this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.edit_layout = null;
    target.check_all = null;
    target.check_mark = null;
    target.check_delete = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    checkMarkView.setOnClickListener(null);
    checkMarkView = null;
    checkDeleteView.setOnClickListener(null);
    checkDeleteView = null;
  }
}
