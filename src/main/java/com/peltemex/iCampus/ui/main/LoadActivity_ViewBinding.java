/*
 * Binds a LoadActivity to its views. It finds the skip and enter buttons, casts them to TextView
 * and sends their clicks to onViewClicked, then finds the banner. unbind clears those three fields
 * and both listeners, and may run only once.
 */
package com.peltemex.iCampus.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.youth.banner.Banner;

public class LoadActivity_ViewBinding implements Unbinder {
  private LoadActivity target;

  /**
   * Holds the btn_jump_guide view, while view7f0a0094 below holds btn_goto_main, so unbind can
   * detach their listeners.
   */
  private View view7f0a0095;

  private View view7f0a0094;

  /**
   * Binds against the activity's decor view.
   */
  public LoadActivity_ViewBinding(LoadActivity target) {
    // Activities pass the window's decor view as source, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LoadActivity_ViewBinding(final LoadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_jump_guide, "field 'btnJumpGuide' and method 'onViewClicked'");
    target.btnJumpGuide = Utils.castView(view, R.id.btn_jump_guide, "field 'btnJumpGuide'", TextView.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_main, "field 'btnGotoMain' and method 'onViewClicked'");
    target.btnGotoMain = Utils.castView(view, R.id.btn_goto_main, "field 'btnGotoMain'", TextView.class);
    view7f0a0094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerGuide = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'bannerGuide'", Banner.class);
  }

  @Override
  public void unbind() {
    LoadActivity target = this.target;
    // A second call throws here, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJumpGuide = null;
    target.btnGotoMain = null;
    target.bannerGuide = null;

    // The listeners reach the activity through target, so they are removed before their holders
    // are nulled.
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
  }
}
