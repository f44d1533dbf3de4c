// Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog of up to three linked wheels; confirming reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder b;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        b = builder;
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout title = new LinearLayout(b.context);
        title.setBackgroundColor(b.titleBgColor);
        TextView cancel = button(b.cancelText, b.cancelColor);
        TextView submit = button(b.submitText, b.submitColor);
        title.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title.addView(submit);
        root.addView(title);
        LinearLayout row = new LinearLayout(b.context);
        row.setBackgroundColor(b.bgColor);
        for (int i = 0; i < 3; i++) {
            int level = i;
            wheels[i] = new WheelView(b.context);
            wheels[i].setTextColorCenter(b.textColorCenter);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                fill(level + 1);
                if (b.changeListener != null) b.changeListener.onOptionsSelectChanged(index(0), index(1), index(2));
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        // The picker is always a Dialog here. The library, by default, adds its view to the
        // activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            b.selectListener.onOptionsSelect(index(0), index(1), index(2), v);
        });
    }

    private TextView button(String text, int color) {
        TextView t = new TextView(b.context);
        int pad = Math.round(16 * b.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad / 2, pad, pad / 2);
        t.setText(text);
        t.setTextColor(color);
        return t;
    }

    /** Each option1 item has its list of option2 items, and each of those its option3 items; a wheel with nothing to show is hidden. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
        wheels[0].setValue(b.selectOption);
        fill(1);
    }

    private void fill(int level) {
        if (level == 0) set(wheels[0], options1);
        if (level <= 1) set(wheels[1], at(options2, index(0)));
        if (level <= 2) set(wheels[2], at(at(options3, index(0)), index(1)));
    }

    private static <E> E at(List<E> list, int i) {
        return list == null || i >= list.size() ? null : list.get(i);
    }

    private void set(WheelView wheel, List<?> items) {
        boolean empty = items == null || items.isEmpty();
        wheel.setVisibility(empty ? View.GONE : View.VISIBLE);
        int old = wheel.getValue();
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setValue(b.restoreItem ? 0 : old);
    }

    private int index(int wheel) {
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getValue() : 0;
    }

    public void show() {
        dialog.show();
    }
}
