/*
 * Shows a pull-to-refresh list of articles fetched through EventPresenter and opens the tapped one
 * in ArticleDetailActivity. initViews wires the RecyclerView, its adapter and the refresh
 * listener. initData and each pull call requestGetArticleList, and the presenter answers through
 * getArticleListSuccess or getArticleListError. The success callback stores the whole response in
 * articleBeanNow and feeds its data list to the adapter, and the click handler reads rows back out
 * of that stored response by position.
 */
package com.jalritec.nine.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.ArticleDetailActivity;
import com.jalritec.nine.bean.ArticleBean;
import com.jalritec.nine.mvp.contract.IEventContract;
import com.jalritec.nine.mvp.presenter.EventPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ArticleFragment extends BaseFragment implements IEventContract.IEventView {

    private BaseQuickAdapter adapter;
    /**
     * Last successful response. Item clicks index into its data list, and rows only reach the
     * adapter from this same response, set just before replaceData.
     */
    private ArticleBean articleBeanNow;
    @InjectPresenter
    EventPresenter eventPresenter;
    @BindView(R.id.recycle_article_message)
    RecyclerView articleList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        articleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                eventPresenter.requestGetArticleList();
            }
        });
    }

    private void initAdapter() {
        // The adapter starts with no data; convert binds the title, guidance and cover image of
        // each DataDTO into an item_article row.
        adapter = new BaseQuickAdapter<ArticleBean.DataDTO, BaseViewHolder>(R.layout.item_article, null) {
            @Override
            protected void convert(BaseViewHolder holder, ArticleBean.DataDTO item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_info, item.getGuidance());
                GlideUtil.pebbleSetImage(getContext(), item.getCoverImage(), (ImageView) holder.getView(R.id.iv_article), R.mipmap.detail_bg_default);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // Positions match articleBeanNow's data because the adapter was filled from that
                // same list in getArticleListSuccess.
                intent.putExtra("url", articleBeanNow.getData().get(position).getUrl());
                intent.putExtra("title", articleBeanNow.getData().get(position).getTitle());
                intent.putExtra("desc", articleBeanNow.getData().get(position).getGuidance());
                // The article url doubles as the share url here, unlike the message list, which
                // sends a separate share url.
                intent.putExtra("shareUrl", articleBeanNow.getData().get(position).getUrl());
                intent.putExtra("imageUrl", articleBeanNow.getData().get(position).getCoverImage());
                startActivity(intent);
            }
        });
        articleList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        eventPresenter.requestGetArticleList();
    }

    @Override
    public void getArticleListSuccess(ArticleBean bean) {
        this.articleBeanNow = bean;
        adapter.replaceData(bean.getData());
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation; getArticleListError does the same, so the indicator
        // stops whether or not the load succeeded.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getArticleListError(Object msg) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_article_message;
    }
}
