/*
 * Registration or edit step that gets one real photo of the user from the camera or the gallery
 * through PictureSelector, uploads it, and saves the uploaded result to the profile. Control runs
 * as a chain: a picker result goes to uploadImg, which shows loading and calls requestUploadPhoto;
 * uploadPhotoSuccess then calls requestUpdateUserInfo; updateUserInfoSuccess closes the screen.
 * Loading stays up across both requests and is hidden only by the final success or either error.
 * The isFromEdit extra picks the ending: the congratulations screen during registration, or result
 * code 1001 when editing.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeforeTakePhotoActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /**
     * Last picked media, passed back to the picker as selectionData; null until the first result
     * arrives.
     */
    private List<LocalMedia> localMedias;
    /**
     * Read from the isFromEdit extra (false when absent) and checked only after the profile update
     * succeeds.
     */
    private boolean isFromEdit;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activvity_before_take_photo);
    }

    @Override
    protected void initData() throws Exception {
        // Records this screen as the last registration page, even when it was opened for editing.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE, "/home/BeforeTakePhotoActivity");

        isFromEdit = getIntent().getBooleanExtra("isFromEdit", false);

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.take_photo_button, R.id.layout_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both branches turn compression on, and uploadImg relies on that because it sends the
            // compressed file path; the camera branch compresses at quality 50.
            case R.id.take_photo_button:
                // 拍照
                PictureSelector.create(BeforeTakePhotoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCameraAroundState(true)
                        .isCompress(true)
                        .selectionData(localMedias)
                        .compressQuality(50)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null) {
                                    uploadImg(result);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;

            // Gallery branch: single selection with a cap of one and cropping enabled, so the
            // result holds at most one image.
            case R.id.layout_upload:
                // 上传照片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isWeChatStyle(true)
                        .maxSelectNum(1)
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .isMultipleSkipCrop(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isEnableCrop(true)
                        .isMaxSelectEnabledMask(true)
                        .setRecyclerAnimationMode(1)
                        .selectionData(localMedias)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null) {
                                    uploadImg(result);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

                break;
        }
    }

    /**
     * Uploads only the first item's compressed path, tagged with imgType realPicture, so the list
     * needs at least one item.
     */
    private void uploadImg(List<LocalMedia> result) {
        showLoading();
        // The old list is emptied and then replaced by the new result, which becomes the selection
        // data the next time a picker opens.
        if (localMedias == null) {
            localMedias = new ArrayList<>();
        }
        localMedias.clear();
        localMedias = result;
        RequestParams params = new RequestParams();
        params.put("file", localMedias.get(0).getCompressPath());
        params.put("imgType", "realPicture");
        preferencesPresenter.requestUploadPhoto(params);
    }

    /**
     * Second step of the chain: loading stays visible while the upload's result string becomes the
     * answer for key realPicture, in the same key/answer list shape the age step uses.
     */
    @Override
    public void uploadPhotoSuccess(UploadPhotoBean uploadPhotoBean) {
        // 上传照片成功后，保存真实照片
        ArrayList<Map> list = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key", "realPicture");
        hashMap.put("answer", uploadPhotoBean.getResult());
        // 真实照片 realPicture
        list.add(hashMap);
        preferencesPresenter.requestUpdateUserInfo(list);
    }

    @Override
    public void uploadPhotoError(Object obj) {
        // Loading is hidden here because the chain stops at the upload and no profile update
        // follows.
        hideLoading();
        L.showErrorToast(obj);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // 保存成功跳到注册引导成功页
        if (!isFromEdit) {
            // 从注册进来
            Intent intent = new Intent(this, CongratulationsActivity.class);
            startActivity(intent);
        } else {
            // 修改照片
            setResult(1001);
        }
        // Runs in both branches; in edit mode the caller's result handler receives code 1001 with
        // no Intent data.
        finish();
    }

    @Override
    public void updateUserInfoError(Object obj) {
        hideLoading();
        L.showErrorToast(obj);
    }
}
