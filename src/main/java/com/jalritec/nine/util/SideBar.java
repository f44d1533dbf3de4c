/*
 * Draws 27 labels evenly down its height and maps a touch's y position to one of them. onDraw and
 * onTouchEvent both divide the same height by 27, so a touch lands on the label drawn there.
 * choose remembers the last reported index, so sliding within one label reports it once.
 */
package com.jalritec.nine.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of "#" and A to Z. Touching or sliding over a letter reports it and shows it in the
 * given text view until the finger lifts.
 */
public class SideBar extends View {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is chosen. It is reset on lift, so touching the same letter again reports
     * it again.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a height of 540 px each cell is 20 px, and the baseline sits a quarter cell above
        // the cell's bottom: "#" at 15, "A" at 35.
        float cell = (float) getHeight() / LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS, i, i + 1, getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // With a height of 540, y 110 gives 110 / 540 * 27 = 5.5, cast to 5, which is "E".
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        // An index outside 0 to 26, as when the finger slides past the bottom or well above the
        // top, is ignored and the last letter stays chosen.
        if (index != choose && index >= 0 && index < LETTERS.length()) {
            choose = index;
            String letter = LETTERS.substring(index, index + 1);
            if (listener != null) {
                listener.onTouchingLetterChanged(letter);
            }
            if (textView != null) {
                textView.setText(letter);
                textView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }
}
