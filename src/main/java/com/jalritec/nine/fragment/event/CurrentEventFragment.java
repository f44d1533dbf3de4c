/*
 * Lists current events from EventPresenter and lets the user open, join, cancel, like or unlike
 * one. The list is loaded in initData and again on every onResume. Each join, cancel, like or
 * unlike success reloads it through requestGetCurrentEvent(true), and getCurrentEventSuccess
 * copies the rows into the shared dataDTO list that both click handlers index by position.
 * refreshPos carries the row touched by a like or a confirmed join across that round trip, so only
 * that row is redrawn.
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

public class CurrentEventFragment extends BaseFragment implements IEventContract.IEventView {

    @BindView(R.id.recycle_event)
    RecyclerView eventList;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectPresenter
    EventPresenter eventPresenter;
    private EventListAdapter eventListAdapter;
    /**
     * Null until the first non-empty response. After that, the same list object is cleared and
     * refilled on every load, and the click handlers read rows from it by adapter position.
     */
    private List<EventListBean.DataDTO> dataDTO;
    /**
     * Created lazily on the first join or cancel tap and reused afterwards. Its button listener is
     * replaced on each tap, so it acts on the row tapped last.
     */
    private EventJoinCancelPopup eventJoinCancelPopup;
    /**
     * -1 means no single-row update is pending; any other value is the position passed to
     * notifyItemChanged after the next successful reload.
     */
    private int refreshPos = -1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    protected void initData() {
        eventPresenter.requestGetCurrentEvent(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventPresenter.requestGetCurrentEvent(true);
    }

    private void initAdapter() {
        // dataDTO is still null here, so the adapter starts empty until getCurrentEventSuccess
        // calls setList.
        eventListAdapter = new EventListAdapter(R.layout.item_event, dataDTO);
        eventList.setLayoutManager(new LinearLayoutManager(getActivity()));
        eventListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                intent.putExtra("eventId", dataDTO.get(position).getId());
                startActivity(intent);
            }
        });
        // Only these two child ids are delivered to the child click listener below.
        eventListAdapter.addChildClickViewIds(R.id.tv_button, R.id.event_like);
        eventListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_button:
                        initJoinClick(dataDTO.get(position), position);
                        break;
                    case R.id.event_like:
                        initLikeClick(dataDTO.get(position), position);
                        break;
                    default:
                        break;
                }
            }
        });
        eventList.setAdapter(eventListAdapter);
        eventListAdapter.notifyDataSetChanged();
    }

    private void initLikeClick(EventListBean.DataDTO eventDTO, int i) {
        // The current like flag picks the request: a liked event is unliked and an unliked one is
        // liked, and the success callback for either reloads the list.
        if (eventDTO.getLike()) {
            eventPresenter.requestGetUnLikeEvent(eventDTO.getId());
        } else {
            eventPresenter.requestGetLikeEvent(eventDTO.getId());
        }
        // Recorded so the reload that follows redraws only this row. For example, tapping like on
        // row 3 makes the next successful reload call notifyItemChanged(3).
        refreshPos = i;
    }

    private void initJoinClick(EventListBean.DataDTO dataDTO, int position) {
        // Sign-up status picks the popup mode: EVENT_STATUS_JOIN shows the join view and
        // EVENT_STATUS_CANCEL shows the cancel view.
        if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_JOIN)) {
            if (eventJoinCancelPopup == null) {
                eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
            }
            eventJoinCancelPopup.showJoinView();
            eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventPresenter.requestGetJoinEvent(dataDTO.getId());
                    // Set only when the user confirms, so dismissing the popup leaves refreshPos
                    // untouched.
                    refreshPos = position;
                }
            });
            eventJoinCancelPopup.showPopupWindow();
        } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_FULL) || dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_STARTED)) {
            // Full or already started events offer no action
        } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)) {
            if (eventJoinCancelPopup == null) {
                eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
            }
            eventJoinCancelPopup.showCancelView();
            eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel does not set refreshPos, so its reload redraws the whole list unless
                    // an earlier like or join left a position pending.
                    eventPresenter.requestGetCancelEvent(dataDTO.getId());
                }
            });
            eventJoinCancelPopup.showPopupWindow();
        } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_OVER)) {
        }
    }

    @Override
    public void getCurrentEventSuccess(EventListBean bean) {
        hideLoading();
        // Null or empty data clears the current rows, resets refreshPos and shows the no-data
        // layout.
        if (bean.getData() != null && bean.getData().size() > 0) {
            layoutNoData.setVisibility(View.GONE);
            if (dataDTO == null) {
                dataDTO = new ArrayList<>();
            }
            dataDTO.clear();
            dataDTO.addAll(bean.getData());
            eventListAdapter.setList(dataDTO);
            // A pending position from a like or join redraws only that row and is then cleared;
            // otherwise the whole list is redrawn.
            if (refreshPos >= 0) {
                eventListAdapter.notifyItemChanged(refreshPos);
                refreshPos = -1;
            } else {
                eventListAdapter.notifyDataSetChanged();
            }
        } else {
            if (dataDTO != null) {
                dataDTO.clear();
                eventListAdapter.setList(dataDTO);
                eventListAdapter.notifyDataSetChanged();
            }
            refreshPos = -1;
            tvNoData.setText(R.string.event_current_nodata);
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getJoinEventSuccess(BaseRequestBean bean) {
        if (eventJoinCancelPopup != null) {
            // The popup switches to its success view while the list is fetched again.
            eventJoinCancelPopup.showJoinSuccessView();
        }
        eventPresenter.requestGetCurrentEvent(true);
    }

    @Override
    public void getCancelEventSuccess(BaseRequestBean bean) {
        if (eventJoinCancelPopup != null) {
            eventJoinCancelPopup.showCancelSuccessView();
        }
        eventPresenter.requestGetCurrentEvent(true);
    }

    @Override
    public void getLikeEventSuccess(BaseRequestBean bean) {
        eventPresenter.requestGetCurrentEvent(true);

    }

    @Override
    public void getUnLikeEventSuccess(BaseRequestBean bean) {
        eventPresenter.requestGetCurrentEvent(true);

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_online;
    }
}
