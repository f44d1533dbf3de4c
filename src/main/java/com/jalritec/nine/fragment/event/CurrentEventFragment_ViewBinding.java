/*
 * Fills CurrentEventFragment's event RecyclerView, its no-data layout and that layout's TextView
 * from the inflated view, and clears them on unbind. findRequiredViewAsType fails if an id is
 * missing or the view has another type. unbind nulls all three fields and its target reference, so
 * a second unbind throws IllegalStateException.
 */
package com.jalritec.nine.fragment.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class CurrentEventFragment_ViewBinding implements Unbinder {
  private CurrentEventFragment target;

  public CurrentEventFragment_ViewBinding(CurrentEventFragment target, View source) {
    this.target = target;

    target.eventList = Utils.findRequiredViewAsType(source, R.id.recycle_event, "field 'eventList'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CurrentEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventList = null;
    target.layoutNoData = null;
    target.tvNoData = null;
  }
}
