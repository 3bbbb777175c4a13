/*
 * Binds the success screen's next button to the sbNext field and forwards its debounced clicks to
 * onClick; unbind removes the listener, clears the field and throws if it is called twice.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;

public class AlterPwdSuccessActivity_ViewBinding implements Unbinder {
    private AlterPwdSuccessActivity target;

    private View view7f0a02f2;

    /**
     * The button is looked up under the window's decor view, so it must already be laid out in the
     * window.
     */
    public AlterPwdSuccessActivity_ViewBinding(AlterPwdSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlterPwdSuccessActivity_ViewBinding(final AlterPwdSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
        target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
        view7f0a02f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * target is cleared before the button's listener is removed, so a second call stops at the
     * null check with IllegalStateException.
     */
    @Override
    public void unbind() {
        AlterPwdSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbNext = null;

        view7f0a02f2.setOnClickListener(null);
        view7f0a02f2 = null;

    }
}
