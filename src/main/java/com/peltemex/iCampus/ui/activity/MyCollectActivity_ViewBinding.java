/*
 * Connects MyCollectActivity to its layout. Each view field is looked up by id under the source
 * view and cast to its type, and five clickable views forward taps to the activity's single
 * onClick. The views must already exist when the constructor runs, because a missing id throws.
 * unbind undoes this by clearing fields and listeners, and may be called only once.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltemex.iCampus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private MyCollectActivity target;

  /**
   * Kept only so unbind can detach their click listeners; three of these views are bound for
   * clicks alone and have no field on the activity.
   */
  private View buttomAllImageViewView;
  private View navManagementTitleView;
  private View collectListBlackButtonView;
  private View allSeleTextView;
  private View allDeleteButtonView;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view is of another class.
    target.collectListInfo = Utils.findRequiredViewAsType(source, R.id.my_collect_list_info, "field 'collectListInfo'", SmartRefreshLayout.class);
    target.collectListServic = Utils.findRequiredViewAsType(source, R.id.my_collect_list_service, "field 'collectListServic'", SmartRefreshLayout.class);
    target.collectListRcommen = Utils.findRequiredViewAsType(source, R.id.my_collect_list_rcommern, "field 'collectListRcommen'", SmartRefreshLayout.class);
    // The view is looked up once, then cast for the field and given the click listener, so the
    // field and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.buttom_all_ImageView, "field 'bottomDeleteImageView' and method 'onClick'");
    target.bottomDeleteImageView = Utils.castView(view, R.id.buttom_all_ImageView, "field 'bottomDeleteImageView'", ImageView.class);
    buttomAllImageViewView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onClick once; onClick gets the tapped view and can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomDeleteView = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'bottomDeleteView'", LinearLayout.class);
    target.homeRecommenList = Utils.findRequiredViewAsType(source, R.id.my_collect_list_rcommern_list, "field 'homeRecommenList'", RecyclerView.class);
    target.tyepTableLayout = Utils.findRequiredViewAsType(source, R.id.tlTitle, "field 'tyepTableLayout'", TabLayout.class);
    target.rvMyService = Utils.findRequiredViewAsType(source, R.id.my_collect_list_service_list, "field 'rvMyService'", RecyclerView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.my_collect_list_info_list, "field 'rvMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nav_management_title, "field 'managementTextView' and method 'onClick'");
    target.managementTextView = Utils.castView(view, R.id.nav_management_title, "field 'managementTextView'", TextView.class);
    navManagementTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; no field on the activity refers to it.
    view = Utils.findRequiredView(source, R.id.collect_list_black_button, "method 'onClick'");
    collectListBlackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_sele_text, "method 'onClick'");
    allSeleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_delete_button, "method 'onClick'");
    allDeleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not use them.
    target.collectListInfo = null;
    target.collectListServic = null;
    target.collectListRcommen = null;
    target.bottomDeleteImageView = null;
    target.bottomDeleteView = null;
    target.homeRecommenList = null;
    target.tyepTableLayout = null;
    target.rvMyService = null;
    target.rvMessage = null;
    target.managementTextView = null;

    // Removing listeners drops the views' references to the inner classes that hold the activity.
    buttomAllImageViewView.setOnClickListener(null);
    buttomAllImageViewView = null;
    navManagementTitleView.setOnClickListener(null);
    navManagementTitleView = null;
    collectListBlackButtonView.setOnClickListener(null);
    collectListBlackButtonView = null;
    allSeleTextView.setOnClickListener(null);
    allSeleTextView = null;
    allDeleteButtonView.setOnClickListener(null);
    allDeleteButtonView = null;
  }
}
