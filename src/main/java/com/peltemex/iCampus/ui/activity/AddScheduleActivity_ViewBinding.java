/*
 * Connects the schedule editing screen's layout to an AddScheduleActivity. The constructor looks
 * up each required view in the source hierarchy, stores it in the activity's fields, and attaches
 * click listeners that forward to the activity's onClick handlers. Each clickable view is also
 * kept in a field of this object so unbind can detach its listener later. Construction must happen
 * after the activity's layout is set, because every lookup is required. unbind may run only once;
 * it nulls the activity's fields and listeners so the views no longer reference the activity.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class AddScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private AddScheduleActivity target;

  /**
   * These six views are kept only so unbind can remove their click listeners; the four layout rows
   * have no matching activity field.
   */
  private View toolbarMenuButtonView;

  private View btnSaveView;

  private View layoutCourseView;

  private View layoutStartTimeView;

  private View layoutEndTimeView;

  private View layoutRemindView;

  public AddScheduleActivity_ViewBinding(AddScheduleActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddScheduleActivity_ViewBinding(final AddScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    // For a view that is both a field and a click target, one lookup is cast into the field and
    // also gets the listener, so both refer to the same View.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'toolbarMenuButton' and method 'onClick'");
    target.toolbarMenuButton = Utils.castView(view, R.id.iv_share, "field 'toolbarMenuButton'", ImageView.class);
    toolbarMenuButtonView = view;
    // The debouncing listener ignores clicks that follow the first one before the main thread's
    // next pass, so a quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The share icon calls the activity's no-argument onClick, unlike the other targets, which
        // pass the clicked view so the activity can branch on its id.
        target.onClick();
      }
    });
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    target.ivRemind = Utils.findRequiredViewAsType(source, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four layout rows are bound only for clicks and all share onClick(View), so the activity
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_course, "method 'onClick'");
    layoutCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onClick'");
    layoutStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onClick'");
    layoutEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remind, "method 'onClick'");
    layoutRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddScheduleActivity target = this.target;
    // A second unbind call fails fast here rather than working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access from the activity sees null instead of a stale view.
    target.tvTitle = null;
    target.etTitle = null;
    target.etAddress = null;
    target.etRemark = null;
    target.tvCourse = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRemind = null;
    target.toolbarMenuButton = null;
    target.ivCourse = null;
    target.ivStartTime = null;
    target.ivEndTime = null;
    target.ivRemind = null;
    target.btnSave = null;

    // The anonymous listeners capture the activity, so removing them from the views releases that
    // reference.
    toolbarMenuButtonView.setOnClickListener(null);
    toolbarMenuButtonView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layoutCourseView.setOnClickListener(null);
    layoutCourseView = null;
    layoutStartTimeView.setOnClickListener(null);
    layoutStartTimeView = null;
    layoutEndTimeView.setOnClickListener(null);
    layoutEndTimeView = null;
    layoutRemindView.setOnClickListener(null);
    layoutRemindView = null;
  }
}
