/*
 * Groups the model, view and presenter roles of one feature covering login authorization,
 * registration, invite codes, version updates, user info and home-page data. The presenter
 * declares request methods that carry only user inputs. The model declares a counterpart for each
 * of them that also takes a DisposeDataListener typed to the result bean. The view declares, per
 * request, a Success callback taking that same bean and an Error callback taking Object; for
 * example executeAuthorize's listener is typed LoginTokenBean, the type postAuthorizeSuccess
 * receives. The interfaces hold no state and fix no call order.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.AccessTokenBean;
import com.jalritec.nine.bean.FeatureConfigs;
import com.jalritec.nine.bean.HomeActivityBean;
import com.jalritec.nine.bean.HomeInviteCodeBean;
import com.jalritec.nine.bean.InviteBean;
import com.jalritec.nine.bean.InviteCodeBean;
import com.jalritec.nine.bean.InviteCodeListBean;
import com.jalritec.nine.bean.LoginTokenBean;
import com.jalritec.nine.bean.MyInviteCodeBean;
import com.jalritec.nine.bean.NewRegisterBean;
import com.jalritec.nine.bean.RegisterQuestionBean;
import com.jalritec.nine.bean.SettingListBean;
import com.jalritec.nine.bean.ShareContentBean;
import com.jalritec.nine.bean.UpdateBean;
import com.jalritec.nine.bean.UserCityBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.bean.UserRegistrationStatus;
import com.jalritec.nine.bean.post.AuthorizeBean;
import com.jalritec.nine.bean.post.GetSignalBean;

public interface AuthorizeContract {
    /**
     * Every method takes the listener as its first argument, so the result type of a call can be
     * read from the listener's type parameter; executePotsSing is the one whose listener is typed
     * Object.
     */
    interface IAuthorizeModel {
        void executeAuthorize(DisposeDataListener<LoginTokenBean> listener, AuthorizeBean authorizeBean);
        void executePotsSing(DisposeDataListener<Object> listener);
        void executePostSettingList(DisposeDataListener<SettingListBean> listener);
        void executeGetSignal(DisposeDataListener<GetSignalBean> listener, String publishId);
        void executeRegisterQuestion(DisposeDataListener<RegisterQuestionBean> listener);
        /**
         * All five arguments are Strings, so their order (access token, nickname, birthday,
         * invitation code, gender) must match postNewRegister's; a swapped pair still compiles.
         */
        void executeNewRegister(DisposeDataListener<NewRegisterBean> listener, String accessToken, String nickname, String birthday, String invitationCode, String gender);
        void executeGetFeatureConfigs(DisposeDataListener<FeatureConfigs> listener);
        void getUserInfo(DisposeDataListener<UserInfoBean> listener);
        void exectureSetInviteCode(DisposeDataListener<InviteBean> listener, String inviteCode);
        void getInviteCode(DisposeDataListener<InviteCodeListBean> listener);
        void getIsCodeUsed(DisposeDataListener<InviteCodeBean> listener, String inviteCode);
        void getUpdateVersion(DisposeDataListener<UpdateBean> listener, String version);
        /**
         * The three Strings share one type, so keep the order login token, verify code, invite
         * code as in requestBindPhone; this call's listener is typed AccessTokenBean while
         * executeAuthorize's is LoginTokenBean.
         */
        void executeBindPhone(DisposeDataListener<AccessTokenBean> listener, String loginToken, String verifyCode, String inviteCode);
        void getUserRegistrationStatus(DisposeDataListener<UserRegistrationStatus> listener);
        void getHomeActivity(DisposeDataListener<HomeActivityBean> listener);
        void getMyInviteCode(DisposeDataListener<MyInviteCodeBean> listener);
        void getSharePageContent(DisposeDataListener<ShareContentBean> listener);
        void getUserCity(DisposeDataListener<UserCityBean> listener, String city);
        void getHomeInviteCode(DisposeDataListener<HomeInviteCodeBean> listener);

    }

    /**
     * Each callback has an empty default body, so an implementing screen overrides only the pairs
     * it needs and a call to any other does nothing; Error callbacks take Object, so this contract
     * does not fix the error payload type.
     */
    interface IAuthorizeView extends IBaseView {
        default void postAuthorizeSuccess(LoginTokenBean loginTokenBean) {}
        default void postAuthorizeError(Object object) {}

        default void postSignSuccess(Object object) {}
        default void postSignError(Object object) {}

        default void postSettingListSuccess(SettingListBean settingListBean) {}
        default void postSettingListError(Object object) {}

        default void getSignalSuccess(GetSignalBean getSignalBean) {}
        default void getSignalError(Object object) {}

        default void getRegisterQuestionSuccess(RegisterQuestionBean registerQuestionBean) {}
        default void getRegisterQuestionError(Object object) {}

        default void postNewRegisterSuccess(NewRegisterBean newRegisterBean) {}
        default void postNewRegisterError(Object object) {}

        default void getFeatureConfigSuccess(FeatureConfigs featureConfigs) {}
        default void getFeatureConfigError(Object object) {}

        default void getUserInfoSuccess(UserInfoBean userInfoBean) {}
        default void getUserInfoError(Object object) {}

        default void setInviteCodeSuccess(InviteBean inviteBean) {}
        default void setInviteCodeError(Object object) {}

        default void getInviteCodeSuccess(InviteCodeListBean inviteCodeListBean) {}
        /**
         * Pairs with getInviteCodeSuccess although its stem reads InviteCodeList, so an override
         * must use this exact name to take effect.
         */
        default void getInviteCodeListError(Object object) {}

        default void getCodeUsedSuccess(InviteCodeBean inviteCodeBean) {}
        default void getCodeUsedError(Object object) {}

        default void getUpdateVersionSuccess(UpdateBean updateBean) {}
        default void getUpdateVersionError(Object object) {}

        default void postBindPhoneSuccess(AccessTokenBean accessTokenBean) {}
        default void postBindPhoneError(Object object) {}

        default void getUserRegistrationStatusSuccess(UserRegistrationStatus userRegistrationStatus) {}
        default void getUserRegistrationStatusError(Object object) {}

        default void getHomeActivitySuccess(HomeActivityBean homeActivityBean) {}
        default void getHomeActivityError(Object object) {}

        default void getMyInviteCodeSuccess(MyInviteCodeBean myInviteCodeBean) {}
        default void getMyInviteCodeError(Object object) {}

        default void getShareContentSuccess(ShareContentBean shareContentBean) {}
        default void getShareContentError(Object object) {}

        default void getUserCitySuccess(UserCityBean userCityBean) {}
        default void getUserCityError(Object object) {}

        default void getHomeInviteCodeSuccess(HomeInviteCodeBean homeInviteCodeBean) {}
        default void getHomeInviteCodeError(Object object) {}

    }

    /**
     * Every method returns void and takes no listener; within this contract the view callbacks are
     * the declared way results come back.
     */
    interface IAuthorizePresenter {
        void requestAuthorize(AuthorizeBean authorizeBean);
        void postSign();
        void postSettingList();
        void getSignal(String gender);
        void getRegisterQuestion();
        /**
         * Arguments follow the same order as executeNewRegister's string parameters, from access
         * token to gender.
         */
        void postNewRegister(String accessToken, String nickname, String birthday, String invitationCode, String gender);
        void getFeatureConfigs();
        void requestGetUserInfo();
        void setInviteCode(String inviteCode);
        void requestGetInviteCode();
        void requestGetCodeUsed(String code);
        /**
         * Takes the version as a String; the matching model call getUpdateVersion types its
         * listener UpdateBean.
         */
        void requestGetUpdateVersion(String newVersion);
        void requestBindPhone(String loginToken, String verifyCode, String inviteCode);
        void getUserRegistrationStatus();
        void getHomeActivity();
        void getMyInviteCode();
        void getShareContent();
        void getUserCity(String uid);
        void getHomeInviteCode();

    }
}
