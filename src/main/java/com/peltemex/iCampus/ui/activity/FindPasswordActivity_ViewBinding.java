/*
 * Connects FindPasswordActivity to its layout by looking up each annotated view under a root view,
 * assigning it to the activity's field, and attaching the click and text listeners that call
 * onClick and onInputChanged. Each view that gets a listener, and each TextWatcher, is also kept
 * in a field here so that unbind can detach exactly those listeners. unbind then clears every
 * activity field it set and drops its own references. A second call throws because target is
 * already null.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
    private FindPasswordActivity target;

    private View view7f0a03c2;

    private View view7f0a0109;

    private TextWatcher view7f0a0109TextWatcher;

    private View view7f0a0113;

    private TextWatcher view7f0a0113TextWatcher;

    private View view7f0a02f2;

    public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.tvFindPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_find_pwd_tip, "field 'tvFindPwdTip'", TextView.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // tv_find_pwd is both a field and a click source, so it is fetched once, cast, stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd' and method 'onClick'");
        target.tvFindPwd = Utils.castView(view, R.id.tv_find_pwd, "field 'tvFindPwd'", TextView.class);
        view7f0a03c2 = view;
        // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession
        // before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'onInputChanged'");
        target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", EditText.class);
        view7f0a0109 = view;
        // The watcher is kept in a field because removeTextChangedListener needs the same
        // instance. Only onTextChanged forwards; the other two callbacks do nothing.
        view7f0a0109TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0109TextWatcher);
        // Same setup as et_account, and both watchers call the same onInputChanged, which rechecks
        // both fields.
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onInputChanged'");
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        view7f0a0113 = view;
        view7f0a0113TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onInputChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a0113TextWatcher);
        view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
        target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
        view7f0a02f2 = view;
        // Clicks on sb_next reach the same onClick as tv_find_pwd, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPasswordActivity target = this.target;
        // Prevents a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the views after unbinding.
        target.tvTitle = null;
        target.tvFindPwdTip = null;
        target.tvAccountType = null;
        target.tvTip = null;
        target.tvFindPwd = null;
        target.etAccount = null;
        target.etPhone = null;
        target.sbNext = null;

        // Listeners are detached so the views no longer reach the activity through target.
        view7f0a03c2.setOnClickListener(null);
        view7f0a03c2 = null;
        ((TextView) view7f0a0109).removeTextChangedListener(view7f0a0109TextWatcher);
        view7f0a0109TextWatcher = null;
        view7f0a0109 = null;
        ((TextView) view7f0a0113).removeTextChangedListener(view7f0a0113TextWatcher);
        view7f0a0113TextWatcher = null;
        view7f0a0113 = null;
        view7f0a02f2.setOnClickListener(null);
        view7f0a02f2 = null;
    }
}
