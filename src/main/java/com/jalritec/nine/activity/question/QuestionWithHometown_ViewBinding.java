/*
 * Wires a QuestionWithHometown activity to its layout. Each required view is looked up by id and,
 * where the activity has a matching field, stored there. Each clickable view gets a debouncing
 * listener that forwards to the activity's onViewClicked, which tells the views apart by id.
 * unbind reverses both halves and may run only once, because it clears target, which serves as the
 * "still bound" flag.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

/**
 * Binds QuestionWithHometown's views and sends clicks on the province, city, select, next, iv_back
 * and tv_select views to its onViewClicked.
 */
public class QuestionWithHometown_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a null target means the bindings are
   * already cleared.
   */
  private QuestionWithHometown target;

  /**
   * Each view* field keeps a view that received a listener, so unbind can detach it later; for
   * iv_back and tv_select this is the only reference held.
   */
  private View viewTvProvince;

  private View viewTvCity;

  private View viewIvSelect;

  private View viewBtnNext;

  private View viewIvBack;

  private View viewTvSelect;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public QuestionWithHometown_ViewBinding(QuestionWithHometown target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithHometown_ViewBinding(final QuestionWithHometown target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the quoted description names
    // the field and method in that error; castView throws likewise when the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views take no clicks, so each lookup and cast happen in one call.
    target.etHome = Utils.findRequiredViewAsType(source, R.id.et_home, "field 'etHome'", EditText.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // iv_back and tv_select have no field on the target; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithHometown target = this.target;
    // The first unbind nulls target, so any second call fails here before touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view the constructor stored, in the same order.
    target.tvProvince = null;
    target.tvCity = null;
    target.ivSelect = null;
    target.btnNext = null;
    target.etHome = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Each anonymous listener captures the activity, so it is detached before the view reference
    // is dropped; otherwise the view would keep the activity reachable.
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
  }
}
