/*
 * Runs the account and settings screen: it shows whether someone is signed in, their name and
 * masked account, their avatar, study time and sign-in count, and sends taps on to other screens.
 * onCreateView sets the version label, loads the avatar, registers a local receiver for login and
 * avatar broadcasts, reads upgrade info and starts a handler that polls until the header has been
 * measured. onResume asks HttpUtils for study statistics under tag TAG + "1", and logout requests
 * use tag TAG. Both answers arrive in getCommonResult, which routes them by tag. openAnim and
 * closeAnim move the avatar and name to the centre for the signed-out layout and back again; they
 * share cached offsets and a flag that turns both off for good.
 */
package com.solronia.yitongjiaoyu.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solronia.yitongjiaoyu.MainActivity;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.PreferenceUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.ui.studyhistory.HistoryOfVideoStudy;
import com.solronia.yitongjiaoyu.ui.HistoryOfSubjectStudy;
import com.solronia.yitongjiaoyu.ui.LoginActivity;
import com.solronia.yitongjiaoyu.ui.PrivaryActivity;
import com.solronia.yitongjiaoyu.ui.setting.AboutActivity;
import com.solronia.yitongjiaoyu.ui.setting.ContactUsActivity;
import com.solronia.yitongjiaoyu.ui.setting.FeedBackActivity;
import com.solronia.yitongjiaoyu.ui.setting.OrderListActivity;
import com.solronia.yitongjiaoyu.ui.setting.PdfFindActivity;
import com.solronia.yitongjiaoyu.ui.setting.PersonalInfoActivity;
import com.solronia.yitongjiaoyu.ui.setting.UpdatePasswordActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.io.File;
import java.text.SimpleDateFormat;

import superdialog.SuperDialog;

/**
 * Implements HttpUtils.ICommonResult so that logout and study-statistics responses come back to
 * getCommonResult, where the request tag decides which branch handles each one.
 */
public class MySettingFragment extends BaseFragment implements HttpUtils.ICommonResult {
    @BindView(R.id.al1)
    View al1;
    @BindView(R.id.signintimes_title)
    TextView signintimes_title;
    @BindView(R.id.time_title)
    TextView time_title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.signintimes)
    TextView signintimes;
    @BindView(R.id.header_centerview2)
    View header_centerview2;
    @BindView(R.id.header_centerview0)
    View header_centerview0;
    @BindView(R.id.iv_icon2)
    ImageView iv_icon2;
    @BindView(R.id.username2)
    TextView username2;
    @BindView(R.id.surname)
    TextView surname;
    @BindView(R.id.toedit_iv)
    View toedit_iv;
    @BindView(R.id.userinfo)
    View userinfo;
    @BindView(R.id.exit_all)
    View exit_all;
    @BindView(R.id.top_all)
    View top_all;
    @BindView(R.id.title2)
    TextView title2;

    @BindView(R.id.title5)
    TextView title5;

    @BindView(R.id.title7)
    TextView title7;


    /**
     * Request tag used for routing: getCommonResult accepts any tag that contains it, treats an
     * exact match as a logout reply and TAG + "1" as a statistics reply, so changing it changes
     * all three checks.
     */
    public String TAG = "com.solronia.yitongjiaoyu.fragment.MySettingFragment2";

    private File tempFile;

    private Drawable drawable = null;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Empty until loadUpgradeInfo finds upgrade info; once set, a re-created view shows this text
     * in title5 instead of the default version label.
     */
    public String hasUpdateVersionString = "";
    /**
     * Measured size of header_centerview2, left at 0 until the handler reads a height of at least
     * 10 px; after that it is never read again.
     */
    private float header_height = 0;
    private float header_width = 0;

    /**
     * Avatar size taken on the first open or close animation (iconH/iconW), and its size after
     * each scale pulse (iconHpre/iconWpre); the two heights are compared to detect a shrunken
     * avatar.
     */
    private int iconH = 0;
    private int iconHpre = 0;
    private int iconW = 0;
    private int iconWpre = 0;

    /**
     * Once true, openAnim and closeAnim return at once for the rest of this fragment's life.
     */
    private boolean isAnimError = false;

    /**
     * Polls every 50 ms until header_centerview2 reports a height of at least 10 px, then runs
     * openAnim(false) if no password is stored. For example, a first tick reading 0 posts again,
     * and a later tick reading 180 stores the size and stops polling.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (header_height < 10) {
                header_height = header_centerview2.getHeight();
                header_width = header_centerview2.getWidth();
            }
            if(header_height < 10){
                mHandler.sendEmptyMessageDelayed(0, 50);
            }else {
                if(TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    openAnim(false);
                }
            }

        }
    };

    /**
     * Used when the framework re-creates the fragment; in that case drawable stays null because it
     * is not kept in the arguments.
     */
    public MySettingFragment() {
        // Required empty public constructor
    }

    public MySettingFragment(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Only the layout id goes into the arguments Bundle, under "layoutId"; the drawable is held in
     * the field alone.
     */
    public static MySettingFragment newInstance(Drawable drawable) {
        MySettingFragment fragment = new MySettingFragment(drawable);
        Bundle args = new Bundle();
        args.putInt("layoutId", R.layout.fragment_my_setting1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void resizeTollbar1(){
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getStatusBarHeight(getContext())));
        view.requestLayout();
        view.setBackgroundColor(CommonConfig.colorTitlebar);
    }
    public void resizeTollbar1(Drawable drawable){
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getStatusBarHeight(getContext())));
        imageView.setImageDrawable(drawable);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs the base class setup first, because title5 and the other bound views are used right
        // below and rootView, returned at the end, is inherited from BaseFragment.
        super.onCreateView(inflater, null, null);
        // Default label is the check_update string plus the current version name; if an upgrade
        // label was found earlier it is shown instead.
        if(TextUtils.isEmpty(hasUpdateVersionString)) {
            title5.setText(getResources().getString(R.string.check_update) + "  ( 版本  " + CommonUtils.getVersionName(getActivity())+"  )");
        }else{
            title5.setText(hasUpdateVersionString);
        }

        loadFaceImage();
        // Unregisters any receiver from an earlier view before making a new one, so re-creating
        // the view does not leave two receivers listening.
        if (mySignInSuccessReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mySignInSuccessReceiver);
        }
        mySignInSuccessReceiver = new MySignInSuccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login.success");
        intentFilter.addAction("com.userinfo.subfaceimg.success");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mySignInSuccessReceiver, intentFilter);
        // May overwrite title5 again with the upgrade label, so it runs after the default text is
        // set.
        loadUpgradeInfo();
        SharedpreferencesUtil.saveUserPhotoIsChanged(getContext(),false);

        // Starts the header-size polling loop described on mHandler.
        mHandler.sendEmptyMessageDelayed(0,50);
        return rootView;
    }

    /**
     * Loads the stored photo URL into iv_icon2 with full disk caching and the default avatar as
     * placeholder; when no photo is stored it does nothing and the current image stays.
     */
    public void loadFaceImage(){
        if(!TextUtils.isEmpty(SharedpreferencesUtil.getUserPhoto(getContext()))) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.wode_touxiang);
            Glide.with(getActivity()).asBitmap().load(SharedpreferencesUtil.getUserPhoto(getContext())).apply(requestOptions).into(iv_icon2);
        }
    }

    /**
     * A stored password that is not empty counts as signed in throughout this handler; some
     * entries open their screen only in that state, and others open it either way.
     */
    @OnClick({R.id.al1,R.id.iv_icon2, R.id.feedback, R.id.userinfo, R.id.exit_all, R.id.username2,  R.id.safe, R.id.title2, R.id.title5, R.id.title6, R.id.title7, R.id.title8,
            R.id.web,R.id.view_pdf,R.id.question_center,R.id.history_video,R.id.my_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.safe:
                startActivity(new Intent(getActivity(), UpdatePasswordActivity.class));
                break;

            case R.id.title2:
                // Returns when the fragment is detached, because the password lookup needs the
                // activity.
                if(getActivity() == null){
                    return;
                }
                if(!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                }else {
                    showToLoginTipDialog(false);
                }
                break;

            case R.id.title7:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;

            case R.id.title6:
                Intent i = new Intent(getActivity(), PrivaryActivity.class);
                i.putExtra("key",1);
                startActivity(i);
                break;

            case R.id.title8:
                Intent i1 = new Intent(getActivity(), PrivaryActivity.class);
                i1.putExtra("key",2);
                startActivity(i1);
                break;

            case R.id.history_video:
                startActivity(new Intent(getActivity(), HistoryOfVideoStudy.class));
                break;

            case R.id.question_center:
                startActivity(new Intent(getActivity(), HistoryOfSubjectStudy.class));
                break;

            case R.id.web:
                // Hands a fixed web page to whichever app handles ACTION_VIEW for that URI.
                Uri uri = Uri.parse("http://www.agreement-site.example/a/xieyi/3/default.html");

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
                break;

            case R.id.view_pdf:
                startActivity(new Intent(getActivity(), PdfFindActivity.class));
                break;

            case R.id.username2:
                // Tapping the name opens the login screen only when signed out; when signed in the
                // tap does nothing.
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.iv_icon2:
                if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // When signed in, asks for confirmation first; the positive button sends the
                    // same logout request as exit_all.
                    new SuperDialog.Builder(getActivity())
                            .setMessage("当前已登录，是否注销账号重新登陆？", getContext().getResources().getColor(R.color.textcolor_blue))
                            .setCancelable(true)
                            .setPositiveButton("注销", v -> {
                                showProDialog();
                                // Logout is not given a callback argument, so this fragment is
                                // registered as the shared result listener before the request is
                                // sent.
                                HttpUtils.setICommonResult(this);
                                HttpUtils.logout(TAG,SharedpreferencesUtil.getUserName(getActivity())
                                        ,SharedpreferencesUtil.getPassword(getActivity())
                                        ,CommonUtils.getImei(getActivity()));
                            }).setNegativeButton("取消", null)
                            .build();
                }
                break;

            case R.id.userinfo:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;

            case R.id.exit_all:
                // Acts only when signed in; the progress dialog is dismissed later in
                // getCommonResult.
                if (!TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                    showProDialog();
                    HttpUtils.setICommonResult(this);
                    HttpUtils.logout(TAG,SharedpreferencesUtil.getUserName(getActivity())
                            ,SharedpreferencesUtil.getPassword(getActivity())
                            ,CommonUtils.getImei(getActivity()));
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;

            case R.id.title5:
                // Asks the Beta upgrade library to check for a new version.
                Beta.checkUpgrade();
                break;

            // al1 and my_order both open the order list; as the last case it needs no break.
            case R.id.al1:
            case  R.id.my_order:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches fresh study statistics on every resume, passing this fragment directly as the
        // callback.
        HttpUtils.getStudyTime(TAG + "1", SharedpreferencesUtil.getUserName(getContext()), this);
        setNameAndStartAnim();
    }

    /**
     * Waits until username2 has a measured width, retrying every 100 ms, because the animations
     * read view positions and sizes. Signed out: shows the placeholder name, hides exit_all and
     * top_all and runs openAnim. Signed in: shows the account and nickname, shows both views and
     * runs closeAnim.
     */
    public void setNameAndStartAnim(){
        if(username2.getWidth() == 0){
            username2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setNameAndStartAnim();
                }
            },100);
        }else {
            if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(getActivity()))) {
                username2.setText("登录");
                surname.setText("");
                openAnim(false);
                exit_all.setVisibility(View.GONE);
                top_all.setVisibility(View.GONE);
            } else {
                // A user name that passes checkPhoneNum keeps its first three characters and
                // characters 7 to 10, with four stars between; for example 13812345678 becomes
                // 138****5678.
                if (CommonUtils.checkPhoneNum(SharedpreferencesUtil.getUserName(getActivity()))) {
                    String str = SharedpreferencesUtil.getUserName(getActivity()).substring(0, 3) + "****" + SharedpreferencesUtil.getUserName(getActivity()).substring(7, 11);
                    surname.setText("账号：" + str);
                } else {
                    surname.setText("账号：" + SharedpreferencesUtil.getUserName(getActivity()));
                }
                username2.setText(SharedpreferencesUtil.getSurname(getActivity()));
                exit_all.setVisibility(View.VISIBLE);
                top_all.setVisibility(View.VISIBLE);
                closeAnim();
            }
        }
    }

    @Override
    public void onStop() {
        // Sends the SEND_STUDYING_ADDRESSES local broadcast each time the fragment stops.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(MainActivity.SEND_STUDYING_ADDRESSES));

        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Unregisters the receiver, drops any pending polling ticks and nulls the handler, then
        // cancels the avatar image request.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mySignInSuccessReceiver);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(iv_icon2 != null){
            Glide.with(StudioUnitcornApplication.getContext()).clear(iv_icon2);//清除在主线程中调用
        }
        super.onDestroy();
    }

    /**
     * Handles only tags that contain TAG. Statistics replies contain it too, so the progress
     * dialog is dismissed for both kinds, and also when result is null.
     */
    @Override
    public void getCommonResult(String requestTag, CommonResult result) {
        if(requestTag.contains(TAG)) {
            if (result != null) {
                if (requestTag.equals(TAG)) {
                    try {
                        // Code "1" resets the local session: placeholder nickname, empty photo,
                        // deleted password, third-party login flag off, empty update time and two
                        // push settings off. "2" and "3" show a toast, and "4" also resets the
                        // name labels.
                        switch (result.getCode()) {
                            case "1":
                                SharedpreferencesUtil.saveSurname(getActivity(), "暂无昵称");
                                SharedpreferencesUtil.saveUserPhoto(getActivity(), "");
                                SharedpreferencesUtil.deletePassword(getActivity());
                                PreferenceUtil.getInstance(getActivity()).putBoolean("ThirdLogin", false);
                                PreferenceUtil.getInstance(getActivity()).putString("updatetime", "");
                                SharedpreferencesUtil.setTuiShong(getActivity(), "sbt_answerquestionsnotice", false);
                                SharedpreferencesUtil.setTuiShong(getActivity(), "sbt_noticekech", false);
                                break;
                            case "2":
                                showToast("用户不存在");
                                break;
                            case "3":
                                showToast("密码不正确");
                                break;
                            case "4":
                                showToast("无用户登录，无需注销");
                                username2.setText("登录");
                                surname.setText("");
                                break;
                        }
                        // Runs after the switch for every logout reply, including failure codes
                        // and codes not listed, so the login screen always opens; any exception is
                        // only printed.
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (requestTag.equals(TAG + "1")) {
                    // Statistics data is a JSON array whose first element holds myscore,
                    // study_length, total_sign, last_sign_time and IsPayUser.
                    if (result.code.equals("1")) {
                        JSONObject jsonObject = JSONArray.parseArray(result.data).getJSONObject(0);
                        myscore = jsonObject.getString("myscore");
                        study_length = jsonObject.getString("study_length");
                        total_sign = jsonObject.getString("total_sign");
                        // Missing or empty values fall back to "0" so the number parsing and
                        // display below have a value to work with.
                        if (TextUtils.isEmpty(myscore)) {
                            myscore = "0";
                        }
                        if (TextUtils.isEmpty(study_length)) {
                            study_length = "0";
                        }
                        if (TextUtils.isEmpty(total_sign)) {
                            total_sign = "0";
                        }
                        if (study_length != null) {
                            // study_length arrives in seconds; shown as hours and minutes
                            long totalMinutes = Long.parseLong(study_length) / 60;
                            // Despite their names, second holds the leftover minutes and minute
                            // holds whole hours. For example, 5400 s gives 90 minutes, which is
                            // shown as 1 hour 30 minutes; 1500 s gives 25 minutes with no hour
                            // part.
                            int second = (int) totalMinutes % 60;
                            int minute = (int) (totalMinutes / 60);
                            if (minute != 0) {
                                study_length = minute + "小时" + second + "分钟";
                            } else {
                                study_length = second + "分钟";
                            }
                        } else {
                            study_length = "0分钟";
                        }

                        // Compares the server's last sign-in date with requestTime formatted as
                        // yyyy-MM-dd. requestTime is fixed when the fragment is built, so the date
                        // compared is the fragment's creation day. On a match, today's sign-in is
                        // saved for the current user.
                        if (jsonObject.getString("last_sign_time") != null) {
                            if(format.format(requestTime).equals(jsonObject.getString("last_sign_time"))){
                                SharedpreferencesUtil.saveQianDaoDate(getActivity(),System.currentTimeMillis(),SharedpreferencesUtil.getUserName(getActivity()));
                            }
                        }

                        // "1" stores true and any other non-empty value stores false; an empty or
                        // absent field leaves the stored flag unchanged.
                        if (!TextUtils.isEmpty(jsonObject.getString("IsPayUser"))) {
                            SharedpreferencesUtil.saveUserIsOldStudent(getActivity(), jsonObject.getString("IsPayUser").equals("1"));
                        }

                        time.setText(study_length);
                        String signText = total_sign + "天";
                        signintimes.setText(signText);
                    }
                }
            }
            dismissProDialog();
        }
    }

    private boolean mScaling = false;
    private MySignInSuccessReceiver mySignInSuccessReceiver = null;
    public String myscore = "0";
    /**
     * Set once when the fragment object is created and never updated.
     */
    private long requestTime = System.currentTimeMillis();
    public String study_length = "0";
    public String total_sign = "0";
    /**
     * On "login.success": registers this fragment as the result listener, refetches statistics,
     * runs closeAnim after 500 ms, fills in the name labels and picks an avatar source. On
     * "com.userinfo.subfaceimg.success": reloads the stored photo and refreshes the nickname.
     */
    private class MySignInSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
            if("login.success".equals(intent.getAction())) {
                    HttpUtils.setICommonResult(MySettingFragment.this);
                    HttpUtils.getStudyTime(TAG + "1", SharedpreferencesUtil.getUserName(getContext()), MySettingFragment.this);

                username2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeAnim();
                    }
                },500);


                if (CommonUtils.checkPhoneNum(SharedpreferencesUtil.getUserName(context))){
                    String str = SharedpreferencesUtil.getUserName(context).substring(0, 3) + "****" + SharedpreferencesUtil.getUserName(context).substring(7, 11);
                    surname.setText("账号："+str);
                }else{
                    surname.setText("账号："+SharedpreferencesUtil.getUserName(context));
                }
                    username2.setText(SharedpreferencesUtil.getSurname(context));


                String headImg = intent.getStringExtra("headimgurl");
                String userPhoto = SharedpreferencesUtil.getUserPhoto(context);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.wode_touxiang);
                // The headimgurl extra is used only when the stored photo contains "touxiang.jpg"
                // and the extra is present. It is loaded when not empty, or when empty and the
                // user name equals the stored head image URL. Every other case loads the stored
                // photo.
                if(userPhoto.contains("touxiang.jpg") && headImg != null){
                    if (!TextUtils.isEmpty(headImg) || (TextUtils.isEmpty(headImg) && SharedpreferencesUtil.getUserName(context).equals(SharedpreferencesUtil.getHeadImageUrl(context)))) {
                        Glide.with(context).asBitmap().load(headImg).apply(requestOptions).into(iv_icon2);
                    }else {
                        Glide.with(context).asBitmap().load(userPhoto).apply(requestOptions).into(iv_icon2);
                    }
                }else{
                    Glide.with(context).asBitmap().load(userPhoto).apply(requestOptions).into(iv_icon2);
                }
            }else if("com.userinfo.subfaceimg.success".equals(intent.getAction())) {
                loadFaceImage();
                username2.setText(SharedpreferencesUtil.getSurname(context));
            }
            }
        }
    }


    private float trax = 0;

    private float trax2 = 0;
    /**
     * Sets up the signed-out layout. The edit icon and userinfo slide 1000 px to the right, the
     * avatar and name move to the horizontal centre, and the name drops by one avatar height. Both
     * views also pulse in scale 1 to 0.5 to 1, with every animation lasting 600 ms.
     */
    public void openAnim(boolean startToLogin){
        if(isAnimError){
            return;
        }
        if(trax == 0){
            // Offset that centres a view in the header. For example, a 1080 px header with the
            // avatar at x 60 and 200 px wide gives 540 - 60 - 100 = 380. It is computed only while
            // trax is 0 and then reused by closeAnim.
            trax = header_centerview2.getWidth()/2 - iv_icon2.getX() - iv_icon2.getWidth()/2;
            trax2 = header_centerview2.getWidth()/2 - username2.getX() - username2.getWidth()/2;
        }

        // The avatar size is captured once here as the reference for the shrink check below.
        if(iconH == 0) {
            iconW = iv_icon2.getWidth();
            iconH = iv_icon2.getHeight();
        }

        ObjectAnimator toeditanim = ObjectAnimator.ofFloat(toedit_iv, View.TRANSLATION_X, new float[]{1000});
        toeditanim.setDuration(600);
        toeditanim.start();

        ObjectAnimator usereditanim = ObjectAnimator.ofFloat(userinfo, View.TRANSLATION_X, new float[]{1000});
        usereditanim.setDuration(600);
        usereditanim.start();

        ObjectAnimator tranX = ObjectAnimator.ofFloat(iv_icon2, View.TRANSLATION_X, new float[]{trax});
        tranX.setDuration(600);
        tranX.start();

        ObjectAnimator scalex = ObjectAnimator.ofFloat(iv_icon2, View.SCALE_X, new float[]{1, 0.5f,1});
        scalex.setDuration(600);
        scalex.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // getHeight returns the layout height, not the scaled one. If it ends more than 10
                // px below the first height captured, isAnimError turns off all later animations.
                iconWpre = iv_icon2.getWidth();
                iconHpre = iv_icon2.getHeight();
                if(iconHpre < iconH -10){
                    isAnimError = true;
                }
            }
        });
        scalex.start();
        ObjectAnimator scaley = ObjectAnimator.ofFloat(iv_icon2, View.SCALE_Y, new float[]{1, 0.5f,1});
        scaley.setDuration(600);
        // When requested, the login screen opens once the avatar's Y-scale pulse ends, so the move
        // plays first.
        if(startToLogin) {
            scaley.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    startActivity(new Intent(getActivity(), LoginActivity.class));

                }
            });
        }
        scaley.start();


        ObjectAnimator tranXn = ObjectAnimator.ofFloat(username2, View.TRANSLATION_X, new float[]{trax2});
        tranXn.setDuration(600);
        tranXn.start();

        // Uses the avatar's current height so the name lands just below the centred avatar.
        ObjectAnimator tranYn = ObjectAnimator.ofFloat(username2, View.TRANSLATION_Y, new float[]{iv_icon2.getHeight()});
        tranYn.setDuration(600);
        tranYn.start();

        ObjectAnimator scalexn = ObjectAnimator.ofFloat(username2, View.SCALE_X, new float[]{1, 0.5f,1});
        scalexn.setDuration(600);
        scalexn.start();
        ObjectAnimator scaleyn = ObjectAnimator.ofFloat(username2, View.SCALE_Y, new float[]{1, 0.5f,1});
        scaleyn.setDuration(600);
        scaleyn.start();
    }

    /**
     * Returns the edit icon, userinfo, avatar and name to zero translation with the same 600 ms
     * scale pulse. It shares the cached offsets and the shrink check with openAnim, and it never
     * opens the login screen.
     */
    public void closeAnim(){
        if(isAnimError){
            return;
        }
        if(trax == 0){
            trax = header_centerview2.getWidth()/2 - iv_icon2.getX() - iv_icon2.getWidth()/2;
            trax2 = header_centerview2.getWidth()/2 - username2.getX() - username2.getWidth()/2;
        }

        if(iconH == 0){
            iconW = iv_icon2.getWidth();
            iconH = iv_icon2.getHeight();
        }
        ObjectAnimator toeditanim = ObjectAnimator.ofFloat(toedit_iv, View.TRANSLATION_X, new float[]{0});
        toeditanim.setDuration(600);
        toeditanim.start();

        ObjectAnimator usereditanim = ObjectAnimator.ofFloat(userinfo, View.TRANSLATION_X, new float[]{0});
        usereditanim.setDuration(600);
        usereditanim.start();


        ObjectAnimator tranX = ObjectAnimator.ofFloat(iv_icon2, View.TRANSLATION_X, new float[]{0});
        tranX.setDuration(600);
        tranX.start();

        ObjectAnimator scalex = ObjectAnimator.ofFloat(iv_icon2, View.SCALE_X, new float[]{1, 0.5f,1});
        scalex.setDuration(600);
        scalex.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iconWpre = iv_icon2.getWidth();
                iconHpre = iv_icon2.getHeight();
                if(iconHpre < iconH -10){
                    isAnimError = true;
                }
            }
        });
        scalex.start();
        ObjectAnimator scaley = ObjectAnimator.ofFloat(iv_icon2, View.SCALE_Y, new float[]{1, 0.5f,1});
        scaley.setDuration(600);
        scaley.start();

        ObjectAnimator tranXn = ObjectAnimator.ofFloat(username2, View.TRANSLATION_X, new float[]{0});
        tranXn.setDuration(600);
        tranXn.start();

        ObjectAnimator tranYn = ObjectAnimator.ofFloat(username2, View.TRANSLATION_Y, new float[]{0});
        tranYn.setDuration(600);
        tranYn.start();

        ObjectAnimator scalexn = ObjectAnimator.ofFloat(username2, View.SCALE_X, new float[]{1, 0.5f,1});
        scalexn.setDuration(600);
        scalexn.start();
        ObjectAnimator scaleyn = ObjectAnimator.ofFloat(username2, View.SCALE_Y, new float[]{1, 0.5f,1});
        scaleyn.setDuration(600);
        scaleyn.start();

    }

    /**
     * A null result from Beta.getUpgradeInfo leaves the default version label. Otherwise the label
     * includes the new versionName and is kept in hasUpdateVersionString for re-created views.
     */
    private void loadUpgradeInfo() {
        // 获取更新管理器的升级信息
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo != null) {
            hasUpdateVersionString = "检查更新(可更新版本 " + upgradeInfo.versionName + ")";
            title5.setText(hasUpdateVersionString);
        }
    }
}
