/*
 * Decides where the app goes when it starts. On a fresh install it shows a privacy popup and
 * starts the SDKs only after the user agrees. It then uses flags stored in MMKV to pick a route.
 * The first launch opens the guide. With no access token the user either resumes an unfinished
 * registration or starts at registration. With a token it fetches the user's profile through the
 * presenter. The presenter replies through getUserInfoSuccess or getUserInfoError, and the success
 * path picks home, the first registration page or the resume popup based on the saved registration
 * route.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.LogoutUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.NineApplication;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.popup.ContinueRegisterPopup;
import com.jalritec.nine.popup.PrivacyPopup;
import com.jalritec.nine.util.FirstInitUtils;
import com.jalritec.nine.util.L;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends BaseActivity implements IPreferencesContract.IPreferencesView{
    /**
     * Reassigned whenever a resume popup is built; its click listeners read this field to dismiss
     * the popup they belong to.
     */
    ContinueRegisterPopup continueRegisterPopup;
    private CancelConfirmPop cancelConfirmPop;
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    private PrivacyPopup privacyPopup;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);

    }

    @Override
    protected void initViews() {
        // The consent flag holds any non-empty value once the user has agreed, so an empty result
        // means consent has not yet been given on this install.
        if (TextUtils.isEmpty(MmkvUtils.getString("isFirstPrivacy"))) {
            // 代表首次安装启动
            privacyPopup = new PrivacyPopup(this);
            //点击同意的回调
            privacyPopup.setAgreeClick(view -> {
                // Stored before navigation, so later launches skip the popup even if this activity
                // ends during the next step.
                MmkvUtils.put("isFirstPrivacy", "isFirstPrivacy");
                privacyPopup.dismiss();
                // Routing starts before the SDK calls below. On later launches the else branch
                // reaches initFirstData without running them in this class.
                initFirstData();
                //初始化第三方SDK
                FirstInitUtils.initSomeSDK(NineApplication.sApplication);
                UMConfigure.init(NineApplication.sApplication, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
                UMConfigure.setLogEnabled(false);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                UMConfigure.setProcessEvent(true);
            });
            privacyPopup.showPopupWindow();
        }else {
            initFirstData();
        }
    }

    /**
     * Picks one of three routes. If "isFirst" is empty, the guide opens after 200 ms. If no token
     * is stored, a decision runs after 2000 ms. If a token is stored, a user-info request is sent
     * and its callback does the routing.
     */
    public void initFirstData(){
        if (TextUtils.isEmpty(MmkvUtils.getString("isFirst"))) {
            // 代表首次安装启动
            ThreadUtils.runOnUiThreadDelayed(() -> {
                // 导航去New Feature界面
                Intent mainIntent = new Intent(this, GuideActivity.class);
                // Set before the guide starts, so the guide is shown only once per install.
                MmkvUtils.put("isFirst", "1");
                startActivity(mainIntent);
                finish();
            }, 200);
        }else {

            if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.X_ACCESS_TOKEN))){
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // A stored route means registration was left unfinished. Both continue
                    // controls navigate to that route through ARouter, and cancel restarts
                    // registration.
                    if (!TextUtils.isEmpty(MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE))) {
                        continueRegisterPopup = new ContinueRegisterPopup(this);
                        continueRegisterPopup.setIvContinueClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build(MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE)).navigation();
                                continueRegisterPopup.dismiss();
                                finish();
                            }
                        });
                        continueRegisterPopup.setTvContinueClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build(MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE)).navigation();
                                continueRegisterPopup.dismiss();
                                finish();
                            }
                        });
                        continueRegisterPopup.setCancelClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // RegisterActivity is started before clearDataForLogout runs, and
                                // clearing the data discards the saved route, so the next launch
                                // does not offer the popup again.
                                Intent intent1 = new Intent(SplashActivity.this, RegisterActivity.class);
                                startActivity(intent1);
                                continueRegisterPopup.dismiss();
                                LogoutUtil.clearDataForLogout();
                                finish();
                            }
                        });
                        continueRegisterPopup.showPopupWindow();
                    } else {
                        // 如果没有找到上次的页面，启动注册页
                        startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
                        finish();
                    }

                }, 2000);
            }else {
                // Routing continues asynchronously in getUserInfoSuccess or getUserInfoError.
                preferencesPresenter.requestGetUserInfo();
            }
        }
    }

    /**
     * Left empty; all startup work runs from initViews.
     */
    @Override
    protected void initData() throws Exception {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // An empty VIP level is saved as "" so the key is always rewritten and a stale level from
        // a previous session does not remain.
        if (TextUtils.isEmpty(userInfoBean.getData().getVipLevel())){
            MmkvUtils.put(CommonContent.MEMBER_LEAVEL,"");
        }else {
            MmkvUtils.put(CommonContent.MEMBER_LEAVEL,userInfoBean.getData().getVipLevel());
        }

        // The profile counts as incomplete when the real picture is empty or the album list is
        // null or empty. For example, a profile with a real picture but an album list of size 0
        // goes into this branch.
        if (TextUtils.isEmpty(userInfoBean.getData().getRealPicture()) || userInfoBean.getData().getAlbumPictures() == null || userInfoBean.getData().getAlbumPictures().size() <= 0) {
            // The stored route "/home/HomePageActivity" marks a finished registration, so that
            // user goes home despite the incomplete profile.
            if (MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE).equals("/home/HomePageActivity")){
                startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
            } else if (TextUtils.isEmpty(MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE))) {
                // No stored route to continue at, so registration resumes at its first page.
                startActivity(new Intent(SplashActivity.this, InputNameActivity.class));
                finish();
            }else {
                // Any other stored route brings back the same resume-or-restart popup that the
                // no-token path shows.
                continueRegisterPopup = new ContinueRegisterPopup(this);
                continueRegisterPopup.setIvContinueClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build(MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE)).navigation();
                        continueRegisterPopup.dismiss();
                        finish();
                    }
                });
                continueRegisterPopup.setTvContinueClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build(MmkvUtils.getString(CommonContent.LAST_REGISTRATION_PAGE)).navigation();
                        continueRegisterPopup.dismiss();
                        finish();
                    }
                });
                continueRegisterPopup.setCancelClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(SplashActivity.this, RegisterActivity.class);
                        startActivity(intent1);
                        continueRegisterPopup.dismiss();
                        LogoutUtil.clearDataForLogout();
                        finish();
                    }
                });
                continueRegisterPopup.showPopupWindow();
            }
        } else {
            // A complete profile goes straight to the home page, whatever route is saved.
            startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
        }
    }

    @Override
    public void getUserInfoError(Object o) {
        // On failure the toast is shown and the user signs in again from the register screen.
        L.showErrorToast(o);
        startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
        finish();
    }
    /**
     * Required by IPreferencesView; this screen only requests user info, so both update callbacks
     * do nothing.
     */
    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void updateUserInfoError(Object o) {

    }
}
