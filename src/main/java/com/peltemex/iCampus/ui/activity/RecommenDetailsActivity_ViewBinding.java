/*
 * Connects RecommenDetailsActivity to its layout. The constructor looks up each view in the source
 * hierarchy, failing if a required one is missing, stores it in the activity's fields, and routes
 * clicks on the like, favorite and back views to the activity's onClick through debouncing
 * listeners. It keeps those three views so that unbind can detach their listeners and clear every
 * field. Unbind works only once.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.widget.dswebview.DWebView;
import com.youth.banner.Banner;

public class RecommenDetailsActivity_ViewBinding implements Unbinder {
  private RecommenDetailsActivity target;

  private View view7f0a01e2;

  private View view7f0a012c;

  private View view7f0a0083;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public RecommenDetailsActivity_ViewBinding(RecommenDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommenDetailsActivity_ViewBinding(final RecommenDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.user_info_head_pic, "field 'headImageView'", ImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvContentWebView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'tvContentWebView'", DWebView.class);
    // The like view is looked up once and used twice: cast into the likeNumTitle field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.like_num_title, "field 'likeNumTitle' and method 'onClick'");
    target.likeNumTitle = Utils.castView(view, R.id.like_num_title, "field 'likeNumTitle'", TextView.class);
    view7f0a01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.follew_num, "field 'followNum' and method 'onClick'");
    target.followNum = Utils.castView(view, R.id.follew_num, "field 'followNum'", TextView.class);
    view7f0a012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button gets only a click listener and is stored nowhere in the activity.
    view = Utils.findRequiredView(source, R.id.black_button, "method 'onClick'");
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecommenDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImageView = null;
    target.userNameText = null;
    target.bannerHome = null;
    target.tvContentWebView = null;
    target.likeNumTitle = null;
    target.followNum = null;

    // Listeners are removed from the kept views so they no longer call into the released activity.
    view7f0a01e2.setOnClickListener(null);
    view7f0a01e2 = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
  }
}
