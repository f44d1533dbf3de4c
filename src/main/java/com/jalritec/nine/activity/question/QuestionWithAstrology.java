/*
 * Lets the user pick star signs from a fixed list of twelve and saves the choice to the profile.
 * initRecycleView builds the EducationBean list and a four-column grid; each tap flips one item's
 * selected flag and re-evaluates whether btn_next is enabled. initData then preselects items whose
 * back value appears in the "horoscope" extra, so initRecycleView must run first. Pressing next
 * sends the selected back values as one JSON answer through the presenter, whose success callback
 * either returns to the edit page or opens QuestionWithFeelInLife.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.commonbase.widget.CustomToast;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.AstrologyAdapter;
import com.jalritec.nine.bean.EducationBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 星座选择页面
 */
public class QuestionWithAstrology extends BaseActivity implements IPreferencesContract.IPreferencesView{
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    @BindView(R.id.recycle_astrology)
    RecyclerView recycleAstrology;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private AstrologyAdapter astrologyAdapter;
    /**
     * Holds the twelve items and their selected flags. Every selection count and the outgoing
     * request are read from this list.
     */
    private List<EducationBean> educationBeanList;
    /**
     * Reused on each next press and cleared first, so it never carries picks from an earlier
     * press.
     */
    private List<String> astrologyList;
    private int oldPosition;//记录最近点击的位置
    /**
     * Read from the intent and false when the extra is absent. In updateUserInfoSuccess it decides
     * between finishing with a result and moving on to the next question.
     */
    private boolean isFromEdit;
    private String horoscope;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_astrology);
    }

    @Override
    protected void initViews() {
        initRecycleView();
    }

    @Override
    protected void initData() throws Exception {
        // Stores this page's route under LAST_REGISTRATION_PAGE each time initData runs.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithAstrology");

        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        horoscope = getIntent().getStringExtra("horoscope");
        // Matching is by substring. For a horoscope string such as ["leo","virgo"], Leo and Virgo
        // become selected and every other item is cleared. A null or empty extra leaves all items
        // unselected, as initAstrologyData built them.
        if (!TextUtils.isEmpty(horoscope)){
            // educationBeanList and astrologyAdapter are created in initRecycleView, so this code
            // throws NullPointerException if initViews has not run first.
            for (int i = 0; i < educationBeanList.size(); i++) {
                if (horoscope.contains(educationBeanList.get(i).getBackValue())){
                    educationBeanList.get(i).setSelected(true);
                }else {
                    educationBeanList.get(i).setSelected(false);
                }
            }
        }
        astrologyAdapter.replaceData(educationBeanList);
        astrologyAdapter.notifyDataSetChanged();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // QuestionWithAstrology_ViewBinding. Those fields are null until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.close, R.id.btn_next,})
    public void onViewClicked(View view) {
        // close leaves without saving and btn_next starts the save. Any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_next:
                requestInfo();
                break;
        }
    }

    private void initAstrologyData() {
        // Clearing first makes a repeat call rebuild the twelve items instead of appending
        // duplicates.
        if (educationBeanList == null) {
            educationBeanList = new ArrayList<>();
        }
        educationBeanList.clear();
        // Each item carries a localized label, an icon, the selected flag, a number from 1 to 12
        // in list order, and the lowercase back value. That back value is matched in initData and
        // sent in requestInfo.
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_aries), getResources().getDrawable(R.mipmap.question_img_a25_aries_selected), false, 1, "aries"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_taurus), getResources().getDrawable(R.mipmap.question_img_a25_taurus_default), false, 2, "taurus"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_gemini), getResources().getDrawable(R.mipmap.question_img_a25_gemini_default), false, 3, "gemini"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_cancer), getResources().getDrawable(R.mipmap.question_img_a25_cancer_default), false, 4, "cancer"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_leo), getResources().getDrawable(R.mipmap.question_img_a25_leo_default), false, 5, "leo"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_virgo), getResources().getDrawable(R.mipmap.question_img_a25_virgo_default), false, 6, "virgo"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_libra), getResources().getDrawable(R.mipmap.question_img_a25_libra_default), false, 7, "libra"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_scorpio), getResources().getDrawable(R.mipmap.question_img_a25_scorpio_default), false, 8, "scorpio"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_sagittarius), getResources().getDrawable(R.mipmap.question_img_a25_sagittarius_default), false, 9, "sagittarius"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_capricorn), getResources().getDrawable(R.mipmap.question_img_a25_capricorn_default), false, 10, "capricorn"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_aquarius), getResources().getDrawable(R.mipmap.question_img_a25_aquarius_default), false, 11, "aquarius"));
        educationBeanList.add(new EducationBean(getString(R.string.question_astrology_pisces), getResources().getDrawable(R.mipmap.question_img_a25_pisces_default), false, 12, "pisces"));
    }

    private void initRecycleView() {
        initAstrologyData();
        recycleAstrology.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        astrologyAdapter = new AstrologyAdapter(R.layout.item_astrology_list, educationBeanList);
        recycleAstrology.setAdapter(astrologyAdapter);
        astrologyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tapped item's flag flips, so several signs can be selected at once, and
                // tapping a selected sign deselects it.
                oldPosition = position;
                //切换点击项的选中状态
                for (int i = 0; i < educationBeanList.size(); i++) {
                    if (i == position) {
                        if (educationBeanList.get(i).isSelected()) {
                            educationBeanList.get(i).setSelected(false);
                        } else {
                            educationBeanList.get(i).setSelected(true);
                        }

                    }
                }
                astrologyAdapter.notifyDataSetChanged();
                checkCanClick();
            }
        });

        astrologyAdapter.notifyDataSetChanged();
    }

    //当至少选择三个时，才可点击
    private void checkCanClick() {
        // For example, with two signs selected the button is disabled. A third selection enables
        // it, and dropping back to two disables it again.
        int selectNums = 0;
        for (int i = 0; i < educationBeanList.size(); i++) {
            if (educationBeanList.get(i).isSelected()) {
                selectNums++;
            }
        }
        if (selectNums < 3) {
            btnNext.setSmartClickable(false);
        } else {
            btnNext.setSmartClickable(true);
        }
    }

    private void requestInfo() {
        if (astrologyList == null) {
            astrologyList = new ArrayList<>();
        }
        astrologyList.clear();
        // Back values are collected in grid order, not tap order. Picking Pisces, then Aries, then
        // Leo gives ["aries","leo","pisces"].
        for (int a = 0; a < educationBeanList.size(); a++) {
            if (educationBeanList.get(a).isSelected()) {
                astrologyList.add(educationBeanList.get(a).getBackValue());
            }
        }

        // This enforces the three-sign minimum independently of the button state, which
        // checkCanClick updates only after item taps. With two selected, the toast shows and
        // nothing is sent.
        if(astrologyList.size() < 3){
            CustomToast.showToast(getString(R.string.question_astrology_toast), false);
            return;
        }
        // The presenter takes a list of key/answer maps. This page sends a single entry whose
        // answer is the JSON array string of back values.
        ArrayList<Map> requestParams = new ArrayList<>();
        Map requestMap = new HashMap();
        requestMap.put("key", "horoscope");
        requestMap.put("answer", GsonUtils.toJson(astrologyList));

        requestParams.add(requestMap);

        preferencesPresenter.requestUpdateUserInfo(requestParams);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean response) {
        // In the edit flow, the result code goes back to the caller and this page closes. During
        // registration the next question opens on top, and this page stays in the back stack.
        if (isFromEdit) {
            /*回传结果给编辑页面*/
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            Intent intent = new Intent(this, QuestionWithFeelInLife.class);
            startActivity(intent);
        }
    }

    @Override
    public void updateUserInfoError(Object error) {
        // Selections are left as they are, so the user can press next again after the error.
        L.showErrorToast(error);
    }
}
