/*
 * Connects PhoneCodeLoginActivity's annotated fields and handlers to views under a root view. It
 * looks up four views, attaches a TextWatcher to the account field that calls onInputChanged on
 * every change, and puts a debounced click listener on the next button that calls onClick. The two
 * views that carry listeners are kept so unbind can detach the listeners and null the activity's
 * fields. unbind works once; a second call throws IllegalStateException.
 */
package com.peltemex.iCampus.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;

public class PhoneCodeLoginActivity_ViewBinding implements Unbinder {
    private PhoneCodeLoginActivity target;

    private View sbNextView;
    private View etAccountView;
    private TextWatcher etAccountWatcher;

    public PhoneCodeLoginActivity_ViewBinding(PhoneCodeLoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneCodeLoginActivity_ViewBinding(final PhoneCodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised when the view
        // with that id is missing.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'onInputChanged'");
        target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", EditText.class);
        etAccountView = view;
        etAccountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this callback is forwarded, matching the TEXT_CHANGED callback chosen on
                // onInputChanged; the other two stay empty.
                target.onInputChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etAccountWatcher);
        view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
        target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
        sbNextView = view;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvProtocolContent = Utils.findRequiredViewAsType(source, R.id.tv_protocol_content, "field 'tvProtocolContent'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneCodeLoginActivity target = this.target;
        // target is cleared first, and that is what makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etAccount = null;
        target.sbNext = null;
        target.tvProtocolContent = null;

        ((TextView) etAccountView).removeTextChangedListener(etAccountWatcher);
        etAccountWatcher = null;
        etAccountView = null;

        sbNextView.setOnClickListener(null);
        sbNextView = null;
    }
}
