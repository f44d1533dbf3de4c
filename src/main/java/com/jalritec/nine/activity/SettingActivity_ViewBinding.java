/*
 * Binds the settings screen's views to SettingActivity and releases them again. The constructor
 * looks up each required view under the given root, assigns the switches, text views and
 * privacy-policy layout to the activity's fields, and attaches a debouncing click listener to each
 * clickable row that forwards to the activity's single onViewClicked(View). It keeps its own
 * references to the clicked views so that unbind() can detach their listeners. unbind() must be
 * called at most once, after which the activity's bound fields are null.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.jalritec.nine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind(); its null state is what makes a second unbind()
   * fail.
   */
  private SettingActivity target;

  /**
   * Each view* field below keeps a clickable view only so unbind() can remove its listener; none
   * is read anywhere else.
   */
  private View viewIvBack;

  private View viewLayoutPrivacyPolicy;

  private View viewLayoutSetting;

  private View viewLayoutNotification;

  private View viewLayoutLogout;

  private View viewDeleteUser;

  private View viewLayoutChangeLag;

  private View viewLayoutHideOnline;

  private View viewIvLuckDraw;

  private View viewLayoutLuckDraw;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's inflated layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup fails with an exception naming the field or method in its description string
   * when the id is missing, so the layout and these ids must stay in step.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The four switches are bound as fields only; toggling them does not go through onViewClicked.
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", SwitchButton.class);
    target.btnNotification = Utils.findRequiredViewAsType(source, R.id.btn_notification, "field 'btnNotification'", SwitchButton.class);
    target.btnHideOnline = Utils.findRequiredViewAsType(source, R.id.btn_hide_online, "field 'btnHideOnline'", SwitchButton.class);
    target.btnLuckyDraw = Utils.findRequiredViewAsType(source, R.id.btn_luck_draw, "field 'btnLuckyDraw'", SwitchButton.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.layout_privacy_policy, "field 'layoutPrivacyPolicy' and method 'onViewClicked'");
    target.layoutPrivacyPolicy = Utils.castView(view, R.id.layout_privacy_policy, "field 'layoutPrivacyPolicy'", ConstraintLayout.class);
    viewLayoutPrivacyPolicy = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before its posted
    // re-enable has run, which keeps a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards to the same method, so onViewClicked must tell the rows apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'textVersion'", TextView.class);
    target.tvChangeLanguage = Utils.findRequiredViewAsType(source, R.id.tv_change_language, "field 'tvChangeLanguage'", TextView.class);
    // The back button is bound only for clicks. No field on the target receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settings and notification rows forward to onViewClicked, which is separate from their
    // switch fields.
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
    viewLayoutSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onViewClicked'");
    viewLayoutNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onViewClicked'");
    viewLayoutLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_user, "method 'onViewClicked'");
    viewDeleteUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_lag, "method 'onViewClicked'");
    viewLayoutChangeLag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hide_online, "method 'onViewClicked'");
    viewLayoutHideOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the icon and the layout of the lucky-draw row are bound, so either view triggers
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_luck_draw, "method 'onViewClicked'");
    viewIvLuckDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_luck_draw, "method 'onViewClicked'");
    viewLayoutLuckDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target before the field resets means a second unbind() throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSetting = null;
    target.btnNotification = null;
    target.btnHideOnline = null;
    target.btnLuckyDraw = null;
    target.layoutPrivacyPolicy = null;
    target.textVersion = null;
    target.tvChangeLanguage = null;

    // Removing each listener drops the anonymous classes that capture target, so the released
    // views no longer reach the activity.
    viewLayoutPrivacyPolicy.setOnClickListener(null);
    viewLayoutPrivacyPolicy = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutSetting.setOnClickListener(null);
    viewLayoutSetting = null;
    viewLayoutNotification.setOnClickListener(null);
    viewLayoutNotification = null;
    viewLayoutLogout.setOnClickListener(null);
    viewLayoutLogout = null;
    viewDeleteUser.setOnClickListener(null);
    viewDeleteUser = null;
    viewLayoutChangeLag.setOnClickListener(null);
    viewLayoutChangeLag = null;
    viewLayoutHideOnline.setOnClickListener(null);
    viewLayoutHideOnline = null;
    viewIvLuckDraw.setOnClickListener(null);
    viewIvLuckDraw = null;
    viewLayoutLuckDraw.setOnClickListener(null);
    viewLayoutLuckDraw = null;
  }
}
