// Stand-in for SmartLoadingView (com.lihang.smartloadview): a TextView button that takes clicks only when smart-clickable and not loading.
package com.lihang.smartloadview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SmartLoadingView extends TextView {

    private boolean smartClickable = true;
    private boolean loading;
    private CharSequence label;

    public SmartLoadingView(Context context) {
        super(context);
    }

    public SmartLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSmartClickable() {
        return smartClickable;
    }

    public void setSmartClickable(boolean clickable) {
        smartClickable = clickable;
        setEnabled(clickable && !loading);
    }

    /** Shows the loading state: the label gives way to an ellipsis and clicks are refused. */
    public void start() {
        if (loading) return;
        loading = true;
        label = getText();
        setText("\u2026");
        setEnabled(false);
    }

    /** Ends the loading state and brings the label back. */
    public void backToStart() {
        if (!loading) return;
        loading = false;
        setText(label);
        setEnabled(smartClickable);
    }

    @Override
    public boolean performClick() {
        return isEnabled() && super.performClick();
    }
}
