/*
 * Fills MainActivity's two image fields from its layout. There are no click bindings, so unbind
 * only clears the fields.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView.
    target.guide1Left = Utils.findRequiredViewAsType(source, R.id.guide_1_left, "field 'guide1Left'", ImageView.class);
    target.guide1Right = Utils.findRequiredViewAsType(source, R.id.guide_1_right, "field 'guide1Right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide1Left = null;
    target.guide1Right = null;
  }
}
