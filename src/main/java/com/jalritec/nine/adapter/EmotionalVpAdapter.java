/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view for a position and
 * returns that position as the page key. isViewFromObject turns the key back into an index through
 * its string form, and destroyItem removes the view by position. getItemPosition keeps the
 * PagerAdapter default, which reports every page unchanged.
 */
package com.jalritec.nine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmotionalVpAdapter extends PagerAdapter {
    private List<View> mViewList;

    public EmotionalVpAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key is the Integer that instantiateItem returned, parsed back from its string form.
        return view == mViewList.get(Integer.parseInt(object.toString()));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }
}
