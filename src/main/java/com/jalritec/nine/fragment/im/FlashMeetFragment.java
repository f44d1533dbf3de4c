/*
 * Shows the flash-meet screen and runs the matching wait popup. On start it asks DiscoverPresenter
 * for the page texts and PreferencesPresenter for the user's settings; the results come back
 * through the view callbacks below. The start button requests a match. Its result stores an expiry
 * time in MMKV and opens a full-screen floating window that counts down to it. That window can be
 * folded into a small floating icon and reopened. Windows are found by the EasyFloat tags
 * FLOAT_WAIT and FLOAT_FLASH. The countdown object is kept in a field so a later match request can
 * cancel it.
 */
package com.jalritec.nine.fragment.im;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.CountDownUtils;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.util.TimeCountDownUtil;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.FlashMeetOneToOneActivity;
import com.jalritec.nine.bean.FlashInfoBean;
import com.jalritec.nine.bean.FlashTimerBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IDiscoverContract;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.DiscoverPresenter;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.L;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FlashMeetFragment extends BaseFragment implements IPreferencesContract.IPreferencesView, IDiscoverContract.IDiscoverView {

    @InjectPresenter
    DiscoverPresenter discoverPresenter;
    @InjectPresenter
    PreferencesPresenter presenter;
    @BindView(R.id.tv_flash_one)
    TextView tvFlashOne;
    @BindView(R.id.tv_flash_four)
    TextView tvFlashFour;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.btn_privacy)
    SwitchButton btnPrivacy;
    /**
     * Countdown for the current FLOAT_WAIT window. It is replaced each time the window is rebuilt
     * and cancelled before that window is dismissed.
     */
    private TimeCountDownUtil timeCountDownUtil;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both requests are sent together, and their replies may arrive in either order since each
        // fills different views.
        discoverPresenter.requestGetFlashInfo();
        presenter.requestGetUserInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_flash_meet;
    }

    @OnClick({R.id.tv_flash_one, R.id.tv_flash_four, R.id.layout_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_flash_one:
                // When both stored values are non-empty, a match is treated as already running and
                // a new request is refused with a toast. If either one is empty, the click is
                // logged and a new flash request goes out.
                String flashId = MmkvUtils.getString("FLASH_ID");
                String flashTag = MmkvUtils.getString("FLASH_TAG");
                if (!TextUtils.isEmpty(flashTag) && !TextUtils.isEmpty(flashId)) {
                    CustomToast.showToast(getString(R.string.exit_before_matching), false);
                } else {
                    BuriedPointUtils.buriedPoint("flash_used");
                    discoverPresenter.requestGetFlash();
                }
                break;
            case R.id.tv_flash_four:
                CustomToast.showToast("别着急，功能即将开放...", false);
                break;
            case R.id.layout_switch:
                // The request asks for the opposite of the switch's current state. The switch
                // itself is only set from the server's reply in updateUserInfoSuccess. For
                // example, tapping while it is off sends meetPreferenceShow=true, and the switch
                // turns on once the update succeeds.
                if (!btnPrivacy.isChecked()) {
                    ArrayList<Map> list = new ArrayList<>();
                    Map map = new HashMap<>();
                    map.put("key", "meetPreferenceShow");
                    map.put("answer", true);
                    list.add(map);
                    presenter.requestUpdateUserInfo(list);
                } else {
                    ArrayList<Map> list = new ArrayList<>();
                    Map map = new HashMap<>();
                    map.put("key", "meetPreferenceShow");
                    map.put("answer", false);
                    list.add(map);
                    presenter.requestUpdateUserInfo(list);
                }
                break;
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        // Uses the value the server returns, so the switch shows the stored preference even if the
        // update did not take the requested value.
        btnPrivacy.setChecked(bean.getData().isMeetPreferenceShow());
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        btnPrivacy.setChecked(bean.getData().isMeetPreferenceShow());
    }

    @Override
    public void getFlashMeetTimerSuccess(FlashTimerBean bean) {
        startActivity(new Intent(getActivity(), FlashMeetOneToOneActivity.class));
    }

    @Override
    public void getFlashMeetTimerError(Object error) {
        L.showErrorToast(error);
    }

    @Override
    public void getFlashInfoSuccess(FlashInfoBean flashInfoBean) {
        String languageCode = LanguageUtils.getSystemLanguage().getLanguage();
        // Only the language code is compared, so any Chinese locale gets the cn texts, and every
        // other language, such as en or fr, gets the en texts.
        if (languageCode.equals("zh")) {
            tvTitle.setText(flashInfoBean.getData().getCn().getTitle());
            tvOne.setText(flashInfoBean.getData().getCn().getPage().getFirst());
            tv1.setText(flashInfoBean.getData().getCn().getPage().getSecond());
            tvBottom.setText(flashInfoBean.getData().getCn().getPage().getThird());
            tvFlashOne.setText(flashInfoBean.getData().getCn().getPage().getFourth());
        } else {
            tvTitle.setText(flashInfoBean.getData().getEn().getTitle());
            tvOne.setText(flashInfoBean.getData().getEn().getPage().getFirst());
            tv1.setText(flashInfoBean.getData().getEn().getPage().getSecond());
            tvBottom.setText(flashInfoBean.getData().getEn().getPage().getThird());
            tvFlashOne.setText(flashInfoBean.getData().getEn().getPage().getFourth());
        }
    }

    @Override
    public void getFlashInfoError(Object error) {
        L.showErrorToast(error);
    }

    @Override
    public void getFlashSuccess(MessageBean bean) {
        // The expiry is kept in MMKV because the popup below, and its retry and cancel handlers,
        // read it back from there rather than from bean.
        MmkvUtils.put("flash_time_expires", bean.getData().getExpiresAt());
        // A FLOAT_WAIT window left from an earlier request holds that request's texts and
        // countdown, so it is replaced by one for this expiry.
        if (EasyFloat.getAppFloatView("FLOAT_WAIT") != null) {
            if (timeCountDownUtil != null) timeCountDownUtil.cancel();
            EasyFloat.dismissAppFloat("FLOAT_WAIT");
            // Calls itself again to build a fresh popup for the new expiry, now that the old
            // window and its countdown are gone.
            getFlashSuccess(bean);
        } else {
            EasyFloat.with(getActivity())
                    .setLayout(R.layout.popup_flash_meet_wait, view -> {
                        TextView btnAllow = view.findViewById(R.id.btn_allow);
                        TextView tvTitlePopup = view.findViewById(R.id.tv_title);
                        TextView tvTip = view.findViewById(R.id.tv_tips);
                        TextView tvCount = view.findViewById(R.id.tv_count);
                        TextView tvCancel = view.findViewById(R.id.tv_cancel);
                        ImageView ivCenter = view.findViewById(R.id.iv_center);
                        // The stored value is parsed as epoch milliseconds, formatted to whole
                        // seconds and checked for timeout. An expired match shows the no-result
                        // state, and its button sends a new flash request.
                        if (!TextUtils.isEmpty(MmkvUtils.getString("flash_time_expires"))
                                && CountDownUtils.isTimeout(TimeUtils.millis2String(Long.parseLong(MmkvUtils.getString("flash_time_expires")), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")))) {
                            tvTitlePopup.setText(StringUtils.getString(R.string.flash_popup_wait_so_sorry));
                            tvTip.setText(StringUtils.getString(R.string.flash_popup_wait_other_busy));
                            ivCenter.setImageResource(R.mipmap.discover_img_d5_popup_noresult);
                            btnAllow.setText(StringUtils.getString(R.string.flash_popup_wait_try_again));
                            btnAllow.setOnClickListener(v -> discoverPresenter.requestGetFlash());
                        } else {
                            // The remaining time is the gap between the formatted expiry and the
                            // current time in unit 1, milliseconds, with sub-second parts lost in
                            // the formatting. For example, an expiry 30 seconds ahead gives about
                            // 30000, which is counted down in 1000 ms steps.
                            long timeSpan = TimeUtils.getTimeSpan(TimeUtils.millis2String(Long.parseLong(MmkvUtils.getString("flash_time_expires")), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), TimeUtils.getNowString(), 1);
                            timeCountDownUtil = new TimeCountDownUtil(timeSpan, 1000L, new TimeCountDownUtil.TimeCountDownInter() {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Writes the raw value the countdown passes in, with no unit
                                    // conversion.
                                    tvCount.setText(String.valueOf(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    tvTitlePopup.setText(StringUtils.getString(R.string.flash_popup_wait_so_sorry));
                                    tvTip.setText(StringUtils.getString(R.string.flash_popup_wait_other_busy));
                                    ivCenter.setImageResource(R.mipmap.discover_img_d5_popup_noresult);
                                    btnAllow.setText(StringUtils.getString(R.string.flash_popup_wait_try_again));
                                    // On expiry the popup switches to the no-result state and
                                    // records the dismissal flag. It announces leave_flash over
                                    // EventBus, and from then on the button posts reset_flash
                                    // rather than opening the floating icon.
                                    MmkvUtils.put("is_dismiss_flash", "1");
                                    EventBus.getDefault().post("leave_flash");
                                    btnAllow.setOnClickListener(v -> EventBus.getDefault().post("reset_flash"));
                                }
                            });
                            // Before expiry, the button folds the popup into the small floating
                            // icon instead of closing it.
                            btnAllow.setOnClickListener(v -> initFlashFloat());
                        }
                        tvCancel.setOnClickListener(v -> {
                            // Clearing the expiry means a popup built later sees an empty value
                            // and skips the timeout branch.
                            MmkvUtils.put("flash_time_expires", "");
                            EventBus.getDefault().post("leave_flash");
                        });
                    })
                    .setAppFloatAnimator(null)
                    .setMatchParent(true, true)
                    .setTag("FLOAT_WAIT")
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .show();
        }
    }

    /**
     * Swaps the wait popup for a small floating icon. The icon is built on first use, and later
     * calls only hide and show the two tagged windows. Tapping the icon reverses the swap, so
     * exactly one of the two is visible at a time.
     */
    private void initFlashFloat() {
        if (EasyFloat.getAppFloatView("FLOAT_FLASH") == null) {
            EasyFloat.hideAppFloat("FLOAT_WAIT");
            EasyFloat.with(getActivity())
                    .setTag("FLOAT_FLASH")
                    .setLayout(R.layout.view_flash_float, view -> {
                        LottieAnimationView ivFlash = view.findViewById(R.id.iv_flash);
                        ivFlash.setOnClickListener(v -> {
                            EasyFloat.showAppFloat("FLOAT_WAIT");
                            EasyFloat.hideAppFloat("FLOAT_FLASH");
                        });
                    })
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setLocation(ScreenUtils.getAppScreenWidth() - 320, ScreenUtils.getAppScreenHeight() - 320)
                    .setAnimator(new OnFloatAnimator() {
                        @Override
                        public Animator enterAnim(View view, ViewGroup viewGroup, SidePattern sidePattern) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
                            alphaAnimation.setDuration(1000L);
                            alphaAnimation.setRepeatCount(1);
                            alphaAnimation.setRepeatMode(Animation.REVERSE);
                            return null;
                        }

                        @Override
                        public Animator exitAnim(View view, ViewGroup viewGroup, SidePattern sidePattern) {
                            return null;
                        }
                    })
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .show();
        } else {
            EasyFloat.hideAppFloat("FLOAT_WAIT");
            EasyFloat.showAppFloat("FLOAT_FLASH");
        }
    }

    @Override
    public void getFlashError(Object error) {
        L.showErrorToast(error);
    }
}
