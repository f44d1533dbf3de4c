/*
 * Binds ivMbti and routes clicks on iv_input to onViewClicked through a debouncing listener;
 * unbind undoes both.
 */
package com.jalritec.nine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalritec.nine.R;

public class MbtiPreviewFragment_ViewBinding implements Unbinder {
  private MbtiPreviewFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131296437;

  public MbtiPreviewFragment_ViewBinding(final MbtiPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.ivMbti = Utils.findRequiredViewAsType(source, R.id.iv_mbti, "field 'ivMbti'", SubsamplingScaleImageView.class);
    // A required lookup: it fails at once if the layout has no iv_input view.
    view = Utils.findRequiredView(source, R.id.iv_input, "method 'onViewClicked'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MbtiPreviewFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMbti = null;

    // Removing the listener stops later clicks from reaching the unbound fragment.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
