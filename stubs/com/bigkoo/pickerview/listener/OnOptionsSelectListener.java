package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stands in for PickerView's options listener: called with the picked row (single column here). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
