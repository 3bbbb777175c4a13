/*
 * Connects UserInfoActivity's annotated fields to views found by id and sends avatar clicks to its
 * onClick. unbind undoes both.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View userInfoHeadView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    View view;
    target.headImageView = Utils.castView(view = Utils.findRequiredView(source, R.id.user_info_head, "field 'headImageView' and method 'onClick'"), R.id.user_info_head, "field 'headImageView'", ImageView.class);
    userInfoHeadView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userName'", TextView.class);
    target.userTypeImageView = Utils.findRequiredViewAsType(source, R.id.user_info_type, "field 'userTypeImageView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.headImageView = null;
    target.userName = null;
    target.userTypeImageView = null;
    target.mRecyclerView = null;

    userInfoHeadView.setOnClickListener(null);
    userInfoHeadView = null;
  }
}
