/*
 * Draws a thin horizontal divider above every RecyclerView item except the one at adapter position
 * 0. getItemOffsets reserves mDividerHeight pixels at the top of each such item. onDraw paints a
 * rectangle into exactly that gap, spanning the list width inside its horizontal padding. Both use
 * the same height, so the painted band and the reserved space line up.
 */
package com.peltemex.iCampus.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView线性布局添加分割线
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels: 2 unless a constructor passes another value.
     */
    private int mDividerHeight = 2;
    private Paint mPaint = new Paint();

    public LinearDecoration() {
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#eaeaea"));
    }

    public LinearDecoration(int dividerHeight) {
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#eaeaea"));
        this.mDividerHeight = dividerHeight;
    }

    public LinearDecoration(int dividerHeight, int color) {
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        this.mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 只有增加item的长度，才能划分出区域，用以绘制分割线
        // 第一个条目不添加偏移
        if (parent.getChildAdapterPosition(view) != 0) {
            // Adding space above the item is what opens a gap for the divider to be drawn in.
            outRect.top = mDividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // 跳过第一个条目
            if (parent.getChildAdapterPosition(child) == 0) continue;

            // Example: a child whose top is at 100, with the default height of 2, gets a band from
            // y=98 to y=100, the space opened by getItemOffsets.
            float top = child.getTop() - mDividerHeight;
            float bottom = child.getTop();

            float left = parent.getPaddingLeft();
            float right = parent.getWidth() - parent.getPaddingRight();
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
