/*
 * Issues the profile and preference calls: updating and reading user info, uploading a photo,
 * LinkedIn binding, account deletion, MBTI preferences, rank sorting and saving a contact. The
 * request form varies by call: a PATCH with a list of maps, a file upload, plain GETs, form POSTs
 * built from RequestParams, and a POST of a whole object. Four of these calls parse the reply into
 * UserInfoBean.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.MbtiPreferenceBean;
import com.jalritec.nine.bean.RankPostBean;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.bean.post.RankBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;

import java.util.ArrayList;
import java.util.Map;

public class PreferencesModel extends BaseModel implements IPreferencesContract.IPreferencesModel {
    @Override
    public void executeUpdateUserInfo(DisposeDataListener<UserInfoBean> listener, ArrayList<Map> data) {
        String url = HttpConstants.UPDATE_USER_INFO;
        // The list of maps is sent as the PATCH body; UserInfoModel.updateUserInfo uses the same
        // endpoint, body type and reply.
        RequestCenter.patchRequest(url, data, listener, UserInfoBean.class);
    }

    @Override
    public void executeUploadPhoto(DisposeDataListener<UploadPhotoBean> listener, RequestParams data) {
        String url = HttpConstants.POST_UPLOAD_PHOTO;
        // The caller builds the RequestParams holding the photo, and postUploadFile sends it to
        // POST_UPLOAD_PHOTO.
        RequestCenter.postUploadFile(url, data, listener, UploadPhotoBean.class);
    }

    @Override
    public void executeGetUserInfo(DisposeDataListener<UserInfoBean> listener) {
        String url = HttpConstants.GET_USER;
        RequestCenter.getRequest(url, null, listener, UserInfoBean.class);
    }

    @Override
    public void executeGetBindLinkedIn(DisposeDataListener<UserInfoBean> listener) {
        String url = HttpConstants.GET_LINKED_IN_BIND;
        // The LinkedIn binding reply is parsed as UserInfoBean, the same type as the plain user
        // read above.
        RequestCenter.getRequest(url, null, listener, UserInfoBean.class);
    }

    @Override
    public void executeDeleteAccount(DisposeDataListener<UserInfoBean> listener, String reasonCode, String reason) {
        String url = HttpConstants.DELETE_ACCOUNT;
        // Account deletion is a form POST with both a reasonCode and a free-text reason, and its
        // reply is also parsed as UserInfoBean.
        RequestParams params = new RequestParams();
        params.put("reasonCode",reasonCode);
        params.put("reason",reason);
        RequestCenter.postRequest(url, params, listener, UserInfoBean.class);
    }

    @Override
    public void executeGetMbti(DisposeDataListener<MbtiPreferenceBean> listener) {
        String url = HttpConstants.GET_MBTI_PRE;
        RequestCenter.getRequest(url, null, listener, MbtiPreferenceBean.class);
    }

    @Override
    public void executeGetRankSort(DisposeDataListener<RankPostBean> listener) {
        String url = HttpConstants.GET_RANK_SORTING;
        RequestCenter.getRequest(url, null, listener, RankPostBean.class);
    }

    @Override
    public void executeSaveScoreSorting(DisposeDataListener<BaseRequestBean> listener, RankBean data) {
        String url = HttpConstants.POST_RANK_SORT;
        // The RankBean is posted whole as the body, while the read of the sorting uses
        // RankPostBean.
        RequestCenter.postRequestByObj(url, data, listener, BaseRequestBean.class);
    }

    @Override
    public void executeSaveContact(DisposeDataListener<BaseRequestBean> listener, String userName, String email) {
        String url = HttpConstants.SAVE_CONTACT;
        RequestParams params=new RequestParams();
        params.put("userName", userName);
        // The email argument is sent under the key "contact", next to "userName".
        params.put("contact", email);
        RequestCenter.postRequest(url, params, listener, BaseRequestBean.class);
    }
}
