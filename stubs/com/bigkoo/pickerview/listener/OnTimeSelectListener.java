package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stands in for PickerView's time listener: called with the picked date. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
