/*
 * Wraps a set of backend endpoints behind the AuthorizeContract model interface, with each method
 * building at most one request and handing it to RequestCenter together with the caller's listener
 * and the class that listener is typed for. No method returns a value or keeps state, so results
 * reach the caller only through the listener, and the calls can be made in any order. Three
 * request shapes appear: a GET whose path carries any arguments, a POST of RequestParams form
 * fields, and a POST of a whole bean through postRequestByObj.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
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

import java.util.TimeZone;

public class AuthorizeModel extends BaseModel implements AuthorizeContract.IAuthorizeModel {
    /**
     * Sends the AuthorizeBean itself rather than separate fields, so whatever the bean holds
     * becomes the request body. The reply is typed as LoginTokenBean.
     */
    @Override
    public void executeAuthorize(DisposeDataListener<LoginTokenBean> listener, AuthorizeBean authorizeBean) {
        RequestCenter.postRequestByObj(HttpConstants.POST_AUTHORIZE, authorizeBean, listener, LoginTokenBean.class);
    }

    /**
     * Posts the three arguments as form fields under the fixed keys prefix, phone and code, each
     * passed to RequestParams exactly as given.
     */
    @Override
    public void executeBindPhone(DisposeDataListener<AccessTokenBean> listener, String prefix, String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("prefix", prefix);
        params.put("phone",phone);
        params.put("code",code);
        RequestCenter.postRequest(HttpConstants.POST_BIND, params, listener, AccessTokenBean.class);
    }

    @Override
    public void getUserInfo(DisposeDataListener<UserInfoBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_USER, null, listener, UserInfoBean.class);
    }

    /**
     * Appends the code straight after the GET_INVITE_CODE_USED path with no separator added, so
     * with code "AB12" the path ends directly in "AB12". An empty RequestParams is passed here,
     * where most other GETs pass null.
     */
    @Override
    public void getIsCodeUsed(DisposeDataListener<InviteCodeBean> listener, String code) {
        RequestParams params = new RequestParams();
        RequestCenter.getRequest(HttpConstants.GET_INVITE_CODE_USED+code, params, listener, InviteCodeBean.class);
    }

    @Override
    public void getInviteCode(DisposeDataListener<InviteCodeListBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_INVITE_CODES,null,listener,InviteCodeListBean.class);
    }
    /**
     * HttpConstants.GET_APP_UPDATE_STATUS turns the version string into the path, so that method,
     * not this one, decides where the version sits in the URL.
     */
    @Override
    public void getUpdateVersion(DisposeDataListener<UpdateBean> listener, String version) {
        RequestCenter.getRequest(HttpConstants.GET_APP_UPDATE_STATUS(version), null, listener, UpdateBean.class);
    }

    @Override
    public void getHomeActivity(DisposeDataListener<HomeActivityBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_HOME_ACTIVITY, null, listener, HomeActivityBean.class);
    }

    @Override
    public void getSharePageContent(DisposeDataListener<ShareContentBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_SHARE_CONTENT, null, listener, ShareContentBean.class);
    }

    @Override
    public void getUserRegistrationStatus(DisposeDataListener<UserRegistrationStatus> listener) {
        RequestCenter.getRequest(HttpConstants.GET_USER_REGISTRATION_STATUS, null, listener, UserRegistrationStatus.class);

    }

    /**
     * Adds latlng as a raw query string: "12.5,30.1" gives GET_USER_CITY followed by
     * "?latlng=12.5,30.1". Nothing is encoded here, so the caller must pass a value already fit
     * for a URL.
     */
    @Override
    public void getUserCity(DisposeDataListener<UserCityBean> listener, String latlng) {
        RequestCenter.getRequest(HttpConstants.GET_USER_CITY + "?latlng=" + latlng, null, listener, UserCityBean.class);
    }


    @Override
    public void getHomeInviteCode(DisposeDataListener<HomeInviteCodeBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_HOME_INVITE_CODE, null, listener, HomeInviteCodeBean.class);
    }

    @Override
    public void getMyInviteCode(DisposeDataListener<MyInviteCodeBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_MY_INVITE_CODE_NEW, null, listener, MyInviteCodeBean.class);
    }

    /**
     * Posts five form fields. signUpTestScore travels as a String, so the caller must turn any
     * numeric score into text. inviteCode is sent exactly as given, whether or not it is empty.
     */
    @Override
    public void executeNewRegister(DisposeDataListener<NewRegisterBean> listener, String prefix, String phone, String code, String inviteCode,String signUpTestScore) {
        RequestParams params = new RequestParams();
        params.put("prefix", prefix);
        params.put("phone",phone);
        params.put("code",code);
        params.put("inviteCode", inviteCode);
        params.put("signUpTestScore", signUpTestScore);
        RequestCenter.postRequest(HttpConstants.POST_REGISTER, params, listener, NewRegisterBean.class);
    }

    @Override
    public void executeRegisterQuestion(DisposeDataListener<RegisterQuestionBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_REGISTER_QUESTION, null, listener, RegisterQuestionBean.class);
    }

    /**
     * Fetches SettingListBean with a GET and no parameters.
     */
    @Override
    public void executePostSettingList(DisposeDataListener<SettingListBean> listener) {
        RequestCenter.getRequest(HttpConstants.POST_SETTING, null,listener, SettingListBean.class);
    }

    /**
     * Sends only the device's time zone. The listener is typed Object, so the reply body is not
     * mapped to any bean here.
     */
    @Override
    public void executePotsSing(DisposeDataListener<Object> listener) {
        RequestParams requestParams=new RequestParams();
        // getDisplayName(false, SHORT) gives the short standard-time name and ignores daylight
        // saving, so a device set to America/Los_Angeles sends "PST" even in summer. The zone is
        // read from the default at call time.
        requestParams.put("timeZone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        RequestCenter.postRequest(HttpConstants.POST_SIGN, requestParams, listener, Object.class);
    }

    @Override
    public void executeGetFeatureConfigs(DisposeDataListener<FeatureConfigs> listener) {
        RequestCenter.getRequest(HttpConstants.FEATURE_CONFIG,null,listener, FeatureConfigs.class);
    }

    /**
     * Runs as a GET with the code appended directly to SET_INVITE_CODE, so nothing goes in a body.
     */
    @Override
    public void exectureSetInviteCode(DisposeDataListener<InviteBean> listener, String code) {
        RequestCenter.getRequest(HttpConstants.SET_INVITE_CODE+code, null,listener, InviteBean.class);
    }

    /**
     * The phone number becomes the path tail after GET_SIGNAL. The reply type GetSignalBean comes
     * from the post bean package.
     */
    @Override
    public void executeGetSignal(DisposeDataListener<GetSignalBean> listener, String phone) {
        RequestCenter.getRequest(HttpConstants.GET_SIGNAL+phone, null,listener, GetSignalBean.class);
    }


}
