/*
 * Binds OffLineFragment's list, parent and no-data views from the inflated layout and releases
 * them again. The constructor fills the fields, and unbind clears them, which may happen once
 * only.
 */
package com.jalritec.nine.fragment.event;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class OffLineFragment_ViewBinding implements Unbinder {
  private OffLineFragment target;

  public OffLineFragment_ViewBinding(OffLineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.eventList = Utils.findRequiredViewAsType(source, R.id.recycle_event, "field 'eventList'", RecyclerView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffLineFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventList = null;
    target.layoutParent = null;
    target.layoutNoData = null;
  }
}
