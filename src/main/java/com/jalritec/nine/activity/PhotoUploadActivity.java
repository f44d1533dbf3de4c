/*
 * Runs a registration step in which the user picks photos, crops them, uploads each one through
 * the preferences presenter, and then saves the returned server paths as the album. photoPathList
 * backs the grid adapter and holds local crop paths plus a trailing placeholder tile, which
 * notifyPhotosData rebuilds after every add or delete. Each upload's local path is queued in
 * pendingUploads, and the presenter callbacks pop that queue oldest first. So pairing a server
 * path with its tile relies on responses arriving in request order. Next sends photoList as JSON
 * and, on success, opens BeforeTakePhotoActivity.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.jalritec.commonbase.util.MmkvUtils;
import com.jalritec.nine.R;
import com.jalritec.nine.adapter.PhotoUploadAdapter;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoUploadActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {

    @BindView(R.id.recycle_view_photo)
    RecyclerView recycleViewPhoto;
    @BindView(R.id.recycle_view_remember_list)
    RecyclerView recycleViewRememberList;
    @BindView(R.id.btn_next)
    SmartLoadingView btnNext;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Texts of the six guideline tiles, rebuilt from string resources by initRememberList.
     */
    private List<String> rememberTipList;
    /**
     * Shared with photoUploadAdapter as its data: local crop paths in selection order, then a
     * placeholder tile that notifyPhotosData appends while the list holds fewer than six entries.
     */
    private List<String> photoPathList;
    private PhotoUploadAdapter photoUploadAdapter;
    /**
     * Last picker result, handed back to the picker as its preselected data the next time it
     * opens.
     */
    private List<LocalMedia> localMedias;
    /**
     * Placeholder used while fewer than two entries are in the grid; tapping it or ADD_A opens the
     * picker.
     */
    private String ADD = "add";
    /**
     * Placeholder appended instead of ADD once two or more entries are present.
     */
    private String ADD_A = "adda";

    /**
     * Performs the upload and user-info requests and answers through this activity's
     * IPreferencesView callbacks.
     */
    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    //上传照片返回的path
    List<String> photoList = new ArrayList<>();
    // Local crop paths whose uploads have been requested but not yet answered, oldest first.
    private List<String> pendingUploads = new ArrayList<>();
    // Local crop path to the server path returned for it.
    private Map<String, String> uploadedPaths = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the @OnClick handler to this activity once the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_upload);
    }

    @Override
    protected void initViews() {
        initRememberList();
        initPhotoRecycleView();
    }

    /**
     * Sets up a three-column grid whose adapter works on photoPathList itself, so later edits to
     * that list appear after a notify.
     */
    private void initPhotoRecycleView() {
        if (photoPathList == null) {
            photoPathList = new ArrayList<>();
        }
        recycleViewPhoto.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        photoUploadAdapter = new PhotoUploadAdapter(R.layout.item_photo_upload, photoPathList);
        recycleViewPhoto.setAdapter(photoUploadAdapter);

        // A fresh list starts as two ADD tiles. Because they are added after setAdapter,
        // notifyDataSetChanged runs at the end.
        if (photoPathList.size() == 0) {
            photoPathList.add(ADD);
            photoPathList.add(ADD);
        }

        // Only the photo and delete icons inside each tile report clicks to the listener below.
        photoUploadAdapter.addChildClickViewIds(com.jalritec.commonbase.R.id.iv_photo, R.id.iv_delete);
        photoUploadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Deleting drops the local path and, if its upload already returned, its server
                // path too, so photoList matches the grid. An upload still in flight is discarded
                // later in uploadPhotoSuccess.
                if (id == R.id.iv_delete) {
                    //删除
                    String removedPath = photoPathList.remove(position);
                    String serverPath = uploadedPaths.remove(removedPath);
                    if (serverPath != null) {
                        photoList.remove(serverPath);
                    }
                    notifyPhotosData();
                } else if (id == com.jalritec.commonbase.R.id.iv_photo) {
                    // Only placeholder tiles open the picker; taps on real photos do nothing.
                    if (photoPathList.get(position).equals(ADD) || photoPathList.get(position).equals(ADD_A)) {
                        //添加照片
                        selectPhotos();
                    }
                }
            }
        });
        photoUploadAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() throws Exception {
        // Records this screen's route under LAST_REGISTRATION_PAGE in MMKV storage.
        MmkvUtils.put(CommonContent.LAST_REGISTRATION_PAGE,"/home/PhotoUploadActivity");
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Next saves only once at least two uploads have returned. The body is a one-item list
            // whose map sends key albumPictures with the server paths as a JSON array string, e.g.
            // ["a.jpg","b.jpg"].
            case R.id.btn_next:
                //请求更新用户信息--更新图片
                if (photoList != null && photoList.size() >= 2) {
                    showLoading();
                    ArrayList<Map> usUpdateInfos  = new ArrayList<>();
                    Map params = new HashMap();
                    params.put("key", "albumPictures");
                    params.put("answer", GsonUtils.toJson(photoList));
                    usUpdateInfos.add(params);
                    preferencesPresenter.requestUpdateUserInfo(usUpdateInfos);
                }
                break;
        }
    }

    /**
     * Fills the two-column guideline grid with six tip strings. Clearing first keeps a repeated
     * call from duplicating tiles.
     */
    private void initRememberList() {
        if (rememberTipList == null) {
            rememberTipList = new ArrayList<>();
        }
        rememberTipList.clear();
        rememberTipList.add(getString(R.string.photo_upload_remember_no_nudes));
        rememberTipList.add(getString(R.string.photo_upload_remember_no_fake));
        rememberTipList.add(getString(R.string.photo_upload_remember_no_animals));
        rememberTipList.add(getString(R.string.photo_upload_remember_no_advertisement));
        rememberTipList.add(getString(R.string.photo_upload_remember_no_face));
        rememberTipList.add(getString(R.string.photo_upload_remember_no_extreme));
        recycleViewRememberList.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        BaseQuickAdapter rememberAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_remember_list, rememberTipList) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_remember_text, item);
            }
        };
        recycleViewRememberList.setAdapter(rememberAdapter);
    }

    /**
     * Opens the gallery in single-selection mode with cropping and compression enabled. The result
     * is inserted before the trailing placeholder and uploaded at once.
     */
    private void selectPhotos() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(6)
                .isCompress(true)
                .minimumCompressSize(100)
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
                        // The picker's list replaces localMedias, so this pick is preselected next
                        // time.
                        localMedias.clear();
                        localMedias = result;
                        // Each crop path goes in at size()-1, just before the placeholder. For
                        // example, [ADD, ADD] becomes [ADD, crop1, ADD], and [crop1, ADD] becomes
                        // [crop1, crop2, ADD].
                        for (int i = 0; i < localMedias.size(); i++) {
                            photoPathList.add(photoPathList.size() - 1, localMedias.get(i).getCutPath());
                        }

                        //上传图片---截取结果
                        RequestParams requestParams = new RequestParams();
                        // size()-2 is the entry just inserted before the placeholder, which with
                        // single selection is the picked crop. It is queued so the upload response
                        // can be matched to it.
                        String cutPath = photoPathList.get(photoPathList.size() - 2);
                        pendingUploads.add(cutPath);
                        requestParams.put("file", cutPath);
                        requestParams.put("imgType", "albumPictures");
                        showLoading();
                        preferencesPresenter.requestUploadPhoto(requestParams);

                        notifyPhotosData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Removes ADD and ADD_A entries, then appends ADD if fewer than two entries remain, ADD_A if
     * two to five remain, and nothing at six. One photo gives [p1, ADD]; two give [p1, p2, ADD_A].
     * Next becomes clickable at three or more entries, i.e. two photos plus ADD_A.
     */
    private void notifyPhotosData() {
        //处理数据
        for (int i = 0; i < photoPathList.size(); i++) {
            if (photoPathList.get(i).equals(ADD) || photoPathList.get(i).equals(ADD_A)) {
                photoPathList.remove(i);
            }
        }
        if (photoPathList.size() < 6) {
            //添加
            if (photoPathList.size() < 2) {
                photoPathList.add(ADD);
            } else {
                photoPathList.add(ADD_A);
            }
        }
        photoUploadAdapter.replaceData(photoPathList);
        photoUploadAdapter.notifyDataSetChanged();

        if (photoPathList != null && photoPathList.size() >= 3) {
            btnNext.setSmartClickable(true);
        } else {
            btnNext.setSmartClickable(false);
        }
    }

    /**
     * Pops the oldest pending local path. If that tile was deleted meanwhile, the server path is
     * ignored; otherwise it is added to photoList and remembered so a later delete can remove it.
     * With an empty queue, the server path is kept but no tile maps to it.
     */
    @Override
    public void uploadPhotoSuccess(UploadPhotoBean uploadPhotoBean) {
        hideLoading();
        String localPath = pendingUploads.isEmpty() ? null : pendingUploads.remove(0);
        if (localPath != null && !photoPathList.contains(localPath)) {
            // The photo was deleted before its upload finished.
            return;
        }
        photoList.add(uploadPhotoBean.getResult());
        if (localPath != null) {
            uploadedPaths.put(localPath, uploadPhotoBean.getResult());
        }
    }

    @Override
    public void uploadPhotoError(Object t) {
        // A failed upload still consumes its queue slot, so later responses pair with the right
        // paths. The tile stays in the grid with no server path.
        hideLoading();
        if (!pendingUploads.isEmpty()) {
            pendingUploads.remove(0);
        }
        L.showErrorToast(t);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        // Once the album is saved, the flow moves on to BeforeTakePhotoActivity; this activity is
        // not finished.
        hideLoading();
        startActivity(new Intent(this, BeforeTakePhotoActivity.class));
    }

    @Override
    public void updateUserInfoError(Object t) {
        // Shows the error, and the user can press Next again to resend the album.
        hideLoading();
        L.showErrorToast(t);
    }
}
