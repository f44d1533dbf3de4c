/*
 * Declares the contract for profile and preference screens: LinkedIn binding, user-info fetch and
 * update, photo upload, reading and saving the rank sort, MBTI preferences, account deletion and
 * saving a contact. The model takes a DisposeDataListener per call, the presenter exposes the same
 * requests without it, and the view gives each request an empty default success and error hook.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.MbtiPreferenceBean;
import com.jalritec.nine.bean.RankPostBean;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.bean.post.RankBean;

import java.util.ArrayList;
import java.util.Map;

public interface IPreferencesContract {


    interface IPreferencesModel {

        void executeGetBindLinkedIn(DisposeDataListener<UserInfoBean> listener);


        /**
         * Each update field is a raw Map, so the contract fixes neither key nor value types for
         * the fields sent.
         */
        void executeUpdateUserInfo(DisposeDataListener<UserInfoBean> listener, ArrayList<Map> requestUpdateFields);

        void executeUploadPhoto(DisposeDataListener<UploadPhotoBean> listener, RequestParams photoParams);

        /**
         * Four model calls resolve to UserInfoBean: LinkedIn binding, update, user-info fetch and
         * account deletion, and each reports through its own view hook.
         */
        void executeGetUserInfo(DisposeDataListener<UserInfoBean> listener);

        /**
         * The ranking is read as a RankPostBean but saved from a RankBean, and the save answers
         * through postRankSortingSuccess.
         */
        void executeGetRankSort(DisposeDataListener<RankPostBean> listener);

        void executeGetMbti(DisposeDataListener<MbtiPreferenceBean> listener);

        void executeSaveScoreSorting(DisposeDataListener<BaseRequestBean> listener, RankBean rankBean);

        /**
         * Account deletion takes a reason and an answer string and returns a UserInfoBean rather
         * than a plain status bean.
         */
        void executeDeleteAccount(DisposeDataListener<UserInfoBean> listener, String reason, String answer);

        void executeSaveContact(DisposeDataListener<BaseRequestBean> listener, String id, String wechatId);

    }

    interface IPreferencesPresenter {

        void requestBindLinkedIn();

        void requestUpdateUserInfo(ArrayList<Map> requestUpdateFields);

        void requestUploadPhoto(RequestParams photoParams);

        void requestGetUserInfo();

        /**
         * requestGetRank and requestPostRank line up with the model's executeGetRankSort and
         * executeSaveScoreSorting by argument type, though the names differ.
         */
        void requestGetRank();

        void requestGetMbti();

        void requestPostRank(RankBean rankBean);

        void requestDeleteAccount(String reason, String answer);

        void requestPostSaveContact(String id, String wechatId);

    }

    interface IPreferencesView extends IBaseView {

        default void uploadPhotoSuccess(UploadPhotoBean uploadPhotoBean) {

        }

        default void uploadPhotoError(Object msg) {

        }

        default void getRankSuccess(RankPostBean RankPostBean) {

        }

        default void getRankError(Object msg) {

        }

        default void postRankSortingSuccess(BaseRequestBean BaseRequestBean) {

        }

        default void postRankSortingError(Object msg) {

        }

        default void getMbtiSuccess(MbtiPreferenceBean MbtiPreferenceBean) {

        }

        default void getMbtiError(Object msg) {

        }

        default void getUserInfoSuccess(UserInfoBean lifeStyleBean) {

        }

        default void getUserInfoError(Object msg) {
        }

        default void updateUserInfoSuccess(UserInfoBean lifeStyleBean) {

        }

        default void updateUserInfoError(Object msg) {
        }

        default void getBindLinkedInSuccess(UserInfoBean postSignBean) {

        }

        default void getBindLinkedInError(Object msg) {
        }

        default void getDeleteAccountSuccess(UserInfoBean postSignBean) {

        }

        default void getDeleteAccountError(Object msg) {
        }

        default void postSaveContactSuccess(BaseRequestBean postSignBean) {

        }

        default void postSaveContactError(Object msg) {
        }

    }

}
