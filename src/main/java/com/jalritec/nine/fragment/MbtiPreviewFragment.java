/*
 * Shows the user's own MBTI picture in a zoomable view. initData asks the presenter for user info;
 * getUserInfoSuccess reads the MBTI value, and initIvMbti builds the image address from it,
 * downloads the file through Glide and loads it into the view. The input icon opens the MBTI input
 * screen in edit mode, and a long press saves the same remote image through GlideUtil.
 */
package com.jalritec.nine.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalritec.commonbase.Common.CommonContent;
import com.jalritec.commonbase.base.BaseFragment;
import com.jalritec.commonbase.proxy.InjectPresenter;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.activity.MbtiInputActivity;
import com.jalritec.nine.api.HttpConstants;
import com.jalritec.nine.bean.UserInfoBean;
import com.jalritec.nine.mvp.contract.AuthorizeContract;
import com.jalritec.nine.mvp.presenter.AuthorizePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class MbtiPreviewFragment extends BaseFragment implements AuthorizeContract.IAuthorizeView {


    private String mbti;

    @BindView(R.id.iv_mbti)
    SubsamplingScaleImageView ivMbti;
    /**
     * The most recent downloaded picture file, set when Glide finishes.
     */
    private File mbtiFile;

    @InjectPresenter
    AuthorizePresenter presenter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mbti_preview;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        presenter.requestGetUserInfo();


    }

    @OnClick({R.id.iv_input})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_input) {
            Intent intent = new Intent(getActivity(), MbtiInputActivity.class);
            intent.putExtra(CommonContent.IS_FORM_EDIT, true);
            startActivity(intent);
        }
    }

    /**
     * The address is MBTI_SHOW followed by the type and .png, so INTJ gives MBTI_SHOW + INTJ.png.
     * Zoom is bounded between 1.0 and 1.5, and the custom minimum scale type makes the view use
     * the setMinScale value.
     */
    private void initIvMbti(String mbti) {
        String imageUrl = HttpConstants.MBTI_SHOW + mbti + ".png";
        ivMbti.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        ivMbti.setMinScale(1.0f);
        ivMbti.setMaxScale(1.5f);
        // downloadOnly yields a local file rather than a decoded bitmap, so the view can open it
        // as a file uri.
        Glide.with(this)
                .load(imageUrl)
                .downloadOnly(
                        new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // The initial state asks for scale 2.0 centred at (0,0) with
                                // orientation 0.
                                ivMbti.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(2.0f, new PointF(0, 0), 0));
                                mbtiFile = resource;
                            }
                        });
        ivMbti.setOnLongClickListener(v -> {
            GlideUtil.saveImgToLocal(getActivity(), imageUrl);
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }


    /**
     * Writes a bitmap as a full-quality JPEG into a folder named from the public Pictures path
     * plus nine, then asks the media scanner to index it and shows a toast.
     */
    private void saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "nine";
        File myDir = new File(root);
        if (!myDir.exists() && !myDir.mkdirs()) {
            return;
        }
        // The suffix is a random digit from 0 to 9, so there are only ten names and a later save
        // can overwrite an earlier file.
        String timeStamp = "JPEG_down" + new Random().nextInt(10);
        String fname = timeStamp + ".jpg";
        File file = new File(myDir, fname);
        String filePath = file.getAbsolutePath();
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        galleryAddPic(filePath);
        Toast.makeText(getActivity(), "IMAGE SAVED", Toast.LENGTH_LONG).show();

    }

    /**
     * Broadcasts the file uri to the media scanner; getActivity must be non-null, so the fragment
     * has to be attached.
     */
    private void galleryAddPic(String currentPhotoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        initIvMbti(bean.getData().getMBTI());

    }

    @Override
    public void getUserInfoError(Object error) {

    }


}
