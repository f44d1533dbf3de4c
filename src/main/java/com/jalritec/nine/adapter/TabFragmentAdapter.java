/*
 * Pages a fixed list of fragments under a titles array. The page count comes from titles, so
 * fragments must hold at least as many entries as titles, or getItem throws. getTabView builds a
 * custom tab view that shows the title in one fixed color.
 */
package com.jalritec.nine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalritec.nine.R;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;
    private Context mContext;


    public TabFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


    public View getTabView(int i) {
        // The view is inflated with a null parent, so the caller must attach it, for example as a
        // tab's custom view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cus_item_tab, null);
        TextView tvStatus = view.findViewById(R.id.dih_tv_status);
        // Every tab gets the same color here, and no selected-state color is set in this method.
        tvStatus.setTextColor(mContext.getResources().getColor(R.color.res_color_5017191C));

        tvStatus.setText(mTitles[i]);
        return view;
    }
}
