/*
 * Shows two event tabs, current and past, in a ViewPager linked to a TabLayout. initViews builds
 * the titles, then initFragment creates the fragments and initViewPager attaches the adapter and
 * the custom tab views. It also adds a listener that recolors the status label of the selected
 * tab. initData does nothing.
 */
package com.jalritec.nine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.TabFragmentAdapter;
import com.jalritec.nine.fragment.event.CurrentEventFragment;
import com.jalritec.nine.fragment.event.PastEventFragment;

import java.util.ArrayList;
import java.util.List;

public class MyEventActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.my_event_vp)
    ViewPager myEventVp;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private PastEventFragment pastEventFragment;
    private CurrentEventFragment currentEventFragment;

    private List<Fragment> fragments;
    private String[] mTitles;
    private TabFragmentAdapter mTabFragmentAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_event);
    }

    @Override
    protected void initViews() {
        // Titles must exist before initFragment, because initViewPager passes this array to the
        // adapter; their order matches the fragment order, current then past.
        mTitles = new String[]{getString(R.string.event_current), getString(R.string.event_past)};

        initFragment();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the fragment list in tab order, creating each fragment only when its field is still
     * null, then hands off to initViewPager.
     */
    private void initFragment() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (currentEventFragment == null) {
            currentEventFragment = new CurrentEventFragment();
            fragments.add(currentEventFragment);
        }
        if (pastEventFragment == null) {
            pastEventFragment = new PastEventFragment();
            fragments.add(pastEventFragment);
        }

        initViewPager();
    }

    private void initViewPager() {
        mTabFragmentAdapter = new TabFragmentAdapter(fragments, mTitles, getSupportFragmentManager(), MyEventActivity.this);
        // Keeps one page on each side of the current one alive, so with two tabs both fragments
        // stay loaded.
        myEventVp.setOffscreenPageLimit(1);
        myEventVp.setAdapter(mTabFragmentAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views must be set
        // after this call.
        tabLayout.setupWithViewPager(myEventVp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets the adapter's custom view; the selection listener below looks up
                // dih_tv_status inside it.
                tab.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }

        //设置tablayout 选中
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab's label turns res_color_00C4CC, and onTabUnselected sets it
                // back to res_color_5017191C.
                TextView viewById = tab.getCustomView().findViewById(R.id.dih_tv_status);
                viewById.setTextColor(getResources().getColor(R.color.res_color_00C4CC));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView viewById = tab.getCustomView().findViewById(R.id.dih_tv_status);
                viewById.setTextColor(getResources().getColor(R.color.res_color_5017191C));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //初始状态
        TextView viewById = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.dih_tv_status);
        // Tab 0 is already selected before the listener is added, so onTabSelected never fires for
        // it and its label is colored here by hand.
        viewById.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
    }

    /**
     * Nothing to load here; the content comes from the two fragments.
     */
    @Override
    protected void initData() throws Exception {

    }
}
