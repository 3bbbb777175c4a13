package com.peltemex.iCampus.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog with a left and a right bottom button reported to an OnBottonClickListener. */
public abstract class MEBBaseDialog extends Dialog {

    protected OnBottonClickListener mOnBottonClickListener;

    public MEBBaseDialog(Context context) {
        super(context);
    }

    public void setOnBottonClickListener(OnBottonClickListener listener) {
        mOnBottonClickListener = listener;
    }

    public interface OnBottonClickListener {
        void leftClick();

        void rightClick();

        void onForgetPwdClick();
    }
}
