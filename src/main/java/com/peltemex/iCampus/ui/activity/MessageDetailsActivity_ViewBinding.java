/*
 * Binds ten MessageDetailsActivity view fields from a view hierarchy. Clicks on the like and
 * favorite counts go through debouncing listeners to the activity's onClick, which branches on the
 * view id. The binding keeps its own references to those two clickable views so that unbind() can
 * detach their listeners after clearing the fields. unbind() may run only once.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.widget.dswebview.DWebView;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  private View likeNumTitleView;

  private View followNumView;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the listeners capture it. Every lookup is required: a missing id or a
   * wrong view type throws, naming the field from its description string.
   */
  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'navTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.topInfoBgView = Utils.findRequiredViewAsType(source, R.id.top_info_bg_view, "field 'topInfoBgView'", LinearLayout.class);
    target.typeNameTtile = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeNameTtile'", TextView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.tvContentWebView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'tvContentWebView'", DWebView.class);
    target.filesLiset = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'filesLiset'", RecyclerView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tvReadCount, "field 'tvReadCount'", TextView.class);
    // The like count is found once and used twice, stored as the field and used as the click
    // source, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.like_num_title, "field 'likeNumTitle' and method 'onClick'");
    target.likeNumTitle = Utils.castView(view, R.id.like_num_title, "field 'likeNumTitle'", TextView.class);
    likeNumTitleView = view;
    // Debouncing merges rapid taps into one onClick call; later taps made while a request is
    // pending are refused by the activity's own buttonIsTap check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follew_num, "field 'followNum' and method 'onClick'");
    target.followNum = Utils.castView(view, R.id.follew_num, "field 'followNum'", TextView.class);
    followNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // A second unbind() throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.tvTitle = null;
    target.topInfoBgView = null;
    target.typeNameTtile = null;
    target.timeTitle = null;
    target.tvContentWebView = null;
    target.filesLiset = null;
    target.tvReadCount = null;
    target.likeNumTitle = null;
    target.followNum = null;

    // Listeners are detached before the references are dropped, so the count views stop calling
    // into the released activity.
    likeNumTitleView.setOnClickListener(null);
    likeNumTitleView = null;
    followNumView.setOnClickListener(null);
    followNumView = null;
  }
}
