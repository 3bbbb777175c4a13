/*
 * Connects HomePageFragment to the views under the fragment's root. Thirteen view fields are
 * looked up by id and cast, and three clickable views forward taps to the fragment's onClick.
 * unbind clears all of them and the listeners, and may be called only once.
 */
package com.peltemex.iCampus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  private HomePageFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View homeNewMesTextView;
  private View homeAllSearchButtonView;
  private View messageButtonView;

  /**
   * Takes only an explicit root: a fragment has no window, so the caller passes the inflated view
   * to search.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view is of another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.rvMyService = Utils.findRequiredViewAsType(source, R.id.rv_my_service, "field 'rvMyService'", RecyclerView.class);
    target.rvRecommendService = Utils.findRequiredViewAsType(source, R.id.rv_recommend_service, "field 'rvRecommendService'", TagFlowLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.homeNoticesNuTextView = Utils.findRequiredViewAsType(source, R.id.home_notices_num, "field 'homeNoticesNuTextView'", TextView.class);
    target.ivUniversityLogo = Utils.findRequiredViewAsType(source, R.id.home_top_icon, "field 'ivUniversityLogo'", ImageView.class);
    target.homeTopInfoTextView = Utils.findRequiredViewAsType(source, R.id.home_top_icon_text, "field 'homeTopInfoTextView'", TextView.class);
    target.messageListTitle = Utils.findRequiredViewAsType(source, R.id.message_list_title, "field 'messageListTitle'", TextView.class);
    target.messageListTitle_main = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'messageListTitle_main'", TextView.class);
    target.zixunBgView = Utils.findRequiredViewAsType(source, R.id.zixunBg_view, "field 'zixunBgView'", LinearLayout.class);
    // home_new_mes_text is both a field and a click source, so the same view object is cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.home_new_mes_text, "field 'home_new_mes_text' and method 'onClick'");
    target.home_new_mes_text = Utils.castView(view, R.id.home_new_mes_text, "field 'home_new_mes_text'", TextView.class);
    homeNewMesTextView = view;
    // Debounced: a second tap arriving before the first has been handled is dropped; onClick tells
    // the three views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeRecommenList = Utils.findRequiredViewAsType(source, R.id.home_recommen_list, "field 'homeRecommenList'", RecyclerView.class);
    // The search button and the message button are bound for clicks only; the fragment holds no
    // field for either.
    view = Utils.findRequiredView(source, R.id.home_all_search_button, "method 'onClick'");
    homeAllSearchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_button, "method 'onClick'");
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // Refuses a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs once the view is gone must
    // check them.
    target.mSmartRefreshLayout = null;
    target.bannerHome = null;
    target.rvMyService = null;
    target.rvRecommendService = null;
    target.rvInfo = null;
    target.homeNoticesNuTextView = null;
    target.ivUniversityLogo = null;
    target.homeTopInfoTextView = null;
    target.messageListTitle = null;
    target.messageListTitle_main = null;
    target.zixunBgView = null;
    target.home_new_mes_text = null;
    target.homeRecommenList = null;

    // Removing listeners drops the links from the views back to the fragment.
    homeNewMesTextView.setOnClickListener(null);
    homeNewMesTextView = null;
    homeAllSearchButtonView.setOnClickListener(null);
    homeAllSearchButtonView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;
  }
}
