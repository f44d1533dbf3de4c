/*
 * Shows the online event list and lets the user open, like, join or cancel each event. Each list
 * load goes through the injected EventPresenter with true as the online flag. Loads run on first
 * data setup, on every resume, after each like, unlike, join or cancel result, and when the bus
 * strings "refresh_online" or "eventPosOnLine" arrive. Results arrive in getEventListSuccess or
 * getEventListError, both of which post "finish". dataDTO is the row source that click handlers
 * index by adapter position, and refreshPos remembers the row touched by the last action so the
 * next reload repaints just that row.
 */
package com.jalritec.nine.fragment.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineEventFragment extends BaseFragment implements IEventContract.IEventView {

    @InjectPresenter
    EventPresenter eventPresenter;

    @BindView(R.id.recycle_event)
    RecyclerView eventList;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private EventListAdapter eventListAdapter;
    /**
     * Null until the first non-empty load. Handlers read rows from it by adapter position, so its
     * order must match what the adapter shows.
     */
    private List<EventListBean.DataDTO> dataDTO;
    /**
     * Built on first use and reused. Each show replaces its button listener.
     */
    private EventJoinCancelPopup eventJoinCancelPopup;

    /**
     * Position of the row changed by the last like, unlike, join or cancel confirmation, or -1.
     * getEventListSuccess reads it and resets it.
     */
    private int refreshPos = -1;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Lets finishRefresh and joinSuccess receive bus strings. Both take String, so each sees
        // every string post and acts only on its own value.
        RegisterEventBus();
        initAdapter();
    }

    @Override
    protected void initData() {
        eventPresenter.requestGetEventList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so the list is current after returning from another screen.
        eventPresenter.requestGetEventList(true);

    }

    private void initAdapter() {

        // dataDTO is null at this point; rows are supplied later through setList.
        eventListAdapter = new EventListAdapter(R.layout.item_event, dataDTO);

        // Vertical scrolling of the RecyclerView itself is disabled.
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
                        initJoinClick(dataDTO.get(position),position);
                        break;
                    case R.id.event_like:
                        CustomToast.showToast(""+adapter.getViewByPosition(position, R.id.event_like).getTag(),false);
                        // The position goes along so only this row is repainted after the request
                        // returns.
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
        // Requests the opposite of the current state. For example, a row with like true sends
        // unlike.
        if(dataDTO.getLike()){
            eventPresenter.requestGetUnLikeEvent(dataDTO.getId());
        }else {
            eventPresenter.requestGetLikeEvent(dataDTO.getId());
        }
        // Recorded right away, so the reload triggered by the like or unlike result repaints only
        // this row.
        refreshPos = position;


    }

    //报名与否
    private void initJoinClick(EventListBean.DataDTO dataDTO, int position) {
        // The status must be non-null. JOIN means sign-up is still open.
        if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_JOIN)) {
            //线上活动弹出水晶捏
            if (dataDTO.getPrice()>0){

                // A paid event opens ByCrayonCommonPopup with the price, id, title, position and
                // isOnline true instead of joining at once.
                Intent intent = new Intent(getActivity(), ByCrayonCommonPopup.class);
                intent.putExtra("type", CommonContent.CRAYON_JOIN_EVENT);
                intent.putExtra("eventPrice",dataDTO.getPrice());
                intent.putExtra("eventId",dataDTO.getId());
                intent.putExtra("eventName",dataDTO.getTitle());
                intent.putExtra("eventPos",position);
                intent.putExtra("isOnline",true);

                getActivity().startActivity(intent);
            }else {

                if (eventJoinCancelPopup == null) {
                    eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
                }
                eventJoinCancelPopup.showJoinView();
                // Captures this row, so confirming always joins the event that opened the popup,
                // even after a reload.
                eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventPresenter.requestGetJoinEvent(dataDTO.getId());
                        refreshPos = position;
                    }
                });
                eventJoinCancelPopup.showPopupWindow();
            }
        } else {

                //如果报名满了不再进行弹窗报名
            if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_FULL)||dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_STARTED)) {
                    // Full or started events do nothing on tap.
                    return;
                }
                if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)) {
                    if (eventJoinCancelPopup == null) {
                        eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
                    }
                    eventJoinCancelPopup.showCancelView();
                    // The cancel confirmation also records the row, so the following reload
                    // repaints only it.
                    eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventPresenter.requestGetCancelEvent(dataDTO.getId());
                            refreshPos = position;
                        }
                    });
                    eventJoinCancelPopup.showPopupWindow();

                } else if (dataDTO.getSignUpStatus().equals(CommonContent.EVENT_STATUS_OVER)) {

                }

        }
    }


    @Override
    public void getEventListSuccess(EventListBean result) {
        EventBus.getDefault().post("finish");
        hideLoading();

        // Null or empty data shows the no-data layout and clears the previous rows.
        if (result.getData()!=null&&result.getData().size()>0){
            layoutNoData.setVisibility(View.GONE);
            // Created on the first non-empty load. Clearing and refilling keeps the same object
            // that click handlers index.
            if (dataDTO==null){
                dataDTO = new ArrayList<>();
            }
            dataDTO.clear();
            dataDTO.addAll(result.getData());
            eventListAdapter.setList(dataDTO);
            // Example: joining row 0 leaves refreshPos at 0, so this reload calls
            // notifyItemChanged(0) and sets it back to -1. Otherwise the whole list is repainted.
            if (refreshPos>=0){
                eventListAdapter.notifyItemChanged(refreshPos);
                refreshPos = -1;
            }else {
                eventListAdapter.notifyDataSetChanged();
            }

        }else {
            if (dataDTO!=null){
                dataDTO.clear();
            }
            // The adapter receives a fresh empty list rather than dataDTO, and the no-data layout
            // is shown.
            eventListAdapter.setList(new ArrayList<>());
            layoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getEventListError(Object object) {
        hideLoading();
        EventBus.getDefault().post("finish");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishRefresh(String data) {
        if(data.equals("refresh_online")){
            eventPresenter.requestGetEventList(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinSuccess(String data) {

        switch (data) {
            // Switches the popup to its success view, shows it, then reloads so the row shows its
            // new status.
            case "eventPosOnLine":
                if (eventJoinCancelPopup == null) {
                    eventJoinCancelPopup = new EventJoinCancelPopup(getActivity());
                }
                eventJoinCancelPopup.showJoinSuccessView();
                eventJoinCancelPopup.showPopupWindow();

                eventPresenter.requestGetEventList(true);


                break;
        }
    }

    @Override
    public void getJoinEventSuccess(BaseRequestBean result) {
        // A failure reported by the server inside a success response shows the message and skips
        // the reload.
        if (result.getData()==null&&result.getError()!=null){
            CustomToast.showToast(result.getMessage(),false);
        }else {
            //直接加入报名的回调
            if (eventJoinCancelPopup!=null){
                eventJoinCancelPopup.showJoinSuccessView();
            }
            eventPresenter.requestGetEventList(true);
        }
    }

    @Override
    public void getJoinEventError(Object object) {
        // Join request failures only produce a toast; the list is not reloaded.
        L.showErrorToast(object);
    }

    @Override
    public void getCancelEventSuccess(BaseRequestBean result) {
        // The popup exists only if a join or cancel view was opened earlier.
        if (eventJoinCancelPopup!=null){
            eventJoinCancelPopup.showCancelSuccessView();
        }
        eventPresenter.requestGetEventList(true);

    }

    @Override
    public void getLikeEventSuccess(BaseRequestBean result) {
        // The result body is ignored; the reload carries the new like state.
        eventPresenter.requestGetEventList(true);

    }

    @Override
    public void getUnLikeEventSuccess(BaseRequestBean result) {
        eventPresenter.requestGetEventList(true);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_online;
    }


}
