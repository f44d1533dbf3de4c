/*
 * Connects QuestionWithEducation's view fields to the views with matching ids under a root view
 * and casts each view to its field's type. The yes, no, next and back views get debouncing
 * listeners that forward clicks to the activity's onViewClicked. The grid is only bound here; its
 * item taps are handled by the adapter set up in the activity. unbind nulls those fields and
 * detaches the four listeners, and a second call throws.
 */
package com.jalritec.nine.activity.question;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionWithEducation_ViewBinding implements Unbinder {
  private QuestionWithEducation target;

  private View viewTvYes;

  private View viewTvNo;

  private View viewBtnNext;

  private View viewBtnBack;

  public QuestionWithEducation_ViewBinding(QuestionWithEducation target) {
    // Searches under the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWithEducation_ViewBinding(final QuestionWithEducation target, View source) {
    this.target = target;

    View view;
    // The grid gets no click listener here; item taps go through the adapter's item click listener
    // set up in the activity.
    target.recycleEducation = Utils.findRequiredViewAsType(source, R.id.recycle_education, "field 'recycleEducation'", RecyclerView.class);
    // Throws with this description if tv_yes is missing, and castView fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
    // Drops rapid repeat taps, and onViewClicked tells yes from no by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    viewTvNo = view;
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
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The back view is kept only in viewBtnBack, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWithEducation target = this.target;
    // A repeated unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleEducation = null;
    target.tvYes = null;
    target.tvNo = null;
    target.btnNext = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Detaching each listener releases the anonymous objects that capture the activity.
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
