/*
 * Lets the user reorder preference categories by drag and drop and saves the order. initData asks
 * the presenter for the stored order, and getRankSuccess turns each tag into a RankingBean with a
 * label and icon and fills the adapter. Dragging records the adapter's current order in dataList.
 * Both Save and back call saveData, which posts the tags in that order and closes the screen after
 * a successful reply.
 */
package com.jalritec.nine.activity;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.RankingAdapter;
import com.jalritec.nine.bean.BaseRequestBean;
import com.jalritec.nine.bean.RankPostBean;
import com.jalritec.nine.bean.RankingBean;
import com.jalritec.nine.bean.post.RankBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.List;

public class PreferenceRankingActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.recycle_list)
    RecyclerView recyclerList;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Order after the latest drag; it stays null or empty until an item has been dropped.
     */
    private List<RankingBean> dataList;
    RankingAdapter adapter;

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    /**
     * Items built from the server order, used as the save order when nothing was dragged.
     */
    private List<RankingBean> list;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_preference_ranking);
    }

    @Override
    protected void initViews() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        // Back also saves, so leaving posts the current order. If the save fails, the screen stays
        // open.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        initRec();
    }
    /**
     * Picks the order to send: the dragged order if there is one, otherwise the loaded list. If
     * neither exists, the screen just closes. Tags are sent in list order, e.g. items MBTI,
     * Salary, Smoke post the list ["MBTI", "Salary", "Smoke"].
     */
    private void saveData() {
        if (dataList == null || dataList.size() == 0) {
            dataList = list;
        }
        if (dataList == null) {
            finish();
            return;
        }
        //保存排序结果
        List<String> postList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            postList.add(dataList.get(i).getTag());
        }
        preferencesPresenter.requestPostRank(new RankBean(postList));
        showLoading();

    }

    /**
     * The screen closes only after the server confirms the order.
     */
    @Override
    public void postRankSortingSuccess(BaseRequestBean baseRequestBean) {
        hideLoading();
        CustomToast.showToastWithLottie(getString(R.string.edit_saved), "save_success.json");
        finish();
    }

    @Override
    public void postRankSortingError(Object o) {
        hideLoading();
        L.showErrorToast(o);
    }

    /**
     * Sets up a vertical list with dragging enabled on the adapter's draggable module.
     */
    private void initRec() {
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankingAdapter(list);
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The background switches from the normal shape to the pressed shape halfway
                    // through a 300 ms animation, marking the picked-up row.
                    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.getView(R.id.layout_user_rank).setBackgroundResource(animation.getAnimatedFraction() < 0.5f ? R.drawable.shape_drag_bg : R.drawable.shape_drag_touch);
                        }
                    });
                    animator.setDuration(300).start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int pos, RecyclerView.ViewHolder viewHolder1, int pos2) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Reverses the start animation, switching back to the normal
                            // background at the halfway point.
                            holder.getView(R.id.layout_user_rank).setBackgroundResource(animation.getAnimatedFraction() < 0.5f ? R.drawable.shape_drag_touch : R.drawable.shape_drag_bg);
                        }
                    });
                    animator.setDuration(300).start();

                    //记录拖动后的顺序
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // Refills dataList with a copy of the adapter's items, which are now in their
                    // dropped order, so dataList does not share the adapter's list.
                    dataList.clear();
                    dataList.addAll(adapter.getData());
                    adapter.getData();
                }
            }
        });
        recyclerList.setAdapter(adapter);
    }



    @Override
    protected void initData() throws Exception {
        // Loads the saved ranking and shows a loading indicator until getRankSuccess or
        // getRankError hides it.
        preferencesPresenter.requestGetRank();
        showLoading();
    }

    @Override
    public void getRankSuccess(RankPostBean rankPostBean) {
        hideLoading();
        // A missing or empty sorting leaves the list as it was. Each known tag maps to a label, an
        // icon and the same tag. A tag not named in the switch is dropped, so a save based on list
        // will not send it back.
        if (rankPostBean.getData() != null && rankPostBean.getData().getSorting().size() > 0) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.clear();
            for (int i = 0; i < rankPostBean.getData().getSorting().size(); i++) {
                switch (rankPostBean.getData().getSorting().get(i)) {
                    case "MBTI":
                        list.add(new RankingBean(getString(R.string.preference_rank_mbti), R.mipmap.rank_icon_mbti, "MBTI"));
                        break;
                    case "Expect":
                        list.add(new RankingBean(getString(R.string.preference_rank_expect), R.mipmap.rank_iconl_search, "Expect"));
                        break;
                    case "Horoscope":
                        list.add(new RankingBean(getString(R.string.preference_rank_hsc), R.mipmap.rank_icon_horoscope, "Horoscope"));
                        break;
                    case "Education":
                        list.add(new RankingBean(getString(R.string.preference_rank_edu), R.mipmap.rank_icon_edu, "Education"));
                        break;
                    case "Salary":
                        list.add(new RankingBean(getString(R.string.preference_rank_sla), R.mipmap.rank_icon_salary, "Salary"));
                        break;
                    case "Alcohol":
                        list.add(new RankingBean(getString(R.string.preference_rank_alc), R.mipmap.rank_icon_alcohol, "Alcohol"));
                        break;
                    case "Smoke":
                        list.add(new RankingBean(getString(R.string.preference_rank_smoke), R.mipmap.rank_icon_smoke, "Smoke"));
                        break;
                }
            }
            // dataList is left alone here, so a save before any drag falls back to this list.
            adapter.replaceData(list);
        }
    }

    @Override
    public void getRankError(Object o) {
        hideLoading();
        L.showErrorToast(o);
    }
}
