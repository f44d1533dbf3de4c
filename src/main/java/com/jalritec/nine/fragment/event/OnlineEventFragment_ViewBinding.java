/*
 * Binds OnlineEventFragment's list and no-data views from its layout and clears them on unbind,
 * which may run only once.
 */
package com.jalritec.nine.fragment.event;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class OnlineEventFragment_ViewBinding implements Unbinder {
  private OnlineEventFragment target;

  public OnlineEventFragment_ViewBinding(OnlineEventFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.eventList = Utils.findRequiredViewAsType(source, R.id.recycle_event, "field 'eventList'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineEventFragment target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventList = null;
    target.layoutNoData = null;
  }
}
