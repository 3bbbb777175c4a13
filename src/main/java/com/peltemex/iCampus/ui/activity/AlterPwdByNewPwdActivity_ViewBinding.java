/*
 * Connects AlterPwdByNewPwdActivity to its layout. The constructor looks up each view by id,
 * assigns it to the activity's field and attaches listeners that forward events to the activity.
 * Each of the three password fields gets a TextWatcher whose onTextChanged calls
 * target.onTextChange. The three eye icons, the next button and the forget-password link each get
 * a debounced click listener that calls target.onClick. The views and watchers are kept in fields
 * so that unbind can detach exactly those listeners and null the activity's fields; unbind may run
 * only once, and a second call throws.
 */
package com.peltemex.iCampus.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;

public class AlterPwdByNewPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private AlterPwdByNewPwdActivity target;

    /**
     * Each stored view is kept only so unbind can remove its listener; the watcher fields hold the
     * exact instances that were added, because removeTextChangedListener needs the same object.
     */
    private View view7f0a010e;
    private TextWatcher view7f0a010eTextWatcher;
    private View view7f0a019d;
    private View view7f0a010b;
    private TextWatcher view7f0a010bTextWatcher;
    private View view7f0a019e;
    private View view7f0a010c;
    private TextWatcher view7f0a010cTextWatcher;
    private View view7f0a019f;
    private View view7f0a02f2;
    private View view7f0a03c4;

    /**
     * Uses the window's decor view as the root for every id lookup, so the layout's views must
     * already be in the window when this runs or the required lookups fail.
     */
    public AlterPwdByNewPwdActivity_ViewBinding(AlterPwdByNewPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlterPwdByNewPwdActivity_ViewBinding(final AlterPwdByNewPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // string names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        // Looked up once as a plain View so that the same reference serves both the field cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.et_old_pwd1, "field 'etOldPwd' and method 'onTextChange'");
        target.etOldPwd = Utils.castView(view, R.id.et_old_pwd1, "field 'etOldPwd'", EditText.class);
        view7f0a010e = view;
        // Only onTextChanged forwards, and the before and after callbacks stay empty, so
        // onTextChange runs once per edit with the changed text already in the field.
        view7f0a010eTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a010eTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_eye_old_pwd, "field 'ivEyeOldPwd' and method 'onClick'");
        target.ivEyeOldPwd = Utils.castView(view, R.id.iv_eye_old_pwd, "field 'ivEyeOldPwd'", ImageView.class);
        view7f0a019d = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on
        // the main thread, which keeps a fast double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_new_pwd1, "field 'etNewPwd1' and method 'onTextChange'");
        target.etNewPwd1 = Utils.castView(view, R.id.et_new_pwd1, "field 'etNewPwd1'", EditText.class);
        view7f0a010b = view;
        view7f0a010bTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a010bTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_eye_pwd1, "field 'ivEyePwd1' and method 'onClick'");
        target.ivEyePwd1 = Utils.castView(view, R.id.iv_eye_pwd1, "field 'ivEyePwd1'", ImageView.class);
        view7f0a019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_new_pwd2, "field 'etNewPwd2' and method 'onTextChange'");
        target.etNewPwd2 = Utils.castView(view, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
        view7f0a010c = view;
        view7f0a010cTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0a010cTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_eye_pwd2, "field 'ivEyePwd2' and method 'onClick'");
        target.ivEyePwd2 = Utils.castView(view, R.id.iv_eye_pwd2, "field 'ivEyePwd2'", ImageView.class);
        view7f0a019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
        target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
        view7f0a02f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.passwordPromptTitle = Utils.findRequiredViewAsType(source, R.id.et_password_prompt1, "field 'passwordPromptTitle'", TextView.class);
        // The forget-password link has no field in the activity, so only its view is kept here,
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view7f0a03c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Detaches every listener added in the constructor and nulls the activity's view fields and
     * the stored references. target is read, checked and cleared first, so a second call throws
     * IllegalStateException before it touches any view.
     */
    @Override
    public void unbind() {
        AlterPwdByNewPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etOldPwd = null;
        target.ivEyeOldPwd = null;
        target.etNewPwd1 = null;
        target.ivEyePwd1 = null;
        target.etNewPwd2 = null;
        target.ivEyePwd2 = null;
        target.tvErrorTip = null;
        target.sbNext = null;
        target.passwordPromptTitle = null;

        ((TextView)view7f0a010e).removeTextChangedListener(view7f0a010eTextWatcher);
        view7f0a010eTextWatcher = null;
        view7f0a010e = null;
        view7f0a019d.setOnClickListener(null);
        view7f0a019d = null;
        ((TextView)view7f0a010b).removeTextChangedListener(view7f0a010bTextWatcher);
        view7f0a010bTextWatcher = null;
        view7f0a010b = null;
        view7f0a019e.setOnClickListener(null);
        view7f0a019e = null;
        ((TextView)view7f0a010c).removeTextChangedListener(view7f0a010cTextWatcher);
        view7f0a010cTextWatcher = null;
        view7f0a010c = null;
        view7f0a019f.setOnClickListener(null);
        view7f0a019f = null;
        view7f0a02f2.setOnClickListener(null);
        view7f0a02f2 = null;
        view7f0a03c4.setOnClickListener(null);
        view7f0a03c4 = null;

    }
}
