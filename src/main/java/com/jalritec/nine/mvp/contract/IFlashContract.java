/*
 * Declares the model, view and presenter roles for flash: fetching it, reading its confirm state,
 * confirming by id and leaving. Each model call's listener type matches the view Success callback
 * of the same action, for example FlashConfirmStateBean for the confirm state.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.FlashConfirmStateBean;
import com.jalritec.nine.bean.FlashMessageBean;
import com.jalritec.nine.bean.MessageBean;

public interface IFlashContract {
    interface IFlashMode {
        void executeGetFlash(DisposeDataListener<MessageBean> listener);
        void executeGetFlashConfirmState(DisposeDataListener<FlashConfirmStateBean> listener);
        /**
         * The only call taking an argument and the only one yielding FlashMessageBean.
         */
        void executeFlashConfirm(DisposeDataListener<FlashMessageBean> listener, String id);
        void executeGetLeaveFlash(DisposeDataListener<MessageBean> listener);
    }

    /**
     * getFlashSuccess and getFlashError also appear in IDiscoverView, and getFlashLeaveSuccess and
     * getFlashLeaveError in IFriendsView, with the same signatures, so a class implementing both
     * must override them.
     */
    interface IFlashView extends IBaseView {
        default void flashConfirmSuccess(FlashMessageBean bean) {}
        default void flashConfirmError(Object obj) {}

        default void getFlashSuccess(MessageBean bean) {}
        default void getFlashError(Object obj) {}

        default void getFlashConfirmStateSuccess(FlashConfirmStateBean bean) {}
        default void getFlashConfirmStateError(Object obj) {}

        default void getFlashLeaveSuccess(MessageBean bean) {}
        default void getFlashLeaveError(Object obj) {}
    }

    interface IFlashPresenter {
        void requestGetFlash();
        void requestConfirmFlash(String id);
        void requestGetFlashState();
        void requestGetLeaveFlash();
    }
}
