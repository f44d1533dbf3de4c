/*
 * Connects a QuestionWithHopeGender activity to its views. Ten views are found by id: nine are
 * stored in the activity's fields, and eight get a debouncing listener that calls onViewClicked,
 * which branches on the view id. The finish view only gets a listener, while tvProgress and
 * progressBar only get fields. unbind undoes both halves and may run once; a later call throws.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithHopeGender_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value as the already-cleared
   * marker.
   */
  private QuestionWithHopeGender target;

  /**
   * Views holding listeners are kept in these fields so unbind can detach them.
   */
  private View viewIvMale;

  private View viewTvMale;

  private View viewIvFemale;

  private View viewTvFemale;

  private View viewIvEveryOne;

  private View viewTvEveryOne;

  private View viewBtnNext;

  /**
   * The only reference to the finish view, since the activity has no field for it.
   */
  private View viewFinish;

  /**
   * Searches the whole decor view, so the activity's content view must be set first or the
   * required lookups throw.
   */
  public QuestionWithHopeGender_ViewBinding(QuestionWithHopeGender target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithHopeGender_ViewBinding(final QuestionWithHopeGender target, View source) {
    this.target = target;

    View view;
    // Each lookup and cast throws, with a message naming the field, if the id is missing or the
    // view has another type. Male, female and everyone each bind an image and a text view that
    // reach the same case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_male, "field 'ivMale' and method 'onViewClicked'");
    target.ivMale = Utils.castView(view, R.id.iv_male, "field 'ivMale'", ImageView.class);
    viewIvMale = view;
    // Debouncing drops a click that arrives before the previous one has finished, so a quick
    // double tap on an option reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    viewTvMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    viewIvFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    viewTvFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_every_one, "field 'ivEveryOne' and method 'onViewClicked'");
    target.ivEveryOne = Utils.castView(view, R.id.iv_every_one, "field 'ivEveryOne'", ImageView.class);
    viewIvEveryOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_every_one, "field 'tvEveryOne' and method 'onViewClicked'");
    target.tvEveryOne = Utils.castView(view, R.id.tv_every_one, "field 'tvEveryOne'", TextView.class);
    viewTvEveryOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // Cast to SmartLoadingView, the type on which the activity calls setSmartClickable.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", SmartLoadingView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress views take no clicks, so each is looked up and typed in one call.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Only the method is named in the description, because the activity has no field for finish.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithHopeGender target = this.target;
    // The first unbind nulls target, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity, in the same order.
    target.ivMale = null;
    target.tvMale = null;
    target.ivFemale = null;
    target.tvFemale = null;
    target.ivEveryOne = null;
    target.tvEveryOne = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Each anonymous listener captures the activity, so it is detached before its view reference
    // is dropped.
    viewIvMale.setOnClickListener(null);
    viewIvMale = null;
    viewTvMale.setOnClickListener(null);
    viewTvMale = null;
    viewIvFemale.setOnClickListener(null);
    viewIvFemale = null;
    viewTvFemale.setOnClickListener(null);
    viewTvFemale = null;
    viewIvEveryOne.setOnClickListener(null);
    viewIvEveryOne = null;
    viewTvEveryOne.setOnClickListener(null);
    viewTvEveryOne = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
