package com.jalritec.nine.util;

import android.content.Context;

import com.jalritec.nine.wxapi.WxData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link page to WeChat: WEIXIN to a chat, WEIXIN_CIRCLE to Moments. The image is not
 * sent (no thumbnail); nothing happens when WeChat is not installed.
 */
public class ShareUtil {

    public static void ShareUtils(Context context, SHARE_MEDIA media, String title, String desc, String url, String imageUrl) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = media == SHARE_MEDIA.WEIXIN ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        WXAPIFactory.createWXAPI(context, WxData.WEIXIN_APP_ID, false).sendReq(req);
    }
}
