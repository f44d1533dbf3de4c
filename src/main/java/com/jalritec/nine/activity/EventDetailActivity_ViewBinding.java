/*
 * Looks up each view in EventDetailActivity's layout under a root view, which by default is the
 * window's decor view, and stores it in the activity's matching field. A lookup that finds no
 * view, or a view of the wrong type, fails with a message naming the field. Five views (tv_join,
 * iv_going, iv_share, back_button and layout_host) get debouncing click listeners that all forward
 * to the activity's OnClick, and the binding keeps references to them. unbind() may run only once:
 * it nulls every bound field and detaches the five listeners, and a second call throws.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.nine.R;
import com.zhpan.bannerview.BannerViewPager;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a repeated unbind() is
   * detected.
   */
  private EventDetailActivity target;

  /**
   * Views that carry click listeners are kept here only so unbind() can detach them; viewIvClose
   * holds the iv_share view.
   */
  private View viewTvJoin;

  private View viewIvClose;

  private View viewIvGoing;

  private View viewIvBack;

  private View viewLayoutHost;

  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // The decor view is the root of the whole window, so lookups reach every view set by
    // setContentView; this constructor only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerViewPager'", BannerViewPager.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'eventName'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'eventTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.hostIcon = Utils.findRequiredViewAsType(source, R.id.iv_host_icon, "field 'hostIcon'", ImageView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'hostName'", TextView.class);
    target.eventInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'eventInfo'", TextView.class);
    target.eventAddress = Utils.findRequiredViewAsType(source, R.id.tv_attending, "field 'eventAddress'", TextView.class);
    target.joinUserNum = Utils.findRequiredViewAsType(source, R.id.tv_going_title, "field 'joinUserNum'", TextView.class);
    target.tvGoing = Utils.findRequiredViewAsType(source, R.id.tv_going, "field 'tvGoing'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.recycle_view_users_icon, "field 'userIcon'", RecyclerView.class);
    target.tvIsFree = Utils.findRequiredViewAsType(source, R.id.tv_is_free, "field 'tvIsFree'", TextView.class);
    // A single lookup serves both the field and the listener, and its description names both uses
    // so a missing view reports each of them.
    View view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'OnClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", SmartLoadingView.class);
    viewTvJoin = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // on tv_join does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same OnClick, so that method has to tell the
        // views apart by their id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_going, "field 'ivGoing' and method 'OnClick'");
    target.ivGoing = Utils.castView(view, R.id.iv_going, "field 'ivGoing'", ImageView.class);
    viewIvGoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivCrayon = Utils.findRequiredViewAsType(source, R.id.iv_crayon, "field 'ivCrayon'", ImageView.class);
    target.tvCrayon = Utils.findRequiredViewAsType(source, R.id.tv_crayon, "field 'tvCrayon'", TextView.class);
    // iv_share, back_button and layout_host have no field; they are kept only so unbind() can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'OnClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'OnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_host, "method 'OnClick'");
    viewLayoutHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call trips the check above.
    this.target = null;

    target.bannerViewPager = null;
    target.eventName = null;
    target.eventTime = null;
    target.tvLocation = null;
    target.hostIcon = null;
    target.hostName = null;
    target.eventInfo = null;
    target.eventAddress = null;
    target.joinUserNum = null;
    target.tvGoing = null;
    target.tvBottom = null;
    target.userIcon = null;
    target.tvIsFree = null;
    target.tvJoin = null;
    target.ivGoing = null;
    target.scrollView = null;
    target.ivCrayon = null;
    target.tvCrayon = null;

    // Removing each listener releases the anonymous class that captured target, so these views no
    // longer keep the activity reachable.
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewIvGoing.setOnClickListener(null);
    viewIvGoing = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutHost.setOnClickListener(null);
    viewLayoutHost = null;
  }
}
