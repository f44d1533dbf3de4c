/*
 * Hosts three MBTI pages in a ViewPager linked to a TabLayout and offers a save action. initViews
 * builds the tab titles, then initFragment creates the three fragments once and hands them to
 * initViewPager, which wires the adapter, the custom tab views and the page and tab listeners. The
 * save control is shown only on the first page. Both it and the close button send the preference
 * fragment's data through that fragment's requestInfo, and closing also finishes the activity.
 */
package com.jalritec.nine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.TabFragmentAdapter;
import com.jalritec.nine.fragment.MbtiPreferenceFragment;
import com.jalritec.nine.fragment.MbtiPreviewFragment;
import com.jalritec.nine.fragment.WhatIsMbtiFragment;

import java.util.ArrayList;
import java.util.List;

public class MbtiCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.center_vp)
    ViewPager centerVp;
    /**
     * Each page fragment is kept in a field so that onViewClicked can reach the preference page
     * after setup.
     */
    private MbtiPreferenceFragment mbtiPreferenceFragment;
    private WhatIsMbtiFragment whatIsMbtiFragment;
    private MbtiPreviewFragment mbtiPreviewFragment;
    private TabFragmentAdapter mTabFragmentAdapter;
    private List<Fragment> fragments;
    private String[] mTitles;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mbti_center);
    }

    @Override
    protected void initViews() {
        // Titles are indexed like the fragments, so title 0 labels the preference page, 1 the
        // what-is page and 2 the preview page; reordering one list without the other mislabels the
        // tabs.
        mTitles = new String[]{getString(R.string.mbti_1), getString(R.string.mbti_2), getString(R.string.mbti_3)};
        initFragment();
    }

    private void initFragment() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        // The null checks make each fragment a single instance, and the add order fixes the page
        // positions at 0, 1 and 2.
        if (mbtiPreferenceFragment == null) {
            mbtiPreferenceFragment = new MbtiPreferenceFragment();
            fragments.add(mbtiPreferenceFragment);
        }
        if (whatIsMbtiFragment == null) {
            whatIsMbtiFragment = new WhatIsMbtiFragment();
            fragments.add(whatIsMbtiFragment);
        }
        if (mbtiPreviewFragment == null) {
            mbtiPreviewFragment = new MbtiPreviewFragment();
            fragments.add(mbtiPreviewFragment);
        }
        initViewPager();
    }

    private void initViewPager() {
        mTabFragmentAdapter = new TabFragmentAdapter(fragments, mTitles, getSupportFragmentManager(), this);
        // A limit of 3 is more than the two neighbours any of the three pages has, so every page
        // stays attached while the user swipes between them.
        centerVp.setOffscreenPageLimit(3);
        centerVp.setAdapter(mTabFragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so custom views can only
        // be set after this call, on the tabs it created.
        tabLayout.setupWithViewPager(centerVp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                //给Tab设置布局
                tabAt.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }
        centerVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 只有第一页显示保存按钮
                if (position == 0) {
                    tvSave.setVisibility(View.VISIBLE);
                } else {
                    tvSave.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView() is non-null here because the loop above gave each tab a custom
                // view; the status TextView inside it carries the selection colour.
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.dih_tv_status);
                tabTextView.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.dih_tv_status);
                tabTextView.setTextColor(getResources().getColor(R.color.res_color_5017191C));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tab listener was added after tab 0 was already selected, so it never fired for that
        // tab; tab 0 is given the selected colour by hand.
        TextView tabTextView = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.dih_tv_status);
        tabTextView.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
    }

    @Override
    protected void initData() throws Exception {
        // Selects the preference page, which is the only page that shows the save control.
        centerVp.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and the @OnClick wiring through
        // MbtiCenterActivity_ViewBinding, which searches the window's decor view, so the content
        // view must already be set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                // Closing also saves: the preference fragment's requestInfo runs before finish(),
                // whichever page is showing.
                mbtiPreferenceFragment.requestInfo();
                finish();
                break;
            case R.id.tv_save:
                mbtiPreferenceFragment.requestInfo();
                break;
        }
    }

}
