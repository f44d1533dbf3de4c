/*
 * Displays one fixed remote image in ivCenter, loaded as soon as the views are set up; the data
 * step does nothing.
 */
package com.jalritec.nine.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;

public class WhatIsMbtiFragment extends BaseFragment {

    @BindView(R.id.iv_center)
    ImageView ivCenter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_what_is_mbti;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The address is fixed, so every instance shows the same image.
        GlideUtil.setImageNoPlace(getActivity(), "https://oss.app.example/backend/mbti/whatsMBTI.jpg",ivCenter);
    }

    @Override
    protected void initData() {
    }
}
