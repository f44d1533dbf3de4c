/*
 * Connects QuestionHomeActivity's layout to the activity. The constructor finds btn_go,
 * layout_popu and iv_no under the given root, and assigns only btn_go to a field. Each of the
 * three gets a debouncing listener that forwards to onViewClicked, and is kept so unbind can
 * detach it. unbind then nulls btnGo and all three references.
 */
package com.jalritec.nine.activity.question;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;

public class QuestionHomeActivity_ViewBinding implements Unbinder {
  private QuestionHomeActivity target;

  private View btnGoClick;
  private View layoutPopuClick;
  private View finishClick;

  public QuestionHomeActivity_ViewBinding(QuestionHomeActivity target) {
    // Uses the decor view as root, so all three ids must be in activity_question_home.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionHomeActivity_ViewBinding(final QuestionHomeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because btn_go is stored and also
    // clickable; a missing id raises an error with this text.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", SmartLoadingView.class);
    btnGoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_popu and iv_no have no activity fields, so only their listeners are set and stored.
    view = Utils.findRequiredView(source, R.id.layout_popu, "method 'onViewClicked'");
    layoutPopuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no, "method 'onViewClicked'");
    finishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionHomeActivity target = this.target;
    // A second unbind throws here instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGo = null;

    // Detaches each listener before dropping the view reference, so taps after unbinding no longer
    // reach the activity.
    btnGoClick.setOnClickListener(null);
    btnGoClick = null;
    layoutPopuClick.setOnClickListener(null);
    layoutPopuClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}
