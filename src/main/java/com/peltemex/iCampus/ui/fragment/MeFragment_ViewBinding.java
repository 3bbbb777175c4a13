/*
 * Wires MeFragment to its inflated layout with ButterKnife. The constructor finds each bound field
 * by id, checks it against the declared type, and puts a debouncing click listener on every view
 * in onClick's id list. Every listener forwards to target.onClick. Each clickable view is also
 * kept in a field of this class, so unbind can detach its listener even when MeFragment has no
 * field for it. unbind clears everything and can be called only once.
 */
package com.peltemex.iCampus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private MeFragment target;

  /**
   * Each of these eleven fields holds a view whose click listener must be removed in unbind.
   */
  private View tvNameView;
  private View tvMineInfoView;
  private View llSettingView;
  private View llAlterPwdView;
  private View llMyCollectView;
  private View llScheduleView;
  private View llClearCacheView;
  private View llAboutView;
  private View headTopBgView;
  private View llMyWodezhengjianView;
  private View llAnquanzhongxinView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description in its message, if the id is
    // missing from the layout or the view has a different type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // tv_name is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_info, "field 'tvMineInfo' and method 'onClick'");
    target.tvMineInfo = Utils.castView(view, R.id.tv_mine_info, "field 'tvMineInfo'", TextView.class);
    tvMineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    // Views bound only for clicks are not stored on MeFragment. Only this class keeps them.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_pwd, "method 'onClick'");
    llAlterPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onClick'");
    llMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule, "method 'onClick'");
    llScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_top_bg_view, "method 'onClick'");
    headTopBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wodezhengjian, "method 'onClick'");
    llMyWodezhengjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anquanzhongxin, "method 'onClick'");
    llAnquanzhongxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws instead of failing silently later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps MeFragment from holding views after its view hierarchy is gone.
    target.ivHeader = null;
    target.tvName = null;
    target.tvMineInfo = null;
    target.ivRole = null;
    target.llUserInfo = null;
    target.tvCompanyName = null;
    target.tvDeptName = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // view reference is cleared.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvMineInfoView.setOnClickListener(null);
    tvMineInfoView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llAlterPwdView.setOnClickListener(null);
    llAlterPwdView = null;
    llMyCollectView.setOnClickListener(null);
    llMyCollectView = null;
    llScheduleView.setOnClickListener(null);
    llScheduleView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    headTopBgView.setOnClickListener(null);
    headTopBgView = null;
    llMyWodezhengjianView.setOnClickListener(null);
    llMyWodezhengjianView = null;
    llAnquanzhongxinView.setOnClickListener(null);
    llAnquanzhongxinView = null;
  }
}
