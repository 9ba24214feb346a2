/*
 * Shows a share panel that slides up from the bottom with five buttons and sends a link or video,
 * built from Intent extras, through the WXShare or QqShare helper. The activity finishes when a
 * QqShare callback arrives, or when a WXShare callback arrives (after a toast). For iv1, iv2 and
 * iv5, a non-empty imgurl is first fetched as a bitmap by Glide into bitmapTarget. The click
 * records the button in userWanttoShareTo and starts delayRunnable, which polls isBitmapLoaded
 * every 100 ms. When the load ends, it clicks that button again, and this time the share branch
 * runs. onResume plays a one-time staggered entry animation, and onDestroy unregisters WXShare and
 * drops pending polls.
 */
package com.solronia.yitongjiaoyu.baselibrary.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.solronia.yitongjiaoyu.baselibrary.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.listener.OnResponseListener;
import com.solronia.yitongjiaoyu.baselibrary.util.QqShare;
import com.solronia.yitongjiaoyu.baselibrary.util.WXShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Implements HttpUtils.ICommonResult so tagged CommonResult callbacks arrive in getCommonResult.
 */
public class ShareDialogActivity extends BaseActivity implements HttpUtils.ICommonResult{

    /**
     * Holds the fully qualified class name; getCommonResult matches callback tags against it.
     */
    public String TAG = ShareDialogActivity.class.getName();
    private View content;
    private View iv1;
    private View iv2;
    private View iv3;
    private View iv4;
    private View iv5;
    /**
     * Created during construction, so it is bound to the thread building the activity and
     * delayRunnable runs there; onDestroy clears and nulls it.
     */
    private Handler delayHandler = new Handler();

    // Re-triggers the chosen share button once the share image has finished loading
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 100 ms until bitmapTarget sets isBitmapLoaded, which happens on
            // both success and failure.
            if (!isBitmapLoaded) {
                delayHandler.postDelayed(delayRunnable, 100);
            } else {
                // Only 1, 2 and 5 are ever stored; 0 or any other value matches no branch and the
                // poll simply stops.
                if (userWanttoShareTo == 1) {
                    iv1.callOnClick();
                } else if (userWanttoShareTo == 2) {
                    iv2.callOnClick();
                } else if (userWanttoShareTo == 3) {
                    iv3.callOnClick();
                } else if (userWanttoShareTo == 4) {
                    iv4.callOnClick();
                } else if (userWanttoShareTo == 5) {
                    iv5.callOnClick();
                }
            }
        }
    };
    /**
     * Stays null unless onResourceReady delivers a bitmap, and the share calls pass it as it is,
     * for example when imgurl is empty.
     */
    private Bitmap imgBitmap = null;
    /**
     * These defaults are overwritten in onCreate by getStringExtra, which yields null when an
     * extra is absent.
     */
    private String title = "标题";
    private String url = "";
    private String imgurl = "";
    /**
     * Guards onResume so the entry animation plays only on the first resume, not after returning
     * from a share screen.
     */
    private boolean isAnimLoaded = false;
    /**
     * Once true, later clicks skip the Glide load and go straight to sharing.
     */
    private boolean isBitmapLoaded = false;
    private WXShare wxShare = null;
    private QqShare qqShare = null;
    private String shareType = "";
    private String summary = "简介";
    /**
     * Asks Glide for a bitmap sized 200 by 300 pixels.
     */
    private Target<Bitmap> bitmapTarget = new SimpleTarget<Bitmap>(200, 300) {
        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            dismissProDialog();
            // Setting the flag on failure ends the poll, so the re-click shares with imgBitmap
            // still null.
            isBitmapLoaded = true;
            showProDialog();
            // After a failed load, tapping the backdrop no longer closes the panel.
            content.setClickable(false);
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // Stored before the flag is set, so the re-clicked button sees the bitmap.
            imgBitmap = resource;
            dismissProDialog();
            isBitmapLoaded = true;
        }
    };
    /**
     * Set to 1, 2 or 5 by the button that started the image load; delayRunnable reads it to know
     * which button to re-click.
     */
    private int userWanttoShareTo = 0;
    /**
     * Used only when type is "2", where it replaces the url extra.
     */
    private String wid = "";

    @Override
    public void finish() {
        super.finish();
        // Plays the slide pair on exit, matching the one applied on entry in onCreate.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set, so it comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        setContentView(R.layout.activity_share_dialog);
        content = findViewById(R.id.content);
        iv1 = findViewById(R.id.iv1);
        iv2 = findViewById(R.id.iv2);
        iv3 = findViewById(R.id.iv3);
        iv4 = findViewById(R.id.iv4);
        iv5 = findViewById(R.id.iv5);

        // These two buttons are hidden, although their listeners are still attached below.
        iv3.setVisibility(View.GONE);
        iv5.setVisibility(View.GONE);

        wid = getIntent().getStringExtra("wid");
        url = getIntent().getStringExtra("url");
        imgurl = getIntent().getStringExtra("imgurl");
        shareType = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        summary = getIntent().getStringExtra("summary");
        // With type "2" and a non-empty wid, url becomes the fixed page address plus a wid query;
        // for example, wid "42" gives a url ending in "?wid=42". Otherwise the url extra is kept.
        if ("2".equals(shareType)) {
            if (!TextUtils.isEmpty(wid)) {
                url = "http://www.share-host.example/zhuanlan/templets/tel_new.html?wid=" + wid;
            }
        }

        // Complete, error and cancel all close the panel, with no toast.
        qqShare = new QqShare(this, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                finish();
            }

            @Override
            public void onError(UiError uiError) {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        // register here is paired with unregister in onDestroy.
        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(ShareDialogActivity.this, getString(R.string.ssdk_oks_share_completed), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCancel() {
                Toast.makeText(ShareDialogActivity.this, getString(R.string.ssdk_oks_share_canceled), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(String error) {
                Toast.makeText(ShareDialogActivity.this, getString(R.string.ssdk_oks_share_failed), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        wxShare.register();
        // Tapping the area around the buttons closes the panel.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First click with an image to fetch: it shows progress, loads, records button 1,
                // and returns; the later re-click skips this block because isBitmapLoaded is then
                // true.
                if (!TextUtils.isEmpty(imgurl) && !isBitmapLoaded) {
                    showProDialog();
                    Glide.with(ShareDialogActivity.this).asBitmap().load(imgurl).into(bitmapTarget);
                    userWanttoShareTo = 1;
                    delayHandler.postDelayed(delayRunnable, 100);
                    return;
                }
                // Type "1" sends a video share and type "2" a link share, both to
                // WXShare.PENGYOUQUAN; any other type does nothing. The title is embedded in a
                // fixed invitation sentence.
                if (!TextUtils.isEmpty(shareType) && shareType.equals("1")) {
                    wxShare.shareVedio(url, "我正在看# "+title+" #的直播课程，邀请你一起参加", summary, imgBitmap, WXShare.PENGYOUQUAN);
                } else if (!TextUtils.isEmpty(shareType) && shareType.equals("2")) {
                    wxShare.shareLinke(url, "我正在看# "+title+" #的直播课程，邀请你一起参加", summary, imgBitmap, WXShare.PENGYOUQUAN);
                }

            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preload-and-retry path as iv1, recording button 2.
                if (!TextUtils.isEmpty(imgurl) && !isBitmapLoaded) {
                    showProDialog();
                    Glide.with(ShareDialogActivity.this).asBitmap().load(imgurl).into(bitmapTarget);
                    userWanttoShareTo = 2;
                    delayHandler.postDelayed(delayRunnable, 100);
                    return;
                }
                // Same type choice as iv1 but targets WXShare.HAOYOU.
                if (!TextUtils.isEmpty(shareType) && shareType.equals("1")) {
                    wxShare.shareVedio(url, "我正在看# "+title+" #的直播课程，邀请你一起参加", summary, imgBitmap, WXShare.HAOYOU);
                } else if (!TextUtils.isEmpty(shareType) && shareType.equals("2")) {
                    wxShare.shareLinke(url, "我正在看# "+title+" #的直播课程，邀请你一起参加", summary, imgBitmap, WXShare.HAOYOU);
                }
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shareType) && shareType.equals("1")) {
                } else if (!TextUtils.isEmpty(shareType) && shareType.equals("2")) {
                }

            }
        });
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes imgurl as a string to QqShare, so this button needs no bitmap preload;
                // any type other than "2" falls back to the video share used for "1".
                if (!TextUtils.isEmpty(shareType) && shareType.equals("1")) {
                    qqShare.shareVedioToQQ("我正在看# "+title+" #的直播课程，邀请你一起参加", summary, url, imgurl, QqShare.QQHAOYOU);
                } else if (!TextUtils.isEmpty(shareType) && shareType.equals("2")) {
                    qqShare.shareLinkToQQ("我正在看# "+title+" #的直播课程，邀请你一起参加", summary, url, imgurl, QqShare.QQHAOYOU);
                } else {
                    qqShare.shareVedioToQQ("我正在看# "+title+" #的直播课程，邀请你一起参加", summary, url, imgurl, QqShare.QQHAOYOU);
                }
            }
        });
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preload path, recording button 5 for the re-click.
                if (!TextUtils.isEmpty(imgurl) && !isBitmapLoaded) {
                    showProDialog();
                    Glide.with(ShareDialogActivity.this).asBitmap().load(imgurl).into(bitmapTarget);
                    userWanttoShareTo = 5;
                    delayHandler.postDelayed(delayRunnable, 100);
                    return;
                }
                if (!TextUtils.isEmpty(shareType) && shareType.equals("1")) {
                } else if (!TextUtils.isEmpty(shareType) && shareType.equals("2")) {
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isAnimLoaded) {
            isAnimLoaded = true;
            // Each button is first moved 1200 pixels down over 1 ms so it starts off-screen before
            // its slide back.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(iv1, View.TRANSLATION_Y, 0, 600 * 2);
            translationY.setDuration(1);
            translationY.start();
            ObjectAnimator translationY2 = ObjectAnimator.ofFloat(iv2, View.TRANSLATION_Y, 0, 600 * 2);
            translationY2.setDuration(1);
            translationY2.start();

            ObjectAnimator translationY3 = ObjectAnimator.ofFloat(iv3, View.TRANSLATION_Y, 0, 600 * 2);
            translationY3.setDuration(1);
            translationY3.start();
            ObjectAnimator translationY4 = ObjectAnimator.ofFloat(iv4, View.TRANSLATION_Y, 0, 600 * 2);
            translationY4.setDuration(1);
            translationY4.start();

            ObjectAnimator translationY5 = ObjectAnimator.ofFloat(iv5, View.TRANSLATION_Y, 0, 600 * 2);
            translationY5.setDuration(1);
            translationY5.start();
            // Each button returns to 0 over 1200 ms with an overshoot. The start delays step by
            // 100 ms: iv1 at 20, iv2 at 120, iv4 at 220, iv3 at 320 and iv5 at 420.
            ObjectAnimator aimTranslationY1 = ObjectAnimator.ofFloat(iv1, View.TRANSLATION_Y, 600 * 2, 0);
            aimTranslationY1.setInterpolator(new AnticipateOvershootInterpolator());
            aimTranslationY1.setDuration(1200);
            aimTranslationY1.setStartDelay(20);
            aimTranslationY1.start();
            ObjectAnimator aimTranslationY2 = ObjectAnimator.ofFloat(iv2, View.TRANSLATION_Y, 600 * 2, 0);
            aimTranslationY2.setInterpolator(new AnticipateOvershootInterpolator());
            aimTranslationY2.setDuration(1200);
            aimTranslationY2.setStartDelay(120);
            aimTranslationY2.start();
            ObjectAnimator aimTranslationY4 = ObjectAnimator.ofFloat(iv4, View.TRANSLATION_Y, 600 * 2, 0);
            aimTranslationY4.setInterpolator(new AnticipateOvershootInterpolator());
            aimTranslationY4.setDuration(1200);
            aimTranslationY4.setStartDelay(220);
            aimTranslationY4.start();

            ObjectAnimator aimTranslationY3 = ObjectAnimator.ofFloat(iv3, View.TRANSLATION_Y, 600 * 2, 0);
            aimTranslationY3.setInterpolator(new AnticipateOvershootInterpolator());
            aimTranslationY3.setDuration(1200);
            aimTranslationY3.setStartDelay(320);
            aimTranslationY3.start();
            ObjectAnimator aimTranslationY5 = ObjectAnimator.ofFloat(iv5, View.TRANSLATION_Y, 600 * 2, 0);
            aimTranslationY5.setInterpolator(new AnticipateOvershootInterpolator());
            aimTranslationY5.setDuration(1200);
            aimTranslationY5.setStartDelay(420);
            aimTranslationY5.start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * Public hooks for other code: success closes the panel, while cancel and failure leave it
     * open.
     */
    public void onWbShareSuccess() {
        finish();
    }
    public void onWbShareCancel() {

    }

    public void onWbShareFail() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters the WXShare helper before teardown; removing callbacks stops a pending poll
        // from re-clicking a destroyed view.
        wxShare.unregister();
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void getCommonResult(String tag, CommonResult result) {
        // Handles only tags containing TAG, ignores a null result, and parses data as JSON only
        // for an exact TAG match with code "1".
        if (tag.contains(TAG)) {
            if (result == null) {
                return;
            }
            String code = result.getCode();
            String data = result.getData();
            String msg = result.getMessage();
            if (tag.equals(TAG)) {
                if (code.equals("1")) {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                }
            }
        }
    }
}
