/*
 * Shows the detail page of one live lesson, built from values passed in the launching intent, and
 * handles what the user can do from it. onCreate reads the extras and picks the status button text
 * from typeid, reserve and the start time. It also starts a one-second countdown to the start,
 * loads the cover image and builds two tabs. Every network reply arrives in getCommonResult and is
 * told apart by its request tag: the user-info reply fills surname, the reserve reply marks the
 * lesson booked, and the order reply opens the order confirmation screen. Payment parameters come
 * back as a local broadcast with the APP_ZHIFU_LIVEDETAIL action, and MyPayResultReceiver hands
 * them to WeChat or Alipay.
 */
package com.solronia.yitongjiaoyu.ui.live;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.UserInfoBean;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.pay.AliPay;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.OrderInfoSureActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.ShareDialogActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.WeixinPay;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.liveplay.LiveWebActivity;
import com.solronia.yitongjiaoyu.ui.setting.UserInfoActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import superdialog.SuperDialog;

/**
 * Registers itself as the HttpUtils result listener, so replies to every request made here come
 * back through getCommonResult.
 */
public class LiveDetailActivity extends BaseActivity implements HttpUtils.ICommonResult {
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.hour)
    TextView hour;
    @BindView(R.id.minute)
    TextView minute;
    @BindView(R.id.second)
    TextView second;
    @BindView(R.id.back_iv)
    View back_iv;
    @BindView(R.id.share)
    View share;
    @BindView(R.id.back_al)
    RelativeLayout back_al;
    @BindView(R.id.top_arl)
    RelativeLayout top_arl;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.live_detail_img_alpha)
    View live_detail_img_alpha;
    @BindView(R.id.live_detail_img)
    ImageView live_detail_img;
    @BindView(R.id.live_title)
    TextView live_title;
    @BindView(R.id.state_btn)
    TextView state_btn;
    @BindView(R.id.timeview)
    View timeview;

    /**
     * Lesson fields copied from intent extras in onCreate. The "" defaults are overwritten there,
     * and getStringExtra gives null for any extra the caller did not put, so these may be null
     * afterwards. surname is the only one filled later, from the user-info reply.
     */
    private String imgurl = "", videotype = "", teacher = "", starttime = "", endtime = "", title = "", typeid =
            "", reserve = "", id = "", class_top = "", body = "", price = "",
            quanxian = "", trueprice = "", jianjie = "", playurl = "", shareurl = "", handout = "", surname = "";
    /**
     * Prefix for every request tag sent from here. The suffixes "2" and "3" mark the order and
     * user-info requests, and the bare value marks the reserve request, so getCommonResult can
     * route replies.
     */
    private String TAG = LiveDetailActivity.class.getCanonicalName();
    /**
     * Passed to the Alipay builder as the order title.
     */
    private static String class_titlle = LiveDetailActivity.class.getCanonicalName();
    private AliPay.Builder builder = null;
    /**
     * Broadcast action this screen listens for. A payment-parameters broadcast with this action is
     * routed to MyPayResultReceiver, which is registered in onCreate and unregistered in
     * onDestroy.
     */
    public String APP_ZHIFU_LIVEDETAIL = LiveDetailActivity.class.getCanonicalName() + ".appzhifu";
    private MyPayResultReceiver myPayResultReceiver = null;
    /**
     * Filled from the user-info or order-flow replies; the order confirmation intent reads its
     * name, qq and mobile fields.
     */
    private UserInfoBean userInfoBean = null;
    private ObjectAnimator objectAnimator = null;
    /**
     * Order amount and order number from the order reply. Kept in fields because the delayed
     * runnable that opens the confirmation screen reads them.
     */
    private String total_fee = "", out_trade_no = "";
    /**
     * timeDistance starts as milliseconds until the lesson starts and is then reduced in place to
     * seconds. The other four hold the live countdown digits that the timer runnable decrements.
     */
    private long timeDistance = 0, dayL = 0, hourL = 0, minL = 0, secL = 0;
    /**
     * Set once the countdown hits zero. The runnable then clears the handler itself, so onDestroy
     * only cleans up while this is still false.
     */
    private boolean isFinishJishi = false;
    /**
     * Tab titles, indexed by page position; the order must match the fragments added to pages in
     * onCreate.
     */
    private final String[] tabString = {"直播简介", "课前提问"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind, because binding looks up every
        // @BindView id in it.
        setContentView(R.layout.activity_live_detail);
        ButterKnife.bind(this);
        // The receiver is registered with the application context's LocalBroadcastManager, so only
        // broadcasts sent inside this app reach it.
        myPayResultReceiver = new MyPayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(APP_ZHIFU_LIVEDETAIL);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(myPayResultReceiver,
                intentFilter);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        //获取用户信息（真实姓名）
        HttpUtils.setICommonResult(this);
        // Fetches the user's details with tag TAG + "3". The reply only sets surname, which is
        // later passed to the live player.
        HttpUtils.getUserInfo(TAG + "3", SharedpreferencesUtil.getUserName(this));

        videotype = getIntent().getStringExtra("videotype");
        imgurl = getIntent().getStringExtra("imgurl");
        shareurl = getIntent().getStringExtra("shareurl");
        teacher = getIntent().getStringExtra("teacher");
        starttime = getIntent().getStringExtra("starttime");
        try {
            //计算距离课程开始的时间
            Date date = simpleDateFormat1.parse(starttime);
            // Positive while the lesson is still ahead, negative once it has started.
            timeDistance = date.getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        endtime = getIntent().getStringExtra("endtime");
        title = getIntent().getStringExtra("title");
        typeid = getIntent().getStringExtra("typeid");
        reserve = getIntent().getStringExtra("reserve");
        id = getIntent().getStringExtra("id");
        class_top = getIntent().getStringExtra("class_top");
        body = getIntent().getStringExtra("body");
        price = getIntent().getStringExtra("price");
        quanxian = getIntent().getStringExtra("quanxian");
        trueprice = getIntent().getStringExtra("trueprice");
        jianjie = getIntent().getStringExtra("jianjie");
        playurl = getIntent().getStringExtra("playurl");
        shareurl = getIntent().getStringExtra("shareurl");
        handout = getIntent().getStringExtra("pdf");

        // For typeid "1", a start more than 30 minutes away (1,800,000 ms) shows a booking label,
        // "booked" when reserve is "1" and "book now" otherwise. Anything closer, or already past,
        // shows the live label; every other typeid shows the replay label.
        if ("1".equals(typeid)) {
            long t = 0;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                // A parse failure leaves t at 0, so t minus now is negative and the live label is
                // chosen.
                t = simpleDateFormat.parse(starttime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (t - System.currentTimeMillis() > 30 * 60 * 1000) {
                state_btn.setText("1".equals(reserve) ? "已预约提醒" : "立即预约");
            } else {
                state_btn.setText("直播中...");
            }
        } else {
            state_btn.setText("查看回放");
        }

        // The share button appears only when a share URL was passed, and it opens
        // ShareDialogActivity with the URL, cover image, title and summary.
        if (!TextUtils.isEmpty(shareurl)) {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(shareurl)) {
                        Intent intent = new Intent(LiveDetailActivity.this, ShareDialogActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("url", shareurl);
                        intent.putExtra("imgurl", imgurl);
                        intent.putExtra("title", title);
                        intent.putExtra("summary", jianjie);
                        startActivity(intent);
                    }
                }
            });
        } else {
            share.setVisibility(View.GONE);
        }

        //是否直播中，记录直播时间
        if ("3".equals(typeid)) {
            timeview.setVisibility(View.GONE);
        } else {
            //计算出相差天数
            timeDistance = timeDistance / 1000 % 31536000 % 2592000;
            dayL = timeDistance / 86400;
            //除以天数，计算小时
            timeDistance %= 86400;
            hourL = timeDistance / 3600;

            //不足一小时的部分，计算分钟和秒
            timeDistance %= 3600;
            minL = timeDistance / 60;
            secL = timeDistance % 60;
            // The first tick runs right away, so the digits are filled in without waiting a
            // second.
            timeHandler.post(runnable);
        }

        // Glide loads the cover with a 2-second cross-fade. On success it also draws the drawable
        // into a bitmap so CommonUtils can sample a color from it.
        if (!TextUtils.isEmpty(imgurl)) {
            // 跨渐变绽放动效的过渡
            Glide.with(this)
                    .load(imgurl) // 加载地址
                    .transition(new DrawableTransitionOptions().crossFade(2000))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // 成功后回调
                            live_detail_img.setImageDrawable(resource);
                            //工具绘图
                            Drawable mDrawable = resource;
                            // A bitmap of the drawable's intrinsic size is made. ARGB_8888 is used
                            // when the image may be translucent, and the smaller RGB_565 format
                            // when it is opaque.
                            Bitmap mBitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(),
                                    mDrawable.getIntrinsicHeight(),
                                    mDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                            : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(mBitmap);
                            // setBounds must come before draw, or the drawable paints into
                            // whatever bounds it had before instead of filling the bitmap.
                            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                            mDrawable.draw(canvas);
                            int color = CommonUtils.colorFromBitmap(mBitmap);
                            // The color sampled from the cover is passed to CommonUtils.setColor
                            // for this activity.
                            CommonUtils.setColor(LiveDetailActivity.this, color);
                        }
                    });
        }
        live_title.setText(title);
        List<Fragment> pages = new ArrayList<>();
        // The intro page gets the start and end times plus the summary, teacher and body text with
        // tags stripped by CommonUtils.removeAllTag. The question page only needs the lesson id.
        Fragment liveDetailFragment = LiveDetailFragment.newInstance(starttime, endtime, CommonUtils.removeAllTag(jianjie),
                CommonUtils.removeAllTag(teacher),CommonUtils.removeAllTag(body));
        Fragment questionFragment = QuestionFragment.newInstance(id);
        pages.add(liveDetailFragment);
        pages.add(questionFragment);

        Viewpager2Adapter viewpager2Adapter = new Viewpager2Adapter(this, pages);
        viewPager2.setAdapter(viewpager2Adapter);
        // Names each tab from tabString by page position and keeps tabs and pages in step.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(tabString[position])).attach();
        // The top bar hides itself after 3 seconds. Tapping the cover shows it again and restarts
        // a 5-second hide timer.
        top_arl.postDelayed(toparlRunnable, 3000);

        int statusBarHeight = CommonUtils.getStatusBarHeight(LiveDetailActivity.this);
        RelativeLayout.LayoutParams pp = (RelativeLayout.LayoutParams) back_al.getLayoutParams();
        // Offsets the back button by fractions of the status bar height. For example, a 60 px
        // status bar gives an 18 px left margin and a 72 px top margin.
        pp.setMargins((int) ((double) statusBarHeight * 0.3), (int) ((double) statusBarHeight * 1.2), 0, 0);
        back_al.setLayoutParams(pp);

        // Fades the back icon between invisible and fully visible every 2 seconds, reversing
        // forever until onDestroy cancels it.
        objectAnimator = ObjectAnimator.ofFloat(back_iv, "alpha", 0f, 1f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
        // With no stored password the user is treated as logged out and gets the login prompt
        // straight away.
        if(TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stops the animator and timer and unregisters the receiver so none of them outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // Once the countdown has finished, the runnable has already removed its callbacks and set
        // the handler to null, so it must not be touched here.
        if (!isFinishJishi) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
            runnable = null;
        }
        if (myPayResultReceiver != null)
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(myPayResultReceiver);
    }


    /**
     * One click handler for the contact buttons, the status button, the cover image and both back
     * controls, routed by view id.
     */
    @OnClick({R.id.phone, R.id.zixun, R.id.state_btn, R.id.live_detail_img, R.id.back_iv, R.id.back_al})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.phone:
                callPhone(SharedpreferencesUtil.getBranchMobile2(LiveDetailActivity.this));
                break;
            case R.id.zixun:
                openQQ(SharedpreferencesUtil.getBranchQQ(LiveDetailActivity.this));
                break;
            case R.id.live_detail_img:
                // Cancelling the pending hide first makes each tap restart the 5-second timer
                // instead of stacking several hide callbacks.
                top_arl.removeCallbacks(toparlRunnable);
                if (top_arl.getVisibility() == View.GONE) {
                    top_arl.setVisibility(View.VISIBLE);
                }
                top_arl.postDelayed(toparlRunnable, 5000);
                break;
            case R.id.back_iv:
            case R.id.back_al:
                // When the stored comment version is empty or differs from the current version
                // code, CommonUtils.launAppstoreOrShowtip is tried first. The page closes only if
                // that returns false or throws. When the stored version matches, the page closes
                // directly.
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPinglunVersion(this)) || !SharedpreferencesUtil.getPinglunVersion(this).equals(CommonUtils.getVersionCode(this) + "")) {
                    try {
                        if (!CommonUtils.launAppstoreOrShowtip(this)){
                            finish();
                        }
                    } catch (Exception e) {
                        finish();
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.state_btn:
                // Only videotype "1" may play or book; any other value shows a "buy the course
                // first" dialog.
                if ("1".equals(videotype)) {
                    // For a live lesson, the start time is checked again at click time, so the
                    // result can differ from the label chosen in onCreate.
                    if ("1".equals(typeid)) {
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        long t = 0;
                        try {
                            t = simpleDateFormat1.parse(starttime).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (t - System.currentTimeMillis() > 30 * 60 * 1000) {
                            // A booking request goes out only when reserve is "0". Once the reply
                            // sets reserve to "1", further taps before the 30-minute window do
                            // nothing.
                            if ("0".equals(reserve)) {
                                showProDialog();
                                // The listener is set again before the request so the reply comes
                                // back to getCommonResult here, where the bare TAG marks it as a
                                // booking reply.
                                HttpUtils.setICommonResult(this);
                                HttpUtils.liveSubscrib(TAG, SharedpreferencesUtil.getUserName(this), id);
                            }
                        } else {
                            // Within 30 minutes of the start, or after it, the live player is
                            // opened with the lesson data. surname is empty if the user-info reply
                            // has not arrived yet.
                            Intent intent = new Intent(this, LiveWebActivity.class);
                            intent.putExtra("playurl", playurl);
                            intent.putExtra("type", "localSource");
                            intent.putExtra("title", title);
                            intent.putExtra("imgurl", imgurl);
                            intent.putExtra("id", id);
                            intent.putExtra("pdf", handout);
                            intent.putExtra("teacher", teacher);
                            intent.putExtra("surname", surname);
                            startActivity(intent);
                        }
                    } else {
                        // Any typeid other than "1" opens the same player with the same extras as
                        // the live case above.
                        Intent intent = new Intent(this, LiveWebActivity.class);
                        intent.putExtra("playurl", playurl);
                        intent.putExtra("type", "localSource");
                        intent.putExtra("title", title);
                        intent.putExtra("imgurl", imgurl);
                        intent.putExtra("id", id);
                        intent.putExtra("pdf", handout);
                        intent.putExtra("teacher", teacher);
                        intent.putExtra("surname", surname);
                        startActivity(intent);
                    }

                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("请先购买课程哦!")
                            .setPositiveButton("确定", null)
                            .create()
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before opening a QQ chat with the given number through the mqqwpa
     * scheme. If no app handles the link, startActivity throws and a toast is shown instead of
     * crashing.
     */
    private void openQQ(final String qq) {
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))) {
            showToLoginTipDialog();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("是否打开QQ联系？")
                    .setPositiveButton("是", (dialog, which) -> {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            Toast.makeText(LiveDetailActivity.this, "您拒绝了请求或未安装QQ、" + "TIM,启动失败",
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    })
                    .setNegativeButton("否", null)
                    .create()
                    .show();
        }
    }

    /**
     * Logged-in users confirm in a dialog, and then ACTION_DIAL opens the dialer with the number
     * filled in. It does not place the call, so no call permission is needed.
     */
    private void callPhone(String mobile) {
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))) {
            showToLoginTipDialog();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("是否拨打电话？")
                    .setPositiveButton("是", (dialog, which) -> {
                        Intent phone = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + mobile));
                        phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(phone);
                    })
                    .setNegativeButton("否", null)
                    .create()
                    .show();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the runnables it posts
     * already run there.
     */
    private Handler timeHandler = new Handler();
    /**
     * Each tick takes one second off the countdown, borrowing from minutes, hours and days like an
     * odometer. Example: 0 d 1 h 0 m 0 s becomes 0 d 0 h 59 m 59 s. When every unit is already
     * zero, the seconds stay at 0 and the countdown is marked finished.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                secL--;
                if (secL < 0) {
                    if (minL > 0 || hourL > 0 || dayL > 0) {
                        secL = 59;
                        if (minL > 0) {
                            minL--;
                        } else {
                            minL = 59;
                            if (hourL > 0) {
                                hourL--;
                            } else {
                                hourL = 23;
                                dayL--;
                            }
                        }
                    } else {
                        secL = 0;
                        isFinishJishi = true;
                    }
                }

                // Negative values, possible when the start time has already passed, are clamped to
                // 0 and shown as "00". Days above 99 are shown as "99" so the display stays two
                // digits.
                if (dayL < 0) {
                    dayL = 0;
                    day.setText("00");
                } else if (dayL < 10) {
                    day.setText("0" + dayL);
                } else if (dayL > 99) {
                    day.setText("99");
                } else {
                    day.setText("" + dayL);
                }

                if (hourL < 0) {
                    hourL = 0;
                    hour.setText("00");
                } else if (hourL < 10) {
                    hour.setText("0" + hourL);
                } else {
                    hour.setText("" + hourL);
                }

                if (minL < 0) {
                    minL = 0;
                    minute.setText("00");
                } else if (minL < 10) {
                    minute.setText("0" + minL);
                } else {
                    minute.setText("" + minL);
                }

                if (secL < 0) {
                    secL = 0;
                    second.setText("00");
                } else if (secL < 10) {
                    second.setText("0" + secL);
                } else {
                    second.setText("" + secL);
                }
                // Re-posts itself every second until finished. It then clears the handler and
                // itself, which is why onDestroy checks isFinishJishi before cleaning up.
                if (!isFinishJishi) {
                    timeHandler.postDelayed(runnable, 1000);
                } else {
                    timeHandler.removeCallbacksAndMessages(null);
                    timeHandler = null;
                    runnable = null;
                }
            });

        }
    };


    /**
     * Hides the top bar; it is posted with a delay from onCreate and from taps on the cover.
     */
    public Runnable toparlRunnable = new Runnable() {
        @Override
        public void run() {
            top_arl.setVisibility(View.GONE);
        }
    };

    @Override
    public void getCommonResult(String tag, CommonResult result) {
        // Replies whose tag lacks this screen's prefix belong to other listeners and are ignored.
        if (!tag.contains(TAG)) {
            return;
        }
        if (result != null) {
            String code = result.getCode();
            String data = result.getData();
            String message = result.getMessage();
            // The bare TAG marks the booking reply. On code "1" the label changes and reserve
            // becomes "1", so the booking request is not sent again.
            if (tag.equals(TAG)) {
                dismissProDialog();
                if (code.equals("1")) {
                    showToast("预约成功");
                    state_btn.setText("已预约");
                    reserve = "1";
                }
            } else if (tag.equals(TAG + 1)) {
                if (code.equals("1")) {
                    // Removes every '[' and ']' so that a one-element JSON array can be parsed as
                    // a single UserInfoBean object.
                    userInfoBean = JSONObject.parseObject(data.replace("[", "").replace("]", ""), UserInfoBean.class);
                    // A missing profile, an invalid phone number or an empty real name builds a
                    // dialog that leads to UserInfoActivity, and no order is requested.
                    if (userInfoBean == null || !CommonUtils.checkPhoneNum(userInfoBean.mobile) || TextUtils.isEmpty(userInfoBean.reusername)) {
                        new SuperDialog.Builder(LiveDetailActivity.this)
                                .setMessage("请完善个人信息中的真实姓名（称呼）以及联系手机号")
                                .setPositiveButton("前往完善", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(LiveDetailActivity.this, UserInfoActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .setCancelable(true)
                                .build();
                    } else {
                        // The order is requested only when class_top was passed in the intent.
                        if (!TextUtils.isEmpty(class_top)) {
                            showProDialog();
                            HttpUtils.setICommonResult(this);
                            HttpUtils.getPayOrderInfo(TAG + 2, class_top,
                                    SharedpreferencesUtil.getUserName(LiveDetailActivity.this),
                                    userInfoBean.mobile, userInfoBean.qq, userInfoBean.reusername);
                        }
                    }
                }
            } else if (tag.equals(TAG + 2)) {
                if (code.equals("1")) {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    // pricecount and ordernum are required. If either is empty the flow stops with
                    // a data-error toast and the progress dialog is closed.
                    total_fee = jsonObject.getString("pricecount");
                    out_trade_no = jsonObject.getString("ordernum");
                    String claTitle = jsonObject.getString("title");
                    if (TextUtils.isEmpty(total_fee) || TextUtils.isEmpty(out_trade_no)) {
                        showToast("数据错误");
                        dismissProDialog();
                        return;
                    }
                    //跳转到订单确认页面
                    tabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProDialog();
                            Intent intent = new Intent(LiveDetailActivity.this, OrderInfoSureActivity.class);
                            intent.putExtra("name", userInfoBean.reusername);
                            intent.putExtra("qq_num", userInfoBean.qq);
                            intent.putExtra("type", "5");
                            intent.putExtra("phone", userInfoBean.mobile);
                            intent.putExtra("order_id", out_trade_no);
                            intent.putExtra("class_title", claTitle);
                            boolean state = false;
                            try {
                                // When the order total is below the listed price, both amounts are
                                // sent, with the total as the old-student price. For example,
                                // price "199" and total "149" send true_price 199 and
                                // old_student_price 149. Equal or higher totals, or unparsable
                                // numbers, send only the total as true_price.
                                if (Float.parseFloat(total_fee) < Float.parseFloat(price)) {
                                    state = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (state) {
                                intent.putExtra("true_price", price);
                                intent.putExtra("old_student_price", total_fee);
                            } else {
                                intent.putExtra("true_price", total_fee);
                            }
                            startActivity(intent);
                        }
                    }, 500);

                } else {
                    dismissProDialog();
                }
            } else if (tag.equals(TAG + 3)) {
                // The user-info reply from onCreate only copies the real name into surname, for
                // the live player.
                if (code.equals("1")) {
                    userInfoBean = JSONObject.parseObject(data.replace("[", "").replace("]", ""), UserInfoBean.class);
                    if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.reusername)) {
                        surname = userInfoBean.reusername;
                    }
                } else {
                    dismissProDialog();
                }
            }
        } else {
            // A null result means the request failed, so any progress dialog is closed and a
            // server-error toast is shown.
            dismissProDialog();
            showToast("请求失败,服务器异常");
        }
    }

    /**
     * Receives the payment parameters broadcast with APP_ZHIFU_LIVEDETAIL. A zhifutype of "weixin"
     * goes to WeChat Pay, and any other value goes to Alipay.
     */
    private class MyPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (APP_ZHIFU_LIVEDETAIL.equals(intent.getAction())) {
                if (intent.getStringExtra("zhifutype").equals("weixin")) {
                    // The WeChat API object is created without an app id and then registered with
                    // the app id carried in the broadcast. That same id is passed on to WeixinPay
                    // with the price, notify URL, order number, merchant id and key.
                    IWXAPI api = WXAPIFactory.createWXAPI(LiveDetailActivity.this, null);
                    api.registerApp(intent.getStringExtra("appid"));
                    PayReq request = new PayReq();
                    WeixinPay weixinPay = new WeixinPay(request, api, LiveDetailActivity.this,
                            intent.getStringExtra("realyPrice"), intent.getStringExtra("notify_url"),
                            intent.getStringExtra("out_trade_no"),
                            intent.getStringExtra("mch_id"), intent.getStringExtra("api_key"),
                            intent.getStringExtra("appid"));
                    weixinPay.sendWeixinPayRequest();
                } else {
                    showProDialog();
                    //支付宝支付
                    builder = new AliPay.Builder(LiveDetailActivity.this);
                    // The Alipay builder takes every payment parameter from the broadcast extras,
                    // and generateBuild must run before the callback is attached and pay() is
                    // called.
                    builder.setSELLER(intent.getStringExtra("seller"))
                            .setNotifyURL(intent.getStringExtra("notify_url"))
                            .setAppid(intent.getStringExtra("appid"))
                            .setPARTNER(intent.getStringExtra("mch_id"))
                            .setRSA_PRIVATE(intent.getStringExtra("rsaPrivate"))
                            .setOrderTitle(class_titlle)//订单主题
                            .setPrice(intent.getStringExtra("realyPrice"))
                            .setOutTradeNo(intent.getStringExtra("out_trade_no"))
                            .generateBuild()
                            .setPayCallBackListener(new AliPay.Builder.PayCallBackListener() {
                                @Override
                                public void onPayCallBack(int requestCode, String resultStatus, String resultInfo) {
                                    // Status "9000" and "8000" show a toast and close the page
                                    // after one second. The other listed codes only show a toast
                                    // and leave the page open, and an unlisted code shows nothing.
                                    if (resultStatus.equals("9000")) {
                                        showToast("订单支付成功");
                                        tabLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 1000);
                                    } else if (resultStatus.equals("8000")) {
                                        showToast("正在处理中");
                                        tabLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 1000);
                                    } else if (resultStatus.equals("4000")) {
                                        showToast("订单支付失败");
                                    } else if (resultStatus.equals("5000")) {
                                        showToast("重复请求");
                                    } else if (resultStatus.equals("6001")) {
                                        showToast("用户中途取消");
                                    } else if (resultStatus.equals("6002")) {
                                        showToast("网络连接出错");
                                    } else if (resultStatus.equals("6004")) {
                                        showToast("支付结果未知");
                                    }
                                }
                            });
                    builder.pay();
                    // The progress dialog is closed as soon as pay() returns.
                    dismissProDialog();
                }
            }
        }
    }
}
