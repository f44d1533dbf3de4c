/*
 * Lets the user pick one of five reasons for removing a contact, confirm in a popup, and then
 * sends the contact id and the chosen reason to FriendsPresenter. The reason list is shared by
 * three parts: the adapter renders it, the item-click handler keeps exactly one entry selected,
 * and the confirm handler reads the selected entry's text. On success the presenter's callback
 * posts a "refresh" event and shows a popup whose button deletes the local conversation and opens
 * HomePageActivity. On failure a toast is shown.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.DeleteReasonBean;
import com.jalritec.nine.bean.MessageBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.popup.CancelConfirmPop;
import com.jalritec.nine.popup.DeleteFriendsSuccessPopup;
import com.jalritec.nine.util.ImUtils;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeleteFriendsActivity extends BaseActivity implements IFriendsContract.IFriendsView {

    @InjectPresenter
    FriendsPresenter presenter;

    /**
     * Set only when confirm is pressed, from the selected entry in list.
     */
    private String reason;

    @BindView(R.id.recycle_reason)
    RecyclerView recycleReason;

    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;

    private String userId;

    private String userName;

    private String userIcon;

    private CancelConfirmPop cancelConfirmPop;

    private DeleteFriendsSuccessPopup deleteFriendsSuccessPopup;

    /**
     * Owned by this activity and handed to the adapter as the same list, so changes to the
     * selected flags show after notifyDataSetChanged.
     */
    List<DeleteReasonBean> list;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delete_friend);
    }

    @Override
    protected void initViews() {
        initReasonData();
        initRecycle();
    }

    /**
     * Clearing first keeps the list at five entries if this runs again. The first reason starts
     * selected, so confirm always finds a reason even if the user taps nothing.
     */
    private void initReasonData() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(new DeleteReasonBean(getString(R.string.delete_friend_reson_1), true));
        list.add(new DeleteReasonBean(getString(R.string.delete_friend_reson_2), false));
        list.add(new DeleteReasonBean(getString(R.string.delete_friend_reson_3), false));
        list.add(new DeleteReasonBean(getString(R.string.delete_friend_reson_4), false));
        list.add(new DeleteReasonBean(getString(R.string.delete_friend_reson_5), false));
    }

    private void initRecycle() {


        recycleReason.setLayoutManager(new LinearLayoutManager(this));
        // convert picks the selected or default icon for each row from the bean's flag.
        BaseQuickAdapter<DeleteReasonBean, BaseViewHolder> adapter = new BaseQuickAdapter<DeleteReasonBean, BaseViewHolder>(R.layout.item_delete_reason, list) {
            @Override
            protected void convert(BaseViewHolder helper, DeleteReasonBean item) {
                helper.setText(R.id.tv_reason, item.getReason());
                if (item.isSelected()) {
                    helper.setImageResource(R.id.iv_is_selected, R.mipmap.core_selecter_selected);
                } else {
                    helper.setImageResource(R.id.iv_is_selected, R.mipmap.core_selecter_default);
                }
            }
        };
        recycleReason.setAdapter(adapter);
        // Single choice: selecting a reason clears all others
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, which keeps exactly one
                // row selected. For example, with row 0 selected, tapping row 3 selects row 3,
                // clears rows 0, 1, 2 and 4, and then redraws every row.
                if (!list.get(position).isSelected()) {
                    list.get(position).setSelected(true);
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        userId = getIntent().getStringExtra(CommonContent.USER_ID);
        userName = getIntent().getStringExtra("USERNAME");
        userIcon = getIntent().getStringExtra(CommonContent.USER_ICON);
        // A missing USERNAME extra gives null, which the TextView shows as empty text.
        tvUserName.setText(userName);
        // The icon loads only when the extra is present; the appended query asks the image host
        // for a copy resized to width 300.
        if (null != userIcon) {
            GlideUtil.setImage(this, userIcon + "?x-oss-process=image/resize,w_300", ivUserIcon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                initPopup();
                break;
        }
    }

    /**
     * The confirm popup is created once, and its two handlers are set again each time it opens.
     */
    private void initPopup() {
        if (cancelConfirmPop == null) {
            cancelConfirmPop = new CancelConfirmPop(this, getString(R.string.delete_friend_popup_title), getString(R.string.delete_friend_popup_tips), getString(R.string.common_cancel), getString(R.string.delete_friend_popup_confirm));
        }
        cancelConfirmPop.setBtnCancelClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelConfirmPop.dismiss();
            }
        });
        cancelConfirmPop.setBtnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop keeps the last selected entry, and under the single-selection rule that
                // is the only one.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        reason = list.get(i).getReason();
                    }
                }
                presenter.requestDeleteFriends(userId, reason);
                // The popup closes right after the request starts; the result arrives later
                // through deleteFriendsSuccess or deleteFriendsError.
                cancelConfirmPop.dismiss();
            }
        });
        cancelConfirmPop.showPopupWindow();
    }

    @Override
    public void deleteFriendsSuccess(MessageBean messageBean) {
        if (deleteFriendsSuccessPopup == null) {
            deleteFriendsSuccessPopup = new DeleteFriendsSuccessPopup(this);
        }
        deleteFriendsSuccessPopup.setBtnConfirmClick(view -> {
            // The local conversation is removed only when the user taps the popup button, not as
            // soon as the request succeeds.
            ImUtils.deleteConversation(userId);
            deleteFriendsSuccessPopup.dismiss();
            // HomePageActivity starts without this screen being finished.
            startActivity(new Intent(this, HomePageActivity.class));
        });
        // Posted as soon as the deletion succeeds, before the popup is shown; the event is the
        // plain string "refresh".
        EventBus.getDefault().post("refresh");
        deleteFriendsSuccessPopup.showPopupWindow();
    }

    @Override
    public void deleteFriendsError(Object errorMsg) {
        // Failure shows only a toast, and the selected reason stays as it was, so confirming again
        // resends the same request.
        L.showErrorToast(errorMsg);
    }
}
