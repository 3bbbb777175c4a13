package com.peltemex.iCampus.widget.flowlayout;

import android.view.View;

import java.util.List;

/** Makes the tag views of a TagFlowLayout from a list; the list handling is the one of zhy's TagAdapter. */
public abstract class TagAdapter<T> extends com.zhy.view.flowlayout.TagAdapter<T> {

    public TagAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, T t) {
        return getView((FlowLayout) parent, position, t);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
