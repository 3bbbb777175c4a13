/*
 * Connects SettingActivity to its layout by looking up the title text and the notify switch, and
 * sends clicks on the logout view to onClick. unbind reverses all of this. The one-argument
 * constructor looks up views in the activity's window decor view.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0a02f1;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.swChatInfo = Utils.findRequiredViewAsType(source, R.id.sw_chatinfo_notify, "field 'swChatInfo'", Switch.class);
    view = Utils.findRequiredView(source, R.id.sb_logout, "method 'onClick'");
    view7f0a02f1 = view;
    // Clicks pass through a debouncing listener, which drops repeats that come too quickly, and
    // then reach target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swChatInfo = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
  }
}
