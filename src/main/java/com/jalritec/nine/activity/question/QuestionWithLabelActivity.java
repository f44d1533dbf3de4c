/*
 * Lets the user build up to nine skill labels and saves them through PreferencesPresenter under
 * the key "skills". labelList holds the user's labels, followed by the ADD_LABEL marker while
 * there are fewer than nine. The adapter draws the marker as an add button and every other entry
 * as a label with a delete icon. Adding goes through a reused InputLabelPopup and deleting through
 * the delete icon; both end in notifyData, which rebuilds the list, updates the counter and
 * refreshes the adapter. Next either moves straight on to QuestionWithMemory, or sends the labels
 * first and moves on when the save succeeds.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.RequestErrorBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.popup.InputLabelPopup;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionWithLabelActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.recycle_label)
    RecyclerView recycleLabel;
    @BindView(R.id.tv_label_num)
    TextView tvLabelNum;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private BaseQuickAdapter labelAdapter;
    /**
     * Marker entry in labelList that stands for the add button; requestInfo filters it out, so it
     * is never part of the sent skills.
     */
    private static final String ADD_LABEL = "add_label";
    private List<String> labelList;
    private FlexboxLayoutManager manager;

    private InputLabelPopup inputLabelPopup;
    /**
     * Reused for each request and cleared before each fill, so it holds only the labels of the
     * latest request.
     */
    private List<String> skills;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_queestion_with_label);
    }

    @Override
    protected void initViews() {
        initRecycleView();
    }

    @Override
    protected void initData() throws Exception {
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithLabelActivity");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.finish, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Goes straight to QuestionWithMemory without a request only when labelList is
                // null or empty. In every other case requestInfo runs, and the move happens in
                // updateUserInfoSuccess.
                if (labelList == null || labelList.size() == 0)
                    startActivity(new Intent(this, QuestionWithMemory.class));
                else
                    requestInfo();
                break;
            case R.id.finish:
                finish();
                break;
        }
    }

    private void initRecycleView() {
        if (labelList == null) {
            labelList = new ArrayList<>();
        }
        // The list is cleared and seeded with just the marker, so the screen opens showing only
        // the add button.
        labelList.clear();
        if (labelList.size() == 0) {
            labelList.add(ADD_LABEL);
        }
        // Row direction with wrapping lays labels out like chips; vertical scrolling is turned off
        // so the RecyclerView does not scroll its rows.
        manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleLabel.setLayoutManager(manager);
        labelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, labelList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                if (item.equals(ADD_LABEL)) {
                    //如果是添加标签按钮，显示不一样的背景和文字
                    ((ConstraintLayout) helper.getView(R.id.layout_label)).setBackground(getContext().getResources().getDrawable(R.drawable.shape_00cecc_15_stroke));
                    helper.setVisible(R.id.iv_add, true);
                    helper.setVisible(R.id.tv_label, false);
                    helper.setVisible(R.id.iv_delete, false);
                } else {
                    ((ConstraintLayout) helper.getView(R.id.layout_label)).setBackground(getContext().getResources().getDrawable(R.drawable.shape_00cecc_15_solid));
                    helper.setVisible(R.id.iv_add, false);
                    helper.setVisible(R.id.tv_label, true);
                    helper.setVisible(R.id.iv_delete, true);
                    helper.setText(R.id.tv_label, item.toString().trim());
                }

            }
        };
        // Only these two child ids are reported to onItemChildClick; a tap elsewhere on an item is
        // ignored.
        labelAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_add);
        labelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // position indexes labelList, which the adapter was built from; the label
                        // text at that position is passed on so notifyData removes it by value.
                        notifyData(true,labelList.get(position).toString());
                        break;
                    case R.id.iv_add:
                        // The popup and its callback are created once on the first tap and reused
                        // for later taps.
                        if (inputLabelPopup == null) {
                            inputLabelPopup = new InputLabelPopup(getContext(), new InputLabelPopup.selectLabel() {
                                @Override
                                public void selectedLabel(String string) {
                                    // The check is an exact string comparison, so a label that
                                    // differs only by surrounding spaces is accepted even though
                                    // convert shows it trimmed.
                                    for (int i = 0; i < labelList.size(); i++) {
                                        if (string.equals(labelList.get(i))) {
                                            CustomToast.showToast("不能添加相同标签", false);
                                            return;
                                        }
                                    }
                                    notifyData(false,string);
                                }
                            });
                        }
                        inputLabelPopup.showPopupWindow();
                        break;
                }
            }
        });
        recycleLabel.setAdapter(labelAdapter);
    }

    // Removes (isDelete) or appends a label; the add button stays last while there are fewer than 9 entries
    private void notifyData(boolean isDelete, String string) {
        // Entries equal to the deleted label or to the marker are removed here; further down, the
        // marker is put back at the end while fewer than nine entries remain.
        if (isDelete){
            for (int i = 0; i < labelList.size(); i++) {
                if (string.equals(labelList.get(i)) || ADD_LABEL.equals(labelList.get(i).toString())) {
                    labelList.remove(i);
                }
            }
        }else {
            // Assumes the last entry is the marker. That holds whenever the add button was
            // tappable, since the marker is only ever appended at the end.
            labelList.remove(labelList.size() - 1);
            labelList.add(string);

        }
        // The count is taken before the marker is restored, so it counts labels only. Example: [a,
        // c, marker] plus "d" becomes [a, c, d] and shows 3/9. Eight labels plus a ninth show 9/9,
        // and since 9 is not below 9 no marker is added, which hides the add button.
        tvLabelNum.setText(labelList.size() + "/9");
        if (labelList.size() < 9) {
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).equals(ADD_LABEL)) {
                    labelList.remove(i);
                }
            }
            labelList.add(ADD_LABEL);
        }
        labelAdapter.replaceData(labelList);
        labelAdapter.notifyDataSetChanged();
        checkCanClick();
    }

    private void requestInfo() {

        // showLoading here is paired with hideLoading in both presenter callbacks.
        showLoading();
        if (skills == null) {
            skills = new ArrayList<>();
        } else {
            skills.clear();
        }
        for (int i = 0; i < labelList.size(); i++) {
            //当不为添加标签时添加到集合中
            if (!(labelList.get(i).equals(ADD_LABEL))) {
                skills.add(labelList.get(i));
            }
        }
        ArrayList<Map> maps = new ArrayList<>();
        Map<String, Object> map = new HashMap();
        map.put("key", "skills");
        // The answer is the labels serialised as one JSON array string, for example
        // ["design","cooking"].
        map.put("answer", GsonUtils.toJson(skills));
        maps.add(map);
        preferencesPresenter.requestUpdateUserInfo(maps);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        startActivity(new Intent(this, QuestionWithMemory.class));
    }

    @Override
    public void updateUserInfoError(Object info) {
        hideLoading();
        // The message "black list word" gets its own toast; other errors get the generic error
        // toast.
        RequestErrorBean requestErrorBean = new Gson().fromJson(info.toString(), RequestErrorBean.class);
        if (!TextUtils.isEmpty(requestErrorBean.getError().getMessage()) && requestErrorBean.getError().getMessage().equals("black list word")) {
            CustomToast.showToast(StringUtils.getString(R.string.question_label_skills_black_list), false);
        } else {
            L.showErrorToast(info);
        }
    }

    public void checkCanClick() {
        if (labelList.size() < 0) {
            btnNext.setSmartClickable(false);
        } else {
            btnNext.setSmartClickable(true);
        }
    }
}
