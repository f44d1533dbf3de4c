/*
 * Connects GifModel to the GIF view. getGifList asks the model for data and passes the success
 * bean or the failure reason to the view unchanged.
 */
package com.jalritec.nine.mvp.presenter

import com.jalritec.commonbase.base.BasePresenter
import com.jalritec.commonbase.http.listener.DisposeDataListener
import com.jalritec.nine.bean.GifListBean
import com.jalritec.nine.mvp.contract.IGifContract
import com.jalritec.nine.mvp.mode.GifModel

class GifPresenter : BasePresenter<IGifContract.IGifView, GifModel>(), IGifContract.IGifPresenter {

    override fun getGifList() {
        // The view is read inside each callback when the response arrives, not when the request
        // starts, so it must still be attached to BasePresenter at that point.
        getModel().getGifList(object : DisposeDataListener<GifListBean> {
            override fun onSuccess(responseObj: GifListBean) {
                getView().getGifListSuccess(responseObj)
            }

            override fun onFailure(reasonObj: Any?) {
                getView().getGifListError(reasonObj)
            }

        })
    }
}
