/*
 * Binds EventFragment's view fields and sends clicks on eight views to its single onClick, which
 * picks the action by view id. The constructor looks up every view once. Views that only need a
 * click handler have no fragment field and are kept solely in the private fields here. unbind()
 * nulls the fragment's fields and removes each listener, and it may be called only once per
 * binding.
 */
package com.jalritec.nine.fragment.im;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.nine.R;

public class EventFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null here to detect a repeated call.
   */
  private EventFragment target;

  private View viewIvInvite;

  private View viewPreSetting;

  /**
   * This field and the ones below hold views that have a click handler but no field on the
   * fragment; they are the only way unbind() can reach those views.
   */
  private View viewMyEvents;

  private View viewOnlineEvent;

  private View viewOfflineEvent;

  private View viewKnowledge;

  private View viewBottom;

  private View viewInviteCode;

  public EventFragment_ViewBinding(final EventFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, naming the field or method, so
    // the layout must contain all eight clickable ids as well as the animation and three dot
    // views.
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onClick'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    viewIvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_setting, "field 'preSetting' and method 'onClick'");
    target.preSetting = Utils.castView(view, R.id.pre_setting, "field 'preSetting'", ImageView.class);
    viewPreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The animation and the three dot views get no listener; getDotStatusSuccess only changes
    // their visibility.
    target.lottieInvite = Utils.findRequiredViewAsType(source, R.id.lottie_invite, "field 'lottieInvite'", LottieAnimationView.class);
    target.ivOnlineDot = Utils.findRequiredViewAsType(source, R.id.iv_online_dot, "field 'ivOnlineDot'", ImageView.class);
    target.ivOfflineDot = Utils.findRequiredViewAsType(source, R.id.iv_offline_dot, "field 'ivOfflineDot'", ImageView.class);
    target.ivMessageDot = Utils.findRequiredViewAsType(source, R.id.iv_message_dot, "field 'ivMessageDot'", ImageView.class);
    // Every listener forwards to the same onClick, where the id of v decides the action.
    view = Utils.findRequiredView(source, R.id.layout_my_events, "method 'onClick'");
    viewMyEvents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_online_event, "method 'onClick'");
    viewOnlineEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_offline_event, "method 'onClick'");
    viewOfflineEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_knowledge, "method 'onClick'");
    viewKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottome, "method 'onClick'");
    viewBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteCode, "method 'onClick'");
    viewInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventFragment target = this.target;
    // A second unbind() throws here instead of clearing state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these leaves the fragment with no reference to the views once the bindings are
    // cleared.
    target.ivInvite = null;
    target.preSetting = null;
    target.lottieInvite = null;
    target.ivOnlineDot = null;
    target.ivOfflineDot = null;
    target.ivMessageDot = null;

    // Each listener captures the fragment, so clearing it breaks the link from the views back to
    // the fragment.
    viewIvInvite.setOnClickListener(null);
    viewIvInvite = null;
    viewPreSetting.setOnClickListener(null);
    viewPreSetting = null;
    viewMyEvents.setOnClickListener(null);
    viewMyEvents = null;
    viewOnlineEvent.setOnClickListener(null);
    viewOnlineEvent = null;
    viewOfflineEvent.setOnClickListener(null);
    viewOfflineEvent = null;
    viewKnowledge.setOnClickListener(null);
    viewKnowledge = null;
    viewBottom.setOnClickListener(null);
    viewBottom = null;
    viewInviteCode.setOnClickListener(null);
    viewInviteCode = null;
  }
}
