/*
 * Fetches the content for a share page through ShareModel and passes the resulting
 * ShareContentBean, or the failure reason, straight to the view. It holds no state and takes no
 * input.
 */
package com.jalritec.nine.mvp.presenter;

import com.jalritec.commonbase.base.BasePresenter;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.ShareContentBean;
import com.jalritec.nine.mvp.contract.IShareContract;
import com.jalritec.nine.mvp.mode.ShareModel;

public class SharePresenter extends BasePresenter<IShareContract.IShareView, ShareModel>
        implements IShareContract.ISharePresenter {
    @Override
    public void getShareContent() {
        // Only onFailure is overridden, so onError keeps the listener's inherited behaviour.
        getModel().getSharePageContent(new DisposeDataListener<ShareContentBean>() {
            @Override
            public void onSuccess(ShareContentBean shareContentBean) {
                getView().getShareContentSuccess(shareContentBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                getView().getShareContentError(reasonObj);
            }
        });
    }
}
