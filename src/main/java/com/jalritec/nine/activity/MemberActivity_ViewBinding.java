/*
 * Connects MemberActivity's five tappable views (the why link, explore, close icon, outer layout
 * and card) to its onClick through debouncing listeners. The activity has no bound fields, so the
 * constructor only finds each view by id and keeps a reference to it here. unbind uses those
 * references to remove every listener, and it can run only once.
 */
package com.jalritec.nine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View whyClickView;

  private View exploreClickView;

  private View finishClickView;

  private View parentClickView;

  private View cardClickView;

  public MemberActivity_ViewBinding(MemberActivity target) {
    // The decor view is searched, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the click method; it appears in the error raised if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.member_tv_why, "method 'onClick'");
    whyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tv_explore, "method 'onClick'");
    exploreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_img, "method 'onClick'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'onClick'");
    parentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click listener makes the card consume its own taps, which onClick ignores, so those taps
    // do not reach the outer layout that closes the screen.
    view = Utils.findRequiredView(source, R.id.layout_card, "method 'onClick'");
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // There are no activity fields to null here; only the listeners held by this object are
    // removed.
    whyClickView.setOnClickListener(null);
    whyClickView = null;
    exploreClickView.setOnClickListener(null);
    exploreClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    parentClickView.setOnClickListener(null);
    parentClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
