/*
 * Shows the offline event list and lets the user open, like, join or cancel each event. Each list
 * load goes through the injected EventPresenter with false as the online flag. Loads run on first
 * data setup, on every resume, after each like, unlike, join or cancel result, and when the bus
 * strings "refresh_offline" or "eventPosOffLine" arrive. Results come back to getEventListSuccess
 * or getEventListError, and both post "finish" on the bus. Click handlers read rows from dataDTO
 * by adapter position, and refreshPos carries the row touched by the last action so the next
 * reload can repaint only that row.
 */
package com.jalritec.nine.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EventDetailActivity;
import com.jalritec.nine.adapter.EventListAdapter;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.EventListBean;
import com.jalritec.nine.mvp.contract.IEventContract;
import com.jalritec.nine.mvp.presenter.EventPresenter;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.ui.pup.EventJoinCancelPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OffLineFragment extends BaseFragment implements IEventContract.IEventView {

    private boolean isOnline = true;

    @InjectPresenter
    EventPresenter eventPresenter;

    @BindView(R.id.recycle_event)
    RecyclerView eventList;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.layout_parent)
    ConstraintLayout layoutParent;
    private EventListAdapter eventListAdapter;
    /**
     * Starts null and is created on the first non-empty load. Click handlers read rows from it by
     * adapter position, so it must hold the rows in the order the adapter shows them.
     */
    private List<EventListBean.DataDTO> dataDTO;
    /**
     * Created lazily on first use and reused for the join, cancel and success views. Its button
     * listener is replaced each time it is shown.
     */
    private EventJoinCancelPopup eventJoinCancelPopup;


    /**
     * Adapter position of the row changed by the last like, unlike or confirmed free join, or -1
     * when there is none. getEventListSuccess consumes it and resets it to -1.
     */
    private int refreshPos = -1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Registering here lets finishRefresh and joinSuccess receive posted strings. Both
        // subscribe to String, so each sees every string post, including this fragment's own
        // "finish", and filters by value.
        RegisterEventBus();
        initAdapter();
    }

    @Override
    protected void initData() {
        eventPresenter.requestGetEventList(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again on each resume, so it is current after returning from the detail
        // or paid-join screen.
        eventPresenter.requestGetEventList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishRefresh(String data) {
        if(data.equals("refresh_offline")){
            eventPresenter.requestGetEventList(false);
        }
    }

    private void initAdapter() {

        // dataDTO is still null here; real rows reach the adapter later through setList.
        eventListAdapter = new EventListAdapter(R.layout.item_event, dataDTO);

        // The RecyclerView itself never scrolls vertically.
        eventList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        //item点击跳转详情页面进行报名
        eventListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                intent.putExtra("eventId",dataDTO.get(position).getId());
                startActivity(intent);
            }
        });


        //item子view点击事件
        eventListAdapter.addChildClickViewIds(R.id.tv_button, R.id.event_like);
        eventListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_button:
                        // Passes the position along so it can be kept for a single-row repaint
                        // once the request returns.
                        initJoinClick(dataDTO.get(position), position);
                        break;
                    case R.id.event_like:
                        initLikeClick(dataDTO.get(position), position);
                        break;
                }
            }
        });
        eventList.setAdapter(eventListAdapter);
        eventListAdapter.notifyDataSetChanged();


    }

    //点赞状态切换
    private void initLikeClick(EventListBean.DataDTO dataDTO, int position) {
        // Sends the opposite of the row's current state. For example, a liked row sends unlike,
        // and the presenter's callback then reloads the list.
        if (dataDTO.getLike()) {
            eventPresenter.requestGetUnLikeEvent(dataDTO.getId());
        } else {
            eventPresenter.requestGetLikeEvent(dataDTO.getId());
        }
        // Set as soon as the request is sent, so the reload after the like result repaints only
        // this row.
        refreshPos = position;
    }

    //报名与否
    private void initJoinClick(EventListBean.DataDTO dataDTO, int position) {
        // The status must be non-null. JOIN means the user can still sign up.
        if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_JOIN)) {
            // A paid event opens the ByCrayonCommonPopup screen with the event id, price, title,
            // position and isOnline false instead of joining directly.
            if (dataDTO.getPrice() > 0) {

                //线下活动质押水晶弹窗
                Intent intent = new Intent(getActivity(), ByCrayonCommonPopup.class);
                intent.putExtra("type", CommonContent.CRAYON_JOIN_EVENT);
                intent.putExtra("eventId", dataDTO.getId());
                intent.putExtra("eventPrice", dataDTO.getPrice());
                intent.putExtra("eventName", dataDTO.getTitle());
                intent.putExtra("eventPos", position);
                intent.putExtra("isOnline", false);
                getActivity().startActivity(intent);


            } else {

                if (eventJoinCancelPopup == null) {
                    eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
                }
                eventJoinCancelPopup.showJoinView();
                // The listener captures this row, so the button acts on the event that opened the
                // popup even if the list reloads meanwhile.
                eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventPresenter.requestGetJoinEvent(dataDTO.getId());
                        // Recorded only when the user confirms, not when the popup opens.
                        refreshPos = position;
                    }
                });
                eventJoinCancelPopup.showPopupWindow();
            }
        } else {
            //如果报名满了不再进行弹窗报名
            if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_FULL)||dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_STARTED)) {
                // Full or already started events ignore the button tap.
                return;
            }
            // CANCEL lets a signed-up user withdraw. refreshPos is left untouched here, so the
            // reload after cancelling repaints the whole list.
            if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)) {
                if (eventJoinCancelPopup == null) {
                    eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
                }
                eventJoinCancelPopup.showCancelView();
                eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventPresenter.requestGetCancelEvent(dataDTO.getId());
                    }
                });
                eventJoinCancelPopup.showPopupWindow();

            } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_OVER)) {

            }
        }
    }

    @Override
    public void getEventListSuccess(EventListBean result) {
        // Posted before any checks, and also on error, so listeners waiting for the load to end
        // are told in both cases.
        EventBus.getDefault().post("finish");
        hideLoading();
        // Null or empty data shows the no-data layout and clears rows from the previous load out
        // of dataDTO and the adapter.
        if (result.getData() != null && result.getData().size() > 0) {
            layoutNoData.setVisibility(View.GONE);
            // Created on the first non-empty load and then reused. Clearing and refilling it keeps
            // the same list object that the click handlers read.
            if (dataDTO == null) {
                dataDTO = new ArrayList<>();
            }
            dataDTO.clear();
            dataDTO.addAll(result.getData());
            eventListAdapter.setList(dataDTO);
            // Example: liking row 3 sets refreshPos to 3, so this reload calls
            // notifyItemChanged(3) and resets it to -1. Any other reload repaints every row.
            if (refreshPos >= 0) {
                eventListAdapter.notifyItemChanged(refreshPos);
                refreshPos = -1;
            } else {
                eventListAdapter.notifyDataSetChanged();
            }

        } else {
            layoutNoData.setVisibility(View.VISIBLE);
            if (dataDTO != null) {
                dataDTO.clear();
            }
            eventListAdapter.setList(dataDTO);
            eventListAdapter.notifyDataSetChanged();
            refreshPos = -1;
        }
    }

    @Override
    public void getEventListError(Object object) {
        hideLoading();
        EventBus.getDefault().post("finish");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinSuccess(String data) {

        switch (data) {
            case "eventPosOffLine":
                if (eventJoinCancelPopup == null) {
                    eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
                }
                eventJoinCancelPopup.showJoinSuccessView();
                // Shown only when not already visible, since the popup can still be open from the
                // join step.
                if (!eventJoinCancelPopup.isShowing()) {
                    eventJoinCancelPopup.showPopupWindow();
                }
                // Reloads so the joined row shows its new sign-up status.
                eventPresenter.requestGetEventList(false);
                break;
        }
    }

    @Override
    public void getJoinEventSuccess(BaseRequestBean result) {
        // A success callback can still carry a server-side failure. No data plus an error object
        // shows the server's message and skips the reload.
        if (result.getData() == null && result.getError() != null) {
            CustomToast.showToast(result.getMessage(), false);
        } else {
            //直接加入报名的回调
            if (eventJoinCancelPopup != null) {
                eventJoinCancelPopup.showJoinSuccessView();
            }
            eventPresenter.requestGetEventList(false);
        }
    }

    @Override
    public void getCancelEventSuccess(BaseRequestBean result) {
        // The popup exists only if a join or cancel view was shown earlier in this fragment.
        if (eventJoinCancelPopup != null) {
            eventJoinCancelPopup.showCancelSuccessView();
        }
        eventPresenter.requestGetEventList(false);
    }

    @Override
    public void getLikeEventSuccess(BaseRequestBean result) {
        // The like result is not inspected; the reload shows the server's new state and repaints
        // only refreshPos when it is set.
        eventPresenter.requestGetEventList(false);

    }

    @Override
    public void getUnLikeEventSuccess(BaseRequestBean result) {
        eventPresenter.requestGetEventList(false);
    }

    @Override
    protected int setLayout() {

        // Uses the same layout as the online list; both fragments bind recycle_event and
        // layout_no_data from it.
        return R.layout.fragment_online;
    }


}
