/*
 * Runs the app's main screen: five fragments sit in a ViewPager2 with swiping turned off, and the
 * bottom navigation is the only way to change pages. Study time is measured from startTime. The
 * elapsed seconds are sent with HttpUtils.addStudyTime on a local broadcast, on the back-key exit
 * and in onDestroy. Push payloads are read both from the launching intent and from later intents
 * passed to onNewIntent. getCommonResult handles HTTP results tagged with TAG: it checks the
 * device id, builds a LiveBeanNew and opens LiveDetailActivity. The local receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.solronia.yitongjiaoyu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solronia.yitongjiaoyu.Service.MyOnlineTimeService;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.bean.LiveBeanNew;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.fragment.ChooseCourseFragment;
import com.solronia.yitongjiaoyu.fragment.HomeFragment;
import com.solronia.yitongjiaoyu.fragment.MySettingFragment;
import com.solronia.yitongjiaoyu.fragment.MySubjectFragment;
import com.solronia.yitongjiaoyu.fragment.StudyFragment;
import com.solronia.yitongjiaoyu.ui.live.LiveDetailActivity;
import com.solronia.yitongjiaoyu.ui.live.Viewpager2Adapter;
import com.mob.MobSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import superdialog.SuperDialog;

/**
 * app的 首页
 */
public class MainActivity extends BaseActivity implements HttpUtils.ICommonResult, BaseFragment.OnFragmentInteractionListener {
    /**
     * TAG also marks requests: addStudyTime calls pass it, and getCommonResult ignores any result
     * whose msg does not contain it.
     */
    private final String TAG = MainActivity.class
            .getSimpleName();
    // 主页前后台状态标志
    public static boolean isForeground = false;
    // 屏幕背景颜色
    public static int backgroundColor = R.color.White;
    // 屏幕顶端标题颜色
    public static int actionBarBackgroundColor = R.color.colorPrimaryDark;
    // 字体颜色是黑还是白
    public static int textColorBlackOrWight = R.color.TextColor;
    // 是白色 还是蓝色
    public static int textColorBlueOrRed = R.color.textcolor_blue;
    // 传给首页和设置页的图片
    public Drawable botDrawable = null;
    
    /**
     * startTime is the start of the current unreported study interval; it moves forward to endTime
     * after each interim report.
     */
    private long startTime = 0L;
    private long endTime = 0L;

    /**
     * Local broadcast action that triggers an interim study-time report in MainBroadcastReceiver.
     */
    public static String SEND_STUDYING_ADDRESSES = "send_studytime_addrequest";
    private MainBroadcastReceiver restartBroadcastReceiver = null;

    /**
     * MobPush 推送的动作标识符
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.solronia.yitongjiaoyu.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * 判断MainActivity是否已经开启
     */
    public static boolean isMainActivityStarted = false;

    private final static String MOB_PUSH_OPPO_EXTRA_DATA = "pluginExtra";
    private final static String MOB_PUSH_SCHEME_KEY = "mobpush_link_k";
    private final static String MOB_PUSH_SCHEME_PLAYLOAD_KEY = "mobpush_link_v";
    private final static String MOB_PUSH_NORMAL_PLAYLOAD_KEY = "msg";
    private final static String MOB_PUSH_NORMAL_SCHEME_PLAYLOAD_KEY = "data";
    private final static String MOB_PUSH_DEMO_URL = "url";
    private Animation mEnterAnimation;
    private Animation mExitAnimation;
    /**
     * The list order fixes the page indices (0 home, 1 choose course, 2 study, 3 subject, 4
     * settings), and the navigation listener, the delayed animation and setNavigation all rely on
     * those indices.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager2;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.content)
    View mContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAnimInResourceId(R.anim.activity_scale_in, R.anim.activity_scale_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The navigation bar colour is only applied on Android 10 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            //改变导航栏颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置导航立面颜色
            getWindow().setNavigationBarColor(Color.parseColor("#F2F2F2"));
        }
        // Binding has to happen before viewPager2, navigation and mContent are used below, or they
        // are still null.
        ButterKnife.bind(this);
        CommonUtils.setStatusBarFontIconDark(true, this);
        startTime = System.currentTimeMillis();
        initView();
        // getFragmentList fills the field lazily, so this call creates the five fragments exactly
        // once.
        fragmentList = getFragmentList();
        // A limit of five keeps every page alive off-screen, so switching tabs does not recreate
        // fragments.
        viewPager2.setOffscreenPageLimit(5);
        viewPager2.setAdapter(new Viewpager2Adapter(this, fragmentList));
        // With swiping disabled, pages change only through setCurrentItem in the navigation
        // listener.
        viewPager2.setUserInputEnabled(false);
        // One second after creation the home page's top tab animation starts; the cast only works
        // while index 0 holds a HomeFragment.
        mContent.postDelayed(()->{
            if (fragmentList != null){
                ((HomeFragment) fragmentList.get(0)).startTopTabIconAnim();
            }
        },1000);


        // A null tint list lets the menu icons keep their own colours instead of a selection tint.
        navigation.setItemIconTintList(null);
        // Menu ids map to page indices, not in menu order: live goes to 3, study to 2 and my to 4.
        // Passing false jumps without scrolling, and returning true marks the item as selected.
        navigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()){
                case R.id.navigation_course:
                    viewPager2.setCurrentItem(1,false);
                    break;
                case R.id.navigation_home:
                    viewPager2.setCurrentItem(0,false);
                    break;
                case R.id.navigation_live:
                    viewPager2.setCurrentItem(3,false);
                    break;
                case R.id.navigation_my:
                    viewPager2.setCurrentItem(4,false);
                    break;
                case R.id.navigation_study:
                    viewPager2.setCurrentItem(2,false);
                    break;
            }
            return true;
        });
        // Selecting home here fires the listener above, so page 0 shows first.
        navigation.setSelectedItemId(R.id.navigation_home);

        // LocalBroadcastManager delivers only broadcasts sent inside this process; the receiver
        // handles BACKHOME and SEND_STUDYING_ADDRESSES.
        restartBroadcastReceiver = new MainBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BACKHOME);
        intentFilter.addAction(SEND_STUDYING_ADDRESSES);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        localBroadcastManager.registerReceiver(restartBroadcastReceiver, intentFilter);

        // 开启在线时长服务
        startOnlineService();
        dealPushResponse(getIntent());

        MobSDK.init(this);
    }

    /**
     * i is a navigation menu item id, not a page index; selecting it runs the listener. While
     * GlobalPlayerConfig.IS_DOWNLOAD is set, the study page at index 2 is also switched to its
     * item 1.
     */
    public void setNavigation(int i){
        if (navigation!=null){
            navigation.setSelectedItemId(i);
            if (GlobalPlayerConfig.IS_DOWNLOAD && fragmentList != null){
                ((StudyFragment) fragmentList.get(2)).setItem(1);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it instead of the launching
        // one.
        setIntent(intent);
        dealPushResponse(intent);
    }

    /**
     * Hands the intent extras to MobPushHandler and then logs each extra key and value; any
     * exception while logging is caught and logged.
     */
    private void dealPushResponse(Intent intent) {
        if (intent != null) {
            new MobPushHandler().playload(this, intent.getExtras());
            if (intent.getExtras() != null) {
                try {
                    Set<String> keySet = intent.getExtras().keySet();
                    if (keySet != null && !keySet.isEmpty()) {
                        HashMap<String, String> extras = new HashMap<String, String>();
                        for (String key : keySet) {
                            Log.d("MobPush: KEY:",key);
                            // A null extra value throws here, which ends the loop and is handled
                            // by the catch below.
                            Log.d("MobPush: KEYSET:",intent.getExtras().get(key).toString());
                        }
                    }
                } catch (Exception e) {
                    Log.e("MobPush: ERROR",e.getMessage());
                }
            }
        }
    }

    @Override
    public void getCommonResult(String msg, CommonResult result) {
        // Results for other screens share this callback and are ignored here.
        if (!msg.contains(TAG))
            return;
        dismissProDialog();
        // Only codes ending in "1" are handled; any other result just dismisses the progress
        // dialog.
        if (result != null && result.code.endsWith("1")) {
            // An empty macid, or one that differs from this device's IMEI, shows the exit dialog
            // and stops processing.
            if (TextUtils.isEmpty(result.getMacid())
                    || !result.getMacid().equals(
                    CommonUtils.getImei(MainActivity.this))) {
                try {
                    showHaveExitDialog(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Removing every bracket turns a one-element array into a single object. It is parsed
            // twice: as a raw JSONObject for the numbered keys and as a LiveBeanNew.
            JSONObject jsondata = JSON.parseObject(result.data.replace("[",
                    "").replace("]", ""));
            LiveBeanNew live = JSONObject.parseObject(result.data.replace(
                    "[", "").replace("]", ""), LiveBeanNew.class);
            int index = 1;
            StringBuilder json_goumai = new StringBuilder();
            if (live != null) {

                // Collects the values under keys "1", "2", ... until the first missing key,
                // comma-joined. For example, "1"="a" and "2"="b" stop at index 3 with ",a,b", and
                // substring(1) gives "a,b". If there is no "1" key, goumaiclass is "".
                while (true) {
                    String json_lei = jsondata.getString(index + "");
                    if (json_lei != null) {
                        json_goumai.append(",").append(jsondata.getString(index + ""));
                        index++;
                    } else {
                        if (index > 1) {
                            json_goumai = new StringBuilder(json_goumai.substring(
                                    1));
                            live.goumaiclass = json_goumai.toString();
                        } else {
                            live.goumaiclass = "";
                        }
                        break;
                    }

                }
            }
            // typeid "1" is reclassified by the time left until the start. If more than tq_time
            // minutes but under 12 hours remain, it becomes "2"; 12 hours or more gives "4";
            // otherwise it stays "1". For example, with tq_time "30" and a start 2 h away,
            // 7,200,000 > 1,800,000 and < 43,200,000, so the result is "2". A bad date or number
            // leaves typeid unchanged.
            if (live != null && live.typeid.equals("1")) {
                try {

                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm", Locale.CHINA);
                    Date starttime1 = format.parse(live.starttime);

                    Date system_time1 = new Date();

                    if (starttime1.getTime() - system_time1.getTime() > Integer
                            .parseInt(live.tq_time) * 60 * 1000
                            && starttime1.getTime() - system_time1.getTime() < 1000 * 60 * 60 * 12) {
                        live.typeid = "2";
                    } else if (starttime1.getTime() - system_time1.getTime() >= 1000 * 60 * 60 * 12) {
                        live.typeid = "4";
                    }
                } catch (ParseException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            if (live != null) {
                // Every LiveBeanNew field the detail screen needs is passed as a string extra
                // under its own key.
                Intent detailsIntent = new Intent(MainActivity.this,
                        LiveDetailActivity.class);
                detailsIntent.putExtra("shareurl", live.shareurl);
                detailsIntent.putExtra("imgurl", live.imageurl);
                detailsIntent.putExtra("teacher", live.teacher);
                detailsIntent.putExtra("starttime", live.starttime);
                detailsIntent.putExtra("endtime", live.endtime);
                detailsIntent.putExtra("title", live.title);
                detailsIntent.putExtra("typeid", live.typeid);
                detailsIntent.putExtra("reserve", live.reserve);
                detailsIntent.putExtra("id", live.id);
                detailsIntent.putExtra("class_top", live.class_top);
                detailsIntent.putExtra("body", live.body);
                detailsIntent.putExtra("price", live.price);
                detailsIntent.putExtra("quanxian", live.quanxian);
                detailsIntent.putExtra("trueprice", live.trueprice);
                detailsIntent.putExtra("jianjie", live.jianjie);
                detailsIntent.putExtra("playurl", live.playurl);
                detailsIntent.putExtra("webtoken", live.webtoken);
                detailsIntent.putExtra("number", live.number);
                detailsIntent.putExtra("goumaiclass", live.goumaiclass);
                startActivity(detailsIntent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is false while this activity is resumed and true after onPause.
        isForeground = false;
        // 设置主页的 context
        if (StudioUnitcornApplication.getInstance().getMainActivityContext() == null)
            StudioUnitcornApplication.getInstance().setMainActivityContext(
                    MainActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = true;
    }

    /**
     * The service is started on every onCreate.
     */
    private void startOnlineService() {
        Intent it = new Intent(MainActivity.this, MyOnlineTimeService.class);
        startService(it);
    }


    /**
     * The fade animations are created only on a first start; otherwise both fields stay null.
     */
    private void initView() {
        // 首次启动时初始化渐显和渐隐动画
        if (SharedpreferencesUtil.isFirstStart(this)) {
            mEnterAnimation = new AlphaAnimation(0.0f, 1.0f);
            mEnterAnimation.setDuration(600);
            mEnterAnimation.setFillAfter(true);
            mExitAnimation = new AlphaAnimation(1.0f, 0.0f);
            mExitAnimation.setDuration(600);
            mExitAnimation.setFillAfter(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result entry is checked. Once it is granted, the first-start flag is
        // cleared, so later initView calls skip the animations.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (SharedpreferencesUtil.isFirstStart(this)) {
                SharedpreferencesUtil.saveIsFirstStart(this, false);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        setAnimInResourceId(R.anim.activity_scale_in, R.anim.activity_scale_out);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Set on the first window focus and never cleared in this class.
        if (!isMainActivityStarted) {
            isMainActivityStarted = true;
        }
    }

    /**
     * Home and settings receive whatever botDrawable holds at the first call, which is null unless
     * it was assigned before onCreate reaches this point.
     */
    public List<Fragment> getFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(HomeFragment.newInstance(botDrawable));
            fragmentList.add(ChooseCourseFragment.newInstance());
            fragmentList.add(StudyFragment.newInstance("", ""));
            fragmentList.add(MySubjectFragment.newInstance());
            fragmentList.add(MySettingFragment.newInstance(botDrawable));
        }
        return fragmentList;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    private class MainBroadcastReceiver extends android.content.BroadcastReceiver {
        public MainBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // BACKHOME brings MainActivity to the front by starting it again.
            if (BACKHOME.equals(intent.getAction())) { // 收到点击home和最近的时候的 app信息
                startActivity(new Intent(MainActivity.this, MainActivity.class));
            } else if (SEND_STUDYING_ADDRESSES.equals(intent.getAction())) {
                // Reports the whole seconds since startTime and then moves startTime to now, so
                // the next report counts only new time. For example, 1,000,000 ms to 1,125,000 ms
                // sends "125".
                endTime = System.currentTimeMillis();
                HttpUtils.addStudyTime(TAG, SharedpreferencesUtil.getUserName(MainActivity.this), (int) (endTime - startTime) / 1000 + "");
                startTime = endTime;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The receiver is removed first so that no interim report can run during teardown.
        if (restartBroadcastReceiver != null){
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
            localBroadcastManager.unregisterReceiver(restartBroadcastReceiver);
        }
        // A final report covers the interval since the last interim report.
        endTime = System.currentTimeMillis();
        HttpUtils.addStudyTime(TAG, SharedpreferencesUtil.getUserName(this), (int) (endTime - startTime) / 1000 + "");
        try {
            // Blocks the main thread for one second before super.onDestroy runs.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    /**
     * For MESSAGE_RECEIVED_ACTION intents, builds a text with the KEY_MESSAGE line and, if it is
     * non-empty, a KEY_EXTRAS line; any exception is only printed.
     */
    public static class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!TextUtils.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按下键盘时调用事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a confirm dialog and consumes the key, so the default back handling never
        // finishes the activity. Every other key goes to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                new SuperDialog.Builder(MainActivity.this)
                        .setMessage("确定要退出程序吗?", 0xFF007AFF)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButton("退出", v -> {
                            // Exiting reports the study seconds and resets startTime, then
                            // finishes after 500 ms.
                            endTime = System.currentTimeMillis();
                            HttpUtils.addStudyTime(TAG, SharedpreferencesUtil.getUserName(this), (int) (endTime - startTime) / 1000 + "");
                            startTime = endTime;
                            mContent.postDelayed(this::finish,500);
                        }).setNegativeButton("取消", null)
                        .setCancelable(true).build();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
