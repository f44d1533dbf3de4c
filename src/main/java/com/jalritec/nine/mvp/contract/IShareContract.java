/*
 * Declares a one-request share contract: the model fetches a ShareContentBean through a listener,
 * the presenter starts the fetch, and the view has empty default success and error hooks for the
 * result.
 */
package com.jalritec.nine.mvp.contract;

import com.jalritec.commonbase.base.IBaseView;
import com.jalritec.commonbase.http.listener.DisposeDataListener;
import com.jalritec.nine.bean.ShareContentBean;

public interface IShareContract {


    interface IShareModel {

        void getSharePageContent(DisposeDataListener<ShareContentBean> listener);
    }

    interface ISharePresenter {
        void getShareContent();
    }

    interface IShareView extends IBaseView {

        default void getShareContentSuccess(ShareContentBean shareContentBean) {
        }

        default void getShareContentError(Object msg) {

        }
    }
}
