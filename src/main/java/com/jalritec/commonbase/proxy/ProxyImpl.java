package com.jalritec.commonbase.proxy;

import com.jalritec.commonbase.base.IBasePresenter;
import com.jalritec.commonbase.base.IBaseView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Gives each field of the view marked with @InjectPresenter a new instance of its type, bound to
 * the view; unBindPresenter unbinds them all.
 */
public class ProxyImpl implements IProxy {

    private final IBaseView mView;
    private final List<IBasePresenter> mPresenters = new ArrayList<>();

    public ProxyImpl(IBaseView view) {
        mView = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindPresenter() {
        // A page may inherit its presenter fields (QuestionWithSuperPower from QuestionWithWork).
        for (Class<?> type = mView.getClass(); type != null; type = type.getSuperclass()) {
            bind(type);
        }
    }

    private void bind(Class<?> type) {
        for (Field field : type.getDeclaredFields()) {
            if (field.getAnnotation(InjectPresenter.class) == null) {
                continue;
            }
            try {
                IBasePresenter presenter = (IBasePresenter) field.getType().getDeclaredConstructor().newInstance();
                field.setAccessible(true);
                field.set(mView, presenter);
                presenter.bind(mView);
                mPresenters.add(presenter);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void unBindPresenter() {
        for (IBasePresenter presenter : mPresenters) {
            presenter.unBind();
        }
        mPresenters.clear();
    }
}
