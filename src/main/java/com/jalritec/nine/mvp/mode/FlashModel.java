/*
 * Issues the flash requests (fetching, confirming one by id, leaving, and reading the confirmation
 * state) behind IFlashContract's model interface. Each is a single GET with null params, and no
 * state is kept here.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.FlashConfirmStateBean;
import com.jalritec.nine.bean.FlashMessageBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.mvp.contract.IFlashContract;

public class FlashModel extends BaseModel implements IFlashContract.IFlashMode {

    @Override
    public void executeGetFlash(DisposeDataListener<MessageBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_FLASH, null, listener, MessageBean.class);
    }

    /**
     * Puts objectId into the path through GET_FLASH_CONFIRM. The reply is FlashMessageBean, not
     * the MessageBean that fetching and leaving use.
     */
    @Override
    public void executeFlashConfirm(DisposeDataListener<FlashMessageBean> listener,String objectId) {
        RequestCenter.getRequest(HttpConstants.GET_FLASH_CONFIRM(objectId), null, listener, FlashMessageBean.class);
    }

    @Override
    public void executeGetLeaveFlash(DisposeDataListener<MessageBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_LEAVE_FLASH, null, listener, MessageBean.class);
    }

    @Override
    public void executeGetFlashConfirmState(DisposeDataListener<FlashConfirmStateBean> listener) {
        RequestCenter.getRequest(HttpConstants.GET_FLASH_CONFIRM_STATE, null, listener, FlashConfirmStateBean.class);
    }
}
