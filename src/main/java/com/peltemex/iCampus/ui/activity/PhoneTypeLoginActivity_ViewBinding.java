/*
 * Binds PhoneTypeLoginActivity's four view fields from a root view and routes taps on the resend
 * text through a debounced listener to onClick. Only the resend view has a listener, so only it is
 * kept for unbind. unbind nulls the fields, detaches that listener, and throws if it is called
 * twice. The code-input layout is bound as a plain field; the activity sets its input listener
 * itself.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.widget.GjySerialnumberLayout;

public class PhoneTypeLoginActivity_ViewBinding implements Unbinder {
    private PhoneTypeLoginActivity target;

    private View tvSendAgainView;

    public PhoneTypeLoginActivity_ViewBinding(PhoneTypeLoginActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneTypeLoginActivity_ViewBinding(final PhoneTypeLoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvSmsCodeTo = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_to, "field 'tvSmsCodeTo'", TextView.class);
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", GjySerialnumberLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'onClick'");
        target.tvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
        tvSendAgainView = view;
        // Debouncing ignores repeat taps until its reset runs on the main thread, so one burst
        // triggers a single resend request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneTypeLoginActivity target = this.target;
        // Clearing target right after this check makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSmsCodeTo = null;
        target.verificationCode = null;
        target.tvSendAgain = null;

        // Detached through the saved view, since target.tvSendAgain has just been nulled.
        tvSendAgainView.setOnClickListener(null);
        tvSendAgainView = null;
    }
}
