/*
 * Wraps the Tencent QQ SDK to share links, images and audio to QQ friends or Qzone from a given
 * Activity. The constructor creates the Tencent instance and keeps the activity and callback; each
 * share method builds a fresh Bundle of request keys and hands it with that callback to the SDK.
 * Link and video shares go through shareOfType, which picks the friend or Qzone call by comparing
 * the mark value with QQHAOYOU and QQZONE.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 作用：为自己创建一个分享类，方便使用
 * 注意：需要注册回调
 */
public class QqShare {

    /**
     * These are public and not final, so changing either one changes which target a given mark
     * selects in shareOfType.
     */
    public static int QQHAOYOU = 0;

    public static int QQZONE = 1;

    private String appid = "YOUR_QQ_APP_ID";

    public IUiListener mIUiListener;

    private Tencent mTencent;

    private Activity activity;

    private Context context;

    private Bundle params;

    /**
     * @param activity  需要传递的activity
     * @param iUiListener 做分享的回调，需要在activity中注册，也可以不注册
     */
    public QqShare(Activity activity, IUiListener iUiListener) {
        // The application context is used only to create the Tencent instance; the Activity is
        // kept because every share call passes it to the SDK.
        this.context = activity.getApplicationContext();
        this.activity = activity;
        if (mTencent == null) {
            this.mTencent = Tencent.createInstance(appid, this.context);
        }
        this.mIUiListener = iUiListener;
    }

    /**
     *
     * @param title  分享title
     * @param description  分享描述
     * @param targetUrl 点击拦截去往的地址
     * @param imageUrl 分享的图片地址
     * @param mark 0为分享给QQ好友；1为分享到QQ空间
     */
    public void shareVedioToQQ(String title ,String description ,String targetUrl,  String imageUrl,int mark){
        // Video is sent as the same req_type 1 link request as shareLinkToQQ, so the two methods
        // behave identically.
        shareOfType(1, title, description, targetUrl, imageUrl, mark);
    }

    public void shareLinkToQQ(String title ,String description ,String targetUrl,  String imageUrl, int mark){
        shareOfType(1, title, description, targetUrl, imageUrl, mark);
    }

    /**
     *
     * @param type  1为链接分享（视频也以链接方式分享）
     * @param title  分享title
     * @param description 分享描述
     * @param targetUrl 点击拦截去往的地址
     * @param imageUrl 分享的图片地址
     * @param mardkler 0为分享给QQ好友;1为分享到QQ空间。
     */
    private void shareOfType(int type,String title ,String description ,String targetUrl,String imageUrl,int mardkler){

        // A mark matching neither QQHAOYOU nor QQZONE fits no branch, so nothing is sent and the
        // listener gets no callback.
        params = new Bundle();
        if(QQHAOYOU==mardkler){
            params.putInt("req_type", type);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", targetUrl);//跳转地址
            params.putString("imageUrl", imageUrl);//展示的图片的链接
            params.putString("appName", description);
            mTencent.shareToQQ(activity, params, mIUiListener);
        }else if(QQZONE==mardkler){
            params.putInt("req_type", type);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", targetUrl);
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(imageUrl);
            // Qzone takes a list of image URLs under imageUrl, so the single URL is wrapped here,
            // while the friend branch puts a plain string under the same key.
            params.putStringArrayList("imageUrl", arrayList);//分享到空间此处为arrayList
            mTencent.shareToQzone(activity, params, mIUiListener);
        }

    }

    public void shareImgToQQ(String imgUrl){
        params = new Bundle();
        // req_type 5 with imageLocalUrl shares an image by local path rather than as a link with
        // title and target URL.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl",imgUrl);
        mTencent.shareToQQ(activity, params, mIUiListener);

    }

    public void shareMusicToQQ(String audio_url){
        params = new Bundle();
        // req_type 2 sends an audio share; only audio_url is set, with no title, summary or target
        // URL.
        params.putInt("req_type", 2);
        params.putString("audio_url",audio_url);
        mTencent.shareToQQ(activity, params, mIUiListener);

    }


    /**
     * Builds a Qzone publish request in the params field with req_type 3, a fixed summary text and
     * the given image URL list.
     */
    public void publishToQzone(ArrayList<String> imgUrlList){

        params = new Bundle();
        params.putInt("req_type", 3);
        params.putString("summary", "说说正文");
        params.putStringArrayList("imageUrl", imgUrlList);
    }






}
