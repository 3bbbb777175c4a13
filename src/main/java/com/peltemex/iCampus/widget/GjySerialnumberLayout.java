package com.peltemex.iCampus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.peltemex.iCampus.utils.DensityUtils;

/** A row of one-digit boxes for an SMS code; reports the code once every box is filled. */
public class GjySerialnumberLayout extends LinearLayout {

    public static final int COUNT = 6;
    private final EditText[] mBoxes = new EditText[COUNT];
    private OnInputListener mListener;
    private boolean mBusy;

    public interface OnInputListener {
        void onSucess(String code);
    }

    public GjySerialnumberLayout(Context context) {
        this(context, null);
    }

    public GjySerialnumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int margin = DensityUtils.dip2px(context, 5);
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#222222"));
            box.setPadding(0, 0, 0, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(DensityUtils.dip2px(context, 1), Color.parseColor("#DDDDDD"));
            bg.setCornerRadius(DensityUtils.dip2px(context, 4));
            box.setBackground(bg);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.toString());
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && index > 0 && mBoxes[index].length() == 0) {
                    mBoxes[index - 1].setText("");
                    mBoxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            LayoutParams lp = new LayoutParams(0, DensityUtils.dip2px(context, 46), 1);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
            mBoxes[i] = box;
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    /** Text longer than one digit (typed into a full box or pasted) spills into the next boxes. */
    private void onBoxChanged(int index, String text) {
        if (mBusy) {
            return;
        }
        int last = index;
        if (text.length() > 1) {
            mBusy = true;
            for (int k = 0; k < text.length() && index + k < COUNT; k++) {
                mBoxes[index + k].setText(String.valueOf(text.charAt(k)));
                mBoxes[index + k].setSelection(1);
                last = index + k;
            }
            mBusy = false;
        }
        if (text.length() > 0 && last + 1 < COUNT) {
            mBoxes[last + 1].requestFocus();
        }
        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (mListener != null) {
            mListener.onSucess(code.toString());
        }
    }
}
