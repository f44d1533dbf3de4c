/*
 * Collects the user's hometown, either from a two-level province/city picker built from the asset
 * area.json or, after toggling isFromChina off, as free text. Watchers on tvProvince and etHome
 * enable the next button. requestInfo sends one {key:"hometown", answer} map through the
 * presenter. On success the province text is saved to MMKV for later edit-mode prefill. In edit
 * mode the activity then returns a result; otherwise it opens the education step with an isBind
 * flag taken from the user's linkedinId.
 */
package com.jalritec.nine.activity.question;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lihang.smartloadview.SmartLoadingView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.JsonUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.CityBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionWithHometown extends BaseActivity implements IPreferencesContract.IPreferencesView {
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.et_home)
    EditText etHome;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Toggled by tv_select / iv_select. True hides etHome and shows the checked icon; false shows
     * etHome, whose text is then sent.
     */
    private boolean isFromChina = true;
    /**
     * Parallel picker data: provinces; each province's cities; each city's districts. Index i of
     * options2Items and options3Items belongs to options1Items.get(i).
     */
    private ArrayList<CityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.Children>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean.Children>>> options3Items = new ArrayList<>();

    /**
     * Rebuilt on every request; it holds the single hometown entry sent.
     */
    private Map<String, String> mapHometown;
    private boolean isFromEdit;

    /**
     * Value of the "homeTown" extra, shown in tvCity in edit mode.
     */
    private String city;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_hometown);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() throws Exception {
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/QuestionWithHometown");
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        city = getIntent().getStringExtra("homeTown");
        if (isFromEdit) {
            // Province comes from the "Province" key that updateUserInfoSuccess writes, with an
            // empty default.
            tvProvince.setText(MmkvUtils.getString("Province",""));
            tvCity.setText(city);
        }
        // Watchers are added after the edit-mode prefill, so those setText calls do not change the
        // button state.
        tvProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank province enables next. Clearing it disables next.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btnNext.setSmartClickable(true);
                } else {
                    btnNext.setSmartClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etHome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty free text disables next only when isFromChina is false, so in picker mode
                // it leaves the button as the province watcher set it.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btnNext.setSmartClickable(true);
                } else {
                    if (isFromChina) {

                    } else {
                        btnNext.setSmartClickable(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.iv_back, R.id.tv_select, R.id.iv_select, R.id.btn_next, R.id.tv_province, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select:
            case R.id.iv_select:
                // tv_select and iv_select share this toggle. The same tap both flips the mode and
                // swaps etHome visibility and the check icon.
                isFromChina = !isFromChina;
                if (isFromChina) {
                    etHome.setVisibility(View.GONE);
                    ivSelect.setImageResource(R.mipmap.core_icon_check_selected);
                } else {
                    etHome.setVisibility(View.VISIBLE);
                    ivSelect.setImageResource(R.mipmap.core_icon_check_default);
                }
                break;
            case R.id.btn_next:
                requestInfo();
                break;
            case R.id.tv_province:
            case R.id.tv_city:
                showPickerView();
                break;
            default:
                break;
        }
    }

    private void requestInfo() {
        // In picker mode the request is always sent. In free-text mode it is sent only when the
        // trimmed etHome text is non-empty; otherwise the tap does nothing.
        if (isFromChina || (!isFromChina && !etHome.getText().toString().trim().isEmpty())) {
            showLoading();
            ArrayList<Map> registBean = new ArrayList<>();
            mapHometown = new HashMap<>();
            mapHometown.put("key", "hometown");
            if (isFromChina) {
                // When tvCity holds exactly this literal, the province name is sent instead of the
                // city name.
                if (tvCity.getText().toString().trim().equals("市辖区")) {
                    mapHometown.put("answer", tvProvince.getText().toString().trim());
                } else {
                    mapHometown.put("answer", tvCity.getText().toString().trim());
                }
            } else {
                mapHometown.put("answer", etHome.getText().toString().trim());
            }
            registBean.add(mapHometown);
            preferencesPresenter.requestUpdateUserInfo(registBean);
        }
    }

    private void showPickerView() {
        // The JSON is read and parsed each time the picker opens.
        initJsonData();
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(QuestionWithHometown.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first two levels are written: text plus area code as the tag on each
                // view, and options3 is ignored. Setting tvProvince's text fires its watcher,
                // which enables next.
                tvProvince.setText(options1Items.get(options1).getPickerViewText());
                tvProvince.setTag(options1Items.get(options1).getAreaCode());
                tvCity.setText(options2Items.get(options1).get(options2).getPickerViewText());
                tvCity.setTag(options2Items.get(options1).get(options2).getAreaCode());
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(R.color.res_color_5017191C)
                .setCancelText(getString(R.string.common_cancel))
                .setSubmitText(getString(R.string.common_confirm))
                .setSubmitColor(ContextCompat.getColor(QuestionWithHometown.this, R.color.res_color_00C4CC))
                .setCancelColor(ContextCompat.getColor(QuestionWithHometown.this, R.color.res_color_8592A6))
                .isRestoreItem(false)
                .setTextColorCenter(ContextCompat.getColor(QuestionWithHometown.this, R.color.res_color_262626))
                .setSelectOptions(0)
                .build();
        //三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        // Reads the asset area.json as a string.
        String JsonData = new JsonUtil().getJson(this, "area.json");//获取assets目录下的json文件数据

        ArrayList<CityBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // options1Items is replaced by the new list, while the city and district lists below are
        // appended to.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean.Children> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityBean.Children>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // A city with null or empty children still gets an empty district list, so
            // provinceAreaList stays index-aligned with cityList.
            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getChildren().get(c));//添加城市
                ArrayList<CityBean.Children> cityAreaList = new ArrayList<>();//该城市的所有地区列表

                if (jsonBean.get(i).getChildren() != null
                        && jsonBean.get(i).getChildren().get(c).getChildren() != null
                        && jsonBean.get(i).getChildren().get(c).getChildren().size() != 0) {
                    cityAreaList.addAll(jsonBean.get(i).getChildren().get(c).getChildren());
                }
                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * Parses a top-level JSON array and maps each element to a CityBean with Gson. On any
     * exception it logs the trace and returns the entries parsed so far, which may be none.
     */
    public ArrayList<CityBean> parseData(String result) {//Gson 解析
        ArrayList<CityBean> detail = new ArrayList<>();
        try {
            org.json.JSONArray data = new org.json.JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // Saved so a later edit-mode visit can restore the province in initData.
        MmkvUtils.put("Province",tvProvince.getText().toString());
        if (isFromEdit) {
            setResult(CommonContent.REQUEST_CODE);
            finish();
        } else {
            Intent intent = new Intent(QuestionWithHometown.this, QuestionWithEducation.class);
            // isBind is false when linkedinId is null or empty and true otherwise.
            if (TextUtils.isEmpty(userInfoBean.getData().getLinkedinId())) {
                intent.putExtra("isBind", false);
            } else {
                intent.putExtra("isBind", true);
            }
            startActivity(intent);
        }
    }

    @Override
    public void updateUserInfoError(Object error) {
        // Leaves the chosen values in place so next can be tapped again.
        hideLoading();
        L.showErrorToast(error);
    }
}
