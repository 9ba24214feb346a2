package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.solronia.yitongjiaoyu.baselibrary.listener.OnResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a video or a link to WeChat (moments or a friend) through the WeChat SDK and reports the
 * outcome to the listener. The WeChat service itself is not rebuilt: where no WeChat app takes
 * the request, the share fails.
 */
public class WXShare {
    /** Targets: WeChat moments and a WeChat friend. */
    public static final int PENGYOUQUAN = SendMessageToWX.Req.WXSceneTimeline;
    public static final int HAOYOU = SendMessageToWX.Req.WXSceneSession;

    private static final String APP_ID = "YOUR_WX_APP_ID";

    private final IWXAPI api;
    private OnResponseListener listener;

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void register() {
        api.registerApp(APP_ID);
    }

    public void unregister() {
        api.unregisterApp();
    }

    public void shareVedio(String url, String title, String description, Bitmap thumb, int scene) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        send(new WXMediaMessage(video), "video", title, description, thumb, scene);
    }

    public void shareLinke(String url, String title, String description, Bitmap thumb, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        send(new WXMediaMessage(page), "webpage", title, description, thumb, scene);
    }

    private void send(WXMediaMessage message, String type, String title, String description, Bitmap thumb, int scene) {
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            if (listener != null) {
                listener.onFail("未安装微信");
            }
        } else if (listener != null) {
            listener.onSuccess();
        }
    }
}
