// Stand-in for Pager2Banner (com.to.aboomy.pager2banner): a row of dots, one per banner page, the current one in the selector colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius is fixed at 3dp and dot centres sit 12dp apart here, whereas Pager2Banner's
     * IndicatorView has setters for radius, spacing and style.
     */
    private final float radius;
    private int color = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        return this;
    }

    void update(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(Math.round(radius * 4 * count), Math.round(radius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count < 2) return;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : color);
            canvas.drawCircle(radius * (4 * i + 2), radius * 2, radius, paint);
        }
    }
}
