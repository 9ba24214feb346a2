/*
 * Builds one SDK request per share. The video or link object is wrapped in a media message and
 * given a title, a description and an optional thumbnail. It is then sent to the chosen scene.
 * register and unregister bracket use of the object. The listener is read at send time, so it can
 * be set or changed at any point.
 */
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
 * Shares a video or a link to WeChat moments or a WeChat friend through the WeChat SDK, the
 * outcome going to the listener: the SDK's answer to the request (false when WeChat is missing
 * or refuses it). WeChat's later answer goes to an entry activity that the app does not have.
 */
public class WXShare {
    /** Targets, as WeChat numbers its scenes: a friend's chat, moments. */
    public static final int HAOYOU = SendMessageToWX.Req.WXSceneSession;
    public static final int PENGYOUQUAN = SendMessageToWX.Req.WXSceneTimeline;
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
        // Unregisters first, then detaches the API from the context it was created with.
        api.detach();
    }

    public void shareVedio(String url, String title, String description, Bitmap thumb, int scene) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        send(new WXMediaMessage(video), "video", title, description, thumb, scene);
    }

    public void shareLinke(String url, String title, String description, Bitmap thumb, int scene) {
        send(new WXMediaMessage(new WXWebpageObject(url)), "webpage", title, description, thumb, scene);
    }

    private void send(WXMediaMessage message, String type, String title, String description, Bitmap thumb, int scene) {
        message.title = title;
        message.description = description;
        // A null thumbnail leaves the message without one.
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with its kind and the current time in milliseconds, for example
        // "webpage" followed by that number, so requests sent at different moments carry different
        // transactions.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // The request is sent even when there is no listener; sent only says whether the SDK
        // passed it on.
        boolean sent = api.sendReq(req);
        if (listener == null) {
            return;
        }
        if (sent) {
            listener.onSuccess();
        } else {
            listener.onFail("WeChat did not take the share");
        }
    }
}
