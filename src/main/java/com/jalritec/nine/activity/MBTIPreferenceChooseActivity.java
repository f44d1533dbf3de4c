/*
 * Lets the user pick preferred MBTI types from a two-column grid and saves the choice.
 * initRecycleView builds sixteen fixed entries, each with a user-choice and a system-choice flag.
 * initData asks the presenter for stored data. getMbtiSuccess marks recommended types and
 * previously saved ones in the same list and redraws it. Tapping an entry's selector flips its
 * user flag. Confirm collects the flagged names into JSON and sends one key/answer pair to the
 * presenter. updateUserInfoSuccess closes the screen once saving succeeds. The click listeners,
 * requestInfo and getMbtiSuccess all read and change the one shared list field.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.MbtiSettingAdapter;
import com.jalritec.nine.bean.MbtiPreferenceBean;
import com.jalritec.nine.bean.MbtiiDataBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.ui.pup.WebPreviewPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBTIPreferenceChooseActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.recycle_mbti)
    RecyclerView mbtiRecycleView;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    MbtiSettingAdapter mbtiSettingAdapter;
    /**
     * The single source of truth for the grid; its entries are changed in place and handed back to
     * the adapter after each change.
     */
    private List<MbtiiDataBean> list;
    /**
     * Raw list of the chosen type names, reused between confirms and cleared each time.
     */
    private List mbtiList;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mbti_preference_choose);
    }

    @Override
    protected void initViews() {
        initRecycleView();
    }

    private void initRecycleView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);
        mbtiRecycleView.setLayoutManager(layoutManager);
        // The list field is still null here; the sixteen entries reach the adapter through
        // replaceData at the end of this method. The listeners read the field when clicked, so
        // they see the filled list.
        mbtiSettingAdapter = new MbtiSettingAdapter(R.layout.item_mbti_choos_view, list);
        mbtiRecycleView.setAdapter(mbtiSettingAdapter);
        mbtiSettingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the entry's type name, for example "INFP", under the "url" key.
                Intent intent = new Intent(MBTIPreferenceChooseActivity.this, WebPreviewPopup.class);
                intent.putExtra("url", list.get(position).getName());
                startActivity(intent);
            }
        });

        // Only taps on iv_is_selected are reported to the child listener; other taps go to the
        // item listener above.
        mbtiSettingAdapter.addChildClickViewIds(R.id.iv_is_selected);
        mbtiSettingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_is_selected) {
                    // Flips the user flag, for example from false to true for "ENTJ", then redraws
                    // the whole grid; the system flag is left unchanged.
                    if (list.get(position).isUserChoose()) {
                        list.get(position).setUserChoose(false);
                        mbtiSettingAdapter.replaceData(list);
                        mbtiSettingAdapter.notifyDataSetChanged();
                    } else {
                        list.get(position).setUserChoose(true);
                        mbtiSettingAdapter.replaceData(list);
                        mbtiSettingAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Order here fixes grid order and the order of names in the saved JSON; both flags start
        // false.
        list = new ArrayList<>();
        list.add(new MbtiiDataBean("INFP", false, false, R.mipmap.mbti_img_infp_big));
        list.add(new MbtiiDataBean("ENFP", false, false, R.mipmap.mbti_img_enfp_big));
        list.add(new MbtiiDataBean("INFJ", false, false, R.mipmap.mbti_img_infj_big));
        list.add(new MbtiiDataBean("ENFJ", false, false, R.mipmap.mbti_img_enfj_big));
        list.add(new MbtiiDataBean("INTP", false, false, R.mipmap.mbti_img_intp_big));
        list.add(new MbtiiDataBean("ENTP", false, false, R.mipmap.mbti_img_entp_big));
        list.add(new MbtiiDataBean("INTJ", false, false, R.mipmap.mbti_img_intj_big));
        list.add(new MbtiiDataBean("ENTJ", false, false, R.mipmap.mbti_img_entj_big));
        list.add(new MbtiiDataBean("ISFP", false, false, R.mipmap.mbti_img_isfp_big));
        list.add(new MbtiiDataBean("ESFP", false, false, R.mipmap.mbti_img_esfp_big));
        list.add(new MbtiiDataBean("ISTP", false, false, R.mipmap.mbti_img_istp_big));
        list.add(new MbtiiDataBean("ESTP", false, false, R.mipmap.mbti_img_estp_big));
        list.add(new MbtiiDataBean("ISFJ", false, false, R.mipmap.mbti_img_isfj_big));
        list.add(new MbtiiDataBean("ESFJ", false, false, R.mipmap.mbti_img_esfj_big));
        list.add(new MbtiiDataBean("ISTJ", false, false, R.mipmap.mbti_img_istj_big));
        list.add(new MbtiiDataBean("ESTJ", false, false, R.mipmap.mbti_img_estj_big));
        mbtiSettingAdapter.replaceData(list);
    }

    @Override
    protected void initData() throws Exception {
        // The reply arrives in getMbtiSuccess, which matches names against the entries built
        // above.
        preferencesPresenter.requestGetMbti();
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_confirm:
                requestInfo();
                break;

        }
    }

    /**
     * Rebuilds the name list from scratch so an earlier confirm cannot leave stale names behind.
     */
    private void requestInfo() {
        if (mbtiList == null) {
            mbtiList = new ArrayList();
        }
        mbtiList.clear();
        // Walks the list in grid order; with only ENFP and ISTJ flagged the result is
        // ["ENFP","ISTJ"], and with nothing flagged it is [].
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isUserChoose()) {
                mbtiList.add(list.get(i).getName());
            }
        }
        // Sends one map holding key "MBTIPreference" and the JSON array text as answer, wrapped in
        // a one-element list.
        ArrayList<Map> tempList = new ArrayList<>();
        Map tempMap = new HashMap();
        tempMap.put("key", "MBTIPreference");
        tempMap.put("answer", GsonUtils.toJson(mbtiList));
        tempList.add(tempMap);
        preferencesPresenter.requestUpdateUserInfo(tempList);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {
        finish();
    }

    @Override
    public void getMbtiSuccess(MbtiPreferenceBean bean) {
        hideLoading();
        // Each recommended name is compared with all sixteen names; names not among them are
        // ignored, and repeats just set the same flag again.
        if (bean.getData().getRecommendSet() != null) {
            for (int i = 0; i < bean.getData().getRecommendSet().size(); i++) {
                for (int n = 0; n < list.size(); n++) {
                    if (bean.getData().getRecommendSet().get(i).equals(list.get(n).getName())) {
                        list.get(n).setSystemChoose(true);
                    }
                }
            }
        }
        // Saved preferences only ever set user flags to true, so taps made before this reply stay
        // selected.
        if (bean.getData().getMbtiPreference() != null) {
            for (int i = 0; i < bean.getData().getMbtiPreference().size(); i++) {
                for (int n = 0; n < list.size(); n++) {
                    if (bean.getData().getMbtiPreference().get(i).equals(list.get(n).getName())) {
                        list.get(n).setUserChoose(true);
                    }
                }
            }
        }
        // Hands the updated list back and redraws every cell so both flag changes show.
        mbtiSettingAdapter.replaceData(list);
        mbtiSettingAdapter.notifyDataSetChanged();

    }
}
