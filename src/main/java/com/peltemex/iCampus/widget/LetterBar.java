package com.peltemex.iCampus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peltemex.iCampus.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index. Dragging over it reports each new letter to onLetterChanged; lifting the
 * finger reports the last one to onLetterChoosed. updateList only highlights a letter.
 */
public class LetterBar extends View {

    public interface OnLetterChangeListner {
        void onLetterChanged(String s);

        void onLetterChoosed(String s);
    }

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mCell;
    private String mSelected;
    private OnLetterChangeListner mListener;

    public LetterBar(Context context) {
        this(context, null);
    }

    public LetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCell = DensityUtils.dip2px(context, 18);
        mPaint.setTextSize(DensityUtils.dip2px(context, 12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListner listener) {
        mListener = listener;
    }

    public void setLetters(List<String> letters) {
        mLetters.clear();
        if (letters != null) {
            mLetters.addAll(letters);
        }
        mSelected = mLetters.isEmpty() ? null : mLetters.get(0);
        requestLayout();
        invalidate();
    }

    public void updateList(String letter) {
        if (letter != null && !letter.equals(mSelected) && mLetters.contains(letter)) {
            mSelected = letter;
            invalidate();
        }
    }

    private int cellHeight() {
        int n = Math.max(mLetters.size(), 1);
        return Math.min(mCell, (getHeight() - getPaddingTop() - getPaddingBottom()) / n);
    }

    private int top() {
        return (getHeight() - cellHeight() * mLetters.size()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mCell + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mCell * mLetters.size() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = cellHeight();
        int top = top();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            boolean selected = mLetters.get(i).equals(mSelected);
            mPaint.setColor(selected ? Color.parseColor("#2A99F4") : Color.parseColor("#999999"));
            mPaint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float baseline = top + cell * i + cell / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cell = cellHeight();
        if (mLetters.isEmpty() || cell <= 0) {
            return false;
        }
        int index = Math.max(0, Math.min(mLetters.size() - 1, (int) (event.getY() - top()) / cell));
        String letter = mLetters.get(index);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (!letter.equals(mSelected) || event.getAction() == MotionEvent.ACTION_DOWN) {
                    mSelected = letter;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterChanged(letter);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                mSelected = letter;
                invalidate();
                if (mListener != null) {
                    mListener.onLetterChoosed(letter);
                }
                return true;
            default:
                return true;
        }
    }
}
