/*
 * Binds QuestionWithLookingFor's eight views (three option images, three option labels, the next
 * button and the back image) into its fields. Each gets the same debounced click listener, which
 * forwards to onViewClicked. Lookups run against the given root view, or the window's decor view
 * for the one-argument constructor, and each one throws an exception naming the field if the id is
 * absent or the view has the wrong type. Every view is also kept in a private field so unbind()
 * can detach its listener after the activity's field is cleared; unbind() may run once, and later
 * calls throw.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithLookingFor_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it as its once-only guard.
   */
  private QuestionWithLookingFor target;

  private View viewIvLogical;

  private View viewIvSocial;

  private View viewIvArtistic;

  private View viewTvLogical;

  private View viewTvArtistic;

  private View viewTvSocial;

  private View viewBtnNext;

  private View viewIvBack;

  public QuestionWithLookingFor_ViewBinding(QuestionWithLookingFor target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithLookingFor_ViewBinding(final QuestionWithLookingFor target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, and castView then
    // checks the type. A layout change to the wrong widget type therefore fails at binding time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_logical, "field 'ivLogical' and method 'onViewClicked'");
    target.ivLogical = Utils.castView(view, R.id.iv_logical, "field 'ivLogical'", ImageView.class);
    viewIvLogical = view;
    // The listener captures the final target parameter, not this.target, so it keeps reaching the
    // activity until unbind() detaches it below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every remaining view follows the same pattern: look up, cast, remember, attach the debounced
    // listener. All eight share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_social, "field 'ivSocial' and method 'onViewClicked'");
    target.ivSocial = Utils.castView(view, R.id.iv_social, "field 'ivSocial'", ImageView.class);
    viewIvSocial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_artistic, "field 'ivArtistic' and method 'onViewClicked'");
    target.ivArtistic = Utils.castView(view, R.id.iv_artistic, "field 'ivArtistic'", ImageView.class);
    viewIvArtistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logical, "field 'tvLogical' and method 'onViewClicked'");
    target.tvLogical = Utils.castView(view, R.id.tv_logical, "field 'tvLogical'", TextView.class);
    viewTvLogical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_artistic, "field 'tvArtistic' and method 'onViewClicked'");
    target.tvArtistic = Utils.castView(view, R.id.tv_artistic, "field 'tvArtistic'", TextView.class);
    viewTvArtistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social, "field 'tvSocial' and method 'onViewClicked'");
    target.tvSocial = Utils.castView(view, R.id.tv_social, "field 'tvSocial'", TextView.class);
    viewTvSocial = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithLookingFor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind() fail at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.ivLogical = null;
    target.ivSocial = null;
    target.ivArtistic = null;
    target.tvLogical = null;
    target.tvArtistic = null;
    target.tvSocial = null;
    target.btnNext = null;
    target.ivBack = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // nulled. Each saved reference is then dropped so this object keeps no views alive.
    viewIvLogical.setOnClickListener(null);
    viewIvLogical = null;
    viewIvSocial.setOnClickListener(null);
    viewIvSocial = null;
    viewIvArtistic.setOnClickListener(null);
    viewIvArtistic = null;
    viewTvLogical.setOnClickListener(null);
    viewTvLogical = null;
    viewTvArtistic.setOnClickListener(null);
    viewTvArtistic = null;
    viewTvSocial.setOnClickListener(null);
    viewTvSocial = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
