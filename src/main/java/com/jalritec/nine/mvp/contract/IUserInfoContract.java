/*
 * Declares a small user-info contract with three requests: updating fields, fetching event
 * reminders and fetching input status. Each has a listener-based model call, a presenter call
 * without the listener and empty default view hooks.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.EventRemindBean;
import com.jalritec.nine.bean.InputStatusBean;
import com.jalritec.nine.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.Map;

public interface IUserInfoContract {


    interface IUserInfoModel {

        /**
         * The update takes a list of raw Maps and returns a UserInfoBean, the same signature as
         * executeUpdateUserInfo in the preferences contract.
         */
        void updateUserInfo(DisposeDataListener<UserInfoBean> listener, ArrayList<Map> requestUpdateFields);

        void getRemind(DisposeDataListener<EventRemindBean> listener);

        void getInputStatus(DisposeDataListener<InputStatusBean> listener);

    }

    interface IUserInfoPresenter {

        void updateUserInfo(ArrayList<Map> requestUpdateFields);

        void getRemind();

        void getInputStatus();

    }

    interface IUserInfoView extends IBaseView {

        default void getInputStatusSuccess(InputStatusBean getInputStatus) {

        }

        default void getRemindSuccess(EventRemindBean eventRemindBean) {

        }

        default void getRemindError(Object msg) {
        }

        default void getInputStatusError(Object msg) {

        }

        default void updateUserInfoSuccess(UserInfoBean userInfoBean) {

        }

        default void updateUserInfoError(Object msg) {

        }

    }

}
