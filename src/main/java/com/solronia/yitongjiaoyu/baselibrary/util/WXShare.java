package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.solronia.yitongjiaoyu.baselibrary.listener.OnResponseListener;

/**
 * Shares a video or a link to WeChat moments or a WeChat friend, the outcome going to the
 * listener. WeChat's share service is not rebuilt: every share reports that it failed.
 */
public class WXShare {
    /** Targets, as WeChat numbers its scenes: a friend's chat, moments. */
    public static final int HAOYOU = 0;
    public static final int PENGYOUQUAN = 1;

    private OnResponseListener listener;

    public WXShare(Context context) {
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /** Registration with WeChat for its answers; there is no WeChat to answer. */
    public void register() {
    }

    public void unregister() {
    }

    public void shareVedio(String url, String title, String description, Bitmap thumb, int scene) {
        fail();
    }

    public void shareLinke(String url, String title, String description, Bitmap thumb, int scene) {
        fail();
    }

    private void fail() {
        if (listener != null) {
            listener.onFail("WeChat share is not available");
        }
    }
}
