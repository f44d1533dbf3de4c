/*
 * An activity that previews either a web page or an MBTI image, depending on the "url" extra. A
 * value containing "http" is loaded into the WebView. Any other value is taken as a type name: its
 * PNG is fetched from HttpConstants.MBTI_SHOW through Glide's download cache and shown in a
 * zoomable SubsamplingScaleImageView. A long press on that image saves it locally. The back and
 * close icons both just finish the activity.
 */
package com.jalritec.nine.ui.pup;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalritec.commonbase.base.BaseActivity;
import com.jalritec.commonbase.util.GlideUtil;
import com.jalritec.nine.R;
import com.jalritec.nine.api.HttpConstants;

import java.io.File;

public class WebPreviewPopup extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.layout_web)
    LinearLayout layoutWeb;
    @BindView(R.id.iv_mbti)
    SubsamplingScaleImageView ivMbti;
    private File mbtiFile;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_slide_in_down, 0);
        setContentView(R.layout.popup_web_preview);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.res_color_33000000));
    }

    @Override
    protected void initViews() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() throws Exception {
        // The extra is either a web address or an MBTI type name
        String type = getIntent().getStringExtra("url");
        // This is a substring test, so any value containing "http" anywhere goes to the WebView. A
        // null extra makes the contains call throw NullPointerException.
        if (type.contains("http")) {
            layoutWeb.setVisibility(View.VISIBLE);
            webView.loadUrl(type);
        } else {
            // The web container is hidden so only the image view remains visible.
            layoutWeb.setVisibility(View.GONE);
            initIvMbti(type);
        }
    }

    private void initIvMbti(String type) {
        // The name is used verbatim, so "INTJ" requests MBTI_SHOW + "INTJ.png". Case and spacing
        // must match the server's file names.
        String url = HttpConstants.MBTI_SHOW + type + ".png";
        ivMbti.setMinimumScaleType(3);
        // Zoom limits for the image view: at least 1.0 and at most 1.5.
        ivMbti.setMinScale(1.0f);
        ivMbti.setMaxScale(1.5f);

        Glide.with(this)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // The file is shown through a file uri. The initial view state asks for
                        // scale 2 centred on source point (0, 0) with orientation 0.
                        ivMbti.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(2f, new PointF(0, 0), 0));
                        mbtiFile = resource;
                    }
                });
        ivMbti.setOnLongClickListener(view -> {
            // Passes the remote url, not the downloaded file, so the save works from the url.
            GlideUtil.saveImgToLocal(WebPreviewPopup.this, url);
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }
}
