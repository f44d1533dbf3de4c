/*
 * Supplies layout guide_vp_1 to BaseFragment and overrides the view setup and data hooks with
 * empty bodies, so nothing is bound or loaded.
 */
package com.jalritec.nine.fragment.guide;

import android.os.Bundle;

import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.nine.R;

public class GuideFragmentOne extends BaseFragment {
    @Override
    protected int setLayout() {
        return R.layout.guide_vp_1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {}

    @Override
    protected void initData() {}
}
