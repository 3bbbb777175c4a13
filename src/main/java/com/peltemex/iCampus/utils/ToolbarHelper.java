package com.peltemex.iCampus.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** Extra controls of a screen's toolbar. */
public class ToolbarHelper {

    private final Toolbar mToolbar;
    private TextView mClose;

    public ToolbarHelper(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    /** Shows a "关闭" button at the start of the toolbar that runs the listener. */
    public void setCloseX5(View.OnClickListener listener) {
        if (mClose == null) {
            mClose = new TextView(mToolbar.getContext());
            mClose.setText("关闭");
            mClose.setTextSize(15);
            mClose.setTextColor(Color.parseColor("#333333"));
            mClose.setGravity(Gravity.CENTER);
            int pad = DensityUtils.dip2px(mToolbar.getContext(), 8);
            mClose.setPadding(pad, 0, pad, 0);
            mToolbar.addView(mClose, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        mClose.setOnClickListener(listener);
    }
}
