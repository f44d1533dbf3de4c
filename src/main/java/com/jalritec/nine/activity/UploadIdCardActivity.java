/*
 * Runs a registration step where the user picks either identity-card front and back images or a
 * single passport image, uploads each one as soon as it is picked, and then submits the uploaded
 * values as the user's ID pictures. Clicks route through onViewClicked. Picking a slot opens a
 * single-image cropping gallery; its result stores the local crop path, clears the other document
 * type's fields and asks the presenter to upload the file. The shared tag field remembers which
 * slot the pending upload belongs to, so uploadPhotoSuccess can store the returned value there and
 * checkCanClick can decide whether submitting is allowed. A successful profile update moves on to
 * CongratulationsActivity.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.lihang.smartloadview.SmartLoadingView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.http.request.RequestParams;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideEngine;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.popup.OtherIdentifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadIdCardActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {
    /**
     * Slot tags passed into selectCard and copied into tag; the switch statements compare against
     * them to route picker and upload results to the right field.
     */
    private static final String ID_CARD_FRONT = "ID_CARD_FRONT";
    private static final String ID_CARD_BACK = "ID_CARD_BACK";
    private static final String PASSPORT_FRONT = "PASSPORT_FRONT";
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.layout_id_card_front)
    ConstraintLayout layoutIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.layout_id_card_back)
    ConstraintLayout layoutIdCardBack;
    @BindView(R.id.iv_passport)
    ImageView ivPassport;
    @BindView(R.id.layout_passport)
    ConstraintLayout layoutPassport;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Does the photo uploads and the profile update; its results come back through the view
     * callbacks implemented below.
     */
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    private OtherIdentifications otherIdentifications;
    private boolean isIdCard = true;
    /**
     * Last picker result, handed back as selectionData so the gallery reopens with that image
     * marked.
     */
    private List<LocalMedia> localMedias;
    /**
     * Each holds a local crop path right after a pick, then the value returned by the upload; null
     * or empty means the slot is not ready.
     */
    private String idCardFront, idCardBack, passportFront;
    private RequestParams requestParams;
    /**
     * Slot of the most recent pick; stays null until the first picker result arrives.
     */
    private String tag;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_id_card);
    }

    @Override
    protected void initData() throws Exception {
        // Stores this screen's route under the last-registration-page key in MMKV storage.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/UploadIdCardActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks views up in the current content view, so it has to run after the layout
        // has been set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.btn_next, R.id.tv_no_id_card, R.id.layout_id_card_front, R.id.layout_id_card_back,
        R.id.layout_passport, R.id.iv_close, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Front and back slots pass true to selectCard and the passport slot passes false; skip
        // opens CongratulationsActivity without submitting anything.
        switch (view.getId()) {
            case R.id.btn_next:
                requestUploadIdPic();
                break;
            case R.id.tv_no_id_card:
                initPopup();
                break;
            case R.id.layout_id_card_front:
                selectCard(true, ivIdCardFront, ID_CARD_FRONT);
                break;
            case R.id.layout_id_card_back:
                selectCard(true, ivIdCardBack, ID_CARD_BACK);
                break;
            case R.id.layout_passport:
                selectCard(false, ivPassport, PASSPORT_FRONT);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_skip:
                startActivity(new Intent(this, CongratulationsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 提交证件照片
     */
    private void requestUploadIdPic() {
        // Builds a one-entry list: key "idPictures" and an answer holding a JSON array with one
        // front/back object, e.g. front "a" and back "b" give [{"front":"a","back":"b"}]. After a
        // passport upload the value sits in idCardFront, so it goes out as front with back "".
        ArrayList<Map> pictures = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "idPictures");
        List<Map<String, String>> list2 = new ArrayList<>();
        Map<String, String> map2 = new HashMap<>();
        map2.put("front", idCardFront);
        map2.put("back", idCardBack);
        list2.add(map2);
        map.put("answer", GsonUtils.toJson(list2));
        pictures.add(map);
        preferencesPresenter.requestUpdateUserInfo(pictures);
    }

    private void initPopup() {
        // A true answer shows both card slots and hides the passport slot, false does the reverse;
        // the same flag is kept in isIdCard.
        otherIdentifications = new OtherIdentifications(UploadIdCardActivity.this, new OtherIdentifications.isSelectIdCard() {
            @Override
            public void selectOther(boolean isSelect) {
                if (isSelect) {
                    layoutIdCardBack.setVisibility(View.VISIBLE);
                    layoutIdCardFront.setVisibility(View.VISIBLE);
                    layoutPassport.setVisibility(View.GONE);
                } else {
                    layoutIdCardBack.setVisibility(View.GONE);
                    layoutIdCardFront.setVisibility(View.GONE);
                    layoutPassport.setVisibility(View.VISIBLE);
                }
                isIdCard = isSelect;
            }
        });
        otherIdentifications.showPopupWindow();
    }

    /**
     *
     * @param isIdCard 选择的是不是身份证
     */
    private void selectCard(boolean isIdCard, ImageView iv, String tag) {
        // Allows one image in single mode with cropping and compression enabled, so the result's
        // crop path is the file that gets uploaded and previewed.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(1)
            .isCompress(true)
            .minimumCompressSize(120)
            .isMultipleSkipCrop(true)
            .selectionMode(PictureConfig.SINGLE)
            .isEnableCrop(true)
            .isMaxSelectEnabledMask(true)
            .setRecyclerAnimationMode(1)
            .selectionData(localMedias)
            .forResult(new OnResultCallbackListener() {
                @Override
                public void onResult(List result) {
                    if (localMedias == null) {
                        localMedias = new ArrayList<>();
                    }
                    localMedias.clear();
                    // The field now points at the picker's own result list, which the next
                    // selectionData call hands back.
                    localMedias = result;
                    // uploadPhotoSuccess and checkCanClick read the activity field to know which
                    // slot the upload result belongs to.
                    UploadIdCardActivity.this.tag = tag;
                    // A slot holding a local path cannot be submitted until its upload returns.
                    btnNext.setSmartClickable(false);
                    switch (tag) {
                        case ID_CARD_FRONT:
                            // Reads the first item, since single selection mode yields one image
                            // per result. Picking another slot before this upload returns
                            // overwrites tag, so the reply is filed under the newer slot.
                            idCardFront = localMedias.get(0).getCutPath();
                            // A fresh RequestParams per pick, carrying the crop path as "file" and
                            // the image type "idPicture".
                            requestParams = new RequestParams();
                            requestParams.put("file", idCardFront);
                            requestParams.put("imgType", "idPicture");
                            preferencesPresenter.requestUploadPhoto(requestParams);
                            break;
                        case ID_CARD_BACK:
                            idCardBack = localMedias.get(0).getCutPath();
                            requestParams = new RequestParams();
                            requestParams.put("file", idCardBack);
                            requestParams.put("imgType", "idPicture");
                            preferencesPresenter.requestUploadPhoto(requestParams);
                            break;
                        case PASSPORT_FRONT:
                            passportFront = localMedias.get(0).getCutPath();
                            requestParams = new RequestParams();
                            requestParams.put("file", passportFront);
                            requestParams.put("imgType", "idPicture");
                            preferencesPresenter.requestUploadPhoto(requestParams);
                            break;
                        default:
                            break;
                    }
                    // 如果选择的是身份证
                    if (isIdCard) {
                        passportFront = "";
                    } else {
                        idCardFront = "";
                        idCardBack = "";
                    }
                    // Shows the cropped image in the tapped slot with a corner radius of 15.
                    GlideUtil.setRoundImage(getContext(), localMedias.get(0).getCutPath(), iv, 15);
                }

                @Override
                public void onCancel() {
                    // 取消
                }
            });
    }

    @Override
    public void uploadPhotoSuccess(UploadPhotoBean uploadPhotoBean) {
        // The passport value is stored in idCardFront with idCardBack emptied, which is the layout
        // requestUploadIdPic and checkCanClick expect.
        switch (tag) {
            case ID_CARD_FRONT:
                idCardFront = uploadPhotoBean.getResult();
                break;
            case ID_CARD_BACK:
                idCardBack = uploadPhotoBean.getResult();
                break;
            case PASSPORT_FRONT:
                idCardFront = uploadPhotoBean.getResult();
                idCardBack = "";
                break;
            default:
                break;
        }
        checkCanClick();
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // Reached once the presenter reports that the ID pictures were saved to the user's
        // profile.
        startActivity(new Intent(this, CongratulationsActivity.class));
    }

    /**
     * 检测是否可以点击
     */
    public void checkCanClick() {
        // A passport only needs idCardFront. An ID card needs both front and back to be non-empty
        // before the button becomes clickable. tag must already be set by a picker result.
        if (tag.equals(PASSPORT_FRONT) && !TextUtils.isEmpty(idCardFront)) {
            btnNext.setSmartClickable(true);
        } else if (!TextUtils.isEmpty(idCardFront) && !TextUtils.isEmpty(idCardBack)) {
            btnNext.setSmartClickable(true);
        } else {
            // Example: after only the back upload returns, idCardBack is set but idCardFront is
            // empty, so the button stays disabled until the front arrives.
            btnNext.setSmartClickable(false);
        }
    }

}
