/*
 * Runs the pending-invites screen: a TabLayout tied to a ViewPager of invite fragments, plus
 * red-dot badges whose state comes from FriendsPresenter. initLayout sets the content view and
 * stores the invite-count text in a static field. initViews asks for the dot status, builds the
 * titles and fragment list, wires the pager and tab listeners, then asks to hide the "taInvite"
 * dot. Each successful hide triggers a fresh status request, and getDotStatusSuccess shows or
 * hides the badge attached to view1 from that result.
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
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.TabFragmentAdapter;
import com.jalritec.nine.bean.HideDotBean;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.fragment.im.InviteWithMeFragment;
import com.jalritec.nine.fragment.im.InviteWithOthersFragment;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Description:待处理
 */
public class FriendsPendingActivity extends BaseActivity implements IFriendsContract.IFriendsView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pending_vp)
    ViewPager pendingVp;
    @BindView(R.id.view_1)
    View view1;
    @InjectPresenter
    FriendsPresenter presenter;
    /**
     * Holds one title, and the adapter pairs titles with fragments by index, so it must match the
     * fragment list in length.
     */
    private String[] mTitles;
    private InviteWithMeFragment inviteWithMeFragment;
    private InviteWithOthersFragment inviteWithOthersFragment;
    private List<Fragment> fragments;
    private TabFragmentAdapter mTabFragmentAdapter;
    /**
     * qBadgeView2 is created on the first status that reports myInvite and stays attached to view1
     * afterwards.
     */
    private QBadgeView qBadgeView1, qBadgeView2;
    /**
     * Static so setInviteNum can update the count without an activity instance; it stays null
     * until initLayout has run.
     */
    public static TextView tvNum;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friends_pending);
        tvNum = findViewById(R.id.tv_num);
    }

    @Override
    protected void initViews() {

        // The answer arrives asynchronously in getDotStatusSuccess or getDotError.
        presenter.requestGetDotStatus();
        mTitles = new String[]{getString(R.string.invite_with_other)};

        initFragment();

    }

    /**
     * Reuses the existing list and creates the fragment only once; the pager is rebuilt from
     * whatever the list then holds.
     */
    private void initFragment() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (inviteWithOthersFragment == null) {
            inviteWithOthersFragment = new InviteWithOthersFragment();
            fragments.add(inviteWithOthersFragment);
        }

        initViewPager();

        // The first page is on screen, so its dot is cleared at once; getHideDotSuccess then
        // re-reads the status so badges match the server.
        presenter.requestGetHideDot("taInvite");
    }

    private void initViewPager() {
        mTabFragmentAdapter = new TabFragmentAdapter(fragments, mTitles, getSupportFragmentManager(), this);

        // Keeps one page on each side of the current page alive rather than recreating it on
        // swipe.
        pendingVp.setOffscreenPageLimit(1);
        pendingVp.setAdapter(mTabFragmentAdapter);

        tabLayout.setupWithViewPager(pendingVp);
        // Each tab gets the adapter's custom view, and the tab listeners below look up
        // dih_tv_status inside it.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabFragmentAdapter.getTabView(i));
            }
        }
        pendingVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page index selects the dot key: 0 is "taInvite" and 1 is "myInvite". A request
                // is sent only while that page's badge is displayed.
                if (i == 0) {
                    if (qBadgeView1 != null && qBadgeView1.isShown()) {
                        presenter.requestGetHideDot("taInvite");
                    }

                } else if (i == 1) {
                    if (qBadgeView2 != null && qBadgeView2.isShown()) {
                        presenter.requestGetHideDot("myInvite");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView txt = tab.getCustomView().findViewById(R.id.dih_tv_status);
                txt.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView txt = tab.getCustomView().findViewById(R.id.dih_tv_status);
                txt.setTextColor(getResources().getColor(R.color.res_color_5017191C));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Adding a listener does not fire it for the tab that is already selected, so the first
        // tab's highlight colour is applied here.
        TextView txt = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.dih_tv_status);
        txt.setTextColor(getResources().getColor(R.color.res_color_00C4CC));
    }

    @Override
    protected void initData() throws Exception {
        pendingVp.setCurrentItem(0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getHideDotSuccess(HideDotBean bean) {
        // Re-reads the status after each hide so the badges follow the server state.
        presenter.requestGetDotStatus();
    }

    @Override
    public void getDotStatusSuccess(RedDotStatusBean bean) {
        if (bean.getData().getTaInvite()) {
            if (qBadgeView1 != null) {
                qBadgeView1.isShown();
            }
        } else {
            if (qBadgeView1 != null) {
                qBadgeView1.isShown();
            }
        }

        // Builds the badge on view1 with a horizontal offset of 45 dp, since the true flag marks
        // the offsets as dp.
        if (bean.getData().getMyInvite()) {
            if (qBadgeView2 == null) {
                if (qBadgeView2 == null) {
                    qBadgeView2 = new QBadgeView(this);
                }
                if (!qBadgeView2.isShown()) {
                    qBadgeView2
                            .bindTarget(view1)
                            .setGravityOffset(45, 0, true)
                            .setBadgeText("");
                }
            }
        } else {
            // When myInvite is false, the badge is hidden with animation, but only if one exists
            // and is displayed.
            if (qBadgeView2 != null && qBadgeView2.isShown()) {
                qBadgeView2.hide(true);
            }
        }

    }

    @Override
    public void getDotError(Object cause) {
        L.showErrorToast(cause);
    }

    /**
     * Hide failures are ignored, so the badges keep the last fetched state.
     */
    @Override
    public void getHideDotError(Object cause) {

    }

    /**
     * Caps the displayed count, so 150 shows "+99" and 7 shows "7". Zero or a negative number
     * hides the view, and nothing happens while tvNum is null.
     */
    public static void setInviteNum(int num) {
        if (tvNum != null) {
            if (num > 0) {
                if (num > 99) {
                    tvNum.setText("+99");
                } else {
                    tvNum.setText(num + "");
                }
                tvNum.setVisibility(View.VISIBLE);
            } else {
                tvNum.setVisibility(View.GONE);
            }
        }
    }

}
