/*
 * Confirm/cancel dialog for privacy text, stretched to full window width, whose description can
 * contain clickable links. onCreate sets the layout, binds views, widens the window and enables
 * link clicks. Callers then fill the title, description and button labels through setDialogData
 * and attach a listener that receives the two button taps. Neither tap dismisses the dialog by
 * itself; the listener decides. Both setters use the bound views, so they must run after onCreate.
 */
package com.peltemex.iCampus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.peltemex.iCampus.R;

public class PrivacyDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvMydialogTitle;
    @BindView(R.id.tv_mydialog_desc)
    TextView tvMydialogDesc;
    @BindView(R.id.tv_cancel)
    TextView tvMydialogCancel;
    @BindView(R.id.tv_confirm)
    SuperButton tvMydialogConfirm;

    private Context context ;

    public PrivacyDialog(Context context , int themeResId) {
        super(context,themeResId);
        this.context = context ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        initWindow();
        tvMydialogDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 初始化window参数
     */
    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed; the height and the other attributes keep the values the theme
        // gave.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }


    public interface MyDialogClickListener {
        void onConfirmClick();

        void onCancelClick();
    }


    /**
     * 设置 弹框数据
     *
     * @param desc
     * @param confrim
     * @param cancel
     */
    public void setDialogData( String title,  SpannableStringBuilder desc, String cancel, String confrim) {

        // The title is hidden when it consists only of digits, for example "2". title must not be
        // null, since isDigitsOnly reads its length.
        if (TextUtils.isDigitsOnly(title)) {
            tvMydialogTitle.setVisibility(View.GONE);
        } else {
            tvMydialogTitle.setVisibility(View.VISIBLE);
            tvMydialogTitle.setText(title);
        }
        //实现textView中所包含的超链接可以点击
        tvMydialogDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // desc is a SpannableStringBuilder so link spans survive; the movement method above makes
        // them respond to taps.
        tvMydialogDesc.setText(desc);
        tvMydialogCancel.setText(cancel);
        // The confirm label is set in bold on every call, whatever the layout specifies.
        tvMydialogConfirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMydialogConfirm.setText(confrim);
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        // With a null listener, neither button gets a click handler.
        if (listener != null) {

            tvMydialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancelClick();
                }
            });
            tvMydialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirmClick();
                }
            });
        }
    }
}
