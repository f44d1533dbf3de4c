/*
 * Groups the view, presenter and model roles for loading a GIF list. The model reports through a
 * DisposeDataListener, and the view receives either a GifListBean or an untyped error reason.
 */
package com.jalritec.nine.mvp.contract

import com.jalritec.commonbase.base.IBaseView
import com.jalritec.commonbase.http.listener.DisposeDataListener
import com.jalritec.nine.bean.GifListBean

interface IGifContract {

    interface IGifView : IBaseView {

        fun getGifListSuccess(gifListBean: GifListBean?)

        fun getGifListError(any: Any?)

    }

    interface IGifPresenter {

        fun getGifList()

    }

    interface IGifModel {
        fun getGifList(disposeDataListener: DisposeDataListener<GifListBean>)

    }

}
