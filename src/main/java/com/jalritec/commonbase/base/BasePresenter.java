package com.jalritec.commonbase.base;

import java.lang.reflect.ParameterizedType;

/**
 * Base of the mvp presenters. The model is created from the second type argument of the
 * subclass (e.g. {@code BasePresenter<IXView, XModel>}); the view is held between bind and unBind.
 */
public abstract class BasePresenter<V extends IBaseView, M extends BaseModel> implements IBasePresenter<V> {

    private V mView;
    private final M mModel;

    @SuppressWarnings("unchecked")
    public BasePresenter() {
        try {
            Class<M> modelClass = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            mModel = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void bind(V view) {
        mView = view;
    }

    @Override
    public void unBind() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }
}
