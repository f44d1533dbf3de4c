/*
 * Connects LocationConfirmActivity's two views to their fields and to onViewClicked. Each view is
 * found once and then used in two ways: cast for the field and kept as the click source. unbind
 * clears the fields and listeners.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class LocationConfirmActivity_ViewBinding implements Unbinder {
  private LocationConfirmActivity target;

  private View viewBtnConfirm;

  private View viewTvExitApp;

  @UiThread
  public LocationConfirmActivity_ViewBinding(LocationConfirmActivity target) {
    // Uses the decor view as root so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationConfirmActivity_ViewBinding(final LocationConfirmActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the message text names both for the
    // exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // castView throws if the found view is not a SmartLoadingView.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", SmartLoadingView.class);
    viewBtnConfirm = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_app, "field 'tvExitApp' and method 'onViewClicked'");
    target.tvExitApp = Utils.castView(view, R.id.tv_exit_app, "field 'tvExitApp'", TextView.class);
    viewTvExitApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationConfirmActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tvExitApp = null;

    // Clearing listeners releases the anonymous classes that hold the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvExitApp.setOnClickListener(null);
    viewTvExitApp = null;
  }
}
