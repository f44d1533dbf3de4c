/*
 * ButterKnife binding for UploadIdCardActivity: the constructor looks up each annotated view in
 * the source view, assigns it to the activity's fields and attaches debouncing click listeners
 * that forward to onViewClicked. The view fields keep every clicked view so unbind can detach its
 * listener. unbind then clears the activity's fields and those listeners, and refuses to run
 * twice. The one-argument constructor binds against the activity window's decor view.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is what makes a second unbind throw.
   */
  private UploadIdCardActivity target;

  /**
   * Views that got a click listener, kept only so unbind can remove it; views bound purely as
   * fields are not stored here.
   */
  private View view7f0903ac;

  private View view7f0903ab;

  private View view7f0903e0;

  private View view7f0900c2;

  private View view7f090260;

  private View view7f090880;

  private View view7f090820;

  public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
    // The decor view spans the whole window, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type.
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    // Views that are both a field and a click target are found once, cast for the field and kept
    // uncast for the listener.
    view = Utils.findRequiredView(source, R.id.layout_id_card_front, "field 'layoutIdCardFront' and method 'onViewClicked'");
    target.layoutIdCardFront = Utils.castView(view, R.id.layout_id_card_front, "field 'layoutIdCardFront'", ConstraintLayout.class);
    view7f0903ac = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice, for example opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_id_card_back, "field 'layoutIdCardBack' and method 'onViewClicked'");
    target.layoutIdCardBack = Utils.castView(view, R.id.layout_id_card_back, "field 'layoutIdCardBack'", ConstraintLayout.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPassport = Utils.findRequiredViewAsType(source, R.id.iv_passport, "field 'ivPassport'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_passport, "field 'layoutPassport' and method 'onViewClicked'");
    target.layoutPassport = Utils.castView(view, R.id.layout_passport, "field 'layoutPassport'", ConstraintLayout.class);
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Progress views are bound as fields only and get no click listener.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // These three views have click handlers but no activity fields, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    view7f090880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_id_card, "method 'onViewClicked'");
    view7f090820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadIdCardActivity target = this.target;
    // Guards against unbinding twice, which would otherwise dereference the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views after unbinding.
    target.ivIdCardFront = null;
    target.layoutIdCardFront = null;
    target.ivIdCardBack = null;
    target.layoutIdCardBack = null;
    target.ivPassport = null;
    target.layoutPassport = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Detaching each listener drops the views' references to the anonymous listeners, which
    // capture target.
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f090880.setOnClickListener(null);
    view7f090880 = null;
    view7f090820.setOnClickListener(null);
    view7f090820 = null;
  }
}
