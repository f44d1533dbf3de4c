/*
 * Connects the flash view to FlashModel by wrapping the view's success and error callbacks in a
 * DisposeDataListener and passing it to one model call per method, returning before the response
 * arrives. The methods differ in which listener hooks they override. requestGetFlash and
 * requestGetFlashState send both onError and onFailure to a single error callback.
 * requestConfirmFlash forwards only onError, and requestGetLeaveFlash overrides only onSuccess and
 * onFailure.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.FlashConfirmStateBean;
import com.jalritec.nine.bean.FlashMessageBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.mvp.contract.IFlashContract;
import com.jalritec.nine.mvp.mode.FlashModel;

/**
 * Flash view presenter
 */
public class FlashPresenter extends BasePresenter<IFlashContract.IFlashView, FlashModel> implements IFlashContract.IFlashPresenter {


    /**
     * onError and onFailure both reach the view through getFlashError.
     */
    @Override
    public void requestGetFlash() {

        getModel().executeGetFlash(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {
                getView().getFlashSuccess(response);
            }

            @Override
            public void onError(Object errorObj) {
                getView().getFlashError(errorObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getFlashError(reasonObj);
            }
        });

    }

    /**
     * The id goes to the model after the listener, and only onError reaches the view.
     */
    @Override
    public void requestConfirmFlash(String id) {

        getModel().executeFlashConfirm(new DisposeDataListener<FlashMessageBean>() {
            @Override
            public void onSuccess(FlashMessageBean response) {
                getView().flashConfirmSuccess(response);
            }

            @Override
            public void onError(Object errorObj) {
                getView().flashConfirmError(errorObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
            }
        }, id);
    }

    /**
     * Only onSuccess and onFailure are overridden here, so unlike requestGetFlash, no onError
     * handler from this presenter forwards to the view.
     */
    @Override
    public void requestGetLeaveFlash() {

        getModel().executeGetLeaveFlash(new DisposeDataListener<MessageBean>() {
            @Override
            public void onSuccess(MessageBean response) {

                getView().getFlashLeaveSuccess(response);
            }

            @Override
            public void onFailure(Object reasonObj) {

                getView().getFlashLeaveError(reasonObj);
            }
        });
    }

    /**
     * Takes no arguments. Both onError and onFailure go to getFlashConfirmStateError, so the view
     * sees one error path whichever hook the model fires.
     */
    @Override
    public void requestGetFlashState() {

        // FlashConfirmStateBean is a different type from the FlashMessageBean that
        // requestConfirmFlash returns, so the state query and the confirm result reach the view
        // through distinct methods.
        getModel().executeGetFlashConfirmState(new DisposeDataListener<FlashConfirmStateBean>() {
            @Override
            public void onSuccess(FlashConfirmStateBean response) {
                getView().getFlashConfirmStateSuccess(response);
            }

            @Override
            public void onError(Object errorObj) {
                getView().getFlashConfirmStateError(errorObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getFlashConfirmStateError(reasonObj);
            }
        });
    }
}
