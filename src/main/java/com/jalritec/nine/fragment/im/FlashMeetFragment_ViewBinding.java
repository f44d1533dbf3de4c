/*
 * Binds FlashMeetFragment's views and click handlers to a given root view, and removes them again
 * in unbind. Each looked-up view is stored on the fragment. The three clickable ones also get a
 * listener that calls onViewClicked, and they are kept here so unbind can detach those listeners.
 * unbind must be called once, after construction, when the views are discarded.
 */
package com.jalritec.nine.fragment.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.jalritec.nine.R;

public class FlashMeetFragment_ViewBinding implements Unbinder {
  private FlashMeetFragment target;

  /**
   * References kept only so unbind can remove the click listeners it installed.
   */
  private View flashOneView;
  private View flashFourView;
  private View layoutSwitchView;

  public FlashMeetFragment_ViewBinding(final FlashMeetFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if the id is missing from source, and the cast
    // throws if the view is of another type. The message names both the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_flash_one, "field 'tvFlashOne' and method 'onViewClicked'");
    target.tvFlashOne = Utils.castView(view, R.id.tv_flash_one, "field 'tvFlashOne'", TextView.class);
    flashOneView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. A double tap on the start button
    // therefore reaches onViewClicked, and its match request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash_four, "field 'tvFlashFour' and method 'onViewClicked'");
    target.tvFlashFour = Utils.castView(view, R.id.tv_flash_four, "field 'tvFlashFour'", TextView.class);
    flashFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.btnPrivacy = Utils.findRequiredViewAsType(source, R.id.btn_privacy, "field 'btnPrivacy'", SwitchButton.class);
    // This view is bound only for clicks and has no field on the fragment. That is why it is
    // cleared only through layoutSwitchView below.
    view = Utils.findRequiredView(source, R.id.layout_switch, "method 'onViewClicked'");
    layoutSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FlashMeetFragment target = this.target;
    // target is nulled right after this check. A second unbind therefore throws here rather than
    // nulling fields or listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlashOne = null;
    target.tvFlashFour = null;
    target.tvTitle = null;
    target.tvOne = null;
    target.tv1 = null;
    target.tvBottom = null;
    target.btnPrivacy = null;

    // Removing each listener stops a late click on a detached view from calling onViewClicked on a
    // fragment whose fields are already null.
    flashOneView.setOnClickListener(null);
    flashOneView = null;
    flashFourView.setOnClickListener(null);
    flashFourView = null;
    layoutSwitchView.setOnClickListener(null);
    layoutSwitchView = null;
  }
}
