/*
 * Binds MessageFragment's views and click handlers to a layout root, and undoes the binding. The
 * constructor looks up three required views into the fragment's fields and gives both buttons a
 * debouncing listener that forwards to onClick. It keeps the button views so that unbind can
 * detach their listeners. unbind clears every reference it set.
 */
package com.peltemex.iCampus.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View mesListMoreTypeButton;

  private View mesListSeachBg;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or has the wrong type; the string names
    // the field in that message.
    target.tyepTableLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tyepTableLayout'", TabLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mes_list_more_type_button, "method 'onClick'");
    mesListMoreTypeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mes_list_seach_bg, "method 'onClick'");
    mesListSeachBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tyepTableLayout = null;
    target.mSmartRefreshLayout = null;
    target.rvMessage = null;

    mesListMoreTypeButton.setOnClickListener(null);
    mesListMoreTypeButton = null;
    mesListSeachBg.setOnClickListener(null);
    mesListSeachBg = null;
  }
}
