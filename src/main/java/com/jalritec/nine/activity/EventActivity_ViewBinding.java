/*
 * Connects an EventActivity to its views. The constructor looks up each required view by id inside
 * a root view and stores it in the activity's fields. It also sends clicks on the back button and
 * the my-events layout to the activity's onClick. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once.
 */
package com.jalritec.nine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.nine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  private View backButtonView;

  private View myEventsView;

  public EventActivity_ViewBinding(EventActivity target) {
    // When only the activity is given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivBaloon = Utils.findRequiredViewAsType(source, R.id.iv_baloon, "field 'ivBaloon'", ImageView.class);
    target.eventVp = Utils.findRequiredViewAsType(source, R.id.event_vp, "field 'eventVp'", ViewPager.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    target.backView = Utils.findRequiredView(source, R.id.back_view, "field 'backView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    backButtonView = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    // The debouncing listener drops a second click that comes in quick succession, so a double tap
    // does not run onClick twice.
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    myEventsView = Utils.findRequiredView(source, R.id.layout_my_events, "method 'onClick'");
    myEventsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EventActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.ivBaloon = null;
    target.eventVp = null;
    target.layoutParent = null;
    target.backView = null;
    target.tabLayout = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    myEventsView.setOnClickListener(null);
    myEventsView = null;
  }
}
