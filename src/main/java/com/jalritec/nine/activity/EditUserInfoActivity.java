/*
 * Shows and edits the signed-in user's profile through PreferencesPresenter. onResume requests the
 * profile, and getUserInfoSuccess stores it in user, rebuilds the photo list and fills the answer
 * rows. Adding a photo runs three steps in order: pick it, upload it, then update albumPictures
 * with the longer list. Removing a photo sends the shorter list. After each successful update the
 * profile is requested again, so the grid and rows are redrawn from the server's reply rather than
 * from local changes.
 */
package com.jalritec.nine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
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
import com.jalritec.nine.R;
import com.jalritec.nine.activity.question.QuestionConsumeAlcohol;
import com.jalritec.nine.activity.question.QuestionWithAnnualSalary;
import com.jalritec.nine.activity.question.QuestionWithAstrology;
import com.jalritec.nine.activity.question.QuestionWithEducation;
import com.jalritec.nine.activity.question.QuestionWithHeight;
import com.jalritec.nine.activity.question.QuestionWithHometown;
import com.jalritec.nine.activity.question.QuestionWithInfo;
import com.jalritec.nine.activity.question.QuestionWithMemory;
import com.jalritec.nine.activity.question.QuestionWithSchoolName;
import com.jalritec.nine.activity.question.QuestionWithSmoke;
import com.jalritec.nine.adapter.EditInfoPhotoAdapter;
import com.jalritec.nine.bean.UploadPhotoBean;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.IPreferencesContract;
import com.jalritec.nine.mvp.presenter.PreferencesPresenter;
import com.jalritec.nine.popup.ChangeAgePopup;
import com.jalritec.nine.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own profile. Album photos are added (uploaded, then saved as "albumPictures") and
 * removed here, keeping at least two; each answer opens its question page with IS_FORM_EDIT, and
 * the profile is read again from the server whenever this screen comes back.
 */
public class EditUserInfoActivity extends BaseActivity implements IPreferencesContract.IPreferencesView {
    /** The adapter's add cell, last while there are fewer than six photos. */
    private static final String ADD = "adda";
    /** The answer rows, in the order getUserInfoSuccess fills them; the photo row shows no text. */
    private static final int[] ROWS = {R.id.tv_user_info, R.id.tv_user_age, R.id.tv_user_height, R.id.tv_user_hometown,
            R.id.tv_user_education, R.id.tv_user_annual_salary, R.id.tv_user_horoscope, R.id.tv_user_smoke,
            R.id.tv_user_drink, R.id.tv_user_school, R.id.tv_user_memory, R.id.tv_user_mbti, R.id.tv_real_photo};

    @InjectPresenter
    PreferencesPresenter preferencesPresenter;

    /**
     * Stays null until the first profile reply arrives, and onRowClick ignores taps until then.
     */
    private UserInfoBean.DataEntity user;
    /**
     * Holds the album URLs as the adapter shows them, followed by the ADD cell when there is room;
     * album() gives the same list without that cell.
     */
    private final List<String> photos = new ArrayList<>();
    private EditInfoPhotoAdapter photoAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_user_info);
    }

    @Override
    protected void initViews() {
        $(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = $(R.id.recycle_view_photo);
        // Three cells per row, so the six cells at most fit in two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new EditInfoPhotoAdapter(R.layout.item_photo_upload, photos);
        photoAdapter.addChildClickViewIds(R.id.iv_photo, R.id.iv_delete);
        // Delete works only while more than two photos are left, so with exactly two the tap is
        // ignored. Positions match album() because ADD is only ever appended at the end of photos.
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> album = album();
            if (view.getId() == R.id.iv_delete && album.size() > 2) {
                album.remove(position);
                saveAlbum(album);
            } else if (view.getId() == R.id.iv_photo && photos.get(position).equals(ADD)) {
                selectPhoto();
            }
        });
        recyclerView.setAdapter(photoAdapter);
        // Every row, including the real-photo row, goes to onRowClick.
        for (int id : ROWS) {
            $(id).setOnClickListener(this::onRowClick);
        }
    }

    @Override
    protected void initData() throws Exception {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up changes made on the question pages and the age popup
        // started below, since this screen resumes when they finish.
        preferencesPresenter.requestGetUserInfo();
    }

    private void onRowClick(View view) {
        if (user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_real_photo:
                // The real-photo row opens the photo screen with isFromEdit instead of a question
                // page.
                startActivityForResult(new Intent(this, BeforeTakePhotoActivity.class).putExtra("isFromEdit", true), CommonContent.REQUEST_CODE);
                break;
            case R.id.tv_user_info:
                edit(QuestionWithInfo.class, "name", user.getNickName(), "text", user.getSelfDescription());
                break;
            case R.id.tv_user_age:
                // Age is changed in ChangeAgePopup, and isCanChange is false once the profile says
                // the age was already changed.
                startActivityForResult(new Intent(this, ChangeAgePopup.class).putExtra("age", user.getAge())
                        .putExtra("isCanChange", !user.isChangedAge()), CommonContent.REQUEST_CODE);
                break;
            case R.id.tv_user_height:
                edit(QuestionWithHeight.class, "height", user.getHeight(), "heightPreference", user.getHeightPreference());
                break;
            case R.id.tv_user_hometown:
                edit(QuestionWithHometown.class, "homeTown", user.getHometown());
                break;
            case R.id.tv_user_education:
                edit(QuestionWithEducation.class, "education", user.getEducation(), "educationPreference", user.getEducationPreference());
                break;
            case R.id.tv_user_annual_salary:
                edit(QuestionWithAnnualSalary.class, "salary", user.getSalary(), "salaryPreference", user.getSalaryPreference());
                break;
            case R.id.tv_user_horoscope:
                edit(QuestionWithAstrology.class, "horoscope", user.getHoroscope());
                break;
            case R.id.tv_user_smoke:
                edit(QuestionWithSmoke.class, "smoke", user.getSmoke(), "smokePreference", user.getSmokePreference());
                break;
            case R.id.tv_user_drink:
                edit(QuestionConsumeAlcohol.class, "alcohol", user.getAlcohol(), "alcoholPreference", user.getAlcoholPreference());
                break;
            case R.id.tv_user_school:
                edit(QuestionWithSchoolName.class, "school", user.getSchool());
                break;
            case R.id.tv_user_memory:
                edit(QuestionWithMemory.class, "text", user.getTerribleMemory());
                break;
            case R.id.tv_user_mbti:
                // The MBTI page gets only the edit flag and no current value.
                edit(MbtiInputActivity.class);
                break;
        }
    }

    /**
     * Opens a question page in edit mode with the given extras as name/value pairs.
     */
    private void edit(Class<?> page, String... extras) {
        Intent intent = new Intent(this, page).putExtra(CommonContent.IS_FORM_EDIT, true);
        // extras must come in name/value pairs, because an odd count throws
        // ArrayIndexOutOfBoundsException when extras[i + 1] is read. For example,
        // edit(QuestionWithHometown.class, "homeTown", value) adds one extra besides the flag.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        startActivityForResult(intent, CommonContent.REQUEST_CODE);
    }

    /**
     * Works on a copy of photos with the add cell removed, so changes to it leave the adapter's
     * list alone until the next reload.
     */
    private List<String> album() {
        List<String> album = new ArrayList<>(photos);
        album.remove(ADD);
        return album;
    }

    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        RequestParams params = new RequestParams();
                        // With cropping on, getCutPath holds the cropped file's path;
                        // RequestParams drops the pair if that path is null.
                        params.put("file", result.get(0).getCutPath());
                        params.put("imgType", "albumPictures");
                        // The loading state stays up through the upload and the album update that
                        // follows, and is hidden in the update callbacks or the upload error
                        // callback.
                        showLoading();
                        preferencesPresenter.requestUploadPhoto(params);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The album is sent as a single key/answer pair whose answer is the URL list as JSON array
     * text, so two URLs give a two-element array string.
     */
    private void saveAlbum(List<String> album) {
        ArrayList<Map> fields = new ArrayList<>();
        Map field = new HashMap();
        field.put("key", "albumPictures");
        field.put("answer", GsonUtils.toJson(album));
        fields.add(field);
        showLoading();
        preferencesPresenter.requestUpdateUserInfo(fields);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        user = userInfoBean.getData();
        photos.clear();
        if (user.getAlbumPictures() != null) {
            photos.addAll(user.getAlbumPictures());
        }
        // The add cell appears only below six photos: five photos give five cells plus the add
        // cell, and six photos give six cells with no add cell.
        if (photos.size() < 6) {
            photos.add(ADD);
        }
        photoAdapter.notifyDataSetChanged();
        // values has one entry fewer than ROWS, so the loop fills the first twelve rows and leaves
        // tv_real_photo's text unchanged.
        String[] values = {user.getSelfDescription(), user.getAge(), user.getHeight(), user.getHometown(),
                user.getEducation(), user.getSalary(), user.getHoroscope(), user.getSmoke(), user.getAlcohol(),
                user.getSchool(), user.getTerribleMemory(), user.getMBTI()};
        for (int i = 0; i < values.length; i++) {
            ((TextView) $(ROWS[i])).setText(values[i]);
        }
    }

    @Override
    public void getUserInfoError(Object msg) {
        // Errors show as a toast, and the last loaded profile, if there is one, stays on screen.
        L.showErrorToast(msg);
    }

    @Override
    public void uploadPhotoSuccess(UploadPhotoBean uploadPhotoBean) {
        // The new URL goes to the end of the current album, which is then saved; loading stays
        // shown until the update replies.
        List<String> album = album();
        album.add(uploadPhotoBean.getResult());
        saveAlbum(album);
    }

    @Override
    public void uploadPhotoError(Object msg) {
        hideLoading();
        L.showErrorToast(msg);
    }

    @Override
    public void updateUserInfoSuccess(UserInfoBean userInfoBean) {
        hideLoading();
        // Reloads so the grid and rows show the saved profile rather than local edits.
        preferencesPresenter.requestGetUserInfo();
    }

    @Override
    public void updateUserInfoError(Object msg) {
        hideLoading();
        L.showErrorToast(msg);
    }
}
