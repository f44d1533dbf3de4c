/*
 * Connects MBTIPreferenceChooseActivity's grid field and its two buttons to the activity. The
 * constructor stores the RecyclerView and routes confirm and close clicks to onClick. unbind
 * clears the field and both listeners.
 */
package com.jalritec.nine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class MBTIPreferenceChooseActivity_ViewBinding implements Unbinder {
  private MBTIPreferenceChooseActivity target;

  private View viewTvConfirm;

  private View viewIvClose;

  @UiThread
  public MBTIPreferenceChooseActivity_ViewBinding(MBTIPreferenceChooseActivity target) {
    // The decor view is the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MBTIPreferenceChooseActivity_ViewBinding(final MBTIPreferenceChooseActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if recycle_mbti is missing or is not a RecyclerView.
    target.mbtiRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_mbti, "field 'mbtiRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    // The debouncing listener keeps a fast double tap on confirm from sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MBTIPreferenceChooseActivity target = this.target;
    // A repeated unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbtiRecycleView = null;

    // Removing listeners frees the anonymous classes that hold the activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
