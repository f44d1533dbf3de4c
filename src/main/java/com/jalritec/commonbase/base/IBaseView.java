/*
 * View contract for error and loading display, plus a Context for other code to use.
 */
package com.jalritec.commonbase.base;

import android.content.Context;

/**
 * @class des: MVP的view
 */
public interface IBaseView {
    void showError();
    void showLoading();
    void hideLoading();
    Context getContext();
}
