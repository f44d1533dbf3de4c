/*
 * Shows account settings, toggles server-side user preferences, and offers logout, account
 * deletion, the privacy policy and language change. Each toggle flips its switch at once, records
 * it in lastToggled and sends the presenter a one-entry list of key/answer maps. On failure the
 * last toggled switch is flipped back; on success a refresh event is posted on EventBus. The
 * switches start from the server's user info, which arrives in getUserInfoSuccess after the
 * request made in initViews. Hiding the account asks for confirmation first, but unhiding is sent
 * at once.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.LogoutUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.popup.ChangeLanguagePopup;
import com.jalritec.nine.popup.LuckyDrawPopup;
import com.jalritec.nine.ui.pup.DeleteAccountReasonActivity;
import com.jalritec.nine.util.ImUtils;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    //隐藏状态
    @BindView(R.id.btn_setting)
    SwitchButton btnSetting;
    //不在线查看
    @BindView(R.id.btn_hide_online)
    SwitchButton btnHideOnline;
    @BindView(R.id.btn_luck_draw)
    SwitchButton btnLuckyDraw;

    @BindView(R.id.btn_notification)
    SwitchButton btnNotification;

    @BindView(R.id.layout_privacy_policy)
    ConstraintLayout layoutPrivacyPolicy;

    @BindView(R.id.tv_version)
    TextView textVersion;
    @BindView(R.id.tv_change_language)
    TextView tvChangeLanguage;

    @InjectPresenter
    PreferencesPresenter presenter;
    /**
     * The popups are built on first use and reused, and their button listeners are set again each
     * time one is shown.
     */
    private CancelConfirmPop logoutPopup;
    private CancelConfirmPop deleteUserPopup;
    private CancelConfirmPop settingPopup;
    private LuckyDrawPopup luckyDrawPopup;
    private ChangeLanguagePopup changeLanguagePopup;
    /**
     * The switch changed by the latest update request; updateUserInfoError inverts it to undo the
     * change. Only the most recent switch is held.
     */
    private SwitchButton lastToggled;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {
        // getUserInfoSuccess later sets the hidden, online-status, lucky-draw and notification
        // switches from the server.
        presenter.requestGetUserInfo();
        textVersion.setText(AppUtils.getAppVersionName());

    }

    @Override
    protected void initData() throws Exception {
        // Chooses the label by language code alone: "zh" for any Chinese locale, and everything
        // else gets the English text.
        String language = LanguageUtils.getAppContextLanguage().getLanguage();
        if (language.equals("zh")) {
            tvChangeLanguage.setText(R.string.setting_change_language_zh);
        } else {
            tvChangeLanguage.setText(R.string.setting_change_language_en);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.layout_hide_online, R.id.layout_luck_draw, R.id.iv_luck_draw,R.id.layout_logout, R.id.layout_setting, R.id.delete_user, R.id.layout_privacy_policy, R.id.layout_notification, R.id.layout_change_lag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete_user:
                initDeletePopup();
                break;
            case R.id.layout_notification:
                closeNotification();
                break;
            case R.id.layout_hide_online:
                showLoading();
                // Raw list holding one map, where "key" names the preference and "answer" is its
                // new value. For example, with the switch on, the request carries
                // "hiddenOnlineStatus" with false, and the switch is turned off before the reply.
                ArrayList list = new ArrayList<>();
                Map<String,Object> hide = new HashMap<>();
                hide.put("key","hiddenOnlineStatus");
                if (btnHideOnline.isChecked()) {
                    hide.put("answer", false);
                    btnHideOnline.setChecked(false);
                } else {
                    hide.put("answer", true);
                    btnHideOnline.setChecked(true);
                }
                lastToggled = btnHideOnline;
                list.add(hide);
                presenter.requestUpdateUserInfo(list);
                break;
            case R.id.layout_logout:
                initLogoutPopup();
                break;
            case R.id.layout_privacy_policy:
                Intent intent = new Intent(SettingActivity.this, BaseWebActivity.class);
                intent.putExtra("url", HttpConstants.USER_PRIVACY_URL);
                startActivity(intent);
                break;
            case R.id.layout_setting:
                initSettingPopup();
                break;
            case R.id.layout_luck_draw:
                showLoading();
                // Same pattern for the lucky-draw preference under the key "luckyDrawState".
                ArrayList list1 = new ArrayList<>();
                Map<String,Object> hide1 = new HashMap<>();
                hide1.put("key","luckyDrawState");
                if (btnLuckyDraw.isChecked()) {
                    hide1.put("answer", false);
                    btnLuckyDraw.setChecked(false);
                } else {
                    hide1.put("answer", true);
                    btnLuckyDraw.setChecked(true);
                }
                lastToggled = btnLuckyDraw;
                list1.add(hide1);
                presenter.requestUpdateUserInfo(list1);
                break;
            // The icon beside the lucky-draw row only opens an info popup; it does not toggle the
            // preference.
            case R.id.iv_luck_draw:
                if (luckyDrawPopup == null)luckyDrawPopup = new LuckyDrawPopup(SettingActivity.this);
                luckyDrawPopup.showPopupWindow();
                break;
            case R.id.layout_change_lag:
                // ChangeLanguagePopup is started as an activity, not shown as a popup.
                startActivity(new Intent(SettingActivity.this, ChangeLanguagePopup.class));
                break;
            default:
                break;
        }
    }

    /**
     * Toggles notifications with the key "notifications", using the same flip-then-request pattern
     * as the other switches but without calling showLoading first.
     */
    private void closeNotification() {
        ArrayList list = new ArrayList<>();
        Map<String,Object> hide = new HashMap<>();
        hide.put("key","notifications");
        if (btnNotification.isChecked()) {
            hide.put("answer", false);
            btnNotification.setChecked(false);
        } else {
            hide.put("answer", true);
            btnNotification.setChecked(true);
        }
        lastToggled = btnNotification;
        list.add(hide);
        presenter.requestUpdateUserInfo(list);
    }

    private void initDeletePopup() {
        // This popup only leads to the reason screen; no deletion request is made from here.
        if (deleteUserPopup == null)
            deleteUserPopup = new CancelConfirmPop(this, getString(R.string.setting_delete_account_title), getString(R.string.setting_delete_account_tips), getString(R.string.setting_delete_account_back), getString(R.string.setting_delete_account_netx));
        deleteUserPopup.showPopupWindow();
        deleteUserPopup.setBtnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the reason screen first, then closes the popup.
                DeleteAccountReasonActivity.Companion.start(SettingActivity.this);
                deleteUserPopup.dismiss();
            }
        });
        deleteUserPopup.setBtnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteUserPopup.dismiss();
            }
        });

    }

    private void initLogoutPopup() {
        if (logoutPopup == null)
            logoutPopup = new CancelConfirmPop(this, getString(R.string.setting_logout_title), "", getString(R.string.common_cancel), getString(R.string.common_confirm));
        logoutPopup.showPopupWindow();
        logoutPopup.setBtnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除会话
                LogoutUtil.clearDataForLogout();
                // im清除数据
                ImUtils.logout();
                // After clearing session and IM data, opens the register screen and finishes every
                // other activity. This one closes too, so going back does not return to settings.
                startActivity(new Intent(SettingActivity.this, RegisterActivity.class));
                ActivityUtils.finishOtherActivities(RegisterActivity.class);
            }
        });
        logoutPopup.setBtnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutPopup.dismiss();
            }
        });
    }

    /**
     * Turning hidden off is sent at once with no prompt. Turning it on waits for the confirm
     * button, and the switch is checked only when the user confirms. The list and map created here
     * are captured by the confirm listener.
     */
    private void initSettingPopup() {
        if (settingPopup == null)
            settingPopup = new CancelConfirmPop(this, getString(R.string.setting_hide_account_title), getString(R.string.setting_hide_account_tips), getString(R.string.common_cancel), getString(R.string.common_confirm));
        ArrayList list = new ArrayList<>();
        Map<String,Object> hide = new HashMap<>();
        if (btnSetting.isChecked()) {
            btnSetting.setChecked(false);
            lastToggled = btnSetting;
            hide.put("key","hidden");
            hide.put("answer", false);
            list.add(hide);
            presenter.requestUpdateUserInfo(list);
        } else {
            // The popup stays open until updateUserInfoSuccess dismisses it or cancel is pressed;
            // an update error leaves it showing.
            settingPopup.showPopupWindow();
        }
        settingPopup.setBtnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSetting.setChecked(true);
                lastToggled = btnSetting;
                hide.put("key","hidden");
                hide.put("answer", true);
                list.add(hide);
                presenter.requestUpdateUserInfo(list);
            }
        });
        settingPopup.setBtnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingPopup.dismiss();
            }
        });
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // Posts a plain String event on the default bus, so it reaches subscribers whose event
        // type is String.
        EventBus.getDefault().post("REFRESH_DISCOVER_ENABLED_EVENT");
        // Closes the hide-account confirmation if it is the popup currently open.
        if (settingPopup != null && settingPopup.isShowing())settingPopup.dismiss();
    }

    @Override
    public void updateUserInfoError(Object error) {
        hideLoading();
        L.showErrorToast(error);
        // Reverts by inverting the current state. For example, hide-online flipped on before the
        // request is flipped back off.
        if (lastToggled != null) lastToggled.setChecked(!lastToggled.isChecked());
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // Sets all four switches from the server values. No update request follows, since requests
        // are made only from the click handlers.
        btnSetting.setChecked(userInfoBean.getData().isHidden());
        btnHideOnline.setChecked(userInfoBean.getData().isHiddenOnlineStatus());
        btnLuckyDraw.setChecked(userInfoBean.getData().isLuckyDrawState());
        btnNotification.setChecked(userInfoBean.getData().isNotifications());
    }
}
