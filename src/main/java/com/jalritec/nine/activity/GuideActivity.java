/*
 * Shows a four-page swipe-through introduction and then moves on to registration. The pages are
 * inflated into a list that a ViewPager adapter displays. Each page's two images slide in sideways
 * when the list is built and again every time that page is selected. The skip text is hidden on
 * the last page, where a continue card takes its place. Both skip and continue open
 * RegisterActivity and finish this activity, and every resume logs a START_APP action through
 * GDTAction.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.GuideVpAdapter;
import com.qq.gdt.action.GDTAction;

import java.util.ArrayList;
import java.util.List;

import www.linwg.org.lib.LCardView;

public class GuideActivity extends BaseActivity {
    private LayoutInflater inflater;
    private List<View> homeViewList = null;
    /**
     * One TranslateAnimation instance is shared by all four right-hand images, and
     * translateAnimation2 by all four left-hand ones. Each start restarts that shared animation on
     * the new view.
     */
    private TranslateAnimation translateAnimation = null;
    private TranslateAnimation translateAnimation2 = null;
    /**
     * Both fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.vp_guide)
    ViewPager vpGuide = null;
    @BindView(R.id.tv_skip)
    TextView tvSkip = null;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initViews() {
        // The animations must exist before initGuideView starts them, so the order of these two
        // calls matters.
        initAnimation();
        initGuideView();
    }

    private void initAnimation() {
        // Offsets are in pixels relative to each view's own position. The right image travels from
        // 500 px to the right to 1 px to the left, and the left image from 800 px to the left to
        // its place. There is no vertical movement, and each slide takes one second.
        this.translateAnimation = new TranslateAnimation(500.0f, -1.0f, 0.0f, 0.0f);
        this.translateAnimation2 = new TranslateAnimation(-800.0f, 0.0f, 0.0f, 0.0f);
        this.translateAnimation.setDuration(1000L);
        this.translateAnimation2.setDuration(1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the background, not only on the first
        // launch.
        GDTAction.logAction("START_APP");
    }

    private void initGuideView() {
        // The list is reused if it already exists and is cleared first, so calling this again
        // still leaves exactly four pages instead of appending more.
        if (this.homeViewList == null) {
            this.homeViewList = new ArrayList<>();
        }
        this.homeViewList.clear();
        this.inflater = getLayoutInflater();
        // Inflating with a null parent ignores the root's layout_ attributes. The pages are only
        // attached once the adapter places them in the pager.
        View guideView1 = this.inflater.inflate(R.layout.guide_vp_1, null);
        final ImageView guide_1_right = (ImageView) guideView1.findViewById(R.id.guide_1_right);
        final ImageView guide_1_left = (ImageView) guideView1.findViewById(R.id.guide_1_left);
        guide_1_right.startAnimation(this.translateAnimation);
        guide_1_left.startAnimation(this.translateAnimation2);
        View guideView2 = this.inflater.inflate(R.layout.guide_vp_2, null);
        final ImageView guide_2_right = (ImageView) guideView2.findViewById(R.id.guide_2_right);
        final ImageView guide_2_left = (ImageView) guideView2.findViewById(R.id.guide_2_left);
        guide_2_right.startAnimation(this.translateAnimation);
        guide_2_left.startAnimation(this.translateAnimation2);
        View guideView3 = this.inflater.inflate(R.layout.guide_vp_3, null);
        final ImageView guide_3_right = (ImageView) guideView3.findViewById(R.id.guide_3_right);
        final ImageView guide_3_left = (ImageView) guideView3.findViewById(R.id.guide_3_left);
        guide_3_right.startAnimation(this.translateAnimation);
        guide_3_left.startAnimation(this.translateAnimation2);
        View guideView4 = this.inflater.inflate(R.layout.guide_vp_4, null);
        final ImageView guide_4_right = (ImageView) guideView4.findViewById(R.id.guide_4_right);
        final ImageView guide_4_left = (ImageView) guideView4.findViewById(R.id.guide_4_left);
        ((LCardView) guideView4.findViewById(R.id.layout_continue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideActivity.this.startActivity(new Intent(GuideActivity.this, RegisterActivity.class));
                GuideActivity.this.finish();
            }
        });
        guide_4_right.startAnimation(this.translateAnimation);
        guide_4_left.startAnimation(this.translateAnimation2);
        this.homeViewList.add(guideView1);
        this.homeViewList.add(guideView2);
        this.homeViewList.add(guideView3);
        this.homeViewList.add(guideView4);
        GuideVpAdapter guideVpAdapter = new GuideVpAdapter(this.homeViewList);
        this.vpGuide.setAdapter(guideVpAdapter);
        this.vpGuide.setCurrentItem(0);
        // Only onPageSelected does anything: it replays the slide for the chosen page and shows or
        // hides skip.
        this.vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 match the list order above, and any other position does
                // nothing. In setVisibility, 0 is View.VISIBLE and 8 is View.GONE, so skip is
                // hidden only on the last page and comes back when the user swipes back.
                if (position == 0) {
                    guide_1_right.startAnimation(GuideActivity.this.translateAnimation);
                    guide_1_left.startAnimation(GuideActivity.this.translateAnimation2);
                    GuideActivity.this.tvSkip.setVisibility(0);
                } else if (position == 1) {
                    guide_2_right.startAnimation(GuideActivity.this.translateAnimation);
                    guide_2_left.startAnimation(GuideActivity.this.translateAnimation2);
                    GuideActivity.this.tvSkip.setVisibility(0);
                } else if (position == 2) {
                    guide_3_right.startAnimation(GuideActivity.this.translateAnimation);
                    guide_3_left.startAnimation(GuideActivity.this.translateAnimation2);
                    GuideActivity.this.tvSkip.setVisibility(0);
                } else if (position == 3) {
                    guide_4_right.startAnimation(GuideActivity.this.translateAnimation);
                    guide_4_left.startAnimation(GuideActivity.this.translateAnimation2);
                    GuideActivity.this.tvSkip.setVisibility(8);
                }
            }
        });
    }

    @Override
    protected void initData() throws Exception {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after super.onCreate, so vpGuide and tvSkip stay null until this
        // line.
        ButterKnife.bind(this);
    }

    /**
     * Handles only tv_skip. Calling finish removes the guide, so pressing back from registration
     * does not return here.
     */
    @OnClick({R.id.tv_skip})
    public void onViewClicked(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }
}
