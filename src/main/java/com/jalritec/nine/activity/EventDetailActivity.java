/*
 * Shows one event's details and lets the user join it or cancel attendance. initData reads the
 * event id from the launching intent and asks the presenter for the detail. getEventDetailSuccess
 * stores the reply in detailBean, which every later click handler reads, and rebuilds the banner,
 * text, price badge, join button and attendee grid from it. A paid join hands off to a separate
 * screen, while free joins and cancellations go through a popup that calls the presenter. Each
 * success callback, and the matching event-bus message, reloads the detail so the screen shows the
 * new status.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.EventBannerAdapter;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.EventDetailBean;
import com.jalritec.nine.mvp.contract.IEventContract;
import com.jalritec.nine.mvp.presenter.EventPresenter;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.popup.EventWithMemberPopup;
import com.jalritec.nine.popup.NineSharePopup;
import com.jalritec.nine.ui.pup.ByCrayonCommonPopup;
import com.jalritec.nine.ui.pup.EventJoinCancelPopup;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.EventTimeUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDetailActivity extends BaseActivity implements IEventContract.IEventView{

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @InjectPresenter
    EventPresenter eventPresenter;

    @BindView(R.id.banner_vp)
    BannerViewPager bannerViewPager;

    @BindView(R.id.tv_join)
    SmartLoadingView tvJoin;
    @BindView(R.id.tv_attending)
    TextView eventAddress;
    @BindView(R.id.tv_going)
    TextView tvGoing;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_time)
    TextView eventTime;

    @BindView(R.id.tv_crayon)
    TextView tvCrayon;
    @BindView(R.id.event_name)
     TextView eventName;
    @BindView(R.id.iv_host_icon)
    ImageView hostIcon;
    @BindView(R.id.tv_host_name)
    TextView hostName;
    @BindView(R.id.tv_going_title)
    TextView joinUserNum;

    @BindView(R.id.recycle_view_users_icon)
    RecyclerView userIcon;
    @BindView(R.id.iv_going)
    ImageView ivGoing;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.iv_crayon)
    ImageView ivCrayon;

    @BindView(R.id.tv_is_free)
    TextView tvIsFree;
    /**
     * Bound by a raw resource id rather than an R constant; it receives the event's content text.
     */
    @BindView(2131298143)
    TextView eventInfo;

    private EventBannerAdapter eventBannerAdapter;

    private NineSharePopup nineSharePopup;
    private EventWithMemberPopup eventWithMemberPopup;
    /**
     * Set by getEventDetailSuccess; the click handlers dereference it, so they assume a load has
     * completed.
     */
    private EventDetailBean detailBean;

    private EventJoinCancelPopup eventJoinCancelPopup;
    /**
     * Rows currently given to the attendee grid: either the first four sign-ups or all of them,
     * depending on isShowAllUser.
     */
    private List<EventDetailBean.DataDTO.SignUpUserListDTO> userIconData;
    private BaseQuickAdapter baseQuickAdapter;
    private String eventId;
    /**
     * True while the grid is expanded; every detail load resets it to false.
     */
    private boolean isShowAllUser=false;
    private CancelConfirmPop cancelConfirmPop;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_event_detail);
    }

    @Override
    protected void initViews() {
        // Registers with the event bus so joinSuccess receives string messages posted there.
        RegisterEventBus();
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.picture_color_transparent));
        // Pulls the banner up by the status-bar height so it sits behind the transparent status
        // bar.
        BarUtils.subtractMarginTopEqualStatusBarHeight(bannerViewPager);
    }

    @Override
    protected void initData() throws Exception {
        // Kept so each success callback can reload the same event; it is null if the intent
        // carries no such extra.
        eventId = getIntent().getStringExtra("eventId");
        showLoading();
        eventPresenter.requestGetEventDetail(eventId);
    }

    /**
     * Runs on every detail load, so each reload replaces the banner adapter and re-creates the
     * pages from the new image list.
     */
    private void initBannerAdapter(List<String> imgList) {
        eventBannerAdapter = new EventBannerAdapter();
        // Passing the activity lifecycle lets the banner tie its autoplay to the activity's state.
        bannerViewPager.setLifecycleRegistry(getLifecycle());
        bannerViewPager.setPageMargin(getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10));
        bannerViewPager.setCanLoop(true);
        bannerViewPager.setAutoPlay(true);
        bannerViewPager.setIndicatorSliderColor(getContext().getResources().getColor(R.color.res_color_70ffffff),
                getContext().getResources().getColor(R.color.res_color_ffffff));
        bannerViewPager.setIndicatorSlideMode(3);
        bannerViewPager.setPageStyle(0);
        bannerViewPager.setAdapter(eventBannerAdapter);
        bannerViewPager.create(imgList);
    }

@OnClick({R.id.back_button,R.id.iv_going,R.id.iv_share,R.id.layout_host,R.id.tv_bottom})
public void OnClick(View v){
        switch (v.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.iv_going:
                // Toggles the grid. Collapsed shows at most four attendees and expanded shows the
                // whole sign-up list, with the icon switched to match.
                if(!isShowAllUser){
                    userIconData.clear();
                    ivGoing.setImageResource(R.mipmap.event_detail_icon_minimize);
                    userIconData.addAll(detailBean.getData().getSignUpUserList());
                    baseQuickAdapter.replaceData(userIconData);
                    baseQuickAdapter.notifyDataSetChanged();
                    // The scroll is posted so it runs after the grid has laid out its new rows and
                    // tvBottom has its final position.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.smoothScrollTo(0,tvBottom.getBottom());
                        }
                    });
                    isShowAllUser=true;
                }else {
                    userIconData.clear();
                    ivGoing.setImageResource(R.mipmap.event_detail_icon_expand);
                    // Example: with 7 sign-ups the collapsed grid keeps entries 0 to 3; with 3 it
                    // keeps all three.
                    if(detailBean.getData().getSignUpUserList().size()>4){
                        for (int i = 0; i < 4; i++) {
                            userIconData.add(detailBean.getData().getSignUpUserList().get(i));
                        }
                    }else {
                        userIconData.addAll(detailBean.getData().getSignUpUserList());
                    }

                    baseQuickAdapter.replaceData(userIconData);
                    baseQuickAdapter.notifyDataSetChanged();
                    isShowAllUser=false;
                }

                break;
            case R.id.iv_share:
                // Built once from the data loaded at that moment and reused, so later reloads do
                // not change what it shares. It takes the first event image, so that list must not
                // be empty.
                if(nineSharePopup==null){
                    nineSharePopup=new NineSharePopup(this,detailBean.getData().getTitle(),
                            detailBean.getData().getContent(),detailBean.getData().getShareUrl(),detailBean.getData().getEventImages().get(0),
                            "EVENT");
                }
                BuriedPointUtils.buriedPoint("Share_Event");
                nineSharePopup.showPopupWindow();
                break;
            case R.id.layout_host:
                // Opens the host's profile, passing the host id under the shared user-id key.
                Intent intent = new Intent(this, FriendsUserInfoActivity.class);
                intent.putExtra(CommonContent.USER_ID, detailBean.getData().getHostId());
                startActivity(intent);
                break;
        }
}

    @Override
    public void getEventDetailSuccess(EventDetailBean bean) {
        // Stored before the view setup because initJoinUserList and the click handlers read
        // detailBean rather than the parameter.
        detailBean=bean;
        hideLoading();
        initBannerAdapter(bean.getData().getEventImages());
        initInfoData(bean);
        // A price above zero shows the crayon icon and a count such as "X5" for a price of 5; zero
        // or less shows the free label instead.
        if(bean.getData().getPrice()>0){
            ivCrayon.setVisibility(View.VISIBLE);
            tvCrayon.setText("X"+bean.getData().getPrice());
            tvCrayon.setVisibility(View.VISIBLE);
            tvIsFree.setVisibility(View.GONE);
        }else {
            ivCrayon.setVisibility(View.GONE);
            tvCrayon.setVisibility(View.GONE);
            tvIsFree.setText(getString(R.string.event_detail_free));
            tvIsFree.setVisibility(View.VISIBLE);
        }
    }

    private void initInfoData(EventDetailBean bean) {
        // tvBottom is made invisible, not gone, in both branches, so it keeps its place as the
        // scroll target used when the grid expands.
        if(bean.getData().getUserCount()==0){//hide joinUsers
            tvBottom.setVisibility(View.INVISIBLE);
            joinUserNum.setVisibility(View.GONE);
            ivGoing.setVisibility(View.GONE);
            userIcon.setVisibility(View.GONE);
        }else {
            tvBottom.setVisibility(View.INVISIBLE);
            joinUserNum.setVisibility(View.VISIBLE);
            ivGoing.setVisibility(View.VISIBLE);
            userIcon.setVisibility(View.VISIBLE);
        }

        eventName.setText(bean.getData().getTitle());
        tvLocation.setText(bean.getData().getLocation());
        eventInfo.setText(bean.getData().getContent());
        // For example, a user count of 12 gives the who-going label followed by " (12)".
        joinUserNum.setText(getString(R.string.event_detail_who_going)+" ("+bean.getData().getUserCount()+")");
        hostName.setText(bean.getData().getHostInfo().getNickName());
        // A resize query is appended to the avatar address, asking the image service for a
        // 300-pixel-wide version.
        GlideUtil.setImage(this,bean.getData().getHostInfo().getAvatar()+"?x-oss-process=image/resize,w_300",hostIcon);
        initStatus(bean);
        eventTime.setText(EventTimeUtils.getWeek(bean.getData().getStartTime()));
        initJoinUserList(bean.getData().getSignUpUserList());
    }

    private void initJoinUserList(List<EventDetailBean.DataDTO.SignUpUserListDTO> signUpUserList) {
        // Four columns, so the collapsed list of up to four attendees fills exactly one row.
        userIcon.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // A new adapter is built on every load and starts empty; its rows are supplied below
        // through replaceData.
        baseQuickAdapter = new BaseQuickAdapter<EventDetailBean.DataDTO.SignUpUserListDTO, BaseViewHolder>(R.layout.item_user_join,null) {
            @Override
            protected void convert(BaseViewHolder holder, EventDetailBean.DataDTO.SignUpUserListDTO signUpUserListDTO) {
                GlideUtil.setImage(getContext(),signUpUserListDTO.getAvatar(),(ImageView) holder.getView(R.id.iv_user_icon));
                holder.setText(R.id.tv_user_name,signUpUserListDTO.getNickName());
            }
        };
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In the cancel state, which is also the state where joinEvent offers
                // cancellation, tapping an attendee opens that person's profile. In any other
                // state a confirm popup is shown, and its confirm button calls joinEvent.
                if(detailBean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)){
                    Intent intent = new Intent(EventDetailActivity.this, FriendsUserInfoActivity.class);
                    // position indexes userIconData, the list handed to the adapter, so it matches
                    // the row tapped whether the grid is collapsed or expanded.
                    intent.putExtra(CommonContent.USER_ID,userIconData.get(position).getUserId());
                    startActivity(intent);
                }else{if(cancelConfirmPop==null){
                    // The popup is built once and reused, while the handlers below are set again
                    // on every tap and replace the earlier ones.
                    cancelConfirmPop=new CancelConfirmPop(EventDetailActivity.this, "",
                            getString(R.string.profile_viewable_after_you_register_for_this_event),
                            getString(R.string.common_cancel),
                            getString(R.string.sign_up_for_this_event));
                }
                    cancelConfirmPop.setTitleGone();
                    cancelConfirmPop.getTitleImageId().setImageResource(R.mipmap.event_img_check);
                    cancelConfirmPop.getTitleImageId().setVisibility(View.VISIBLE);
                    cancelConfirmPop.setBtnCancelClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelConfirmPop.dismiss();
                        }
                    });
                    cancelConfirmPop.setBtnConfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // joinEvent checks the status itself, so this acts only in the join or
                            // cancel state.
                            joinEvent();
                            cancelConfirmPop.dismiss();
                        }
                    });
                    cancelConfirmPop.showPopupWindow();}


            }
        });

        userIcon.setAdapter(baseQuickAdapter);

        // The list outlives reloads; it is cleared and refilled rather than replaced.
        if(userIconData==null){
            userIconData=new ArrayList<>();
        }
        // Each load resets the grid to collapsed, with the expand icon.
        isShowAllUser=false;
        ivGoing.setImageResource(R.mipmap.event_detail_icon_expand);
        userIconData.clear();
        if(detailBean.getData().getSignUpUserList().size()>4){
            for (int i = 0; i < 4; i++) {
                userIconData.add(detailBean.getData().getSignUpUserList().get(i));
            }
        }else {
            userIconData.addAll(detailBean.getData().getSignUpUserList());
        }
        baseQuickAdapter.replaceData(userIconData);
        baseQuickAdapter.notifyDataSetChanged();

    }

    private void initStatus(EventDetailBean bean) {

        // Signed-up users see the address in blue; others see a placeholder prompt in black.
        if(bean.getData().getSignUp()){
            eventAddress.setTextColor(getResources().getColor(R.color.res_color_2C7EF4));
            eventAddress.setText(bean.getData().getAddress());
        }else {
            eventAddress.setTextColor(getResources().getColor(R.color.res_color_000000));
            eventAddress.setText(getString(R.string.event_detail_show));
        }

        // Only the join state leaves the button clickable, and full, started, cancel and over turn
        // it off. Any other status keeps the text and clickability the button already had.
        if (bean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_JOIN)) {
            tvJoin.setText(getString(R.string.event_detail_join));
            tvJoin.setSmartClickable(true);
        } else if (bean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_FULL)) {
            tvJoin.setText(getString(R.string.event_detail_full));
            tvJoin.setSmartClickable(false);
        }else if (bean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_STARTED)) {
            tvJoin.setText(getString(R.string.event_list_started));
            tvJoin.setSmartClickable(false);
        }else if (bean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)) {
            tvJoin.setText(getString(R.string.event_detail_cancel));
            tvJoin.setSmartClickable(false);
        }else if (bean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_OVER)) {
            tvJoin.setText(getString(R.string.event_detail_over));
            tvJoin.setSmartClickable(false);
        }
        tvJoin.setVisibility(View.VISIBLE);

        // The listener is replaced on every load; it calls joinEvent, which decides what to do
        // from the current status.
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinEvent();
            }
        });

    }

    private void joinEvent() {
        // In the join state, a paid event opens the ByCrayonCommonPopup screen with the event's
        // id, price and title and a detail flag. A free event shows the join popup, and its button
        // asks the presenter to join.
        if (detailBean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_JOIN)) {
            if(detailBean.getData().getPrice()>0){
                Intent intent = new Intent(this, ByCrayonCommonPopup.class);
                intent.putExtra("type",CommonContent.CRAYON_JOIN_EVENT);
                intent.putExtra("eventId",detailBean.getData().getId());
                intent.putExtra("eventPrice",detailBean.getData().getPrice());
                intent.putExtra("eventName",detailBean.getData().getTitle());
                intent.putExtra("isDetail",true);
                startActivity(intent);
            } else{
                // One popup instance serves the join, cancel and success views, and its button
                // handler is reset each time it is used.
                if(eventJoinCancelPopup==null){
                    eventJoinCancelPopup=new EventJoinCancelPopup(this);
                }
                eventJoinCancelPopup.showJoinView();
                eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventPresenter.requestGetJoinEvent(detailBean.getData().getId());
                    }
                });
                eventJoinCancelPopup.showPopupWindow();

            }

        } else if (detailBean.getData().getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)) {
            // In the cancel state the same popup shows its cancel view, and its button asks the
            // presenter to cancel.
            if(eventJoinCancelPopup==null){
                eventJoinCancelPopup=new EventJoinCancelPopup(this);
            }
            eventJoinCancelPopup.showCancelView();
            eventJoinCancelPopup.setTvBtnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventPresenter.requestGetCancelEvent(detailBean.getData().getId());
                }
            });
            eventJoinCancelPopup.showPopupWindow();
        }
    }

    @Override
    public void getJoinEventSuccess(BaseRequestBean bean) {
        // The popup may not exist yet, so it is checked first; the detail is reloaded either way
        // so the status and attendee list update.
        if(eventJoinCancelPopup!=null){
            eventJoinCancelPopup.showJoinSuccessView();
        }
        eventPresenter.requestGetEventDetail(eventId);
    }

    @Override
    public void getCancelEventSuccess(BaseRequestBean bean) {
        if(eventJoinCancelPopup!=null){
            eventJoinCancelPopup.showCancelSuccessView();
        }
        eventPresenter.requestGetEventDetail(eventId);
    }
    /**
     * Runs on the main thread because it touches views. Only the "eventPosDetail" message is
     * handled: it shows the join-success popup, creating the popup if needed, and reloads the
     * detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinSuccess(String joinStatus) {
        if (joinStatus.equals("eventPosDetail")) {
            if(eventJoinCancelPopup==null){
                eventJoinCancelPopup=new EventJoinCancelPopup(this);
            }
            eventJoinCancelPopup.showJoinSuccessView();
            eventJoinCancelPopup.showPopupWindow();
            eventPresenter.requestGetEventDetail(eventId);
        }
    }
}
