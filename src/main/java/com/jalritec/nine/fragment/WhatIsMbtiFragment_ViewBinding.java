/*
 * Binds iv_center into the fragment's ivCenter field, failing at once if it is missing or not an
 * ImageView, and clears the field on unbind.
 */
package com.jalritec.nine.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class WhatIsMbtiFragment_ViewBinding implements Unbinder {
  private WhatIsMbtiFragment target;

  public WhatIsMbtiFragment_ViewBinding(WhatIsMbtiFragment target, View source) {
    this.target = target;

    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
  }

  @Override
  public void unbind() {
    WhatIsMbtiFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenter = null;
  }
}
