/*
 * Issues three user calls: a PATCH of user info, and GETs for input status and event reminders.
 * Each builds its URL from HttpConstants and passes it to RequestCenter with the listener and the
 * reply bean class.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.EventRemindBean;
import com.jalritec.nine.bean.InputStatusBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IUserInfoContract;

import java.util.ArrayList;
import java.util.Map;

public class UserInfoModel extends BaseModel implements IUserInfoContract.IUserInfoModel {

    @Override
    public void updateUserInfo(DisposeDataListener<UserInfoBean> listener, ArrayList<Map> data) {
        String url = HttpConstants.UPDATE_USER_INFO;
        // Same endpoint, PATCH body type and reply as PreferencesModel.executeUpdateUserInfo; both
        // send a list of maps and parse UserInfoBean.
        RequestCenter.patchRequest(url, data, listener, UserInfoBean.class);
    }

    @Override
    public void getInputStatus(DisposeDataListener<InputStatusBean> listener) {
        String url = HttpConstants.GET_INPUT_STATUS;
        // Input status and reminders pass null parameters, so only the URL defines each request.
        RequestCenter.getRequest(url, null, listener, InputStatusBean.class);
    }

    @Override
    public void getRemind(DisposeDataListener<EventRemindBean> listener) {
        String url = HttpConstants.GET_EVENT_REMIND;
        RequestCenter.getRequest(url, null, listener, EventRemindBean.class);
    }
}
