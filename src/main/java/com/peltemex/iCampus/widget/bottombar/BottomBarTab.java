/*
 * Builds one bottom-bar tab in code: a centred vertical stack with a 24dp square icon above an
 * 11sp title set 2dp below it, where the title's colour follows the selected state.
 */
package com.peltemex.iCampus.widget.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peltemex.iCampus.utils.DensityUtils;

/** One tab of the bottom bar: an icon (a selector on the selected state) over its title. */
public class BottomBarTab extends LinearLayout {

    public BottomBarTab(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = DensityUtils.dip2px(context, 24);
        ImageView image = new ImageView(context);
        image.setImageDrawable(ContextCompat.getDrawable(context, icon));
        addView(image, new LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(11);
        // Android uses the first state set that matches, so a selected view gets the first colour
        // and the empty set catches every other state. If the order were swapped, the empty set
        // would always match. Selecting the tab passes the selected state down to this child.
        text.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#2A99F4"), Color.parseColor("#999999")}));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dip2px(context, 2);
        addView(text, lp);
    }
}
