/*
 * Builds its children once, from a TagAdapter, and sends each child's click with its adapter
 * position to one listener. The listener field is read at click time, so it may be set before or
 * after setAdapter.
 */
package com.peltemex.iCampus.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout of one tag view per adapter item; a tap goes to the OnTagClickListener. */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Earlier tags are removed first. Later changes to the adapter's data show only after
     * setAdapter is called again.
     */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        /**
         * This layout ignores the returned boolean.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
