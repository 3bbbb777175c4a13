/*
 * Exposes the library FlowLayout's three constructors under this package's name and adds no
 * behaviour. TagAdapter casts its parent to this type.
 */
package com.peltemex.iCampus.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** Wrapping-rows layout; the row logic is the one of com.zhy.view.flowlayout.FlowLayout. */
public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
