/*
 * Builds a confirm dialog entirely in code: a rounded white card with a bold title, a message, and
 * a row of two equal buttons separated by thin dividers, shown at 80% of the screen width. Each
 * button reports to the listener held by MEBBaseDialog, or dismisses the dialog when no listener
 * is set. The setters below change the title and message after construction.
 */
package com.peltemex.iCampus.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peltemex.iCampus.R;
import com.peltemex.iCampus.utils.DensityUtils;

/** Title, message and the buttons 取消 (left) and 确定 (right); views built in code. */
public class CommonDialog extends MEBBaseDialog {

    private final TextView mTitleView;
    private final TextView mMsgView;

    public CommonDialog(Context context) {
        super(context);
        int pad = DensityUtils.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtils.dip2px(context, 8));
        box.setBackground(bg);

        mTitleView = text(context, 17, R.color.c_222);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setPadding(pad, pad, pad, 0);
        box.addView(mTitleView);
        mMsgView = text(context, 15, R.color.c_555);
        mMsgView.setPadding(pad, pad, pad, pad);
        box.addView(mMsgView);
        box.addView(line(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        TextView left = text(context, 16, R.color.c_999);
        left.setText("取消");
        left.setOnClickListener(v -> {
            // When a listener is set, the click goes only to it, and the dialog stays open until
            // the listener dismisses it. Without a listener, the tap just closes the dialog.
            if (mOnBottonClickListener != null) mOnBottonClickListener.leftClick(); else dismiss();
        });
        TextView right = text(context, 16, R.color.blue);
        right.setText("确定");
        right.setOnClickListener(v -> {
            if (mOnBottonClickListener != null) mOnBottonClickListener.rightClick(); else dismiss();
        });
        int height = DensityUtils.dip2px(context, 48);
        // Zero width with weight 1 on both buttons splits whatever the 1px divider leaves. For
        // example, a row 865px wide gives each button 432px.
        buttons.addView(left, new LinearLayout.LayoutParams(0, height, 1));
        buttons.addView(line(context), new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(right, new LinearLayout.LayoutParams(0, height, 1));
        box.addView(buttons);

        // Must run before setContentView on the next line, because Dialog throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            // Without a transparent window background, the default dialog frame would show around
            // the card's rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Uses 80% of the display width, truncated to an int; for example, a 1080px-wide
            // screen gives 864px. The height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Sizes are in sp, the default unit of setTextSize, and the text is centred, so the title and
     * message sit centred in their full-width rows.
     */
    private static TextView text(Context context, int sp, int colorRes) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static View line(Context context) {
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.c_line));
        return view;
    }

    public void setTitleText(String title) {
        mTitleView.setText(title);
        // Visibility is restored here, so a title hidden by hideTitle comes back when its text is
        // set again.
        mTitleView.setVisibility(View.VISIBLE);
    }

    public void hideTitle() {
        mTitleView.setVisibility(View.GONE);
    }

    public void setMessage(String message) {
        mMsgView.setText(message);
    }

    /** A message in the larger, darker style (the page's confirm text). */
    public void setBigMessage(String message) {
        // The size and colour stay changed for this dialog, so a later setMessage keeps the
        // larger, darker style.
        mMsgView.setTextSize(17);
        mMsgView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_222));
        mMsgView.setText(message);
    }

    public TextView getMsgTextView() {
        return mMsgView;
    }
}
