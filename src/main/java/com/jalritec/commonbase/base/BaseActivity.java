/*
 * Base activity that implements the view contract and runs a fixed start-up sequence. onCreate
 * sets the layout, binds a presenter through a proxy, binds views with ButterKnife, and then runs
 * view setup followed by data loading. onDestroy unbinds the presenter, drops any EventBus
 * registration and closes the loading dialog. The loading dialog is created on first use. Resume
 * and pause are reported to analytics.
 */
package com.jalritec.commonbase.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalritec.commonbase.proxy.ProxyActivity;
import com.jalritec.commonbase.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private LoadingDialog dialogLoading;

    private ProxyActivity mProxyActivity;

    protected <T extends View> T $(int res) {
        return findViewById(res);
    }

    protected abstract void initLayout(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initData() throws Exception;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(savedInstanceState);
        // The proxy is created only after initLayout, so views from the content layout already
        // exist when later steps look them up.
        mProxyActivity = createProxyActivity();
        mProxyActivity.bindPresenter();
        // ButterKnife needs the content view set by initLayout; called any earlier, its field
        // lookups would find no views.
        ButterKnife.bind(this);
        initViews();
        // Any exception thrown by initData is printed and swallowed, so onCreate still completes
        // and the activity stays open.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Relies on onCreate having created the proxy; the proxy is what releases the presenter.
        mProxyActivity.unBindPresenter();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private ProxyActivity createProxyActivity() {
        // Reuses the current proxy if there is one; on the first onCreate the field is still null,
        // so a new proxy is built.
        ProxyActivity tmpProxyActivity = mProxyActivity;
        if (tmpProxyActivity == null) {
            tmpProxyActivity = new ProxyActivity(this);
        }
        return tmpProxyActivity;
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {
        if (dialogLoading == null) {
            dialogLoading = new LoadingDialog(this);
        }
        dialogLoading.show();
    }

    @Override
    public void hideLoading() {
        // Also dismisses once the activity is destroyed, even when isShowing is false, so the
        // dialog is not left attached.
        if (dialogLoading != null && (dialogLoading.isShowing() || isDestroyed())) {
            dialogLoading.dismiss();
        }
    }

    public void RegisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void registerReceiver() {

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the activity at the top of the stack, which may not be this instance.
        MobclickAgent.onResume(ActivityUtils.getTopActivity());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(ActivityUtils.getTopActivity());
    }
}
