/*
 * Butter Knife binding for PastEventFragment: the constructor looks up the list, the empty-state
 * layout and the empty-state text by id in source and stores them in the fragment's fields; unbind
 * sets them back to null.
 */
package com.jalritec.nine.fragment.event;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class PastEventFragment_ViewBinding implements Unbinder {
  private PastEventFragment target;

  public PastEventFragment_ViewBinding(PastEventFragment target, View source) {
    this.target = target;

    target.eventList = Utils.findRequiredViewAsType(source, R.id.recycle_event, "field 'eventList'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    PastEventFragment target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventList = null;
    target.layoutNoData = null;
    target.tvNoData = null;
  }
}
