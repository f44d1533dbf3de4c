/*
 * Two-tab screen that pages between an article fragment and a message fragment. initViews loads
 * the tab titles. initData builds the two fragments and hands them, with the titles, to a
 * TabFragmentAdapter on the ViewPager. It then links the TabLayout to the pager and colors each
 * tab's custom label by selection. The back icon closes the screen.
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
import com.jalritec.nine.fragment.event.ArticleFragment;
import com.jalritec.nine.fragment.event.MessageFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticleMessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.article_vp)
    ViewPager articleVp;

    /**
     * Pages in adapter order, article first and message second, matching the order of mTitles.
     */
    private List<Fragment> fragments;
    private ArticleFragment articleFragment;
    private MessageFragment messageFragment;
    private TabFragmentAdapter mTabFragmentAdapter;
    private String[] mTitles;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article_message);
    }

    @Override
    protected void initData() throws Exception {
        // initFragments ends in initViewPager, which reads mTitles, so initViews must have run
        // before this.
        initFragments();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        mTitles = new String[]{
                getString(R.string.event_article),
                getString(R.string.event_message)
        };
    }
    /**
     * On the first call the list is emptied and both fragments are created and added, giving
     * [article, message].
     */
    private void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (articleFragment == null) {
            articleFragment = new ArticleFragment();
            fragments.add(articleFragment);
        }
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
            fragments.add(messageFragment);
        }
        initViewPager();
    }

    private void initViewPager() {
        mTabFragmentAdapter = new TabFragmentAdapter(fragments, mTitles, getSupportFragmentManager(),this);
        // With only two pages, a limit of one keeps the other page created while either one is
        // shown.
        articleVp.setOffscreenPageLimit(1);
        articleVp.setAdapter(mTabFragmentAdapter);
        // setupWithViewPager builds one tab per adapter page from its page titles. The loop below
        // swaps in the adapter's custom views, which must contain dih_tv_status for the color
        // listeners to work.
        tabLayout.setupWithViewPager(articleVp);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }
        articleVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Selected tabs get the res_color_00C4CC text color and deselected ones
        // res_color_5017191C; reselecting a tab changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.dih_tv_status);
                tv.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.dih_tv_status);
                tv.setTextColor(getResources().getColor(R.color.res_color_5017191C));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Adding the listener does not fire onTabSelected for the tab already selected, so the
        // first tab's label is colored here by hand.
        TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.dih_tv_status);
        tv.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
    }
}
