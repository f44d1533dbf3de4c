/*
 * Attaches debounced click listeners to BeforeTakePhotoActivity's back icon, camera button and
 * upload area. Each forwards the clicked view to onViewClicked, which branches on its id. The
 * activity binds no view fields, so the constructor sets none, and unbind only detaches the three
 * listeners after checking it has not already run.
 */
package com.jalritec.nine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class BeforeTakePhotoActivity_ViewBinding implements Unbinder {
  private BeforeTakePhotoActivity target;

  private View viewIvBack;

  private View viewTakePhotoButton;

  private View viewLayoutUpload;

  public BeforeTakePhotoActivity_ViewBinding(BeforeTakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeforeTakePhotoActivity_ViewBinding(final BeforeTakePhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debounce drops a second click that arrives before the posted re-enable runs, so a quick
    // double tap opens the camera or gallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_button, "method 'onViewClicked'");
    viewTakePhotoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_upload, "method 'onViewClicked'");
    viewLayoutUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BeforeTakePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The anonymous listeners capture the activity, so clearing them releases those references
    // when the bindings are torn down.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTakePhotoButton.setOnClickListener(null);
    viewTakePhotoButton = null;
    viewLayoutUpload.setOnClickListener(null);
    viewLayoutUpload = null;
  }
}
