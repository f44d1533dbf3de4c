/*
 * Forwards three user-info requests from the view to UserInfoModel: updating the profile, fetching
 * input status and fetching event reminders. Each result or failure reason goes back to the view's
 * matching callback through an anonymous DisposeDataListener. Nothing is stored between calls.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.EventRemindBean;
import com.jalritec.nine.bean.InputStatusBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IUserInfoContract;
import com.jalritec.nine.mvp.mode.UserInfoModel;

import java.util.ArrayList;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<IUserInfoContract.IUserInfoView, UserInfoModel>
        implements IUserInfoContract.IUserInfoPresenter {
    /**
     * @description 更新用户信息
     */
    @Override
    public void updateUserInfo(ArrayList<Map> reportMapList) {
        // The list of Map entries is passed to the model as given. Unlike the update in
        // PreferencesPresenter, this one overrides only onFailure.
        getModel().updateUserInfo(new DisposeDataListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                getView().updateUserInfoSuccess(userInfoBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().updateUserInfoError(reasonObj);
            }
        }, reportMapList);
    }

    @Override
    public void getInputStatus() {
        // getInputStatus and getRemind take no arguments and follow the same pattern, each with
        // its own bean and its own view callbacks.
        getModel().getInputStatus(new DisposeDataListener<InputStatusBean>() {
            @Override
            public void onSuccess(InputStatusBean inputStatusBean) {
                getView().getInputStatusSuccess(inputStatusBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getInputStatusError(reasonObj);
            }
        });
    }

    @Override
    public void getRemind() {
        getModel().getRemind(new DisposeDataListener<EventRemindBean>() {
            @Override
            public void onSuccess(EventRemindBean eventRemindBean) {
                getView().getRemindSuccess(eventRemindBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getRemindError(reasonObj);
            }
        });
    }
}
