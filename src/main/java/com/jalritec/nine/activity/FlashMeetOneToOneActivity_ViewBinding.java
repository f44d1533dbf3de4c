/*
 * Stores the btn_privacy view in FlashMeetOneToOneActivity's btnPrivacy field and attaches
 * debouncing click listeners to layout_switch, layout_begin and iv_close. All three forward to
 * onViewClicked, which branches on the view id. The three views are kept so that unbind() can
 * detach their listeners. unbind() also nulls btnPrivacy, may run only once, and throws on a
 * second call.
 */
package com.jalritec.nine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.jalritec.nine.R;

public class FlashMeetOneToOneActivity_ViewBinding implements Unbinder {
  private FlashMeetOneToOneActivity target;

  private View viewLayoutSwitch;

  private View viewLayoutBegin;

  private View viewIvClose;

  public FlashMeetOneToOneActivity_ViewBinding(FlashMeetOneToOneActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FlashMeetOneToOneActivity_ViewBinding(final FlashMeetOneToOneActivity target,
                                               View source) {
    this.target = target;

    target.btnPrivacy = Utils.findRequiredViewAsType(source, R.id.btn_privacy, "field 'btnPrivacy'", SwitchButton.class);
    // These views get listeners but no field, so they are kept only for unbind().
    View view = Utils.findRequiredView(source, R.id.layout_switch, "method 'onViewClicked'");
    viewLayoutSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_begin, "method 'onViewClicked'");
    viewLayoutBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlashMeetOneToOneActivity target = this.target;
    // Guards against a second unbind(), since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPrivacy = null;

    viewLayoutSwitch.setOnClickListener(null);
    viewLayoutSwitch = null;
    viewLayoutBegin.setOnClickListener(null);
    viewLayoutBegin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
