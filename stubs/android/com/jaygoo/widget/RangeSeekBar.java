// Stand-in for RangeSeekBar (com.jaygoo.widget): a bar with two draggable thumbs holding whole-number values from 0 to android:max (default 100).
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float max;
    private float left;
    private float right;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
        // The range comes from android:max and always starts at 0 in this stub; the library's
        // RangeSeekBar takes its bounds from its own rsb_min and rsb_max attributes or from
        // setRange.
        max = a.getInt(0, 100);
        a.recycle();
        radius = 10 * getResources().getDisplayMetrics().density;
        right = max;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        left = clamp(leftValue, 0);
        right = clamp(rightValue, left);
        changed(false);
    }

    public void setProgressLeft(float value) {
        setProgress(value, right);
    }

    public void setProgressRight(float value) {
        setProgress(left, value);
    }

    private float clamp(float value, float min) {
        // Values are rounded to whole numbers here, while the library's bar keeps fractional
        // values.
        return Math.round(Math.max(min, Math.min(max, value)));
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, fromUser);
    }

    private float xOf(float value) {
        return radius + (getWidth() - 2 * radius) * value / max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(radius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, radius, paint);
        canvas.drawCircle(xOf(right), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 2 * radius) return false;
        float value = (event.getX() - radius) / (getWidth() - 2 * radius) * max;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) < Math.abs(value - right) || (left == right && value < left);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) left = Math.min(clamp(value, 0), right);
                else right = clamp(value, left);
                changed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                break;
        }
        return true;
    }
}
