/*
 * Builds a DialogFragment's dialog from four subclass hooks: style, layout, cancelability and
 * window attributes, applied in onCreateDialog.
 */
package com.peltemex.iCampus.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/** A DialogFragment whose subclass gives the layout, the dialog style and the window attributes. */
public abstract class AbsDialogFragment extends DialogFragment {

    protected View mRootView;

    protected abstract int getLayoutId();

    protected abstract int getDialogStyle();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), getDialogStyle());
        // The view is inflated with no parent, so the layout root's own layout params are dropped.
        // mRootView lets subclasses find views inside it.
        mRootView = LayoutInflater.from(requireActivity()).inflate(getLayoutId(), null);
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // DialogFragment applies its own cancelable flag to the dialog, so that flag is set to the
        // same value here.
        setCancelable(canCancel());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }
}
