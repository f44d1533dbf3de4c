/*
 * Connects PhotoUploadActivity to its layout: each annotated field is looked up in the given root
 * view and cast to its declared type. The Next and back views get debouncing click listeners that
 * forward to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. unbind clears the fields and listeners and works once; a second call throws
 * IllegalStateException.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class PhotoUploadActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a repeated unbind is detected.
   */
  private PhotoUploadActivity target;

  /**
   * Kept so unbind can detach the click listener from the Next view.
   */
  private View btnNextView;

  private View backView;

  public PhotoUploadActivity_ViewBinding(PhotoUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoUploadActivity_ViewBinding(final PhotoUploadActivity target, View source) {
    this.target = target;

    View view;
    target.recycleViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycle_view_photo, "field 'recycleViewPhoto'", RecyclerView.class);
    target.recycleViewRememberList = Utils.findRequiredViewAsType(source, R.id.recycle_view_remember_list, "field 'recycleViewRememberList'", RecyclerView.class);
    // The Next view is both a field and a click source, so it is found once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The back icon has no field; only its view is kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewPhoto = null;
    target.recycleViewRememberList = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
