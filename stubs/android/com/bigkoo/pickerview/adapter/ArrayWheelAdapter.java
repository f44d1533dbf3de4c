// Stand-in for Android-PickerView (com.bigkoo.pickerview): the list of items a WheelView shows.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * A null list counts as empty here; the library's adapter calls size() on it.
     */
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public String getItemText(int index) {
        T item = items.get(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }
}
