/*
 * Presenter contract: bind attaches a view of type V, and unBind releases it.
 */
package com.jalritec.commonbase.base;

/**
 * @class des:基类presenter，其他mvpPresenter的基类
 */
public interface IBasePresenter<V extends IBaseView> {
    void bind(V view);
    void unBind();
}
