/*
 * Builds and drives the app's home screen: a top banner, a vertical marquee of exam countdowns, a
 * horizontal list of live sessions, a non-scrolling list of recommended courses, a daily sign-in
 * button and shortcut entries that open other screens. Data loads as a chain of HTTP requests
 * whose answers all arrive in getCommonResult, routed by task id: each branch fills its own list
 * and then starts the next request, from banner to my-project (logged-in only) to home data to
 * recommend to exam times. The lists are fields shared with their adapters, so each branch clears
 * and refills the list before notifying. Pull-to-refresh, a local login broadcast and onResume
 * after a subject change all restart the chain from the banner request.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.adapter.HomeFreeCourseAdapter;
import com.solronia.yitongjiaoyu.adapter.ImageAdapter;
import com.solronia.yitongjiaoyu.adapter.MarqueeAdapter;
import com.solronia.yitongjiaoyu.adapter.bean.MarqueeBean;
import com.solronia.yitongjiaoyu.adapter.bean.MyProjectBean;
import com.solronia.yitongjiaoyu.adapter.bean.TimeBean;
import com.solronia.yitongjiaoyu.baselibrary.NetBroadcastReceiver;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.bean.BannerBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.HomeFreeCourseBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.LiveBeanNew;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.Constants;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.widget.FullyLinearLayoutManager;
import com.solronia.yitongjiaoyu.baselibrary.widget.MSwipeRefreshLayout;
import com.solronia.yitongjiaoyu.baselibrary.widget.MyNestedScrollView;
import com.solronia.yitongjiaoyu.mycourse.ui.studyhistory.HistoryOfVideoStudy;
import com.solronia.yitongjiaoyu.ui.HistoryOfSubjectStudy;
import com.solronia.yitongjiaoyu.ui.MessageActivity;
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity;
import com.solronia.yitongjiaoyu.ui.TestPasswordActivity;
import com.solronia.yitongjiaoyu.ui.freecourse.FreeCourseActivity;
import com.solronia.yitongjiaoyu.ui.live.LiveActivity;
import com.solronia.yitongjiaoyu.ui.live.LiveDetailActivity;
import com.solronia.yitongjiaoyu.ui.questionfeedback.QuestionActivity;
import com.solronia.yitongjiaoyu.ui.subject.MySubjectActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.feezu.liuli.timeselector.Utils.TextUtil;

import superdialog.SuperDialog;

/**
 * Desciption: 首页
 */

public class HomeFragment extends BaseFragment implements HttpUtils.ICommonResult, NetBroadcastReceiver.RefreshListener {
    /**
     * Prefix for every task id sent from here; getCommonResult drops results whose id does not
     * contain it and branches on TAG plus a suffix such as "getBanner".
     */
    public String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.home_content)
    View home_content;

    @BindView(R.id.top_al)
    LinearLayout top_al;

    @BindView(R.id.column_al)
    View column_al;

    @BindView(R.id.qiandao)
    View qiandao;

    /**
     * Besides showing the branch name, this title hosts a hidden press-and-hold gesture set up in
     * onCreateView.
     */
    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.free_course_more_tv)
    TextView free_course_more_tv;

    @BindView(R.id.live_more_tv)
    TextView live_more_tv;

    @BindView(R.id.home_freecourse_list_al)
    View home_freecourse_list_al;

    @BindView(R.id.scrollview)
    MyNestedScrollView scrollview;

    @BindView(R.id.swipe_refresh_courselist)
    MSwipeRefreshLayout swipe_refresh_courselist;

    @BindView(R.id.toolbar_main)
    View toolbar_main;

    /**
     * Shows bannerBeanList through imageAdapter; a tap opens the item's link, if it has one.
     */
    @BindView(R.id.banner)
    Banner<BannerBean, ImageAdapter> banner;

    @BindView(R.id.project)
    TextView project;

    @BindView(R.id.qiandaotv)
    TextView qiandaotv;

    @BindView(R.id.videoHistory)
    TextView vedio_history;

    @BindView(R.id.subject_history)
    TextView subject_history;

    @BindView(R.id.freecoursetitle)
    TextView freecoursetitle;

    @BindView(R.id.free_course_update)
    TextView free_course_update;

    @BindView(R.id.icon_1)
    ImageView icon_1;
    @BindView(R.id.icon_2)
    ImageView icon_2;
    @BindView(R.id.icon_3)
    ImageView icon_3;
    @BindView(R.id.icon_4)
    ImageView icon_4;
    @BindView(R.id.icon_5)
    ImageView icon_5;

    /**
     * Overlay shown by openSinginSucAnim and hidden again by closeSinginSucAnim; tapping it closes
     * it early.
     */
    @BindView(R.id.qiandao_arl)
    View qiandao_arl;

    /**
     * Image inside the overlay that the sign-in animations scale between 0 and 1.
     */
    @BindView(R.id.qiandao_suc_img)
    View qiandao_suc_img;

    @BindView(R.id.home_freecourse_recyclerview)
    RecyclerView home_freecourse_recyclerview;

    private HomeFreeCourseAdapter homeFreeCourseAdapter = null;

    @BindView(R.id.live_al)
    View live_al;

    @BindView(R.id.mysubject)
    TextView mysubject;
    @BindView(R.id.mydownload)
    TextView mydownload;
    @BindView(R.id.mycourse)
    TextView mycourse;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.mycolumn)
    TextView mycolumn;

    /**
     * Divider that is shown and hidden together with live_al, depending on whether home data
     * returned any live sessions.
     */
    @BindView(R.id.vline2)
    View vline2;

    private MarqueeAdapter marqueeAdapter;

    /**
     * Scrolls vertically through mydlist, the exam countdown entries built in the "kaoshishijian"
     * branch.
     */
    @BindView(R.id.marqueeBanner)
    Banner<MarqueeBean, MarqueeAdapter> marqueeBanner;

    /**
     * Kept as a field so the same instance can be unregistered in onDestroy and before a new one
     * is registered.
     */
    private MySignInSuccessReceiver mySignInSuccessReceiver;

    /**
     * Set only by the one-argument constructor; when Android recreates the fragment through the
     * no-argument constructor it stays null and the plain toolbar path is used.
     */
    private Drawable drawable = null;

    /**
     * Hold timestamps in milliseconds; 0 means no hold is being tracked.
     */
    private long endLongClickTime = 0L;
    private long startLongClickTime = 0L;

    /**
     * Created on the thread that builds the fragment, so the check below runs on that thread's
     * looper.
     */
    private Handler longClickHandler = new Handler();
    /**
     * Polls once a second while the title is held; ACTION_DOWN posts the first check after 1000 ms
     * and each miss reposts itself.
     */
    private Runnable longClickRunnable = new Runnable() {
        @Override
        public void run() {
            endLongClickTime = System.currentTimeMillis();
            // Fires only once more than 5000 ms have passed since ACTION_DOWN; with checks at
            // about 1 s steps the screen opens after roughly five to six seconds of holding.
            if (endLongClickTime - startLongClickTime > 5000) {
                // 长按事件触发
                Intent intent = new Intent(getActivity(), TestPasswordActivity.class);
                startActivity(intent);
                startLongClickTime = 0L;
                endLongClickTime = 0L;
            } else {
                // Not held long enough yet, so check again in a second; ACTION_UP clears every
                // pending callback and stops this loop.
                longClickHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Needed so the system can recreate the fragment; drawable then stays null.
     */
    public HomeFragment() {}

    public HomeFragment(Drawable mdrawable) {
        drawable = mdrawable;
    }
    /**
     * Sets up the toolbar, the hidden title gesture, pull-to-refresh, both banners, the two lists
     * and the login receiver, then starts the load chain with a banner request; every bound view
     * is used only after the super call, and rootView is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a drawable, an image of status-bar height goes above the toolbar and the toolbar
        // background is set 500 ms later, with white title text over it.
        if (drawable != null) {
            resizeTollbar1(drawable);
            toolbar_main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toolbar_main.setBackground(drawable);
                }
            }, 500);
            tollbar_title.setTextColor(Color.WHITE);
        } else {
            resizeTollbar();
        }

        // ACTION_DOWN resets the timestamps and starts the polling runnable; ACTION_UP cancels it,
        // so a release before the threshold opens nothing.
        tollbar_title.setOnTouchListener((v, e)-> {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Drops any loop still pending from an earlier press so two runnables never
                    // poll at once.
                    longClickHandler.removeCallbacksAndMessages(null);
                    startLongClickTime = 0L;
                    endLongClickTime = 0L;
                    startLongClickTime = System.currentTimeMillis();
                    longClickHandler.postDelayed(longClickRunnable, 1000);
                    break;
                case MotionEvent.ACTION_UP:
                    // 手指抬起，移除长按事件回调
                    longClickHandler.removeCallbacksAndMessages(null);
                    startLongClickTime = 0L;
                    endLongClickTime = 0L;
                    break;
            }
            // Returning true consumes every touch on the title, which keeps the up event coming to
            // this listener after the down.
            return true;
        });
        // 这里设置了顶部刷新的样式（颜色）
        swipe_refresh_courselist.setColorSchemeColors(Color.parseColor("#0000ff"), Color.parseColor("#ffff00"));
        // 刷新监听
        swipe_refresh_courselist.setOnRefreshListener(this::onRefresh);
        // The adapter is built on bannerBeanList, the same list the "getBanner" branch clears and
        // refills before calling setDatas.
        imageAdapter = new ImageAdapter(bannerBeanList);
        banner.setAdapter(imageAdapter)
                .setBannerRound(BannerUtils.dp2px(10))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((data ,p)-> {
                    BannerBean bean = (BannerBean) data;
                    // Items without a link do nothing when tapped.
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        Uri uri = Uri.parse(bean.getLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Starting the view intent can throw, for example when no installed app
                        // handles the URI; the exception is only logged.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Built on mydlist, which the exam-time branch clears and refills.
        marqueeAdapter = new MarqueeAdapter(mydlist);
        marqueeBanner.setAdapter(marqueeAdapter)
                .setOrientation(Banner.VERTICAL)
                .addBannerLifecycleObserver(this);

        // Shows the signed label at once only when a password is stored and the sign-in date saved
        // for this user falls on today.
        if (!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity())) &&
                CommonUtils.isSameDayOfMillis(System.currentTimeMillis(), SharedpreferencesUtil.getQianDaoDate(getActivity(), SharedpreferencesUtil.getUserName(getActivity())))) {
            qiandaotv.setText("已签到");
        }

        String struserName = SharedpreferencesUtil.getUserName(getContext());
        String subjectID = SharedpreferencesUtil.getSubjectID(getContext());

        // First link of the load chain; its answer triggers the project or home-data request.
        HttpUtils.getBanner(TAG + "getBanner", struserName, subjectID, this);

        // Vertical scrolling is disabled so the course list sits inside the nested scroll view and
        // moves with it instead of scrolling on its own.
        mLayoutManager2 = new FullyLinearLayoutManager(getActivity()) {
            // 禁止recyclerview滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeFreeCourseAdapter = new HomeFreeCourseAdapter(freeCoursedata, getActivity());
        home_freecourse_recyclerview.setLayoutManager(mLayoutManager2);
        home_freecourse_recyclerview.setHasFixedSize(true);
        home_freecourse_recyclerview.setAdapter(homeFreeCourseAdapter);

        isgong = "0";
        // 直播列表
        setRecyclerViewAdapter();

        // Registers for the login and face-image actions on the local broadcast manager; the
        // receiver acts only on "login.success".
        if (getContext() != null) {
            // Unregisters the receiver left by an earlier view of this fragment, so a recreated
            // view does not leave two registered.
            if (mySignInSuccessReceiver != null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mySignInSuccessReceiver);
            }
            mySignInSuccessReceiver = new MySignInSuccessReceiver();
            IntentFilter mySignInSuccessIntentFilter = new IntentFilter();
            mySignInSuccessIntentFilter.addAction("login.success");
            mySignInSuccessIntentFilter.addAction("com.userinfo.subfaceimg.success");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mySignInSuccessReceiver, mySignInSuccessIntentFilter);
        }

        return rootView;
    }
    /**
     * Refreshes the title with the branch company, resets the sign-in label to match today's
     * stored date, and restarts the load chain only when the stored subject name differs from the
     * one shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        String cn_com = SharedpreferencesUtil.getBranchCompany(getContext());
        if (!TextUtils.isEmpty(cn_com)) {
            tollbar_title.setText(cn_com);
        }

        if (!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity())) &&
                CommonUtils.isSameDayOfMillis(System.currentTimeMillis(), SharedpreferencesUtil.getQianDaoDate(getActivity(), SharedpreferencesUtil.getUserName(getActivity())))) {
            qiandaotv.setText("已签到");
        } else {
            qiandaotv.setText("签到");
        }

        String subjectIDName = SharedpreferencesUtil.getSubjectIDName(getContext());
        // Comparing against the shown label means returning from subject selection with a new
        // subject reloads the data, while an unchanged subject costs no request.
        if (!subjectIDName.equals(project.getText().toString())) {
            project.setText(subjectIDName);
            String struserName = SharedpreferencesUtil.getUserName(getContext());
            String subjectID = SharedpreferencesUtil.getSubjectID(getContext());
            // Re-points the shared result listener at this fragment before requesting, as every
            // request here does.
            HttpUtils.setICommonResult(this);
            HttpUtils.getBanner(TAG + "getBanner", struserName, subjectID, this);
        }
    }

    /**
     * Removes the local receiver so it can no longer call onRefresh once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mySignInSuccessReceiver);
        }
        super.onDestroy();
    }

    /**
     * Passes the layout id in the arguments under "layoutId" and keeps the drawable for
     * onCreateView.
     */
    public static HomeFragment newInstance(Drawable drawable) {
        HomeFragment fragment = new HomeFragment(drawable);
        Bundle args = new Bundle();
        args.putInt("layoutId", R.layout.fragment_home_new);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inserts the image at index 0 of top_al so it sits above the toolbar, with the height of the
     * status bar and stretched to fill it.
     */
    public void resizeTollbar1(Drawable drawable) {
        //在顶部插入与状态栏同高的图片
        ImageView img = new ImageView(getContext());
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getStatusBarHeight(getContext()));
        img.setLayoutParams(params);
        img.setImageDrawable(drawable);
        top_al.addView(img, 0);
    }

    /**
     * Fetches only the exam times for the marquee, not the whole chain.
     */
    public void refreshData() {
        //获取考试时间
        HttpUtils.setICommonResult(this);
        HttpUtils.kaoshishijian(TAG + "kaoshishijian");
    }

    void getStorageMethod() {
    }

    /**
     * Horizontal list of live sessions; adapter reads liveBeanList directly, so it shows whatever
     * the "getHomeData" branch last stored.
     */
    private void setRecyclerViewAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //水平滚动
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(adapter);
    }

    /**
     * Routes the shortcut taps: some open screens, some switch MainActivity's bottom navigation,
     * and sign-in and subject entry first check that a password is stored.
     */
    @OnClick({R.id.freeListenAll, R.id.myLiveAll, R.id.downloade_al, R.id.subject_al, R.id.qiandao, R.id.project,
            R.id.mycourse_al, R.id.question_al, R.id.message, R.id.free_course_update, R.id.free_course_more_tv,
            R.id.qiandao_arl, R.id.videoHistory, R.id.subject_history, R.id.live_more_tv})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.live_more_tv:
            case R.id.myLiveAll:
                intent = new Intent(getActivity(), LiveActivity.class);
                startActivity(intent);
                break;
            case R.id.videoHistory:
                intent = new Intent(getActivity(), HistoryOfVideoStudy.class);
                startActivity(intent);
                break;
            case R.id.subject_history:
                intent = new Intent(getActivity(), HistoryOfSubjectStudy.class);
                startActivity(intent);
                break;
            case R.id.freeListenAll:
                intent = new Intent(getContext(), FreeCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.downloade_al:
                //正在下载
                GlobalPlayerConfig.IS_DOWNLOAD = true;
                ((MainActivity) getActivity()).setNavigation(R.id.navigation_study);
                break;
            case R.id.project:
                intent = new Intent(getContext(), SubjectSelectActivity.class);
                // ids gets one entry per project in list order; the size check gives 0 for an
                // empty list, same as size().
                String[] ids = new String[myProjectBeanList.isEmpty() ? 0 : myProjectBeanList.size()];
                String id = "0";
                int index = 0;
                for (MyProjectBean bean: myProjectBeanList) {
                    // If several projects are marked selected the last one wins; with none
                    // selected, "0" is passed as the id.
                    if (bean.getIsselected() == 1) {
                        id = bean.getSubjectid();
                    }
                    ids[index++] = bean.getSubjectid();
                }
                intent.putExtra("id", id);
                intent.putExtra("selected", ids);
                startActivity(intent);
                break;
            case R.id.message:
                intent = new Intent(getContext(), MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.question_al:
                intent = new Intent(getActivity(), QuestionActivity.class);
                startActivity(intent);
                break;
            case R.id.subject_al:
                // Without a stored password, a login prompt is shown instead of the subject
                // screen.
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    showToLoginTipDialog(false);
                } else {
                    intent = new Intent(getActivity(), MySubjectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mycourse_al:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setNavigation(R.id.navigation_study);
                }
                break;
            case R.id.qiandao:
                // Stores the buy type before the login check, so it is saved whether or not the
                // user is logged in.
                SharedpreferencesUtil.saveBuyType(getActivity(), "buy_class");
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    new SuperDialog.Builder(getActivity())
                            .setMessage("是否去登陆？")
                            .setCancelable(true)
                            .setPositiveButton("去登陆", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent("com.solronia.yitongjiaoyu.ui.LoginActivity");
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("随便看看", null)
                            .build();
                } else {
                    // Sends a sign-in request only while the label still reads "签到" and no sign-in
                    // is stored for today, so repeated taps after success send nothing.
                    if (qiandaotv.getText().equals("签到")) {
                        if (!CommonUtils.isSameDayOfMillis(System.currentTimeMillis(), SharedpreferencesUtil.getQianDaoDate(getActivity(), SharedpreferencesUtil.getUserName(getActivity())))) {
                            HttpUtils.setICommonResult(this);
                            HttpUtils.updateSignIn(TAG + "updateSignIn", SharedpreferencesUtil.getUserName(getContext()));
                            //请求接口
                        }
                    }
                }
                break;
            // Tapping the overlay closes it early instead of waiting for the automatic close.
            case R.id.qiandao_arl:
                closeSinginSucAnim();
                break;
            case R.id.free_course_update:
            case R.id.free_course_more_tv:
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setNavigation(R.id.navigation_course);
                }
                break;
        }
    }

    /**
     * Spins the five shortcut icons once around their Y axis together for 500 ms; it returns
     * without animating while any icon is not bound, and any animation error is only logged.
     */
    public void startTopTabIconAnim() {
        try {
            if (icon_1 == null || icon_2 == null || icon_3 == null || icon_4 == null || icon_5 == null) {
                return;
            }
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(icon_1, "rotationY", 0, 360).setDuration(500);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(icon_2, "rotationY", 0, 360).setDuration(500);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(icon_3, "rotationY", 0, 360).setDuration(500);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(icon_4, "rotationY", 0, 360).setDuration(500);
            ObjectAnimator animator5 = ObjectAnimator.ofFloat(icon_5, "rotationY", 0, 360).setDuration(500);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2, animator3, animator4, animator5);
            animatorSet.start();
        } catch (Throwable tt) {
            tt.printStackTrace();
        }
    }

    /**
     * Vertical-scroll-disabled manager for the recommended course list, created in onCreateView.
     */
    private FullyLinearLayoutManager mLayoutManager2;
    /**
     * Adapter for the horizontal live list; it reads liveBeanList.
     */
    RecyclerAdapter adapter = new RecyclerAdapter();
    //滚动消息
    List<MarqueeBean> mydlist = new ArrayList<>();
    /**
     * Single callback for every request made here: each branch stores its data, updates views, and
     * most start the next request, giving the order banner, then my-project when logged in, then
     * home data, then recommend, then exam times.
     */
    @Override
    public void getCommonResult(String taskId, CommonResult result) {
        if (taskId.contains(TAG)) {
            String code = "";
            String data = "";
            // A null result leaves code and data as empty strings, so each branch treats it as a
            // failed request.
            if (result != null) {
                code = result.getCode();
                data = result.getData();
            }
            // Registers this fragment for network-change refresh once any response has arrived.
            NetBroadcastReceiver.setRefreshListener(this);
            // Any response ends the pull-to-refresh spinner, whichever request it answers.
            swipe_refresh_courselist.setRefreshing(false);
            if (taskId.equals(TAG + "kaoshishijian")) {
                // Cleared before parsing, so a failed or empty answer leaves the marquee with no
                // entries instead of stale ones.
                mydlist.clear();
                if (result != null && "1".equals(code)) {
                    if (!TextUtil.isEmpty(data)) {
                        List<TimeBean> mList = new Gson().fromJson(data, new TypeToken<List<TimeBean>>() {
                        }.getType());

                        // Today's date is built from a GMT+8 calendar with month and day not
                        // zero-padded; SimpleDateFormat parsing still reads single-digit fields.
                        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        String year = String.valueOf(mCalendar.get(Calendar.YEAR));
                        String mMonth = String.valueOf(mCalendar.get(Calendar.MONTH) + 1);//获取当前月份
                        String mDay = String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH));//获取当前月份的日期号码
                        // Month from Calendar is zero-based, hence the +1 above.
                        String dataformat = year + "-" + mMonth + "-" + mDay;
                        try {
                            if (mList.size() > 0) {
                                for (TimeBean bean:mList) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                    long time1 = sdf.parse(bean.getData()).getTime();
                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                    long time2 = sdf1.parse(dataformat).getTime();
                                    // Whole days from today to the exam date: a date ten days
                                    // ahead gives 864000000 / 86400000 = 10; past dates give a
                                    // negative number that is clamped to 0 below.
                                    long total = (time1 - time2) / (1000 * 3600 * 24);
                                    if (total < 0) {
                                        total = 0;
                                    }
                                    MarqueeBean tempBean = new MarqueeBean();
                                    tempBean.setName("年" + bean.getTitle() + "考试");
                                    // The year shown is the first four characters of today's
                                    // string, not the exam's year.
                                    tempBean.setYear(dataformat.substring(0, 4));
                                    tempBean.setDay("" + total);
                                    mydlist.add(tempBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Called on every answer, so an empty list also replaces what the marquee showed
                // before.
                marqueeAdapter.setDatas(mydlist);
            } else if (taskId.equals(TAG + "getMyProject")) {
                if (result != null && "1".equals(code)) {
                    // Gson can return null, for example for an empty body, so the list is reset to
                    // empty below.
                    myProjectBeanList = new Gson().fromJson(data, new TypeToken<List<MyProjectBean>>() {
                    }.getType());
                    if (myProjectBeanList == null) {
                        myProjectBeanList = new ArrayList<>();
                    }
                    // Label shown when no project is marked selected.
                    String subjectIDName = "选择考试";
                    if (!myProjectBeanList.isEmpty()) {
                        // Rebuilds the global subject id list from the server's projects and
                        // stores the selected one's name and id for later requests.
                        GlobalPlayerConfig.subjectList.clear();
                        for (MyProjectBean bean: myProjectBeanList) {
                            GlobalPlayerConfig.subjectList.add(bean.getSubjectid());
                            if (bean.getIsselected() == 1) {
                                subjectIDName = bean.getSubjectname();
                                SharedpreferencesUtil.saveSubjectIDName(getContext(), bean.getSubjectname());
                                SharedpreferencesUtil.saveSubjectID(getContext(), bean.getSubjectid());
                            }
                        }
                    } else { // 把当前选中的考试加到收藏列表
                        JSONObject postData = new JSONObject();
                        // Local list that hides the field, so the field stays empty and only this
                        // request body carries the subject.
                        List<MyProjectBean> myProjectBeanList = new ArrayList<MyProjectBean>();
                        String subjectID = SharedpreferencesUtil.getSubjectID(getContext());
                        String subjectIDName1 = SharedpreferencesUtil.getSubjectIDName(getContext());
                        myProjectBeanList.add(new MyProjectBean(subjectID, subjectIDName1, 1));
                        String userName = SharedpreferencesUtil.getUserName(getContext());
                        if (!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getContext()))) {
                            postData.put("username", userName);
                            postData.put("subjectid", myProjectBeanList);
                            HttpUtils.setICommonResult(this);
                            HttpUtils.addMyProject(TAG + "addMyProject", postData);
                        }
                    }
                    project.setText(subjectIDName);
                }
                // Home data is requested after any my-project answer, success or not; when the add
                // request above was sent, its answer requests home data once more.
                HttpUtils.setICommonResult(this);
                HttpUtils.getHomeData(TAG + "getHomeData", SharedpreferencesUtil.getUserName(getActivity()), "", "0");
            } else if (taskId.equals(TAG + "getBanner")) {
                // Cleared first so a failed answer shows an empty banner instead of stale items.
                bannerBeanList.clear();
                if (result != null) {
                    if ("1".equals(code)) {
                        if (!TextUtils.isEmpty(result.getData())) {
                            bannerBeanList.addAll(JSONObject.parseArray(result.getData(), BannerBean.class));
                        }
                    }
                }
                imageAdapter.setDatas(bannerBeanList);
                String struserName = SharedpreferencesUtil.getUserName(getContext());
                // Logged-in users go through my-project first; others use the stored subject name
                // and request home data with an empty username.
                if (!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getContext()))) {
                    HttpUtils.setICommonResult(this);
                    HttpUtils.getMyProject(TAG + "getMyProject", struserName);
                } else {
                    project.setText(SharedpreferencesUtil.getSubjectIDName(getContext()));
                    HttpUtils.setICommonResult(this);
                    HttpUtils.getHomeData(TAG + "getHomeData", "", "", "0");
                }
            } else if (taskId.equals(TAG + "updateSignIn")) {
                if (result != null) {
                    // Both "1" and "2" count as success; the date is saved per username so the
                    // label stays signed for the rest of the day and the pop-in animation plays.
                    if ("1".equals(code) || code.equals("2")) {
                        qiandaotv.setText("已签到");
                        SharedpreferencesUtil.saveQianDaoDate(getActivity(), System.currentTimeMillis(), SharedpreferencesUtil.getUserName(getActivity()));
                        openSinginSucAnim();
                    } else {
                        // A non-null result with any other code shows a failure toast; a null
                        // result shows nothing.
                        showToast("签到失败");
                    }
                }
            } else if (taskId.equals(TAG + "getHomeData")) {
                // Live list is cleared even on failure; with a null result or another code the
                // section's visibility is left as it was.
                liveBeanList.clear();
                if (result != null && ("1".equals(code) || code.equals("2"))) {
                    String txt = result.data;
                    JSONArray array = JSON.parseArray(txt);
                    if (array != null && array.size() > 0) {
                        try {
                            for (int i = 0; i < array.size(); i++) {
                                // Every element goes into liveBeanList for the horizontal list;
                                // the first element is parsed again into a separate liveBean.
                                LiveBeanNew bean = JSONObject.parseObject(array.get(i).toString(), LiveBeanNew.class);
                                liveBeanList.add(bean);
                            }
                            liveBean = JSONObject.parseObject(array.get(0).toString(), LiveBeanNew.class);
                            // Purchasable classes come as an object keyed "1", "2" and so on; the
                            // loop stops at the first missing key.
                            JSONObject obj = (JSONObject) ((JSONObject) array.get(0)).get("goumaiclass");
                            StringBuilder t = new StringBuilder();
                            if (obj != null) {
                                // Joins values with a leading dot and strips it: {"1":"A","2":"B"}
                                // builds ".A.B" and stores "A.B"; with no "1" key index stays 1
                                // and the field is set to "".
                                int index = 1;
                                String tp = obj.getString(index + "");
                                while (tp != null) {
                                    t.append(".").append(obj.getString(index + ""));
                                    index++;
                                    tp = obj.getString(index + "");
                                }
                                if (index > 1) {
                                    liveBean.goumaiclass = t.substring(1, t.length());
                                } else {
                                    liveBean.goumaiclass = "";
                                }
                            }
                            // Reclassifies only the separate liveBean, not the entries in
                            // liveBeanList, using the start time against the tq_time advance in
                            // minutes.
                            if (liveBean.typeid.equals("1")) {
                                Date stardate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(liveBean.starttime);
                                Date nowdate = new Date();
                                if (stardate != null) {
                                    // With tq_time "30" and a start two hours away, 7200000 ms is
                                    // over 1800000 and under 43200000, so typeid becomes "2"; 12
                                    // hours or more gives "4"; within the advance window it stays
                                    // "1".
                                    if (stardate.getTime() - nowdate.getTime() > Integer.parseInt(liveBean.tq_time) * 60 * 1000 && stardate.getTime() - nowdate.getTime() < 43200000L) {
                                        liveBean.typeid = "2";
                                    } else if (stardate.getTime() - nowdate.getTime() >= 43200000L) {
                                        liveBean.typeid = "4";
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure anywhere in this block is only logged; lines after
                            // the failing one in the block are skipped and the code below still
                            // runs.
                            e.printStackTrace();
                        }
                        // Saves image URL, title and start time joined by dots; the start time
                        // loses its last three characters, such as the seconds part ":00".
                        String info1 = liveBean.imageurl;
                        String info2 = liveBean.title;
                        String info3 = liveBean.starttime.substring(0, liveBean.starttime.length() - 3);
                        SharedpreferencesUtil.saveHomeLiveDatas(getContext(), info1 + "." + info2 + "." + info3);
                        // The live section and its divider are shown only when at least one
                        // session came back.
                        live_al.setVisibility(View.VISIBLE);
                        vline2.setVisibility(View.VISIBLE);
                    } else {
                        live_al.setVisibility(View.GONE);
                        vline2.setVisibility(View.GONE);
                    }
                }
                // Redraws the live list from liveBeanList whatever the answer was, then asks for
                // recommended courses.
                adapter.notifyDataSetChanged();
                HttpUtils.setICommonResult(this);
                String struserName = SharedpreferencesUtil.getUserName(getContext());
                String subjectID = SharedpreferencesUtil.getSubjectID(getContext());
                HttpUtils.getRecommend(TAG + "recommend", struserName, subjectID);
            } else if (taskId.equals(TAG + "recommend")) {
                // Cleared first, so an empty or failed answer empties the recommended list.
                freeCoursedata.clear();
                if (!TextUtils.isEmpty(data)) {
                    freeCoursedata.addAll(new Gson().fromJson(data, new TypeToken<List<HomeFreeCourseBean>>() {
                    }.getType()));
                }
                homeFreeCourseAdapter.notifyDataSetChanged();
                // Re-enables the list once its data has arrived.
                home_freecourse_recyclerview.setClickable(true);
                home_freecourse_recyclerview.setEnabled(true);
                HttpUtils.setICommonResult(this);
                // Last request in the chain; its answer only fills the marquee and starts nothing
                // more.
                HttpUtils.kaoshishijian(TAG + "kaoshishijian", SharedpreferencesUtil.getSubjectID(getContext()), this);
            } else if (taskId.equals(TAG + "addMyProject")) {
                // After the subject has been added to the user's projects, the chain continues
                // with home data.
                HttpUtils.setICommonResult(this);
                HttpUtils.getHomeData(TAG + "getHomeData", SharedpreferencesUtil.getUserName(getActivity()), "", "0");
            }
        }
    }

    /**
     * Refreshes the whole chain after a login, so data that depends on the user is fetched again.
     */
    private class MySignInSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also admits the face-image action, but only a login starts a refresh.
            if (intent != null && "login.success".equals(intent.getAction())) {
                onRefresh();
            }
        }
    }

    /**
     * Banner adapter built on bannerBeanList in onCreateView.
     */
    private ImageAdapter imageAdapter;
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * User's projects from the server; onClick reads it to build the ids passed to subject
     * selection.
     */
    private List<MyProjectBean> myProjectBeanList = new ArrayList<>();
    /**
     * Recommended courses, shared with homeFreeCourseAdapter.
     */
    private List<HomeFreeCourseBean> freeCoursedata = new ArrayList<>();
    private String isgong = "0";
    /**
     * All live sessions from home data, read directly by RecyclerAdapter.
     */
    private List<LiveBeanNew> liveBeanList = new ArrayList<>();
    /**
     * Copy of the first live session, used for reclassification and for the saved home live
     * string.
     */
    private LiveBeanNew liveBean = null;

    /**
     * Pops the success image in over 400 ms (scale 0 to 1.2 to 1) and keeps the overlay
     * unclickable until the pop ends, so a tap cannot start closing mid-animation.
     */
    public void openSinginSucAnim() {
        qiandao_arl.setVisibility(View.VISIBLE);
        qiandao_arl.setClickable(false);
        ObjectAnimator animator_anim_signin_top_layout_scale_x = ObjectAnimator.ofFloat(qiandao_suc_img, "scaleX", 0.0f, 1.2f, 1.0f);
        animator_anim_signin_top_layout_scale_x.setDuration(400);
        ObjectAnimator animator_anim_signin_top_layout_scale_y = ObjectAnimator.ofFloat(qiandao_suc_img, "scaleY", 0.0f, 1.2f, 1.0f);
        animator_anim_signin_top_layout_scale_y.setDuration(400);
        animator_anim_signin_top_layout_scale_x.start();
        animator_anim_signin_top_layout_scale_y.start();
        // The listener goes on the X animator only; both run for the same 400 ms, so its end marks
        // the end of the pop.
        animator_anim_signin_top_layout_scale_x.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                qiandao_arl.setClickable(true);
                // Closes the overlay by itself 1500 ms after the pop ends unless tapped first.
                qiandao_arl.postDelayed(() -> {
                    try {
                        closeSinginSucAnim();
                    } catch (Exception e) {
                        closeSinginSucAnim();
                    }
                }, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Shrinks the image to 0 over 200 ms and hides the overlay when the X animation ends.
     */
    public void closeSinginSucAnim() {
        ObjectAnimator animator_anim_signin_top_layout_scale_x = ObjectAnimator.ofFloat(qiandao_suc_img, "scaleX", 1.0f, 0.0f);
        animator_anim_signin_top_layout_scale_x.setDuration(200);
        ObjectAnimator animator_anim_signin_top_layout_scale_y = ObjectAnimator.ofFloat(qiandao_suc_img, "scaleY", 1.0f, 0.0f);
        animator_anim_signin_top_layout_scale_y.setDuration(200);
        animator_anim_signin_top_layout_scale_x.start();
        animator_anim_signin_top_layout_scale_y.start();
        animator_anim_signin_top_layout_scale_x.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding only after the shrink finishes keeps the overlay visible while the image
                // scales away.
                qiandao_arl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Binds each live session to a card: cover image, start time, free or paid corner badge and a
     * state label; a tap opens the detail screen with the session's fields.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyHolder> {

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_item, parent, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Glide is given the application context, so loading is tied to the app and not to
            // this fragment.
            Glide.with(StudioUnitcornApplication.getContext()).load(liveBeanList.get(position).imageurl).into(holder.imageView); //加载显示图片;
            holder.title.setText(liveBeanList.get(position).starttime);
            // videotype "1" gets the free badge; any other value, including null, gets the paid
            // one.
            if ("1".equals(liveBeanList.get(position).videotype)) {
                holder.cornerImage.setImageResource(R.drawable.free);
            } else {
                holder.cornerImage.setImageResource(R.drawable.charge);
            }
            // For typeid "1", a start more than 30 minutes away shows reserve or reserved from the
            // reserve flag; anything closer shows live now; other types show replay.
            if ("1".equals(liveBeanList.get(position).typeid)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                long time = 0L;
                try {
                    // A start time that fails to parse leaves time at 0, which falls below the
                    // 30-minute limit and shows live now.
                    time = simpleDateFormat.parse(liveBeanList.get(position).starttime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (time - System.currentTimeMillis() > 30 * 60 * 1000) {
                    holder.button.setText("1".equals(liveBeanList.get(position).reserve) ? "已预约" : "预约");
                } else {
                    holder.button.setText("直播中");
                }
            } else {
                holder.button.setText("回放");
            }
            // Uses the position captured at bind time and reads liveBeanList when the card is
            // tapped.
            holder.itemView.setOnClickListener((v) ->{
                LiveBeanNew bean = liveBeanList.get(position);
                Intent intent = new Intent(getActivity(), LiveDetailActivity.class);
                intent.putExtra("shareurl", bean.shareurl);
                intent.putExtra("imgurl", bean.imageurl);
                intent.putExtra("teacher", bean.teacher);
                intent.putExtra("starttime", bean.starttime);
                intent.putExtra("endtime", bean.endtime);
                intent.putExtra("title", bean.title);
                intent.putExtra("typeid", bean.typeid);
                intent.putExtra("reserve", bean.reserve);
                intent.putExtra("id", bean.id);
                intent.putExtra("class_top", bean.class_top);
                intent.putExtra("body", bean.body);
                intent.putExtra("price", bean.price);
                intent.putExtra("quanxian", bean.quanxian);
                intent.putExtra("trueprice", bean.trueprice);
                intent.putExtra("jianjie", bean.jianjie);
                intent.putExtra("playurl", bean.playurl);
                intent.putExtra("webtoken", bean.webtoken);
                intent.putExtra("number", bean.number);
                intent.putExtra("goumaiclass", bean.goumaiclass);
                // The handout field is sent under the key "pdf".
                intent.putExtra("pdf", bean.handout);
                intent.putExtra("videotype", bean.videotype);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // Count follows liveBeanList directly, so the list must be notified after each clear
            // and refill.
            return liveBeanList.size();
        }

        public class MyHolder extends RecyclerView.ViewHolder {
            ImageView imageView, cornerImage;
            TextView title, button;

            public MyHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.live_image);
                cornerImage = (ImageView) itemView.findViewById(R.id.cornerImage);
                title = (TextView) itemView.findViewById(R.id.live_title);
                button = (TextView) itemView.findViewById(R.id.button);
            }
        }
    }

    /**
     * Restarts the whole load chain from the banner request; pull-to-refresh and the login
     * broadcast both come here.
     */
    @Override
    public void onRefresh() {
        HttpUtils.setICommonResult(this);
        String struserName = SharedpreferencesUtil.getUserName(getContext());
        String subjectID = SharedpreferencesUtil.getSubjectID(getContext());
        HttpUtils.getBanner(TAG + "getBanner", struserName, subjectID, this);
    }

    /**
     * Called on network changes: reloads the exam times when the username differs from
     * preUsername, and also when the branch company changed after the first start with the same
     * user.
     */
    @Override
    public void isNeedRefresh() {
        // An empty preUsername never triggers a reload here.
        if (!TextUtils.isEmpty(preUsername) && !preUsername.equals(SharedpreferencesUtil.getUserName(getActivity()))) {
            refreshData();
        }
        // preCn_Com is updated before the check so the same company change is handled only once.
        if (!preCn_Com.equals(Constants.cn_com)) {
            preCn_Com = Constants.cn_com;
            // The same-username condition means a change of both user and company reloads once,
            // through the first branch.
            if (!isFirstStartThisTime && preUsername.equals(SharedpreferencesUtil.getUserName(getActivity()))) {
                refreshData();
            }
        }
    }
}
