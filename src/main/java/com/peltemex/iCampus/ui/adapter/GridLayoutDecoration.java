/*
 * Splits a fixed horizontal gap between neighbouring grid cells by column, setting only left and
 * right offsets; with includeEdge the outer edges also get a full gap.
 */
package com.peltemex.iCampus.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutDecoration extends RecyclerView.ItemDecoration
{
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridLayoutDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        //获取Item在RecyclerView中的位置
        int position = parent.getChildAdapterPosition(view);
        // Column is derived from the adapter position alone, so every item is assumed to span
        // exactly one column.
        int column = position % spanCount; // item column

        //设置左右方向的间距
        if (includeEdge)
        {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
        } else
        {
            // Example with spanCount 4 and spacing 10 in integer math: the columns get left/right
            // 0/8, 2/5, 5/3 and 7/0, so each inner gap sums to 10 and the outer edges get none.
            outRect.left = spacing * column / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
        }
    }
}
