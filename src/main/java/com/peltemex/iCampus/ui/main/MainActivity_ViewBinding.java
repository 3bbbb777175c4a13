/*
 * Binds MainActivity's bottom navigation bar to its field, searching the decor view by default,
 * and clears it on unbind.
 */
package com.peltemex.iCampus.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.widget.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no bottomBar view or it is not a BottomBar.
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomNavigationBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationBar = null;
  }
}
