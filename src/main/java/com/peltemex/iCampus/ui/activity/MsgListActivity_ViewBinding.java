/*
 * Binds MsgListActivity's views by id and connects seven clickable views (the five tabs, the edit
 * button and the search field) to the activity's single onClick, which switches on the view id.
 * Each clickable view is also kept in a private field so that unbind can detach its listener
 * later. unbind first sets the activity's fields to null, then removes the listeners. The
 * one-argument constructor searches from the window's decor view, so it must be called after the
 * content view is set.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  /**
   * This field is held only so that unbind can remove the listener from this view.
   */
  private View itemTab1View;

  private View itemTab2View;

  private View itemTab3View;

  private View itemTab4View;

  private View itemTab5View;

  private View toolbarMenuView;

  private View searchView;

  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_tab_1, "field 'mTtemTab1' and method 'onClick'");
    target.mTtemTab1 = view;
    itemTab1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before a re-enable step, posted by the
    // accepted click, has run. As a result, a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tab_2, "field 'mTtemTab2' and method 'onClick'");
    target.mTtemTab2 = view;
    itemTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tab_3, "field 'mTtemTab3' and method 'onClick'");
    target.mTtemTab3 = view;
    itemTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tab_4, "field 'mTtemTab4' and method 'onClick'");
    target.mTtemTab4 = view;
    itemTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tab_5, "field 'mTtemTab5' and method 'onClick'");
    target.mTtemTab5 = view;
    itemTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'toolbarMenuButton' and method 'onClick'");
    // iv_share is found as a plain View for the listener, then cast to ImageView for the field;
    // the cast fails with a descriptive exception if the view is another type.
    target.toolbarMenuButton = Utils.castView(view, R.id.iv_share, "field 'toolbarMenuButton'", ImageView.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // et_search has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTtemTab1 = null;
    target.mTtemTab2 = null;
    target.mTtemTab3 = null;
    target.mTtemTab4 = null;
    target.mTtemTab5 = null;
    target.toolbarMenuButton = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.mViewpager = null;

    // Listeners are detached so the views no longer hold the inner classes that reference the
    // activity.
    itemTab1View.setOnClickListener(null);
    itemTab1View = null;
    itemTab2View.setOnClickListener(null);
    itemTab2View = null;
    itemTab3View.setOnClickListener(null);
    itemTab3View = null;
    itemTab4View.setOnClickListener(null);
    itemTab4View = null;
    itemTab5View.setOnClickListener(null);
    itemTab5View = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
