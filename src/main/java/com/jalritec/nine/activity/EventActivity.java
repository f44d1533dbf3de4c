/*
 * Shows the online and offline event lists as two swipeable tabs, with a header that follows the
 * tab shown. The ViewPager holds OnlineEventFragment at position 0 and OffLineFragment at position
 * 1, and the TabLayout is tied to it. A pull to refresh posts a String on the default EventBus
 * that names the current page. When a "finish" String comes back on the same bus, finishRefresh
 * stops the spinner. initViews uses the bound view fields, so it must run after they are bound.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.TabFragmentAdapter;
import com.jalritec.nine.fragment.event.OffLineFragment;
import com.jalritec.nine.fragment.event.OnlineEventFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Online and offline events in two tabs; the boolean extra "isOnline" picks the tab it opens on.
 * Pulling down refreshes the shown list ("refresh_online" / "refresh_offline"), and the lists'
 * "finish" ends the refresh.
 */
public class EventActivity extends BaseActivity {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_baloon)
    ImageView ivBaloon;
    @BindView(R.id.event_vp)
    ViewPager eventVp;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    @BindView(R.id.back_view)
    View backView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Indexed by page position, so its order must match the fragments list: index 0 is online and
     * index 1 is offline.
     */
    private String[] titles;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_event);
    }

    @Override
    protected void initViews() {
        // finishRefresh can only receive "finish" posts while this activity is subscribed on
        // EventBus, so this call comes before the refresh listener is set.
        RegisterEventBus();
        titles = new String[]{getString(R.string.event_online), getString(R.string.event_offline)};
        List<Fragment> fragments = Arrays.asList(new OnlineEventFragment(), new OffLineFragment());
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // tabs.
        eventVp.setOffscreenPageLimit(1);
        eventVp.setAdapter(new TabFragmentAdapter(fragments, titles, getSupportFragmentManager(), this));
        tabLayout.setupWithViewPager(eventVp);
        // Keeps the header in step with the page, whether the user swipes or taps a tab.
        eventVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvTop.setText(titles[position]);
            }
        });
        // A missing extra counts as true, so the online tab opens. For example, isOnline=false
        // gives page 1, the offline list.
        int page = getIntent().getBooleanExtra("isOnline", true) ? 0 : 1;
        eventVp.setCurrentItem(page);
        // Also set here, so the header is right even when no page-change callback fires for the
        // first page shown.
        tvTop.setText(titles[page]);
        // The page is read at the moment of the pull. A pull on the offline tab posts
        // "refresh_offline", and the spinner keeps going until a "finish" post arrives.
        smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                EventBus.getDefault().post(eventVp.getCurrentItem() == 0 ? "refresh_online" : "refresh_offline"));
    }

    @Override
    protected void initData() throws Exception {

    }

    /**
     * MAIN delivery runs this on the UI thread, which it needs because it touches the layout. It
     * gets every String posted on the default bus, including this activity's own "refresh_*"
     * posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishRefresh(String event) {
        // Any other string, such as "refresh_online", is ignored.
        if (event.equals("finish")) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Picks the action by view id, and ids not listed do nothing. Opening MyEventActivity does not
     * finish this screen, so back returns here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.layout_my_events:
                startActivity(new Intent(this, MyEventActivity.class));
                break;
        }
    }
}
