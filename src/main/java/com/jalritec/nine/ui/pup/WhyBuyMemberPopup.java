/*
 * Shows a full-screen membership pitch. Four pages built from one item layout sit in a swipeable
 * pager, a row of four dot icons marks the current page, and two buttons either close the screen
 * or open the purchase screen. The pager's page-selected callback drives checkWorkDot, which
 * compares each dot's list index with the pager's current item. The dot and pager fields are
 * filled by ButterKnife, so they must be bound before initHowWorkPager runs.
 */
package com.jalritec.nine.ui.pup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.MemberByActivity;
import com.jalritec.nine.adapter.EmotionalVpAdapter;
import com.jalritec.nine.util.BuriedPointUtils;

import java.util.ArrayList;
import java.util.List;

public class WhyBuyMemberPopup  extends BaseActivity {

    @BindView(R.id.work_iv_1)
    ImageView ivDot1;
    @BindView(R.id.work_iv_2)
    ImageView ivDot2;
    @BindView(R.id.work_iv_3)
    ImageView ivDot3;
    @BindView(R.id.work_iv_4)
    ImageView ivDot4;
    @BindView(R.id.why_buy_pager)
    ViewPager whyBuyPager;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Built lazily on the first page change. Its order ivDot1 to ivDot4 must match the page order,
     * so index i marks page i.
     */
    private List<ImageView> dotList;
    private ImageView ivOne;
    private ImageView ivTwo;
    private ImageView ivThree;
    private ImageView ivFour;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private LayoutInflater inflater;



    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Zero as the exit animation leaves the previous screen unanimated while this one slides
        // in from above.
        overridePendingTransition(R.anim.activity_slide_in_down, 0);

        setContentView(R.layout.popup_why_buy_member);

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color_33000000));
    }

    @Override
    protected void initViews() {
        initHowWorkPager();
    }

    @Override
    protected void initData() throws Exception {

    }


    private void initHowWorkPager() {
        inflater = ActivityUtils.getTopActivity().getLayoutInflater();
        List<View> pagerList = new ArrayList<>();
        pagerList.clear();

        // Inflated with no parent, so the layout's root layout attributes are not applied here.
        // All four pages share this layout and differ only in text and top image.
        View v1 = inflater.inflate(R.layout.view_why_by_member, null);
        tvOne = v1.findViewById(R.id.tv_why);
        ivOne = v1.findViewById(R.id.iv_why_top);
        tvOne.setText(getString(R.string.why_by_member_tv_1));
        ivOne.setImageResource(R.mipmap.membership_img_tutorial_1);



        View v2 = inflater.inflate(R.layout.view_why_by_member, null);
        tvTwo = v2.findViewById(R.id.tv_why);
        ivTwo = v2.findViewById(R.id.iv_why_top);
        tvTwo.setText(getString(R.string.why_by_member_tv_2));
        ivTwo.setImageResource(R.mipmap.membership_img_tutorial_2);

        View v3 = inflater.inflate(R.layout.view_why_by_member, null);
        tvThree = v3.findViewById(R.id.tv_why);
        ivThree = v3.findViewById(R.id.iv_why_top);
        tvThree.setText(getString(R.string.why_by_member_tv_3));
        ivThree.setImageResource(R.mipmap.membership_img_tutorial_3);

        View v4 = inflater.inflate(R.layout.view_why_by_member, null);
        tvFour = v4.findViewById(R.id.tv_why);
        ivFour = v4.findViewById(R.id.iv_why_top);
        tvFour.setText(getString(R.string.why_by_member_tv_4));
        ivFour.setImageResource(R.mipmap.membership_img_tutorial_4);



        // Insertion order sets page order: v1 is page 0, which matches ivDot1.
        pagerList.add(v1);
        pagerList.add(v2);
        pagerList.add(v3);
        pagerList.add(v4);

        EmotionalVpAdapter priceVpAdapter = new EmotionalVpAdapter(pagerList);
        whyBuyPager.setAdapter(priceVpAdapter);
        // Only page selection is handled; scroll progress and scroll state changes are ignored.
        whyBuyPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                checkWorkDot();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    public void checkWorkDot() {
        // A null or empty list is rebuilt from the four bound dot fields; after that the same list
        // is reused.
        if (dotList == null || dotList.size() == 0) {
            dotList = new ArrayList<>();
            dotList.add(ivDot1);
            dotList.add(ivDot2);
            dotList.add(ivDot3);
            dotList.add(ivDot4);
        }
        // Example: with current item 2, index 2 (ivDot3) gets the selected icon and indexes 0, 1
        // and 3 get the default icon. Icons are looked up by mipmap name on each call.
        for (int i = 0; i < dotList.size(); i++) {
            if (i == whyBuyPager.getCurrentItem()) {
                dotList.get(i).setImageResource(ResourceUtils.getMipmapIdByName("compass_progress_icon_selected"));
            } else {
                dotList.get(i).setImageResource(ResourceUtils.getMipmapIdByName("compass_progress_icon_default"));
            }
        }
    }


    /**
     * Both clicks end with finish(). The explore button first records the MP_explore event and
     * starts MemberByActivity, so the popup is not left behind it.
     */
    @OnClick({R.id.iv_close,R.id.member_tv_explore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.member_tv_explore:
                BuriedPointUtils.buriedPoint("MP_explore");
                startActivity(new Intent(this, MemberByActivity.class));
                finish();
                break;
        }
    }
}
