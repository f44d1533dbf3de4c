/*
 * Connects the preferences view to PreferencesModel for profile updates, photo upload, fetching
 * the user record, account binding and deletion, MBTI preferences, rank ordering and saving a
 * contact. Each method wraps a model call in an anonymous DisposeDataListener that forwards the
 * model's result, or its failure reason, to one success method and one error method on the view.
 * The first four methods also override onError and route it to the same error method as onFailure.
 * The rest override only onFailure, so onError there keeps the behaviour DisposeDataListener
 * defines. No state is kept between calls.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.MbtiPreferenceBean;
import com.jalritec.nine.bean.RankPostBean;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.bean.post.RankBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.mode.PreferencesModel;

import java.util.ArrayList;
import java.util.Map;

public class PreferencesPresenter extends BasePresenter<IPreferencesContract.IPreferencesView, PreferencesModel>
        implements IPreferencesContract.IPreferencesPresenter {
    @Override
    public void requestUpdateUserInfo(ArrayList<Map> maps) {
        // maps is a list of raw Map objects handed to the model as the same reference; the
        // presenter neither reads nor alters its entries.
        getModel().executeUpdateUserInfo(new DisposeDataListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                getView().updateUserInfoSuccess(userInfoBean);
            }

            @Override
            public void onError(Object reasonObj) {
                getView().updateUserInfoError(reasonObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().updateUserInfoError(reasonObj);
            }
        }, maps);
    }

    @Override
    public void requestUploadPhoto(RequestParams params) {
        // RequestParams carries the upload payload, which the caller builds; this method only
        // forwards it.
        getModel().executeUploadPhoto(new DisposeDataListener<UploadPhotoBean>() {
            @Override
            public void onSuccess(UploadPhotoBean uploadPhotoBean) {
                getView().uploadPhotoSuccess(uploadPhotoBean);
            }

            @Override
            public void onError(Object reasonObj) {
                getView().uploadPhotoError(reasonObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().uploadPhotoError(reasonObj);
            }
        }, params);
    }

    @Override
    public void requestGetUserInfo() {
        // Takes no user id, so this presenter does not choose whose record is fetched.
        getModel().executeGetUserInfo(new DisposeDataListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                getView().getUserInfoSuccess(userInfoBean);
            }

            @Override
            public void onError(Object reasonObj) {
                getView().getUserInfoError(reasonObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getUserInfoError(reasonObj);
            }
        });
    }

    @Override
    public void requestBindLinkedIn() {
        // Although this is a binding request, success delivers a UserInfoBean to the view, the
        // same type the profile fetch returns.
        getModel().executeGetBindLinkedIn(new DisposeDataListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                getView().getBindLinkedInSuccess(userInfoBean);
            }

            @Override
            public void onError(Object reasonObj) {
                getView().getBindLinkedInError(reasonObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getBindLinkedInError(reasonObj);
            }
        });
    }

    @Override
    public void requestDeleteAccount(String userId, String meetId) {
        // userId and meetId go to the model in that order; success yields a UserInfoBean, and only
        // onFailure is overridden.
        getModel().executeDeleteAccount(new DisposeDataListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                getView().getDeleteAccountSuccess(userInfoBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getDeleteAccountError(reasonObj);
            }
        }, userId, meetId);
    }

    @Override
    public void requestGetMbti() {
        getModel().executeGetMbti(new DisposeDataListener<MbtiPreferenceBean>() {
            @Override
            public void onSuccess(MbtiPreferenceBean mbtiPreferenceBean) {
                getView().getMbtiSuccess(mbtiPreferenceBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getMbtiError(reasonObj);
            }
        });
    }

    @Override
    public void requestGetRank() {
        // Reads the rank ordering as a RankPostBean, while requestPostRank writes one from a
        // RankBean, so the read and the write use different bean types.
        getModel().executeGetRankSort(new DisposeDataListener<RankPostBean>() {
            @Override
            public void onSuccess(RankPostBean rankPostBean) {
                getView().getRankSuccess(rankPostBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getRankError(reasonObj);
            }
        });
    }

    @Override
    public void requestPostRank(RankBean rankBean) {
        // Success yields only a BaseRequestBean, so the view gets no updated ordering back from
        // this call.
        getModel().executeSaveScoreSorting(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                getView().postRankSortingSuccess(baseRequestBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postRankSortingError(reasonObj);
            }
        }, rankBean);
    }

    @Override
    public void requestPostSaveContact(String contact, String contactType) {
        // contact and contactType are two Strings passed in that order; the presenter does not
        // check that they agree with each other.
        getModel().executeSaveContact(new DisposeDataListener<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                getView().postSaveContactSuccess(baseRequestBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().postSaveContactError(reasonObj);
            }
        }, contact, contactType);
    }

}
