/*
 * Binds the recycle_mbti view into the fragment's mbtiRecycleView field and clears that field on
 * unbind.
 */
package com.jalritec.nine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class MbtiPreferenceFragment_ViewBinding implements Unbinder {
  private MbtiPreferenceFragment target;

  public MbtiPreferenceFragment_ViewBinding(MbtiPreferenceFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this view or it is not a RecyclerView.
    target.mbtiRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_mbti, "field 'mbtiRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MbtiPreferenceFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbtiRecycleView = null;
  }
}
