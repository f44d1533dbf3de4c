/*
 * Shows a swipeable carousel of membership plans loaded through the presenter, lets the user pick
 * a price option, and opens an order screen for the chosen plan. initData shows a loading state
 * and requests the list. getMemberListSuccess keeps only the visible plans in lastData, preselects
 * each plan's first price and builds the banner, whose page callback restyles the purchase button
 * for the selected plan. Price taps arrive as MemberClickEvent on the main thread and change the
 * same lastData entries the adapter draws. A purchase tap logs tracking points and checks the
 * stored registration status, and only a fully verified user on an enabled plan reaches
 * OrderDetailActivity.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.MemberBannerAdapter;
import com.jalritec.nine.bean.MemberListBean;
import com.jalritec.nine.event.MemberClickEvent;
import com.jalritec.nine.mvp.contract.IMemberContract;
import com.jalritec.nine.mvp.presenter.MemberPresenter;
import com.jalritec.nine.popup.registration.RegistrationPopUtil;
import com.jalritec.nine.ui.pup.WebPreviewPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter calls back into getMemberListSuccess or
 * getMemberListError after the request made in initData.
 */
public class MemberByActivity extends BaseActivity implements IMemberContract.IMemberView {
    @BindView(R.id.member_vp)
    BannerViewPager<MemberListBean.DataDTO.GoodsListDTO> memberVp;
    @BindView(R.id.tv_donate)
    TextView tvDonate;
    @BindView(R.id.iv_right_top)
    ImageView ivRightTop;
    private MemberBannerAdapter memberBannerAdapter;
    /**
     * Plans whose show flag is set, in server order; an index here equals a banner page position
     * and an event position, so all three must stay aligned.
     */
    private List<MemberListBean.DataDTO.GoodsListDTO> lastData;
    @InjectPresenter
    MemberPresenter memberPresenter;
    private String currentShow;
    private MemberListBean nowMemberListBean;
    /**
     * Optional tracking tag from the launching screen's "Point_tag" extra, logged on purchase taps
     * when non-empty.
     */
    private String pointTag;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_by);
    }

    @Override
    protected void initViews() {
        // Subscribes to the event bus so memberClickEvent receives price-option taps from the
        // banner pages.
        RegisterEventBus();
        ivRightTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms page inside WebPreviewPopup by passing its address as the "url"
                // extra.
                Intent intent = new Intent(MemberByActivity.this, WebPreviewPopup.class);
                intent.putExtra("url", "https://terms.example/legal/terms-and-conditions.html");
                startActivity(intent);
            }
        });
    }

    /**
     * Reads lastData directly, so it must run only after lastData has been filled.
     */
    private void initBannerVp() {
        memberBannerAdapter = new MemberBannerAdapter();
        // Looping and autoplay are off, so a page position maps straight to a lastData index;
        // lastData itself is handed to create, so the adapter shows the same objects that
        // memberClickEvent changes.
        memberVp.setLifecycleRegistry(getLifecycle())
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setCanLoop(false)
                .setAutoPlay(false)
                .setIndicatorSliderColor(getResources().getColor(R.color.res_color_2000C4CC),
                        getResources().getColor(R.color.res_color_00C4CC))
                .setIndicatorSlideMode(3).setPageStyle(4)
                .setAdapter(memberBannerAdapter)
                .create(lastData);
        // Restyles tvDonate on each page change by plan id; an id other than "1" to "4" leaves the
        // button as it was.
        memberVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (lastData.get(position).getId()) {
                    case "1":
                        // An empty stored member level means the user has no membership yet, so
                        // the label offers a first purchase; otherwise it offers an upgrade.
                        if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
                            tvDonate.setText(getString(R.string.member_by_activity_btn));
                        } else {
                            tvDonate.setText(getString(R.string.member_upgrade_now));
                        }
                        tvDonate.setBackgroundResource(R.drawable.shape_474782_solid_15);
                        tvDonate.setTextColor(getResources().getColor(R.color.res_color_ffffff));
                        break;
                    case "2":
                        if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
                            tvDonate.setText(getString(R.string.member_by_activity_btn));
                        } else {
                            tvDonate.setText(getString(R.string.member_upgrade_now));
                        }
                        tvDonate.setBackgroundResource(R.drawable.shape_2daed8_15_solid);
                        tvDonate.setTextColor(getResources().getColor(R.color.res_color_ffffff));

                        break;
                    case "3":
                        if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
                            tvDonate.setText(getString(R.string.member_by_activity_btn));
                        } else {
                            tvDonate.setText(getString(R.string.member_upgrade_now));
                        }
                        tvDonate.setBackgroundResource(R.drawable.shape_fbab16_16_sloid);
                        tvDonate.setTextColor(getResources().getColor(R.color.res_color_ffffff));
                        break;
                    case "4":

                        // Plan "4" alone checks its enable flag; when disabled the button gets a
                        // grey outline, grey text and a different label instead of the purchase
                        // wording.
                        if (lastData.get(position).getEnable()) {
                            tvDonate.setBackgroundResource(R.drawable.shape_red_15_sloid);
                            if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
                                tvDonate.setText(getString(R.string.member_by_activity_btn));
                            } else {
                                tvDonate.setText(getString(R.string.member_upgrade_now));
                            }
                        } else {
                            tvDonate.setBackgroundResource(R.drawable.shape_ccc_15_strok);
                            tvDonate.setText(getString(R.string.member_by_activity_btn_incitation_only));
                            tvDonate.setTextColor(getResources().getColor(R.color.res_color_CCCCCC));
                        }
                        break;
                }

            }
        });
        // Moves to the plan whose English name is "Explorer"; if several match, the last one wins,
        // and if none match the current page is not changed here.
        for (int i = 0; i < lastData.size(); i++) {
            if (lastData.get(i).getNameEn().equals("Explorer")) {
                memberVp.setCurrentItem(i);
            }
        }
    }

    @Override
    protected void initData() throws Exception {
        // The loading state is cleared again in both the success and the error callback.
        showLoading();
        memberPresenter.requestGetMemberList();
        // Both extras may be absent, in which case the fields stay null.
        currentShow = getIntent().getStringExtra(CommonContent.CURRENT_SHOW);
        pointTag = getIntent().getStringExtra("Point_tag");
    }


    @Override
    public void getMemberListSuccess(MemberListBean memberListBean) {
        //添加数据
        hideLoading();
        nowMemberListBean = memberListBean;
        if (lastData == null) {
            lastData = new ArrayList<>();
        }
        lastData.clear();
        // Filters on getShow(); for example, a server list [A shown, B hidden, C shown] gives
        // lastData [A, C], so page 1 is C.
        for (int i = 0; i < memberListBean.getData().getGoodsList().size(); i++) {
            if (memberListBean.getData().getGoodsList().get(i).getShow()) {
                lastData.add(memberListBean.getData().getGoodsList().get(i));
            }
        }
        if (memberListBean != null) {
            // Resets the selection on every server plan, hidden ones too: price 0 becomes chosen
            // and price 1, when present, is cleared. Each plan needs at least one price, since
            // get(0) is always read.
            for (int i = 0; i < memberListBean.getData().getGoodsList().size(); i++) {
                if (memberListBean.getData().getGoodsList().get(i).getPrices().size() > 1) {
                    memberListBean.getData().getGoodsList().get(i).getPrices().get(0).setChoose(true);
                    memberListBean.getData().getGoodsList().get(i).getPrices().get(1).setChoose(false);
                } else {
                    memberListBean.getData().getGoodsList().get(i).getPrices().get(0).setChoose(true);
                }
            }
            initBannerVp();
        }
    }


    @Override
    public void getMemberListError(Object o) {
        // On failure only the loading state is cleared; lastData and the banner stay as they were,
        // or unbuilt if no load has succeeded.
        hideLoading();
    }

    /**
     * Handles a price-option tap on page event.getPosition(): "left_click" selects price 0,
     * "right_click" selects price 1. Only a real change of selection redraws that single page, and
     * "right_click" needs the plan to have two prices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void memberClickEvent(MemberClickEvent event) {
        switch (event.getClickName()) {
            case "left_click":
                if (lastData.get(event.getPosition()).getPrices().get(0).isChoose()) {
                    return;
                } else {
                    lastData.get(event.getPosition()).getPrices().get(0).setChoose(true);
                    lastData.get(event.getPosition()).getPrices().get(1).setChoose(false);
                    memberBannerAdapter.notifyItemChanged(event.getPosition());
                }
                break;
            case "right_click":
                if (lastData.get(event.getPosition()).getPrices().get(1).isChoose()) {
                    return;
                } else {
                    lastData.get(event.getPosition()).getPrices().get(0).setChoose(false);
                    lastData.get(event.getPosition()).getPrices().get(1).setChoose(true);
                    memberBannerAdapter.notifyItemChanged(event.getPosition());
                }
                break;
        }
    }

    @OnClick({R.id.tv_donate, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_donate:
                // MP_confirm is logged on every purchase tap, UP_confirm in addition for users
                // with a stored level, and then the caller's tag.
                BuriedPointUtils.buriedPoint("MP_confirm");
                if (!TextUtils.isEmpty(MmkvUtils.getString(CommonContent.MEMBER_LEAVEL))) {
                    BuriedPointUtils.buriedPoint("UP_confirm");
                }
                if (!TextUtils.isEmpty(pointTag)) {
                    BuriedPointUtils.buriedPoint(pointTag);
                }
                // Tracking runs before the status check, so taps from users who are not yet
                // verified are still logged.
                if (checkMemberStatus()) {

                    // No successful load yet means there is no plan to buy.
                    if (lastData == null) {
                        return;
                    }
                    if (!lastData.get(memberVp.getCurrentItem()).getEnable()) {
                        CustomToast.showToast(getString(R.string.bu_member_error), false);
                        return;
                    }
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("memberId", lastData.get(memberVp.getCurrentItem()).getId());
                    // Price 0 is sent with count 1 and price 1 with count 3, each with that
                    // option's Android price and expire time as strings.
                    if (lastData.get(memberVp.getCurrentItem()).getPrices().get(0).isChoose()) {
                        intent.putExtra("count", 1);
                        intent.putExtra("money", lastData.get(memberVp.getCurrentItem()).getPrices().get(0).getPriceAndroid().toString());
                        intent.putExtra("expireTime", lastData.get(memberVp.getCurrentItem()).getPrices().get(0).getExpireTime().toString());
                    } else {
                        intent.putExtra("count", 3);
                        intent.putExtra("money", lastData.get(memberVp.getCurrentItem()).getPrices().get(1).getPriceAndroid().toString());
                        intent.putExtra("expireTime", lastData.get(memberVp.getCurrentItem()).getPrices().get(1).getExpireTime().toString());
                    }
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * Returns true only for "fully_verified". Every other listed status shows the registration
     * popup with code 10 (incomplete), 11 (rejected) or 12 (unverified or re-verifying) and
     * returns false. An unlisted status returns false without a popup.
     */
    private boolean checkMemberStatus() {
        String userRegistrationStatus = MmkvUtils.getString(CommonContent.USER_REGISTRATION_STATUS);
        switch (userRegistrationStatus) {
            //KYC认证 fully_verified、verification_rejected、re_verifying、未认证unverified、
            case "fully_verified":
                return true;
            case "incomplete_registration":
                RegistrationPopUtil.showRegistrationPop(MemberByActivity.this, 10);
                break;
            case "unverified":
            case "UNVERIFIED_PLUS":
                RegistrationPopUtil.showRegistrationPop(MemberByActivity.this, 12);
                break;
            case "re_verifying":
                RegistrationPopUtil.showRegistrationPop(MemberByActivity.this, 12);
                break;
            case "verification_rejected":
                RegistrationPopUtil.showRegistrationPop(MemberByActivity.this, 11);
                break;
        }
        return false;
    }


}
