/*
 * Binds event cards. Each card shows the title, the start time formatted by
 * EventTimeUtils.getWeek, a price or free label, a new badge, a going marker, a like icon and the
 * location. It also shows up to three attendee avatars with a count, a nested image banner whose
 * taps open EventDetailActivity, and an action button styled by sign-up status. convert stores the
 * row's views in fields that the init helpers then read, so the fields must be assigned before
 * those helpers are called.
 */
package com.jalritec.nine.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.NineApplication;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EventDetailActivity;
import com.jalritec.nine.bean.EventListBean;
import com.jalritec.nine.util.EventTimeUtils;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EventListAdapter extends BaseQuickAdapter<EventListBean.DataDTO, BaseViewHolder> {
    /**
     * These view fields are overwritten in convert for the row being bound and then read by the
     * init helpers.
     */
    private Banner bannerViewPager;

    private ImageView userIconOne;
    private ImageView userIconTwo;
    private ImageView userIconThree;
    private TextView joinNum;
    private TextView tvButton;
    /**
     * Replaced by a new inner adapter for each bound row.
     */
    private BaseQuickAdapter adapter;

    public EventListAdapter(int layoutResId, List<EventListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, EventListBean.DataDTO item) {
        helper.setText(R.id.event_name, item.getTitle());
        bannerViewPager = helper.getView(R.id.event_banner);
        // Auto-play is turned off for every event banner.
        bannerViewPager.setAutoPlay(false);
        userIconOne = helper.getView(R.id.join_user_icon_1);
        userIconTwo = helper.getView(R.id.join_user_icon_2);
        userIconThree = helper.getView(R.id.join_user_icon_3);
        joinNum = helper.getView(R.id.event_join_num);
        tvButton = helper.getView(R.id.tv_button);
        // The tag is reset on every bind, so a recycled row carries the current event's id.
        tvButton.setTag(item.getId());
        helper.setText(R.id.event_time, EventTimeUtils.getWeek(item.getStartTime()));
        // Overridden below, where the new badge ends up visible only when the event is new and the
        // user has not signed up; for example, isNew true with signUp true hides it.
        helper.setVisible(R.id.iv_new, item.getIsNew());
        // A positive price shows the crayon icon and "X" followed by the price, so 3 gives "X3";
        // zero or less shows the free label and removes both crayon views.
        if (item.getPrice() > 0) {
            helper.setGone(R.id.tv_free, true);
            helper.setText(R.id.tv_crayons, "X" + item.getPrice());
            helper.setVisible(R.id.tv_crayons, true);
            helper.setVisible(R.id.iv_crayons, true);
        } else {
            helper.setVisible(R.id.tv_free, true);
            helper.setGone(R.id.tv_crayons, true);
            helper.setGone(R.id.iv_crayons, true);
        }
        if (item.getIsNew()) {
            helper.setVisible(R.id.iv_new, !item.getSignUp());
        } else {
            helper.setVisible(R.id.iv_new, false);
        }
        helper.setVisible(R.id.layout_going, item.getSignUp());
        if (item.getLike()) {
            helper.setImageResource(R.id.event_like, R.mipmap.events_icon_like_active);
        } else {
            helper.setImageResource(R.id.event_like, R.mipmap.events_icon_like_default);
        }
        helper.setText(R.id.event_location, item.getLocation());

        // These helpers use the view fields set above, so they must stay after those assignments.
        initJoinUserIcon(item.getSignUpUserList(), item.getUserCount());
        initBannerAdapter(item.getEventImages(), item, helper.getLayoutPosition());
        initTvButton(item);
    }

    /**
     * Matches the status against CommonContent constants. Only JOIN gets the selected shape; full,
     * started, cancel and over share the cancel shape. An unmatched status leaves the button's
     * previous text and background.
     */
    private void initTvButton(EventListBean.DataDTO item) {
        if (item.getSignUpStatus().equals(CommonContent.EVENT_STATUS_JOIN)) {
            tvButton.setText(StringUtils.getString(R.string.event_list_join));
            tvButton.setBackgroundResource(R.drawable.shape_event_selected);
        } else if (item.getSignUpStatus().equals(CommonContent.EVENT_STATUS_FULL)) {
            tvButton.setText(StringUtils.getString(R.string.event_list_full));
            tvButton.setBackgroundResource(R.drawable.shape_event_cancel);
        } else if (item.getSignUpStatus().equals(CommonContent.EVENT_STATUS_STARTED)) {
            tvButton.setText(StringUtils.getString(R.string.event_list_started));
            tvButton.setBackgroundResource(R.drawable.shape_event_cancel);
        } else if (item.getSignUpStatus().equals(CommonContent.EVENT_STATUS_CANCEL)) {
            tvButton.setText(StringUtils.getString(R.string.event_list_cancel));
            tvButton.setBackgroundResource(R.drawable.shape_event_cancel);
        } else if (item.getSignUpStatus().equals(CommonContent.EVENT_STATUS_OVER)) {
            tvButton.setText(StringUtils.getString(R.string.event_detail_over));
            tvButton.setBackgroundResource(R.drawable.shape_event_cancel);
        }
    }

    /**
     * userCount decides how many of the three avatar slots show, and each shown slot reads the
     * matching list entry, so the list must hold that many entries, up to three. For example,
     * userCount 5 shows three avatars and the label "5", while userCount 2 shows two avatars and
     * no label. An empty or null list hides every slot and the label.
     */
    private void initJoinUserIcon(List<EventListBean.DataDTO.SignUpUserListDTO> mList, int userCount) {
        if (mList != null && mList.size() > 0) {
            userIconOne.setVisibility(View.VISIBLE);
            GlideUtil.setImage(getContext(), mList.get(0).getAvatar(), userIconOne);
            if (userCount > 1) {
                userIconTwo.setVisibility(View.VISIBLE);
                GlideUtil.setImage(getContext(), mList.get(1).getAvatar(), userIconTwo);
                if (userCount > 2) {
                    userIconThree.setVisibility(View.VISIBLE);
                    GlideUtil.setImage(getContext(), mList.get(2).getAvatar(), userIconThree);
                    if (userCount > 3) {
                        joinNum.setText("" + userCount);
                        joinNum.setVisibility(View.VISIBLE);
                    } else {
                        joinNum.setVisibility(View.GONE);
                    }
                } else {
                    joinNum.setVisibility(View.GONE);
                    userIconThree.setVisibility(View.GONE);
                }
            } else {
                joinNum.setVisibility(View.GONE);
                userIconThree.setVisibility(View.GONE);
                userIconTwo.setVisibility(View.GONE);
            }
        } else {
            joinNum.setVisibility(View.GONE);
            userIconThree.setVisibility(View.GONE);
            userIconTwo.setVisibility(View.GONE);
            userIconOne.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new indicator and inner adapter on each bind. Each image is tagged with the event
     * id, and tapping it opens EventDetailActivity with that id as the "eventId" extra.
     */
    private void initBannerAdapter(List<String> mList, EventListBean.DataDTO dataDTO, int position) {
        IndicatorView indicatorView = new IndicatorView(getContext())
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_banner, mList) {
            @Override
            protected void convert(@NotNull BaseViewHolder helper, String item) {
                helper.getView(R.id.iv_banner).setTag(dataDTO.getId());
                // Images load with the application context rather than the row's context.
                GlideUtil.pebbleSetImage(NineApplication.sApplication, item, helper.getView(R.id.iv_banner), R.mipmap.detail_bg_default);
            }
        };
        adapter.addChildClickViewIds(R.id.iv_banner);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_banner) {
                    Intent intent = new Intent(getContext(), EventDetailActivity.class);
                    // The tag holds dataDTO's id, so every image in one banner opens the same
                    // event.
                    intent.putExtra("eventId", view.getTag().toString());
                    getContext().startActivity(intent);
                }
            }
        });

        bannerViewPager
                .setIndicator(indicatorView)
                .setAdapter(adapter);
    }
}
