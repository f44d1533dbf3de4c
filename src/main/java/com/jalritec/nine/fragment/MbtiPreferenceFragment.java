/*
 * Shows the sixteen MBTI types in a two-column grid and lets the user tick the ones they prefer.
 * initViews builds the grid and a fixed list of types, then initData asks the presenter for the
 * saved preferences, and getMbtiSuccess marks recommended and chosen entries on that same list.
 * The list field is shared by the click handlers, the server reply and requestInfo, which turns
 * the ticked names into one update sent through the presenter. The list must exist before the
 * reply arrives or requestInfo runs, because both walk it.
 */
package com.jalritec.nine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalritec.commonbase.base.BaseFragment;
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

public class MbtiPreferenceFragment extends BaseFragment implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.recycle_mbti)
    RecyclerView mbtiRecycleView;
    /**
     * Shared state for the grid: one MbtiiDataBean per type, changed in place by taps and by the
     * server reply.
     */
    private List<MbtiiDataBean> list;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    MbtiSettingAdapter mbtiSettingAdapter;
    /**
     * Reused buffer of chosen names, cleared on each requestInfo call.
     */
    private List mbtiList;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mbti_preference;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initRecycleView();
    }

    @Override
    protected void initData() {
        preferencesPresenter.requestGetMbti();
    }

    private void initRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mbtiRecycleView.setLayoutManager(manager);
        mbtiSettingAdapter = new MbtiSettingAdapter(R.layout.item_mbti_choos_view, list);
        mbtiRecycleView.setAdapter(mbtiSettingAdapter);
        // The handlers read the list field at click time, so they see the list assigned further
        // down.
        mbtiSettingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the tapped type's name, for example INFP, as the url extra.
                Intent intent = new Intent(getActivity(), WebPreviewPopup.class);
                intent.putExtra("url", ((MbtiiDataBean) list.get(position)).getName());
                startActivity(intent);
            }
        });
        // Only the selection icon is registered for child clicks, so a tap elsewhere on a cell
        // opens the preview instead.
        mbtiSettingAdapter.addChildClickViewIds(R.id.iv_is_selected);
        mbtiSettingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_is_selected) {
                    // Flips the user's tick for that cell and redraws the whole grid; the
                    // system-chosen flag is left as it was.
                    if (((MbtiiDataBean) list.get(position)).isUserChoose()) {
                        ((MbtiiDataBean) list.get(position)).setUserChoose(false);
                        mbtiSettingAdapter.replaceData(list);
                        mbtiSettingAdapter.notifyDataSetChanged();
                    } else {
                        ((MbtiiDataBean) list.get(position)).setUserChoose(true);
                        mbtiSettingAdapter.replaceData(list);
                        mbtiSettingAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Fresh list in a fixed order; each entry starts with two false flags and its large image,
        // and requestInfo sends names in this order.
        list = new ArrayList<MbtiiDataBean>();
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
        // Hands the built list to the adapter before any server flags are set.
        mbtiSettingAdapter.replaceData(list);
    }

    /**
     * Builds one change entry from the ticked items and sends it. If INFP and ENTJ are ticked,
     * answer becomes the JSON text ["INFP","ENTJ"] in list order, not tap order; with nothing
     * ticked it becomes [].
     */
    public void requestInfo() {
        if (mbtiList == null)
            mbtiList = new ArrayList();
        mbtiList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (((MbtiiDataBean) list.get(i)).isUserChoose())
                mbtiList.add(((MbtiiDataBean) list.get(i)).getName());
        }

        // The update takes a list of key and answer maps; here it holds exactly one, keyed
        // MBTIPreference.
        ArrayList<Map> changeList = new ArrayList<>();
        Map map = new HashMap();
        map.put("key", "MBTIPreference");
        map.put("answer", GsonUtils.toJson(mbtiList));
        changeList.add(map);
        preferencesPresenter.requestUpdateUserInfo(changeList);
    }

    @Override
    public void getMbtiSuccess(MbtiPreferenceBean bean) {
        hideLoading();
        if (bean.getData().getRecommendSet() != null) {
            for (int i = 0; i < bean.getData().getRecommendSet().size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (bean.getData().getRecommendSet().get(i).equals(((MbtiiDataBean) list.get(j)).getName())) {
                        ((MbtiiDataBean) list.get(j)).setSystemChoose(true);
                    }
                }
            }
        }
        if (bean.getData().getMbtiPreference() != null) {
            for (int i = 0; i < bean.getData().getMbtiPreference().size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (bean.getData().getMbtiPreference().get(i).equals(((MbtiiDataBean) list.get(j)).getName())) {
                        ((MbtiiDataBean) list.get(j)).setUserChoose(true);
                    }
                }
            }
        }
        // Redraws the grid once, after both passes.
        mbtiSettingAdapter.replaceData(list);
        mbtiSettingAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean bean) {

    }
}
