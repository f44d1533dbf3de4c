// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview): binds the banner's data list to pages inflated from getLayoutId.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    final List<T> list = new ArrayList<>();
    /** When looping, the pages repeat endlessly and adapter positions are taken modulo the list size. */
    boolean loop;

    int realPosition(int position) {
        return list.isEmpty() ? 0 : position % list.size();
    }

    @Override
    public int getItemCount() {
        return loop && list.size() > 1 ? Integer.MAX_VALUE : list.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int p = realPosition(position);
        bindData(holder, list.get(p), p, list.size());
    }

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
