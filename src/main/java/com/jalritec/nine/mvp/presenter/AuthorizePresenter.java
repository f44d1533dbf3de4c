/*
 * Relays each request from an AuthorizeContract view to AuthorizeModel and sends the reply back to
 * the view. Every method builds an anonymous DisposeDataListener typed to the expected response
 * bean. It passes that listener to one model call, together with the caller's arguments unchanged,
 * and returns nothing. Results arrive only through the listener, never as a return value.
 * getModel() is read when the request is made, while getView() is read only when a callback fires.
 * The presenter keeps no fields of its own, so each reply goes straight to its own pair of view
 * methods.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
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
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.mode.AuthorizeModel;

/**
 * The two type arguments fix which view interface getView() returns and which model getModel()
 * returns. The contract interface supplies the set of methods overridden below.
 */
public class AuthorizePresenter extends BasePresenter<AuthorizeContract.IAuthorizeView, AuthorizeModel> implements AuthorizeContract.IAuthorizePresenter {
    @Override
    public void requestAuthorize(AuthorizeBean bean) {
        // The listener is passed first and the request body second. On success the LoginTokenBean
        // is handed to the view exactly as received, with no checks in the presenter.
        getModel().executeAuthorize(new DisposeDataListener<LoginTokenBean>() {
            @Override
            public void onSuccess(LoginTokenBean bean) {
                getView().postAuthorizeSuccess(bean);
            }

            // Both onError and onFailure reach the view in this method, through
            // postAuthorizeError.
            @Override
            public void onError(Object reason) {
                getView().postAuthorizeError(reason);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postAuthorizeError(reason);
            }
        }, bean);
    }

    @Override
    public void requestBindPhone(String phone, String openId, String code) {
        // phone, openId and code are all Strings, so swapping two of them would still compile.
        // Keep this order matching the parameters of executeBindPhone.
        getModel().executeBindPhone(new DisposeDataListener<AccessTokenBean>() {
            @Override
            public void onSuccess(AccessTokenBean bean) {
                getView().postBindPhoneSuccess(bean);
            }

            // As in requestAuthorize, both error paths share one view method. The view can tell
            // onError from onFailure only by inspecting reason.
            @Override
            public void onError(Object reason) {
                getView().postBindPhoneError(reason);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postBindPhoneError(reason);
            }
        }, phone, openId, code);
    }

    @Override
    public void requestGetUserInfo() {
        // No caller argument is passed, so whatever identifies the user has to be supplied on the
        // model side.
        getModel().getUserInfo(new DisposeDataListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                getView().getUserInfoSuccess(bean);
            }

            @Override
            public void onError(Object reason) {
                getView().getUserInfoError(reason);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getUserInfoError(reason);
            }
        });
    }

    @Override
    public void requestGetCodeUsed(String code) {
        // The code string goes to the model as given, with no empty or null check in the
        // presenter.
        getModel().getIsCodeUsed(new DisposeDataListener<InviteCodeBean>() {
            @Override
            public void onSuccess(InviteCodeBean bean) {
                getView().getCodeUsedSuccess(bean);
            }

            @Override
            public void onError(Object reason) {
                getView().getCodeUsedError(reason);
            }

            @Override
            public void onFailure(Object reason) {

            }
        }, code);
    }

    @Override
    public void requestGetInviteCode() {
        // Success and failure land on differently named view methods, getInviteCodeSuccess and
        // getInviteCodeListError. Look for both when tracing this reply.
        getModel().getInviteCode(new DisposeDataListener<InviteCodeListBean>() {
            @Override
            public void onSuccess(InviteCodeListBean bean) {
                getView().getInviteCodeSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getInviteCodeListError(reason);
            }
        });
    }

    @Override
    public void requestGetUpdateVersion(String platform) {
        // platform is forwarded as given; the presenter neither picks nor validates a value.
        getModel().getUpdateVersion(new DisposeDataListener<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
               getView().getUpdateVersionSuccess(bean);
            }

            @Override
            public void onError(Object reason) {
                getView().getUpdateVersionError(reason);
            }

            @Override
            public void onFailure(Object reason) {

            }
        }, platform);
    }

    @Override
    public void getHomeActivity() {
        // This listener and most that follow override only onSuccess and onFailure. onError is
        // left to DisposeDataListener's own handling, so only onFailure reaches the view here.
        getModel().getHomeActivity(new DisposeDataListener<HomeActivityBean>() {
            @Override
            public void onSuccess(HomeActivityBean bean) {
                getView().getHomeActivitySuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getHomeActivityError(reason);
            }
        });
    }

    @Override
    public void getShareContent() {
        getModel().getSharePageContent(new DisposeDataListener<ShareContentBean>() {
            @Override
            public void onSuccess(ShareContentBean bean) {
                getView().getShareContentSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getShareContentError(reason);
            }
        });
    }

    @Override
    public void getUserRegistrationStatus() {
        getModel().getUserRegistrationStatus(new DisposeDataListener<UserRegistrationStatus>() {
            @Override
            public void onSuccess(UserRegistrationStatus bean) {
                getView().getUserRegistrationStatusSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getUserRegistrationStatusError(reason);
            }
        });
    }

    @Override
    public void getUserCity(String city) {
        // city is passed through unread; the UserCityBean reply goes to the view unchanged.
        getModel().getUserCity(new DisposeDataListener<UserCityBean>() {
            @Override
            public void onSuccess(UserCityBean bean) {
                getView().getUserCitySuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getUserCityError(reason);
            }
        }, city);
    }

    @Override
    public void getHomeInviteCode() {
        getModel().getHomeInviteCode(new DisposeDataListener<HomeInviteCodeBean>() {
            @Override
            public void onSuccess(HomeInviteCodeBean bean) {
                getView().getHomeInviteCodeSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getHomeInviteCodeError(reason);
            }
        });
    }

    @Override
    public void getMyInviteCode() {
        getModel().getMyInviteCode(new DisposeDataListener<MyInviteCodeBean>() {
            @Override
            public void onSuccess(MyInviteCodeBean bean) {
                getView().getMyInviteCodeSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getMyInviteCodeError(reason);
            }
        });
    }

    @Override
    public void postNewRegister(String openId, String token, String phone, String code, String inviteCode) {
        // All five arguments are Strings and are passed in the same order they arrive, so a
        // swapped pair would compile silently. Keep this order in step with executeNewRegister's
        // parameters.
        getModel().executeNewRegister(new DisposeDataListener<NewRegisterBean>() {
            @Override
            public void onSuccess(NewRegisterBean bean) {
                getView().postNewRegisterSuccess(bean);
            }

            // The order in which onFailure and onError are overridden has no effect; both call
            // postNewRegisterError.
            @Override
            public void onFailure(Object reason) {
                getView().postNewRegisterError(reason);
            }

            @Override
            public void onError(Object reason) {
                getView().postNewRegisterError(reason);
            }
        }, openId, token, phone, code, inviteCode);
    }

    @Override
    public void getRegisterQuestion() {
        getModel().executeRegisterQuestion(new DisposeDataListener<RegisterQuestionBean>() {
            @Override
            public void onSuccess(RegisterQuestionBean bean) {
                getView().getRegisterQuestionSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getRegisterQuestionError(reason);
            }
        });
    }

    @Override
    public void postSettingList() {
        getModel().executePostSettingList(new DisposeDataListener<SettingListBean>() {
            @Override
            public void onSuccess(SettingListBean bean) {
                getView().postSettingListSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postSettingListError(reason);
            }
        });
    }

    @Override
    public void postSign() {
        // The listener is typed Object, so the view receives the raw result and must interpret it
        // itself.
        getModel().executePotsSing(new DisposeDataListener<Object>() {
            @Override
            public void onSuccess(Object bean) {
                getView().postSignSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().postSignError(reason);
            }
        });
    }

    @Override
    public void getFeatureConfigs() {
        getModel().executeGetFeatureConfigs(new DisposeDataListener<FeatureConfigs>() {
            @Override
            public void onSuccess(FeatureConfigs bean) {
                getView().getFeatureConfigSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getFeatureConfigError(reason);
            }
        });
    }

    @Override
    public void setInviteCode(String code) {
        // The invite code string is passed to the model unchanged, and the InviteBean reply is
        // handed to the view as is.
        getModel().exectureSetInviteCode(new DisposeDataListener<InviteBean>() {
            @Override
            public void onSuccess(InviteBean bean) {
                getView().setInviteCodeSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().setInviteCodeError(reason);
            }
        }, code);
    }

    @Override
    public void getSignal(String type) {
        // type is forwarded unread. The reply is typed GetSignalBean, a class from the bean.post
        // package, and goes to the view unchanged.
        getModel().executeGetSignal(new DisposeDataListener<GetSignalBean>() {
            @Override
            public void onSuccess(GetSignalBean bean) {
                getView().getSignalSuccess(bean);
            }

            @Override
            public void onFailure(Object reason) {
                getView().getSignalError(reason);
            }
        },type);
    }
}
