/*
 * Fetches the GIF list with a GET request through RequestCenter to HttpConstants.GET_GIF_LIST,
 * parsed as GifListBean, and hands the outcome to the caller's listener.
 */
package com.jalritec.nine.mvp.mode

import com.jalritec.commonbase.base.BaseModel
import com.jalritec.commonbase.http.listener.DisposeDataListener
import com.jalritec.commonbase.http.request.RequestCenter
import com.jalritec.nine.api.HttpConstants
import com.jalritec.nine.bean.GifListBean
import com.jalritec.nine.mvp.contract.IGifContract

class GifModel : BaseModel(), IGifContract.IGifModel {

    override fun getGifList(disposeDataListener: DisposeDataListener<GifListBean>) {
        // The caller's listener is passed straight to RequestCenter without wrapping, so it gets
        // the parsed bean or the failure directly.
        RequestCenter.getRequest(HttpConstants.GET_GIF_LIST,
                null, disposeDataListener, GifListBean::class.java)
    }
}
