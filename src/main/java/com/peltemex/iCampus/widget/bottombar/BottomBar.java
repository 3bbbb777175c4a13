package com.peltemex.iCampus.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Row of tabs; the first tab starts selected. */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);

        boolean isCanJump(int currentPosition, int nextPosition);
    }

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrent;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        final int position = mTabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        tab.setSelected(position == mCurrent);
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        if (position == mCurrent) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        if (mListener != null && !mListener.isCanJump(mCurrent, position)) {
            return;
        }
        int pre = mCurrent;
        mCurrent = position;
        mTabs.get(pre).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, pre);
            mListener.onTabUnselected(pre);
        }
    }
}
