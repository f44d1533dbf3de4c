/*
 * Hosts two child pages, FindUserFragmentNew and FlashMeetFragment, in a NoScrollViewPager tied to
 * a TabLayout whose custom tab labels change color on selection. It also keeps the invite icon and
 * its Lottie animation in step with a red-dot status that friendsPresenter fetches on every resume
 * and whenever an EventBus String event "refreshDot" arrives. Header taps open the pending-friends
 * screen, the preference screen or the invite-code popup, and a share-content result shows either
 * a share popup or a toast. initViews must fill mTitles before initFragment, since the tab adapter
 * is built from both arrays.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.UserPreferenceSettingActivity;
import com.jalritec.nine.adapter.TabFragmentAdapter;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.bean.ShareContentBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.popup.NineSharePopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.InviteCodePopupUtil;
import com.jalritec.nine.util.L;
import com.jalritec.nine.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现 fragment
 */
public class DiscoverFragment extends BaseFragment implements IFriendsContract.IFriendsView, AuthorizeContract.IAuthorizeView {

    @InjectPresenter
    FriendsPresenter friendsPresenter;

    @BindView(R.id.discover_view_pager)
    NoScrollViewPager discoverViewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_right)
    View vRight;

    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.lottie_invite)
    LottieAnimationView lottieInvite;
    @InjectPresenter
    AuthorizePresenter presenter;


    /**
     * Pages in tab order; index i pairs with mTitles[i], so the daily title goes with
     * findUserFragment and the flash-meet title with flashMeetFragment.
     */
    private List<Fragment> fragments;
    //tab标题
    private String[] mTitles;
    private TabFragmentAdapter mTabFragmentAdapter;
    private FindUserFragmentNew findUserFragment;
    private FlashMeetFragment flashMeetFragment;
    private NineSharePopup nineSharePopup;

    @Override
    protected int setLayout() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //eventbus注册
        RegisterEventBus();
        mTitles = new String[]{getString(R.string.discover_daily_9_title), getString(R.string.discover_flash_meet_title)};
        initFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the red-dot status on each resume; the answer comes back in
        // getDotStatusSuccess.
        friendsPresenter.requestGetDotStatus();
    }

    @Override
    protected void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(String action) {
        // Only the "refreshDot" string has an effect; any other String posted on the bus is
        // ignored here.
        switch (action) {
            case "refreshDot":
                friendsPresenter.requestGetDotStatus();
                break;
        }
    }

    @Override
    public void getDotStatusSuccess(RedDotStatusBean redDotStatusBean) {
        // If either getTaInvite or getMyInvite is true, the icon switches to active and the
        // animation is shown; only when both are false is the normal icon restored and the
        // animation hidden.
        if (redDotStatusBean.getData().getTaInvite() || redDotStatusBean.getData().getMyInvite()) {
            ivInvite.setImageResource(R.mipmap.icon_invite_active);
            lottieInvite.setVisibility(View.VISIBLE);
        } else {
            ivInvite.setImageResource(R.mipmap.icon_invite_normal);
            lottieInvite.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDotError(Object o) {
        L.showErrorToast(o);
    }

    /**
     * 添加fragment
     */
    private void initFragment() {
        // The list is cleared first and the two page instances are reused, so a repeated call
        // rebuilds the pager with the same pages and no duplicates.
        if (fragments == null) fragments = new ArrayList<>();
        fragments.clear();
        if (findUserFragment == null) findUserFragment = new FindUserFragmentNew();
        if (flashMeetFragment == null) flashMeetFragment = new FlashMeetFragment();

        fragments.add(findUserFragment);
        fragments.add(flashMeetFragment);
        initBottomVp();
    }

    //top点击事件
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.iv_invite, R.id.tv_invite, R.id.iv_share, R.id.iv_user_preference_setting})
    public void onViewClicked(View view) {
        // tv_left and tv_right are bound but do nothing, while iv_invite and tv_invite share one
        // action.
        switch (view.getId()) {
            case R.id.tv_left:

                break;
            case R.id.tv_right:

                break;
            case R.id.iv_invite:
            case R.id.tv_invite:
                startActivity(new Intent(getActivity(), FriendsPendingActivity.class));
                break;
            case R.id.iv_share:
                BuriedPointUtils.buriedPoint("Share_App");
                InviteCodePopupUtil.showInviteCode(getActivity());
                break;
            case R.id.iv_user_preference_setting:
                startActivity(new Intent(getActivity(), UserPreferenceSettingActivity.class));
                break;
        }
    }

    /**
     * 加载tab
     */
    private void initBottomVp() {
        // The adapter gets the child fragment manager, so the pages are children of this fragment.
        mTabFragmentAdapter = new TabFragmentAdapter(fragments, mTitles, getChildFragmentManager(), getActivity());
        discoverViewPager.setOffscreenPageLimit(1);
        discoverViewPager.setAdapter(mTabFragmentAdapter);
        tabLayout.setupWithViewPager(discoverViewPager);
        // Each tab gets the adapter's custom view for its index; the listeners below rely on that
        // view existing and containing dih_tv_status.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the flash-meet page, so selecting it records a tracking point.
                if (tab.getPosition() == 1) {
                    BuriedPointUtils.buriedPoint("flash_tab ");
                }
                TextView text = tab.getCustomView().findViewById(R.id.dih_tv_status);
                text.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = tab.getCustomView().findViewById(R.id.dih_tv_status);
                text.setTextColor(getResources().getColor(R.color.res_color_5017191C));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The listener is attached after the tabs are created and the first one is selected, so
        // the first tab's highlight color is applied by hand here.
        TextView text = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.dih_tv_status);
        text.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
    }

    @Override
    public void getShareContentSuccess(ShareContentBean shareContentBean) {
        // A code of 0 counts as success; any other code shows the response message as a toast.
        if (0 == shareContentBean.getCode().intValue()) {
            // Only the first successful result builds the popup, so later results with different
            // content reuse the first one's title, description and url.
            if (nineSharePopup == null) {
                nineSharePopup = new NineSharePopup(getActivity(), shareContentBean.getData().getCnTitle(), shareContentBean.getData().getCnDesc(), shareContentBean.getData().getUrl(), null, "APP");
            }
            nineSharePopup.showPopupWindow();
        } else {
            CustomToast.showToast(shareContentBean.getMessage(), false);
        }
    }


}
