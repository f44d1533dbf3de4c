/*
 * Binds the views of WebPreviewPopup to its fields and clears them again, in the ButterKnife
 * pattern. The one-argument constructor searches from the window's decor view. unbind nulls every
 * field it set and may be called only once.
 */
package com.jalritec.nine.ui.pup;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalritec.nine.R;

public class WebPreviewPopup_ViewBinding implements Unbinder {
  private WebPreviewPopup target;

  public WebPreviewPopup_ViewBinding(WebPreviewPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPreviewPopup_ViewBinding(WebPreviewPopup target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested type, so the layout must contain all five ids.
    target.ivMbti = Utils.findRequiredViewAsType(source, R.id.iv_mbti, "field 'ivMbti'", SubsamplingScaleImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebPreviewPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMbti = null;
    target.webView = null;
    target.ivBack = null;
    target.ivClose = null;
    target.layoutWeb = null;
  }
}
