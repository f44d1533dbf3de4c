/*
 * Shows a friends list grouped under initial letters, with a letter bar for jumping between
 * groups, a search box that swaps in a second list of server results, and invite icons that follow
 * a status flag. The fragment asks FriendsPresenter for data, and the presenter answers through
 * the IFriendsView callbacks: the grouped list arrives in getAllFriendsListSuccess, search hits in
 * getSearchFriendsSuccess and invite flags in getDotStatusSuccess. Loads start at setup, on
 * pull-to-refresh and from String events on EventBus, and the dot status is also reloaded in
 * onResume. The listEntities list is rebuilt on each load, and letter-bar scrolling relies on its
 * groups staying in A to Z order.
 */
package com.jalritec.nine.fragment.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.BaseUtils;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.FriendsPendingActivity;
import com.jalritec.nine.activity.FriendsUserInfoActivity;
import com.jalritec.nine.activity.NewFriendsActivity;
import com.jalritec.nine.adapter.AllFriendsAdapter;
import com.jalritec.nine.bean.FriendsBeanWithIndex;
import com.jalritec.nine.bean.FriendsSearchBean;
import com.jalritec.nine.bean.NewFriendsListBeanForBack;
import com.jalritec.nine.bean.RedDotStatusBean;
import com.jalritec.nine.mvp.contract.IFriendsContract;
import com.jalritec.nine.mvp.presenter.FriendsPresenter;
import com.jalritec.nine.util.L;
import com.jalritec.nine.util.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友fragment
 */
public class FriendsFragment extends BaseFragment implements SideBar.OnTouchingLetterChangedListener
        , IFriendsContract.IFriendsView {


    @InjectPresenter
    FriendsPresenter presenter;

    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.iv_new_invite)
    ImageView ivNewInvite;
    @BindView(R.id.layout_title)
    ConstraintLayout layoutTitle;


    @BindView(R.id.tv_new_friends_count)
    TextView tvNewFriendsCount;

    @BindView(R.id.rec_new_friends)
    RecyclerView recNewFriends;

    @BindView(R.id.rec_all_friends)
    RecyclerView recAllFriends;
    @BindView(R.id.rec_search_friends)
    RecyclerView recSearchFriends;

    @BindView(R.id.slide_bar)
    SideBar sideBar;

    @BindView(R.id.group_dialog)
    TextView dialog;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.et_search)
    EditText etSearch;

    private LinearLayoutManager linearLayoutManager;
    private AllFriendsAdapter allFriendsAdapter;
    /**
     * Groups for the main list, one entry per initial letter in A to Z order. It is null until the
     * first successful load, then cleared and refilled on each load.
     */
    private List<NewFriendsListBeanForBack.FriendsListEntity> listEntities;
    private BaseQuickAdapter latestFriendsAdapter;
    private BaseQuickAdapter searchAdapter;


    /**
     * Runs setup in this order: EventBus registration, the grouped list with its first requests,
     * the search box, then the search list.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // FlashMeetEvent's @Subscribe method only receives posted Strings while this fragment is
        // registered with EventBus.
        RegisterEventBus();
        initAllFriendsRec();
        initEditSearch();
        initSearchRec();
        // A pull reloads only the grouped list, not the invite dot. The spinner is stopped by
        // getAllFriendsListSuccess or getAllFriendsLisError, whichever answers.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.requestGetAllFriends();
            }
        });
    }


    /**
     * Builds the adapter for search results. It starts with no data and is filled only by
     * getSearchFriendsSuccess; each row shows name, age, school and work, and opens the friend's
     * profile on tap.
     */
    private void initSearchRec() {
        recSearchFriends.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new BaseQuickAdapter<FriendsSearchBean.DataEntity.FriendsEntity, BaseViewHolder>(R.layout.item_friends, null) {
            @Override
            protected void convert(BaseViewHolder helper, FriendsSearchBean.DataEntity.FriendsEntity item) {
                // Appending an empty string turns a null nickname into the text "null" instead of
                // passing null to setText.
                helper.setText(R.id.tv_user_name, item.getNickName() + "");

                // The literal text YYYY-MM-DD is treated like a missing date, so such rows show an
                // empty age. Any other non-empty value is handed to BaseUtils.getAge.
                if(!TextUtils.isEmpty(item.getAge()) && !item.getAge().equals("YYYY-MM-DD")){
                    helper.setText(R.id.tv_user_age, BaseUtils.getAge(item.getAge()) + "");
                } else {
                    helper.setText(R.id.tv_user_age, "");
                }

                // A null school or work becomes empty text, so a recycled row never keeps the
                // previous friend's values.
                helper.setText(R.id.tv_school,  item.getSchool() == null ? "":item.getSchool());
                helper.setText(R.id.tv_work_position,  item.getWork() == null ? "":item.getWork());

                // The listener is set on every bind, so a recycled row opens the profile of the
                // friend it now shows, passing that friend's id under CommonContent.USER_ID.
                helper.getView(R.id.cl_content).setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), FriendsUserInfoActivity.class);
                    intent.putExtra(CommonContent.USER_ID, item.getId());
                    FriendsFragment.this.startActivity(intent);
                });
                if (item.getAlbumPictures() != null && item.getAlbumPictures().size() > 0) {
                    // Only the first album picture is used. The appended query asks the image
                    // service for a copy resized to 300 pixels wide. With no pictures, the head
                    // image gets the fallback and a load still running for the recycled row stops.
                    GlideUtil.setImage(getContext(), item.getAlbumPictures().get(0) + "?x-oss-process=image/resize,w_300", (ImageView) helper.getView(R.id.iv_head));
                } else {
                    GlideUtil.setImage(getContext(), null, (ImageView) helper.getView(R.id.iv_head));
                }
            }
        };
        recSearchFriends.setAdapter(searchAdapter);
    }

    /**
     * Switches between the grouped list and the search list as the text changes; only
     * onTextChanged does any work.
     */
    private void initEditSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because of the trim, input made only of spaces counts as empty: the grouped list
                // comes back and no request is made. The hidden search list keeps its old rows.
                if(TextUtils.isEmpty(s.toString().trim())){
                    recAllFriends.setVisibility(View.VISIBLE);
                    recSearchFriends.setVisibility(View.GONE);
                }else {
                    recAllFriends.setVisibility(View.GONE);
                    recSearchFriends.setVisibility(View.VISIBLE);
                    // A request is sent for every change with the trimmed text; for example,
                    // typing "ann" sends "a", "an" and "ann". Results land in
                    // getSearchFriendsSuccess.
                    presenter.requestGetSearchFriends(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Starts the first list and dot requests, then ties the letter bar to the dialog TextView and
     * to this fragment's onTouchingLetterChanged.
     */
    private void initAllFriendsRec() {
        presenter.requestGetAllFriends();
        presenter.requestGetDotStatus();
        sideBar.setTextView(dialog);
        // Moves the bar to the top of its parent's drawing and touch order.
        sideBar.bringToFront();
        sideBar.setOnTouchingLetterChangedListener(this);
        initBottomRec();
    }

    private void initBottomRec() {
        recAllFriends.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created with listEntities as it stands now, which is null unless a load has already
        // succeeded. getAllFriendsListSuccess later supplies the rows through replaceData.
        allFriendsAdapter = new AllFriendsAdapter(R.layout.item_friends_head, listEntities);
        recAllFriends.setAdapter(allFriendsAdapter);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_friends;
    }

    @Override
    protected void initData() {

    }


    /**
     * The five ids match the views that the binding class wires to this method.
     */
    @OnClick({R.id.layout_title, R.id.tv_see_all, R.id.iv_bank, R.id.iv_invite, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_all:
                startActivity(new Intent(getActivity(), NewFriendsActivity.class));
                break;
            // Only hides the soft keyboard; the search text and the visible list are left as they
            // are.
            case R.id.iv_bank:
                KeyboardUtils.hideSoftInput(getActivity());
                break;
            // The invite icon, its label and the whole title bar all open FriendsPendingActivity.
            case R.id.iv_invite:
            case R.id.tv_invite:
            case R.id.layout_title:
                startActivity(new Intent(getActivity(), FriendsPendingActivity.class));
                break;
        }
    }

    /**
     * Rebuilds the grouped rows from the response's per-letter getters, checked from A to Z, so
     * the list comes out in alphabetical order for onTouchingLetterChanged. For example, if only
     * A, C and F are non-null, the list holds three entries tagged "A", "C" and "F".
     */
    @Override
    public void getAllFriendsListSuccess(FriendsBeanWithIndex friendsBeanWithIndex) {
        // Ends the spinner whether or not this load came from a pull.
        smartRefresh.finishRefresh();
        if (listEntities == null) {
            listEntities = new ArrayList<>();
        }
        // Cleared rather than replaced, so the same list object is reused across loads.
        listEntities.clear();
        // Only null groups are skipped. A letter whose group is present but empty still gets an
        // entry.
        if (friendsBeanWithIndex.getData().getFriends().getA() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("A",friendsBeanWithIndex.getData().getFriends().getA() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getB() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("B",friendsBeanWithIndex.getData().getFriends().getB() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getC() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("C",friendsBeanWithIndex.getData().getFriends().getC() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getD() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("D",friendsBeanWithIndex.getData().getFriends().getD() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getE() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("E",friendsBeanWithIndex.getData().getFriends().getE() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getF() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("F",friendsBeanWithIndex.getData().getFriends().getF() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getG() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("G",friendsBeanWithIndex.getData().getFriends().getG() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getH() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("H",friendsBeanWithIndex.getData().getFriends().getH() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getI() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("I",friendsBeanWithIndex.getData().getFriends().getI() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getJ() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("J",friendsBeanWithIndex.getData().getFriends().getJ() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getK() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("K",friendsBeanWithIndex.getData().getFriends().getK() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getL() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("L",friendsBeanWithIndex.getData().getFriends().getL() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getM() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("M",friendsBeanWithIndex.getData().getFriends().getM() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getN() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("N",friendsBeanWithIndex.getData().getFriends().getN() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getO() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("O",friendsBeanWithIndex.getData().getFriends().getO() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getP() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("P",friendsBeanWithIndex.getData().getFriends().getP() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getQ() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("Q",friendsBeanWithIndex.getData().getFriends().getQ() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getR() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("R",friendsBeanWithIndex.getData().getFriends().getR() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getS() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("S",friendsBeanWithIndex.getData().getFriends().getS() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getT() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("T",friendsBeanWithIndex.getData().getFriends().getT() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getU() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("U",friendsBeanWithIndex.getData().getFriends().getU() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getV() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("V",friendsBeanWithIndex.getData().getFriends().getV() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getW() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("W",friendsBeanWithIndex.getData().getFriends().getW() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getX() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("X",friendsBeanWithIndex.getData().getFriends().getX() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getY() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("Y",friendsBeanWithIndex.getData().getFriends().getY() ) );
        }
        if (friendsBeanWithIndex.getData().getFriends().getZ() !=null){
            listEntities.add(new NewFriendsListBeanForBack.FriendsListEntity("Z",friendsBeanWithIndex.getData().getFriends().getZ() ) );
        }
        // The adapter gets the refilled list and is told that all rows changed, since groups may
        // have been added, removed or resized.
        allFriendsAdapter.replaceData(listEntities);
        allFriendsAdapter.notifyDataSetChanged();

    }

    /**
     * Only stops the spinner. The rows from the last successful load stay on screen, and no
     * message is shown.
     */
    @Override
    public void getAllFriendsLisError(Object msg) {
        smartRefresh.finishRefresh();
    }


    /**
     * 字母栏点击：滚动到该字母所在的分组，"#"回到顶部
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // "#" is not a letter and has no group, so it goes to the top.
        if (s.equals("#")) {
            recAllFriends.scrollToPosition(0);
        } else {
            // Letters without friends have no group, so the list scrolls to the first group at or
            // after the letter. An offset of 0 puts that row flush with the top of the list.
            int offset = 0;
            // A linear scan is enough because the groups are in A to Z order. With groups A, C and
            // F and a touch on "D", index stops at 2 (F), since "A" and "C" compare below "D".
            int index = 0;
            while (index < allFriendsAdapter.getData().size() && allFriendsAdapter.getData().get(index).getInitial().compareTo(s) < 0) index++;
            ((LinearLayoutManager) recAllFriends.getLayoutManager()).scrollToPositionWithOffset(index, offset);
        }
    }


    /**
     *  获取英文字母首字母位置
     */
    public static String letterPositions(String letter) {
        // 小写
        String result = letter.toLowerCase();
        // Each ASCII letter becomes its position in the alphabet, counting 'a' (code 97) as 1, and
        // any other character is copied unchanged. For example, "Ab-z" gives "12-26".
        StringBuffer buffer = new StringBuffer();
        if (result != null && !"".equals(result)) {
            char[] chars = result.toCharArray();
            for (char c : chars) {
                // The input is already lower-cased, so in practice only a to z match here. Letters
                // outside ASCII, such as accented ones, are copied as they are.
                boolean isMatch = String.valueOf(c).matches("[a-zA-Z]");
                if (isMatch) {
                    int index = c;
                    int n = index - 97 + 1;
                    buffer.append(n);
                } else {
                    buffer.append(c);
                }
            }
            result = buffer.toString();
        }
        return result;
    }

    /**
     * EventBus calls this on the main thread for each String posted while the fragment is
     * registered. "refresh" reloads the list and the dot, "refreshDot" only the dot, and
     * "ADDED_FRIEND_SUCCESS_EVENT" only the list; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FlashMeetEvent(String event) {
        switch (event) {
            case "refresh":
                presenter.requestGetAllFriends();
                presenter.requestGetDotStatus();
                break;
            case "refreshDot":
                presenter.requestGetDotStatus();
                break;
            case "ADDED_FRIEND_SUCCESS_EVENT":
                presenter.requestGetAllFriends();
                break;
            default:
        }
    }


    @Override
    public void getSearchFriendsSuccess(FriendsSearchBean searchBean) {
        // Replaces all search rows with the friends in this answer.
        searchAdapter.replaceData(searchBean.getData().getFriends());
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDotStatusSuccess(RedDotStatusBean redDotStatusBean) {
        // The invite icon and the badge image switch to their active look when either flag is set;
        // for example, taInvite false and myInvite true still shows the red badge.
        if (redDotStatusBean.getData().getTaInvite() || redDotStatusBean.getData().getMyInvite()) {
            ivInvite.setImageResource(R.mipmap.icon_invite_active);
            ivNewInvite.setImageResource(R.mipmap.img_invite_red);
        } else {
            ivInvite.setImageResource(R.mipmap.icon_invite_normal);
            ivNewInvite.setImageResource(R.mipmap.img_invite);
        }
    }

    @Override
    public void getSentFriendsError(Object msg) {
        // Shows the failure as a toast; unlike getAllFriendsLisError, nothing else on screen
        // changes.
        L.showErrorToast(msg);
    }

    @Override
    public void getDotError(Object msg) {
        L.showErrorToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the dot status again each time the fragment resumes, so the invite icons
        // reflect changes made while another screen was in front.
        presenter.requestGetDotStatus();
    }
}
