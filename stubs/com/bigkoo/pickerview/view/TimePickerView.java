package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stands in for PickerView's time picker: a dialog with one NumberPicker per shown field
 * (year, month, day, hour, minute, second); OK reports the picked date.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                pickers[i] = new NumberPicker(context);
                pickers[i].setMinValue(MIN[i]);
                pickers[i].setMaxValue(MAX[i]);
                pickers[i].setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
                row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar picked = (Calendar) date.clone();
                    picked.set(Calendar.DAY_OF_MONTH, 1);
                    picked.set(Calendar.MILLISECOND, 0);
                    if (!type[5]) {
                        picked.set(Calendar.SECOND, 0);
                    }
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (pickers[i] == null) {
                            continue;
                        }
                        int value = pickers[i].getValue();
                        if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                            day = value;
                        } else {
                            picked.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
                        }
                    }
                    // The day picker always offers 1 to 31, and the day is clamped here: 31 picked
                    // with February 2023 gives the 28th. PickerView's day wheel only offers the
                    // days of the chosen month.
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    listener.onTimeSelect(picked.getTime(), null);
                })
                .show();
    }
}
