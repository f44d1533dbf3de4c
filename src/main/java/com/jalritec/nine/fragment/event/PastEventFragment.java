/*
 * Lists events and turns taps into presenter calls: a row tap opens EventDetailActivity with the
 * row's id, the like icon toggles like or unlike, and the button opens a join or cancel popup
 * chosen by the row's sign-up status. The join, cancel, like and unlike success callbacks all end
 * in requestGetCurrentEvent(false), so the list is reloaded through the presenter rather than
 * edited locally. refreshPos carries the tapped row from a click handler to
 * getCurrentEventSuccess, which then redraws only that row.
 */
package com.jalritec.nine.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EventDetailActivity;
import com.jalritec.nine.adapter.EventListAdapter;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.EventListBean;
import com.jalritec.nine.mvp.contract.IEventContract;
import com.jalritec.nine.mvp.presenter.EventPresenter;
import com.jalritec.nine.ui.pup.EventJoinCancelPopup;

import java.util.ArrayList;
import java.util.List;

public class PastEventFragment extends BaseFragment implements IEventContract.IEventView {

    @InjectPresenter
    EventPresenter eventPresenter;

    @BindView(R.id.recycle_event)
    RecyclerView eventList;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private EventListAdapter eventListAdapter;
    /**
     * Rows behind the adapter; it stays null until a reload returns data. The click handlers index
     * into it by adapter position, so it must hold the rows last given to setList, in the same
     * order.
     */
    private List<EventListBean.DataDTO> dataDTO;
    private EventJoinCancelPopup eventJoinCancelPopup;
    /**
     * Row to redraw after the next reload, or -1 for none; like and join clicks set it, and only a
     * reload that returns data uses it and resets it.
     */
    private int refreshPos = -1;

    @Override
    protected int setLayout() {
        return R.layout.fragment_online;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    protected void initData() {
        eventPresenter.requestGetCurrentEvent(false);
    }

    /**
     * dataDTO is still null when the adapter is built here; rows appear only once
     * getCurrentEventSuccess calls setList.
     */
    private void initAdapter() {
        // 初始化adapter
        eventListAdapter = new EventListAdapter(R.layout.item_event, dataDTO);
        eventList.setLayoutManager(new LinearLayoutManager(getActivity()));
        eventListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent eventDetail = new Intent(getActivity(), EventDetailActivity.class);
                eventDetail.putExtra("eventId", dataDTO.get(position).getId());
                startActivity(eventDetail);
            }
        });
        // Only these two child ids reach onItemChildClick; another clickable view in item_event
        // needs adding here and a case in the switch below.
        eventListAdapter.addChildClickViewIds(R.id.tv_button, R.id.event_like);
        eventListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.event_like:
                        initLikeClick(dataDTO.get(position), position);
                        break;
                    case R.id.tv_button:
                        initJoinClick(dataDTO.get(position), position);
                        break;
                }
            }
        });
        eventList.setAdapter(eventListAdapter);
        eventListAdapter.notifyDataSetChanged();
    }

    /**
     * 处理LIKE状态
     *
     * @param dataDTO
     * @param position
     */
    private void initLikeClick(EventListBean.DataDTO dataDTO, int position) {
        // The request is chosen from the row's current flag, so a tap flips it: liked rows send
        // unlike and others send like.
        if (dataDTO.getLike()) {
            eventPresenter.requestGetUnLikeEvent(dataDTO.getId());
        }else {
            eventPresenter.requestGetLikeEvent(dataDTO.getId());
        }
        this.refreshPos = position;
    }

    /**
     * 处理JOIN状态
     *
     * @param dataDTO
     * @param position
     */
    private void initJoinClick(EventListBean.DataDTO dataDTO, int position) {
        // getSignUpStatus() must be non-null, since equals is called on it. FULL, STARTED and OVER
        // take no action, and a status matching none of the constants is ignored too.
        if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_JOIN)) {
            // 可报名
            if (eventJoinCancelPopup == null) eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
            // One popup instance serves both join and cancel, so each branch switches its view and
            // replaces the button listener before showing it.
            eventJoinCancelPopup.showJoinView();
            // The listener captures this row's id and position; refreshPos is set only when the
            // user confirms, not when the popup opens.
            eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 加入
                    eventPresenter.requestGetJoinEvent(dataDTO.getId());
                    refreshPos = position;
                }
            });
            eventJoinCancelPopup.showPopupWindow();
        } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_FULL) || dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_STARTED)) {
            // 满员或开始

        } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)) {
            // 已报名
            if (eventJoinCancelPopup == null) eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
            eventJoinCancelPopup.showCancelView();
            // Unlike the join path this does not set refreshPos, so the reload after a cancel
            // redraws the whole list.
            eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取消
                    eventPresenter.requestGetCancelEvent(dataDTO.getId());
                }
            });
            eventJoinCancelPopup.showPopupWindow();
        } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_OVER)) {
            // 过期

        }
    }

    @Override
    public void getCurrentEventSuccess(EventListBean eventListBean) {
        hideLoading();
        // With null or empty data, the rows are cleared and the empty-state view is shown.
        if (eventListBean.getData() == null || eventListBean.getData().size() <= 0) {
            // refreshPos is not reset on this branch, so a pending row index waits for a later
            // reload that returns data.
            if (dataDTO != null) dataDTO.clear();
            eventListAdapter.setList(dataDTO);
            tvNoData.setText(R.string.event_current_nodata);
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            // Created once, then cleared and refilled on each reload, so later reloads reuse this
            // list object before handing it to setList.
            if (dataDTO == null) dataDTO = new ArrayList<>();
            dataDTO.clear();
            dataDTO.addAll(eventListBean.getData());
            eventListAdapter.setList(dataDTO);
            // Example: liking row 3 sets refreshPos to 3; the like success reloads, and this
            // branch calls notifyItemChanged(3) and resets refreshPos to -1. A reload with
            // refreshPos at -1 redraws everything instead.
            if (refreshPos >= 0) {
                eventListAdapter.notifyItemChanged(refreshPos);
                refreshPos = -1;
            } else {
                eventListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getJoinEventSuccess(BaseRequestBean baseRequestBean) {
        if (eventJoinCancelPopup != null) {
            eventJoinCancelPopup.showJoinSuccessView();
        }
        eventPresenter.requestGetCurrentEvent(false);
    }

    @Override
    public void getCancelEventSuccess(BaseRequestBean baseRequestBean) {
        if (eventJoinCancelPopup != null) {
            eventJoinCancelPopup.showCancelSuccessView();
        }
        eventPresenter.requestGetCurrentEvent(false);
    }

    @Override
    public void getLikeEventSuccess(BaseRequestBean baseRequestBean) {
        eventPresenter.requestGetCurrentEvent(false);
    }

    @Override
    public void getUnLikeEventSuccess(BaseRequestBean baseRequestBean) {
        eventPresenter.requestGetCurrentEvent(false);
    }

}
