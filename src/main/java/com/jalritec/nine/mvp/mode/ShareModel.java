/*
 * Fetches the share page content with a single GET to GET_SHARE_CONTENT, passing null parameters,
 * and delivers the reply to the listener parsed as ShareContentBean; no state is kept.
 */
package com.jalritec.nine.mvp.mode;

import com.jalritec.commonbase.base.BaseModel;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.commonbase.http.request.RequestCenter;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.ShareContentBean;
import com.jalritec.nine.mvp.contract.IShareContract;

public class ShareModel extends BaseModel implements IShareContract.IShareModel {
    @Override
    public void getSharePageContent(DisposeDataListener<ShareContentBean> listener) {
        String url = HttpConstants.GET_SHARE_CONTENT;
        RequestCenter.getRequest(url, null, listener, ShareContentBean.class);
    }
}
