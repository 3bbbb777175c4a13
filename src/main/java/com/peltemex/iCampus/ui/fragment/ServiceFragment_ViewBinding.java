/*
 * Connects a ServiceFragment to its inflated layout. The constructor finds the two top buttons,
 * the two hall sort buttons, the hall and recommendation sections, the letter bar, both refresh
 * layouts, both recycler views and the tab layout, casting each one to its declared type. Clicks
 * on six views all go to the fragment's single onClick. unbind may run only once: it nulls every
 * fragment field it set and removes all six listeners.
 */
package com.peltemex.iCampus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.widget.LetterBar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null here marks the binding as
   * already released.
   */
  private ServiceFragment target;

  /**
   * Each of these six fields keeps a clicked view so unbind can detach its listener. This works
   * even after the fragment's fields are cleared, and also for the two views that have no fragment
   * field at all.
   */
  private View serviceListTopButton1View;

  private View serviceListTopButton2View;

  private View serListMoreTypeButtonView;

  private View serviceListSearchBgView;

  private View serviceType2TypeHotView;

  private View serviceType2TypeNameView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.service_list_top_button1, "field 'topButton1' and method 'onClick'");
    // castView then checks that the found view is a TextView, and fails with the same kind of
    // message if it is not.
    target.topButton1 = Utils.castView(view, R.id.service_list_top_button1, "field 'topButton1'", TextView.class);
    serviceListTopButton1View = view;
    // p0, the clicked view, goes straight to target.onClick, and all six listeners share that one
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_list_top_button2, "field 'topButton2' and method 'onClick'");
    target.topButton2 = Utils.castView(view, R.id.service_list_top_button2, "field 'topButton2'", TextView.class);
    serviceListTopButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two sections are bound only as fields with no click handler, so unbind just nulls
    // them.
    target.serviceListRecommendation = Utils.findRequiredViewAsType(source, R.id.service_list_type_1, "field 'serviceListRecommendation'", LinearLayout.class);
    target.serviceListHall = Utils.findRequiredViewAsType(source, R.id.service_list_type_2, "field 'serviceListHall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.service_type2_type_hot, "field 'serviceListHallButtonHot' and method 'onClick'");
    target.serviceListHallButtonHot = Utils.castView(view, R.id.service_type2_type_hot, "field 'serviceListHallButtonHot'", TextView.class);
    serviceType2TypeHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_type2_type_name, "field 'serviceListHallButtonName' and method 'onClick'");
    target.serviceListHallButtonName = Utils.castView(view, R.id.service_type2_type_name, "field 'serviceListHallButtonName'", TextView.class);
    serviceType2TypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here down to the tab layout every view is field-only, and findRequiredViewAsType finds
    // and casts each one in a single step.
    target.letter_bar = Utils.findRequiredViewAsType(source, R.id.letter_bar, "field 'letter_bar'", LetterBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_service, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHotSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_hot_service, "field 'mHotSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvHotService2 = Utils.findRequiredViewAsType(source, R.id.rv_hot_service2, "field 'rvHotService2'", RecyclerView.class);
    target.hallListView = Utils.findRequiredViewAsType(source, R.id.service_list_type2_view, "field 'hallListView'", RecyclerView.class);
    target.tyepTableLayout = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tyepTableLayout'", TabLayout.class);
    // The more-types button and the search background get no field. serListMoreTypeButtonView and
    // serviceListSearchBgView hold them only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ser_list_more_type_button, "method 'onClick'");
    serListMoreTypeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_list_search_bg, "method 'onClick'");
    serviceListSearchBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // A second call finds target null and throws, because the first call clears this.target on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment itself
    // lives on.
    target.topButton1 = null;
    target.topButton2 = null;
    target.serviceListRecommendation = null;
    target.serviceListHall = null;
    target.serviceListHallButtonHot = null;
    target.serviceListHallButtonName = null;
    target.letter_bar = null;
    target.mSmartRefreshLayout = null;
    target.mHotSmartRefreshLayout = null;
    target.rvHotService2 = null;
    target.hallListView = null;
    target.tyepTableLayout = null;

    // Listeners are removed after the fields because each one holds the fragment. Every holder is
    // then nulled, so this binding keeps no view either.
    serviceListTopButton1View.setOnClickListener(null);
    serviceListTopButton1View = null;
    serviceListTopButton2View.setOnClickListener(null);
    serviceListTopButton2View = null;
    serviceType2TypeHotView.setOnClickListener(null);
    serviceType2TypeHotView = null;
    serviceType2TypeNameView.setOnClickListener(null);
    serviceType2TypeNameView = null;
    serListMoreTypeButtonView.setOnClickListener(null);
    serListMoreTypeButtonView = null;
    serviceListSearchBgView.setOnClickListener(null);
    serviceListSearchBgView = null;
  }
}
