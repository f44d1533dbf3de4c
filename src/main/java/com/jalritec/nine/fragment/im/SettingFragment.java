/*
 * Fills the profile tab from the presenter's user callback and routes its four tap targets.
 * initViews registers with EventBus and sets the listeners, and initData asks for the user.
 * getUserInfoSuccess then stores the result in user, which the membership tap reads later.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.BoughtMemberActivity;
import com.jalritec.nine.activity.EditUserInfoActivity;
import com.jalritec.nine.activity.MemberByNewActivity;
import com.jalritec.nine.activity.SettingActivity;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.ui.pup.BuyCrayonPopup;
import com.jalritec.nine.util.L;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "me" tab: the user's photo, name and crayons (GET /api/user, again on each
 * "refreshUserInfo"), and the way in to profile editing, membership, crayons and settings.
 */
public class SettingFragment extends BaseFragment implements IPreferencesContract.IPreferencesView {
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /**
     * Null until the first successful user request, so a membership tap before then is treated
     * like a non-member's.
     */
    private UserInfoBean.DataEntity user;

    @Override
    protected int setLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Needed for refreshUserInfo to receive events; without it the refresh string never
        // arrives.
        RegisterEventBus();
        $(R.id.layout_edit_info).setOnClickListener(v -> startActivity(new Intent(getActivity(), EditUserInfoActivity.class)));
        $(R.id.layout_crayons).setOnClickListener(v -> startActivity(new Intent(getActivity(), BuyCrayonPopup.class)));
        $(R.id.layout_setting).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        $(R.id.layout_member).setOnClickListener(v -> {
            // A member sees the membership held; anyone else is offered one.
            if (user != null && !TextUtils.isEmpty(user.getVipLevel())) {
                // Passes the level as memberId together with its expiry. An empty level string
                // counts as no membership.
                startActivity(new Intent(getActivity(), BoughtMemberActivity.class)
                        .putExtra("memberId", user.getVipLevel())
                        .putExtra("expireTime", user.getVipExpireTime()));
            } else {
                startActivity(new Intent(getActivity(), MemberByNewActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        preferencesPresenter.requestGetUserInfo();
    }

    /**
     * Receives every String posted on the bus, and MAIN delivery runs it on the UI thread. Only
     * the exact text "refreshUserInfo" starts a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(String event) {
        if (event.equals("refreshUserInfo")) {
            preferencesPresenter.requestGetUserInfo();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Replaces the stored user, so a later membership tap uses the newest level and expiry.
        user = userInfoBean.getData();
        ((TextView) $(R.id.tv_name)).setText(user.getNickName());
        ((TextView) $(R.id.tv_crayons)).setText(user.getGold());
        // The head image is the first album picture; with a null or empty list the head view is
        // left unchanged.
        if (user.getAlbumPictures() != null && !user.getAlbumPictures().isEmpty()) {
            GlideUtil.setHeadImage(getActivity(), user.getAlbumPictures().get(0), $(R.id.iv_head), R.mipmap.profile_bg_default);
        }
    }

    @Override
    public void getUserInfoError(Object msg) {
        // Shows the server's error message when msg is its error JSON, otherwise msg as text.
        L.showErrorToast(msg);
    }
}
