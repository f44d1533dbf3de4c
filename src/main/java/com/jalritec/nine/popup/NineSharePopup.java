/*
 * Shows a share sheet with two targets, WeChat friends and WeChat Moments, plus a cancel option;
 * the text and the icon of each target share one click handler. A tap passes the stored title,
 * description, link and image to ShareUtil with the matching SHARE_MEDIA value. It then logs an
 * analytics event whose name combines the share source and the target.
 */
package com.jalritec.nine.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalritec.nine.R;
import com.jalritec.nine.util.BuriedPointUtils;
import com.jalritec.nine.util.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import razerdp.basepopup.BasePopupWindow;

public class NineSharePopup extends BasePopupWindow implements View.OnClickListener {

    private View contentView;

    private TextView tvWx, tvWechat, tvCancel;

    private ImageView ivWx, ivWechat;

    private String title;

    private String desc;

    private String url;

    private String imageUrl;

    private String sharePath;

    public NineSharePopup(Context context, String title, String desc, String url, String imageUrl, String shareFrom) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imageUrl = imageUrl;
        // shareFrom must not be null, because the click handler calls equals on it. Values other
        // than "APP", "EVENT" and "ARTICLE" share without logging an event.
        this.sharePath = shareFrom;
    }

    @Override
    public View onCreateContentView() {
        // Inflated only once, but the view lookups and the listeners are set again on each call.
        if (contentView == null) {
            contentView = createPopupById(R.layout.popup_nine_share);
        }
        tvWx = contentView.findViewById(R.id.tv_share_wx);
        tvWechat = contentView.findViewById(R.id.tv_share_wechat);
        tvCancel = contentView.findViewById(R.id.share_cancel);
        ivWx = contentView.findViewById(R.id.iv_share_wx);
        ivWechat = contentView.findViewById(R.id.iv_share_wechat);
        setOnClick();
        return contentView;
    }

    private void setOnClick() {
        tvWx.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text and the icon of one target fall through to the same case, and sharing starts
        // before the event is logged. For example, the Moments icon with source "EVENT" shares to
        // WEIXIN_CIRCLE and then logs Share_Event_mmt.
        switch (view.getId()) {
            case R.id.tv_share_wx:
            case R.id.iv_share_wx:
                ShareUtil.ShareUtils(getContext(), SHARE_MEDIA.WEIXIN, title, desc, url, imageUrl);
                if (sharePath.equals("APP")) {
                    BuriedPointUtils.buriedPoint("Share_App_Frnd");
                } else if (sharePath.equals("EVENT")) {
                    BuriedPointUtils.buriedPoint("Share_Event_Frnd");
                } else if (sharePath.equals("ARTICLE")) {
                    BuriedPointUtils.buriedPoint("Share_Article_Frnd");
                }
                break;
            case R.id.tv_share_wechat:
            case R.id.iv_share_wechat:
                ShareUtil.ShareUtils(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, url, imageUrl);
                if (sharePath.equals("APP")) {
                    BuriedPointUtils.buriedPoint("Share_App_mmt");
                } else if (sharePath.equals("EVENT")) {
                    BuriedPointUtils.buriedPoint("Share_Event_mmt");
                } else if (sharePath.equals("ARTICLE")) {
                    BuriedPointUtils.buriedPoint("Share_Article_mmt");
                }
                break;
            case R.id.share_cancel:
                dismiss();
                break;
        }
    }
}
