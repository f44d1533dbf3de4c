// Stand-in for WheelView (com.contrarywind): a NumberPicker wheel showing its adapter's items and reporting the selected index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    private ArrayWheelAdapter<?> adapter;
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        // The texts are copied once here, with the label added; the adapter's later changes show
        // only after setAdapter or setLabel runs again, unlike the library's wheel, which reads
        // its adapter each time it draws.
        for (int i = 0; i < count; i++) texts[i] = adapter.getItemText(i) + label;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /** Shown after each item's text. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        if (adapter != null) setAdapter(adapter);
    }

    /** In sp. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    /** This wheel always shows three rows. */
    public void setItemsVisibleCount(int count) {
    }

    /** Text here is always centred. */
    public void setTextXOffset(int offset) {
    }

    /** This wheel keeps the system typeface. */
    public void setTypeface(Typeface typeface) {
    }
}
