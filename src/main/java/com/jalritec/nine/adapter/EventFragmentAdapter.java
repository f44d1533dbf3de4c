/*
 * Supplies event fragments to a ViewPager, with titles taken from a parallel array, and builds
 * custom tab views for them. The page count comes from the titles array, so the fragment list
 * needs at least as many entries as there are titles.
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

public class EventFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;
    private Context mContext;

    public EventFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
    //获取自定义标签布局
    public View getTabView(int position) {
        //加载自定义的布局
        View tab = LayoutInflater.from(mContext).inflate(R.layout.event_item_tab, null);
        // The tab is inflated with no parent, so its root's layout attributes are not applied
        // until it is attached. It starts in the unselected look, with black text and the default
        // shape.
        final TextView dih_tv_status = tab.findViewById(R.id.dih_tv_status);
        dih_tv_status.setTextColor(mContext.getResources().getColor(R.color.res_color_000000));
        dih_tv_status.setBackgroundResource(R.drawable.shape_event_defult);
        //设置标题
        String title = mTitles[position];
        dih_tv_status.setText(title);
        return tab;
    }
}
