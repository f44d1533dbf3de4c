/*
 * Base fragment that implements the view contract on top of the fragment lifecycle. onCreateView
 * inflates the layout given by setLayout and binds a presenter through a proxy. onViewCreated then
 * binds views and runs initViews. The isLoaded flag, shared by onResume and onHiddenChanged, makes
 * sure initData runs once, whichever of the two sees the fragment both resumed and shown first.
 * onDestroy unbinds the presenter, drops any EventBus registration and closes the dialog.
 */
package com.jalritec.commonbase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.jalritec.commonbase.proxy.ProxyFragment;
import com.jalritec.commonbase.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base for fragments. Binds a presenter through ProxyFragment and loads data lazily on resume or
 * show.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    private ProxyFragment mProxyFragment;

    private LoadingDialog dialogLoading;

    /**
     * Root view inflated in onCreateView; the same view is returned to the fragment manager.
     */
    private View view;

    /**
     * Set before initData runs, so a second call to onResume or onHiddenChanged cannot trigger
     * another load.
     */
    private boolean isLoaded = false;

    /**
     * initData runs at most once per instance. A fragment hidden at resume waits until it is shown
     * or resumed visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        // load data only once, on the first visible resume
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Handles a fragment that was hidden when it resumed: it loads on its first show, but only
        // while it is still resumed.
        if (!isLoaded && !hidden && isResumed()) {
            isLoaded = true;
            initData();
        }
    }

    protected <T extends View> T $(int res) {
        // Valid only after onCreateView has returned a view; before that point, getView() is null.
        return getView().findViewById(res);
    }

    protected abstract int setLayout();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        view = inflater.inflate(setLayout(), container, false);
        mProxyFragment = createProxyFragment();
        mProxyFragment.bindPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so ButterKnife can find the views before initViews uses them.
        ButterKnife.bind(this, view);
        initViews(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private ProxyFragment createProxyFragment() {
        ProxyFragment tmpProxyActivity = mProxyFragment;
        if (tmpProxyActivity == null) {
            tmpProxyActivity = new ProxyFragment(this);
        }
        return tmpProxyActivity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unbound in onDestroy rather than onDestroyView, so it stays bound while
        // only the view is torn down.
        mProxyFragment.unBindPresenter();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {
        if (dialogLoading == null) {
            // Built on the host activity as its context, so it needs the fragment to be attached.
            dialogLoading = new LoadingDialog(getActivity());
        }
        dialogLoading.show();
    }

    @Override
    public void hideLoading() {
        // Unlike the activity version, this calls dismiss whenever a dialog exists, without
        // checking isShowing.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    public void RegisterEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
