/*
 * Shows the user's newest friends in a paged list with pull-to-refresh and load-more, and opens a
 * friend's profile or the pending-invites screen on tap. initData asks FriendsPresenter for page 0
 * and for the red-dot status, and the presenter answers through getLatestFriendsSuccess,
 * getLatestFriendsError and getDotStatusSuccess. pageNum and isLoadMore are shared between the
 * refresh listeners and those callbacks, and the callbacks read isLoadMore to decide whether a
 * reply replaces the list or is appended. friendsEntityList mirrors the adapter's rows so that a
 * clicked position can be turned into a user id.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.LatestFriendsBean;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.util.TimeAgoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsActivity extends BaseActivity implements IFriendsContract.IFriendsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rec_new_friends)
    RecyclerView recNewFriends;
    @BindView(R.id.iv_new_invite)
    ImageView ivNewInvite;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_invites)
    ConstraintLayout layoutInvites;

    /**
     * Zero-based page index sent with each request: refresh resets it to 0, load-more adds one,
     * and a failed load-more takes one away again.
     */
    int pageNum=0;
    int pageSize=100;
    /**
     * Set by whichever listener sent the last request, so the success and error callbacks can tell
     * a refresh reply from a load-more reply.
     */
    boolean isLoadMore=false;
    /**
     * Holds the same rows as the adapter in the same order; it is created on the first refresh
     * reply and read by the item click handler.
     */
    private List<LatestFriendsBean.DataEntity.FriendsEntity> friendsEntityList;
    @InjectPresenter
    FriendsPresenter friendsPresenter;
    private BaseQuickAdapter adapter;
    private LatestFriendsBean latestFriendsBeanNow;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_friends);
    }

    @Override
    protected void initViews() {
        initRec();

        // A pull-to-refresh starts again from page 0 and marks the reply as a replacement of the
        // whole list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum=0;
            isLoadMore=false;
            friendsPresenter.requestGetLatestFriends(pageNum,pageSize);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The flag is set before the request so that the reply is appended rather than
            // replacing the list.
            isLoadMore=true;
            pageNum++;
            friendsPresenter.requestGetLatestFriends(pageNum,pageSize);
        });

        layoutInvites.setOnClickListener(v->{
            Intent intent=new Intent(NewFriendsActivity.this,FriendsPendingActivity.class);
            startActivity(intent);
        });

    }

    private void initRec() {
        recNewFriends.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; rows arrive later through replaceData or addData in
        // getLatestFriendsSuccess.
        adapter = new BaseQuickAdapter<LatestFriendsBean.DataEntity.FriendsEntity, BaseViewHolder>(R.layout.item_friends, null) {
            @Override
            protected void convert(BaseViewHolder helper, LatestFriendsBean.DataEntity.FriendsEntity item) {
                if(item==null){
                    return;
                }
                //基本信息
                helper.setText(R.id.tv_user_name,item.getNickName());
                // The age view is only written when the age string is non-empty, and it then shows
                // what BaseUtils.getAge returns for it.
                if(!TextUtils.isEmpty(item.getAge())){
                    helper.setText(R.id.tv_user_age,item.getAge()==null?"":""+ BaseUtils.getAge(item.getAge()));
                }
                helper.setText(R.id.tv_friend_time,TimeAgoUtil.getTimeAgo(item.getCreatedAtTimeStamp()));
                helper.setText(R.id.tv_school,item.getSchool()!=null?item.getSchool():"");
                // An empty work position shows the work_confidential string. The server sends it as
                // "workPosition"; "workposition" is read when that one is empty.
                String workPosition=TextUtils.isEmpty(item.getWorkPosition())?item.getWorkposition():item.getWorkPosition();
                if(TextUtils.isEmpty(workPosition)){
                    helper.setText(R.id.tv_work_position,NewFriendsActivity.this.getString(R.string.work_confidential));
                }else {
                    helper.setText(R.id.tv_work_position,workPosition);
                }

                // Only the first album picture is used as the head image, and nothing is loaded
                // when there are none.
                if(item.getAlbumPictures()!=null&&item.getAlbumPictures().size()>0) {
                    GlideUtil.setHeadImage(getContext(), item.getAlbumPictures().get(0), helper.getView(R.id.iv_head),R.mipmap.profile_bg_default);
                }

            }
        };

        // The position indexes friendsEntityList, which works because both success branches keep
        // that list and the adapter aligned.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(getContext(),FriendsUserInfoActivity.class);
            intent.putExtra(CommonContent.USER_ID,friendsEntityList.get(position).getUserId());
            startActivity(intent);
        });

        recNewFriends.setAdapter(adapter);
    }

    @Override
    protected void initData() throws Exception {
        // pageNum is 0 and isLoadMore is false here, so the reply takes the replace branch.
        friendsPresenter.requestGetLatestFriends(pageNum, pageSize);
        friendsPresenter.requestGetDotStatus();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getDotStatusSuccess(RedDotStatusBean dotStatusBean) {
        // The invite icon turns red when either invite flag is set, and the plain icon is restored
        // otherwise.
        if(dotStatusBean.getData().getTaInvite()||dotStatusBean.getData().getMyInvite()){
            ivNewInvite.setImageResource(R.mipmap.img_invite_red);
        }else {
            ivNewInvite.setImageResource(R.mipmap.img_invite);
        }
    }

    @Override
    public void getLatestFriendsSuccess(LatestFriendsBean latestFriendsBean) {
        if(isLoadMore==false){
            smartRefreshLayout.finishRefresh();
            if(friendsEntityList==null){
                friendsEntityList=new ArrayList<>();
            }
            // The list is cleared before refilling so that a refresh never keeps rows from earlier
            // pages.
            friendsEntityList.clear();
            if(latestFriendsBean.getData().getFriends()!=null){
                friendsEntityList.addAll(latestFriendsBean.getData().getFriends());
            }
            // The adapter data is replaced even when the page has no friends.
            adapter.replaceData(new ArrayList<>(friendsEntityList));
            adapter.notifyDataSetChanged();
            // A first page that is also the last closes load-more, so no page is asked for twice.
            if(!latestFriendsBean.getData().isHasMore()){
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else {
            // Rows are appended to both the mirror list and the adapter, so positions stay
            // aligned: 100 rows plus a page of 100 gives 200 in each.
            friendsEntityList.addAll(latestFriendsBean.getData().getFriends());
            adapter.addData(latestFriendsBean.getData().getFriends());
            adapter.notifyDataSetChanged();
            // With more data the footer spinner just stops; otherwise load-more is closed for good
            // until the next refresh.
            if(latestFriendsBean.getData().isHasMore()){
                smartRefreshLayout.finishLoadMore();
            }else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getLatestFriendsError(Object o) {
        // On error the indicators are stopped and a failed load-more page is asked for again next time.
        if(isLoadMore){
            // Example: a load-more for page 2 fails, pageNum goes back to 1, and the next
            // load-more asks for page 2 again.
            pageNum--;
            smartRefreshLayout.finishLoadMore();
        }
        // finishRefresh runs on both paths so that a refresh spinner never stays up after an
        // error.
        smartRefreshLayout.finishRefresh();
    }

}
