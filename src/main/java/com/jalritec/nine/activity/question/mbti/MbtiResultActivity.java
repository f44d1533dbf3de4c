/*
 * Shows an MBTI result image and decides where the confirm button leads. It chooses between three
 * intent flags: the edit flag, "isAgainTest" and the info flag. The MBTI code comes either from
 * the "mbti" extra or from the presenter's user-info request, whose success callback passes the
 * server value to initIvMbti. initIvMbti downloads the image through Glide into a file and shows
 * it in a zoomable view. A long press saves the image locally.
 */
package com.jalritec.nine.activity.question.mbti;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.EditUserInfoActivity;
import com.jalritec.nine.activity.MbtiInputActivity;
import com.jalritec.nine.activity.PhotoUploadActivity;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import www.linwg.org.lib.LCardView;

/**
 * @describe MBTI结果页，通过isAgainTest来判断是编辑页过来还是注册流程过来的
 * @describe 通过isFromInfo判断是否是详情页面进来的
 */
public class MbtiResultActivity extends BaseActivity implements AuthorizeContract.IAuthorizeView {

    /**
     * Injected presenter. Its user-info request answers through getUserInfoSuccess or
     * getUserInfoError.
     */
    @InjectPresenter
    AuthorizePresenter presenter;
    @BindView(R.id.iv_mbti)
    SubsamplingScaleImageView ivMbti;
    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;
    @BindView(R.id.btn_confirm)
    LCardView btnConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.back)
    ImageView ivBack;

    /**
     * Read from IS_FORM_EDIT. When true, confirm opens the MBTI input again as a retest instead of
     * moving forward.
     */
    private boolean  isFromEdit;
    /**
     * Read from the "isAgainTest" extra. When true without edit or info, confirm leads to
     * EditUserInfoActivity.
     */
    private boolean  isAgainTest;
    /**
     * Read from IS_FORM_INFO. In this mode the MBTI code comes in the intent and confirm only
     * closes the page.
     */
    private boolean  isFromInfo;
    /**
     * Holds the local file that Glide downloaded for the image on display. It is assigned when the
     * download completes.
     */
    private File     mbtiFile;
    /**
     * The MBTI code from the "mbti" extra. It is null when the extra is absent.
     */
    private String   mbti;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mbti_result);
    }

    @Override
    protected void initViews() {
        isFromInfo = getIntent().getBooleanExtra(CommonContent.IS_FORM_INFO, false);
        // The server is asked for the stored MBTI only when the code is not supplied through the
        // info path.
        if (!isFromInfo && !isAgainTest) {
            presenter.requestGetUserInfo();
        }
    }

    @Override
    protected void initData() throws Exception {
        isFromEdit = getIntent().getBooleanExtra(CommonContent.IS_FORM_EDIT, false);
        isAgainTest = getIntent().getBooleanExtra("isAgainTest", false);
        mbti = getIntent().getStringExtra("mbti");
        // Three set-ups. Edit mode shows the back arrow and the retest label. Info or retest mode
        // shows the back arrow and the confirm label. The registration flow hides back and shows a
        // loading overlay for 2000 ms.
        if (isFromEdit) {
            layoutLoading.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            tvConfirm.setText(getString(R.string.mbti_retest));

            // Edit mode loads the image here only if the code came in the intent. Otherwise the
            // image waits for getUserInfoSuccess.
            if (isFromInfo) {
                initIvMbti(mbti);
            }

        } else {
            if (isFromInfo || isAgainTest) {
                layoutLoading.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                tvConfirm.setText(getString(R.string.common_confirm));

                if (isFromInfo) {
                    initIvMbti(mbti);
                }
            } else {
                ivBack.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.VISIBLE);
                tvConfirm.setText(getString(R.string.register_popup_go));
                // The runnable is posted to the main thread with a 2000 ms delay, so the overlay
                // disappears two seconds after setup.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutLoading.setVisibility(View.GONE);
                    }
                }, 2000);
            }
        }
    }

    /**
     * The URL is MBTI_SHOW followed by the code and ".png". For example, "INTJ" becomes MBTI_SHOW
     * + "INTJ.png". A null code becomes "null.png" through Java string concatenation.
     */
    private void initIvMbti(String mbti) {
        String imageUrl = HttpConstants.MBTI_SHOW + mbti + ".png";
        ivMbti.setMinimumScaleType(3);
        // Zoom is limited to a range from 1 to 1.5.
        ivMbti.setMinScale(1);
        ivMbti.setMaxScale(1.5f);
        // The image is downloaded as a file instead of a drawable because the subsampling view
        // reads its image from a file URI.
        Glide.with(this).load(imageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
                // The initial view state is applied together with the image, anchored at point (0,
                // 0).
                ivMbti.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(2, new PointF(0, 0), 0));
                mbtiFile = file;
            }
        });

        // A long press saves the same URL through GlideUtil. Returning false leaves the long-click
        // unconsumed.
        ivMbti.setOnLongClickListener(view -> {
            GlideUtil.saveImgToLocal(this, imageUrl);
            return false;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are only filled from this
        // point on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // In edit mode confirm opens MbtiInputActivity with the edit flag. This page is
                // not finished and stays on the back stack.
                if (isFromEdit) {
                    Intent intent = new Intent(this, MbtiInputActivity.class);
                    intent.putExtra(CommonContent.IS_FORM_EDIT, true);
                    startActivity(intent);
                } else {

                    // The info path simply returns to the caller.
                    if (isFromInfo) {
                        //详情进来直接finish
                        finish();
                    } else {

                        // After a retest without edit the flow moves to profile editing. A fresh
                        // registration moves on to photo upload.
                        if (isAgainTest) {
                            startActivity(new Intent(this, EditUserInfoActivity.class));
                        } else {
                            startActivity(new Intent(this, PhotoUploadActivity.class));
                        }
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // Assumes getData() is non-null and passes the server's MBTI code straight to the image
        // loader.
        String mbti = bean.getData().getMBTI();
        initIvMbti(mbti);
    }

    @Override
    public void getUserInfoError(Object error) {

    }

    /**
     * 保存图片到相册
     */
    private void saveImage(Bitmap bitmap) {
        // The file name is "JPEG_down", one random digit from 0 to 9, and ".jpg". A draw of 7
        // gives JPEG_down7.jpg. A file with the same name is overwritten because FileOutputStream
        // truncates it.
        String myPhotoName = "JPEG_down";
        String photoSuffix = ".jpg";
        Random r = new Random();
        int i = r.nextInt(10);
        myPhotoName += i;
        myPhotoName += photoSuffix;
        File sdCardDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "nine");
        // Continues only if the "nine" folder already exists or mkdirs creates it. Otherwise
        // nothing is written and no toast appears.
        if (!sdCardDir.exists() ? sdCardDir.mkdirs() : true) {
            File file = new File(sdCardDir, myPhotoName);
            String filePath = file.getAbsolutePath();
            // A write failure is only printed, and the media scan and toast below still run.
            try {
                FileOutputStream fileOutputStream;
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            galleryAddPic(filePath);
            Toast.makeText(this, "IMAGE SAVED", Toast.LENGTH_LONG).show();
        }
    }

    //update gallery content with new photo from app
    private void galleryAddPic(String imagePath) {
        // Broadcasts a media-scanner intent with the file URI so the gallery indexes the new
        // image.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }
}
