/*
 * Shows a pull-to-refresh list of event messages from EventPresenter and opens the tapped one in
 * ArticleDetailActivity. initData and each pull call requestGetMessageList. getMessageSuccess
 * stores the response in eventMessageBean and hands its data to the adapter, and both
 * getMessageSuccess and getMessageError stop the refresh indicator. The click handler reads the
 * tapped row back from eventMessageBean by position.
 */
package com.jalritec.nine.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.ArticleDetailActivity;
import com.jalritec.nine.bean.EventMessageBean;
import com.jalritec.nine.mvp.contract.IEventContract;
import com.jalritec.nine.mvp.presenter.EventPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;

public class MessageFragment extends BaseFragment implements IEventContract.IEventView {

    @BindView(R.id.recycle_article_message)
    RecyclerView messageList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectPresenter
    EventPresenter eventPresenter;

    private BaseQuickAdapter adapter;
    /**
     * Last successful response. Rows only reach the adapter from this same object, so click
     * positions index straight into its data list.
     */
    private EventMessageBean eventMessageBean;

    @Override
    protected int setLayout() {
        return R.layout.fragment_article_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initRecycleView();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                eventPresenter.requestGetMessageList();
            }
        });
    }

    private void initRecycleView() {
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reuses the article screen's fragment layout, but binds item_message rows, which also
        // show a formatted update time.
        adapter = new BaseQuickAdapter<EventMessageBean.DataDTO, BaseViewHolder>(R.layout.item_message, null) {
            @Override
            protected void convert(BaseViewHolder holder, EventMessageBean.DataDTO item) {
                GlideUtil.setImage(getContext(), item.getCoverImage(), (ImageView) holder.getView(2131296987));
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_info, item.getGuidance());
                // updatedAt is a string of epoch milliseconds. Long.parseLong converts it and
                // millis2String formats it as year-month-day; a non-numeric value throws
                // NumberFormatException while the row is being bound.
                holder.setText(R.id.tv_time, TimeUtils.millis2String(Long.parseLong(item.getUpdatedAt()), new SimpleDateFormat("yyyy-MM-dd")));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int j) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("title", eventMessageBean.getData().get(j).getTitle());
                intent.putExtra("desc", eventMessageBean.getData().get(j).getGuidance());
                intent.putExtra("url", eventMessageBean.getData().get(j).getUrl());
                intent.putExtra("imageUrl", eventMessageBean.getData().get(j).getCoverImage());
                // The message row carries its own share url, unlike the article list, which reuses
                // its url.
                intent.putExtra("shareUrl", eventMessageBean.getData().get(j).getShareUrl());
                startActivity(intent);
            }
        });
        messageList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loads the list once when the fragment's data is first initialised, before any pull.
        eventPresenter.requestGetMessageList();
    }

    @Override
    public void getMessageSuccess(EventMessageBean bean) {
        this.eventMessageBean = bean;
        adapter.replaceData(bean.getData());
        adapter.notifyDataSetChanged();
        // Called in getMessageError as well, so a failed reload still ends the pull-to-refresh
        // animation.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getMessageError(Object msg) {
        smartRefreshLayout.finishRefresh();
    }
}
