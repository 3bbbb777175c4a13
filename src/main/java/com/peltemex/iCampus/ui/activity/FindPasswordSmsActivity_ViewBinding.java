/*
 * Connects FindPasswordSmsActivity to its layout by finding each annotated view under a root view,
 * assigning it to the activity's field, and sending the resend link's clicks to onClick. Only
 * tv_send_again gets a listener, so only that view is kept in a field here. unbind clears the
 * activity's fields, detaches that listener and throws if called twice.
 */
package com.peltemex.iCampus.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.widget.GjySerialnumberLayout;

public class FindPasswordSmsActivity_ViewBinding implements Unbinder {
    private FindPasswordSmsActivity target;

    private View view7f0a03e1;

    public FindPasswordSmsActivity_ViewBinding(FindPasswordSmsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public FindPasswordSmsActivity_ViewBinding(final FindPasswordSmsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvFindPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd_tip, "field 'tvFindPwdTip'", TextView.class);
        target.tvSmsCodeTo = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_to, "field 'tvSmsCodeTo'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_code_tip, "field 'tvTip'", TextView.class);
        // The view at verification_code must be a GjySerialnumberLayout, or the lookup throws.
        target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", GjySerialnumberLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'onClick'");
        target.tvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
        view7f0a03e1 = view;
        // The debouncing listener filters out quick repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPasswordSmsActivity target = this.target;
        // Prevents a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvFindPwdTip = null;
        target.tvSmsCodeTo = null;
        target.tvTip = null;
        target.verificationCode = null;
        target.tvSendAgain = null;

        // Detaching the listener means the view no longer reaches the activity through target.
        view7f0a03e1.setOnClickListener(null);
        view7f0a03e1 = null;
    }
}
