/*
 * Plays a video above a two-page pager, with the chat room on page 0 and a handout page on page 1,
 * all configured from Intent extras. onCreate sets up the player view, then builds the pager,
 * chooses the play source and wires the share button, in that order. The radio group and the pager
 * mirror each other: checking a tab moves the page, and turning a page checks the tab. Player
 * events come back through static listener classes that hold the activity weakly. Lifecycle,
 * orientation and key events are forwarded to the player view and, for the back key, to the chat
 * fragment.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.liveplay;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.ShareDialogActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.MediaPlayJiangyiFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class LiveWebActivity extends BaseActivity {

    private AliyunVodPlayerView mAliyunVodPlayerView = null;
    private RadioGroup radioGroup;
    private RadioButton radioButton, radioButton1;
    private ViewPager viewPager;
    private TabFragmentPagerAdapter adapter;
    /**
     * Created lazily in getAllFragment and reused for the activity's life, as is chatRoomFragment.
     */
    private MediaPlayJiangyiFragment mediaPlayJiangyiFragment = null;
    private ChatRoomFragment chatRoomFragment = null;
    private String userName;
    /**
     * Assigned only from the "id" extra when the chat fragment is first built; the share URL
     * appends it.
     */
    String number;
    /**
     * Set together with title only in the local-source branch of setPlaySource, otherwise they
     * stay null.
     */
    String coverUrl;
    String title;
    private Button share;
    private String handout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so it is in effect when
        // the layout is inflated.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_web);
        userName = SharedpreferencesUtil.getUserName(this);
        // The "pdf" extra becomes the handout shown on the second page.
        handout = getIntent().getStringExtra("pdf");
        mAliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        radioGroup = findViewById(R.id.radio_group);
        radioButton = findViewById(R.id.chat);
        radioButton1 = findViewById(R.id.pdf);
        viewPager = findViewById(R.id.live_view_pager);
        share = findViewById(R.id.share);
        // The chat tab is checked before the listener is attached, so this first check does not
        // run the listener or recolor the buttons.
        radioGroup.check(R.id.chat);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch moves the pager and swaps the text colors, so the selected tab is
                // white and the other blue.
                if (checkedId == R.id.chat) {
                    viewPager.setCurrentItem(0);
                    radioButton.setTextColor(Color.WHITE);
                    radioButton1.setTextColor(getResources().getColor(R.color.textcolor_blue));
                } else {
                    viewPager.setCurrentItem(1);
                    radioButton1.setTextColor(Color.WHITE);
                    radioButton.setTextColor(getResources().getColor(R.color.textcolor_blue));

                }
            }
        });
        //保持屏幕常亮
        mAliyunVodPlayerView.setKeepScreenOn(true);
        //设置播放缓存路径和缓存参数
        String playCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yitongjiaoyu/live_save_cache";

        mAliyunVodPlayerView.setPlayingCache(true, playCachePath, 3600, 300);
        //主题
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Red);
        //设置是否循环播放
        mAliyunVodPlayerView.setCirclePlay(true);
        //自动播放
        mAliyunVodPlayerView.setAutoPlay(true);
        //准备完成监听

        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));

        //播放完成监听
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOnChangeQualityListener(new MyChangeQualityListener(this));
        // 停止事件监听
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        mAliyunVodPlayerView.disableNativeLog();
        // initViewPager creates the chat fragment and reads the room id into number. setPlaySource
        // fills coverUrl and title. The share click reads all three later.
        initViewPager();
        setPlaySource();
        initShare();
    }

    private void initShare() {
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These fields are read at click time, so they carry whatever the setup in
                // onCreate left behind.
                String teacher = getIntent().getStringExtra("teacher");
                Intent mIntent = new Intent(LiveWebActivity.this, ShareDialogActivity.class);
                mIntent.putExtra("type","2");
                if("yitongjiaoyu".equals("yitongjiaoyu")){
                    mIntent.putExtra("url","http://www.school.example/zhibo/?dopost=yuyuepage&videoid="+number);
                }else {
                    mIntent.putExtra("url","http://www.school.example/zhibo/?dopost=yuyuepage1&videoid="+number);
                }
                mIntent.putExtra("imgurl",coverUrl);
                // The teacher extra is sent as the share title and the video title as its summary.
                mIntent.putExtra("title",teacher);
                mIntent.putExtra("summary",title);
                startActivity(mIntent);
            }
        });

    }

    private void initViewPager() {
        // getAllFragment must run first because it creates chatRoomFragment, which updateNum is
        // called on next.
        final Fragment[] fragments = getAllFragment();
        chatRoomFragment.updateNum(new ChatRoomFragment.CallBack() {
            @Override
            public void getStudentNum(int num) {
                // The chat fragment reports the student count and the chat tab shows it: 12 gives
                // "聊天室(12)".
                radioButton.setText("聊天室(" + num + ")");
            }
        });
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping checks the matching radio button, which runs the checked-change listener
                // to recolor the tabs.
                if (position == 0) {
                    radioGroup.check(R.id.chat);
                } else {
                    radioGroup.check(R.id.pdf);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds each fragment only once. The array order, chat then handout, matches page 0 and page
     * 1 as used by both listeners.
     */
    private Fragment[] getAllFragment() {

        if (mediaPlayJiangyiFragment == null) {
            // A null or empty "pdf" extra is passed on as null.
            if(TextUtil.isEmpty(handout)){
                mediaPlayJiangyiFragment = MediaPlayJiangyiFragment.newInstance(null);
            }else {
                mediaPlayJiangyiFragment = MediaPlayJiangyiFragment.newInstance(handout);
            }

        }
        if (chatRoomFragment == null) {
            number=getIntent().getStringExtra("id");
            String name=getIntent().getStringExtra("surname");
            // The "surname" extra is passed to the chat fragment along with the room id and the
            // stored user name.
            chatRoomFragment = ChatRoomFragment.newInstance(number, userName,name);
        }
        Fragment[] fragments = new Fragment[]{chatRoomFragment, mediaPlayJiangyiFragment};
        return fragments;
    }

    /**
     * Serves the fixed fragment array; getCount is hard-coded to 2, so the array must hold at
     * least two fragments.
     */
    private class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] fragments;

        public TabFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private String hideNikeName(String nikeName) {
        if (nikeName == null || TextUtils.isEmpty(nikeName)) {
            return "*";
        }
        char[] content = nikeName.toCharArray();
        if (content.length == 1) {
            return nikeName;
        }
        if (content.length == 2) {
            return nikeName.replaceFirst(nikeName.substring(1), "*");
        }
        if (content.length==11){
            return nikeName.replaceFirst(nikeName.substring(3, content.length - 4), "****");
        }
        return nikeName.replaceFirst(nikeName.substring(2, content.length - 2), getStar(content.length - 4));
    }

    /**
     * 按字数获取字符串
     */
    private String getStar(int length) {
        String star = "";
        StringBuilder builder = new StringBuilder();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                builder.append("*");
            }
            star = builder.toString();
        } else {
            star = "*";
        }
        return star;
    }

    private void onFirstFrameStart() {
        Map<String, String> debugInfo = mAliyunVodPlayerView.getAllDebugInfo();
        double createPts = 0;
        if (debugInfo.get("create_player") != null) {
            String time = debugInfo.get("create_player");
            createPts = Double.parseDouble(time) / (1000 * 1000);
        }
        double openPts = 0;
        if (debugInfo.get("open-url") != null) {
            String time = debugInfo.get("open-url");
            openPts = Double.parseDouble(time) / (1000 * 1000);
        }
        double findPts = 0;
        if (debugInfo.get("find-stream") != null) {
            String time = debugInfo.get("find-stream");
            findPts = Double.parseDouble(time) / (1000 * 1000);
        }
        double openStreamPts = 0;
        if (debugInfo.get("open-stream") != null) {
            String time = debugInfo.get("open-stream");
            openStreamPts = Double.parseDouble(time) / (1000 * 1000);
        }
    }

    /**
     * 设置播放源
     */
    private void setPlaySource() {
        // The "type" extra picks the source. If it is null or empty, the method returns with no
        // source set. "localSource" plays the "playurl" extra with a cover and title. "vidsts"
        // plays a video id with the given credentials. Any other value also sets nothing.
        String playType = getIntent().getStringExtra("type");//播放类型
        if (TextUtils.isEmpty(playType)) {
            return;
        } else if (playType.equals("localSource")) {
            // The shared PlayParameter type is switched before updateScreenShow so the view
            // redraws for a local source.
            PlayParameter.PLAY_PARAM_TYPE = "localSource";//状态改变
            mAliyunVodPlayerView.updateScreenShow();//状态改变
            // 播放参数
            AliyunLocalSource.AliyunLocalSourceBuilder asVidSourceBuilder = new AliyunLocalSource.AliyunLocalSourceBuilder();
            asVidSourceBuilder.setSource(getIntent().getStringExtra("playurl"));
            coverUrl=getIntent().getStringExtra("imgurl");
            title=getIntent().getStringExtra("title");
            asVidSourceBuilder.setCoverPath(coverUrl);
            asVidSourceBuilder.setTitle(title);
            AliyunLocalSource asVidSource = asVidSourceBuilder.build();
            mAliyunVodPlayerView.setLocalSource(asVidSource);
            // With no "imgurl" extra, the bundled default cover is shown instead of a URI.
            if (TextUtils.isEmpty(coverUrl)) {
                mAliyunVodPlayerView.setCoverResource(R.drawable.default_cover);
            } else {
                mAliyunVodPlayerView.setCoverUri(coverUrl);
            }
        } else if (playType.equals("vidsts")) {
            // The four extras are passed to the source object as received; a missing extra is
            // passed as null.
            String vid = getIntent().getStringExtra("vid");
            String akId = getIntent().getStringExtra("akId");
            String akSecret = getIntent().getStringExtra("akSecret");
            String scuToken = getIntent().getStringExtra("scuToken");
            AliyunVidSts asVidSource = new AliyunVidSts();
            asVidSource.setVid(vid);
            asVidSource.setAcId(akId);
            asVidSource.setAkSceret(akSecret);
            asVidSource.setSecurityToken(scuToken);
            mAliyunVodPlayerView.setVidSts(asVidSource);
        }
    }


    private void onPrepared() {

    }

    private void onCompletion() {


    }

    /**
     * Each of these static listeners holds the activity only weakly, so a listener the player
     * keeps does not keep a destroyed activity alive. An event that arrives after the activity is
     * collected is dropped.
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {
        private WeakReference<LiveWebActivity> activityWeakReference;

        public MyPrepareListener(LiveWebActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            LiveWebActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<LiveWebActivity> activityWeakReference;

        public MyCompletionListener(LiveWebActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            LiveWebActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * Forwards both outcomes of a quality switch, success with the final quality and failure with
     * its code and message.
     */
    private static class MyChangeQualityListener implements IAliyunVodPlayer.OnChangeQualityListener {
        private WeakReference<LiveWebActivity> activityWeakReference;

        public MyChangeQualityListener(LiveWebActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            LiveWebActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualitySuccess(finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            LiveWebActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualityFail(code, msg);
            }
        }
    }

    private void onChangeQualitySuccess(String finalQuality) {

    }

    void onChangeQualityFail(int code, String msg) {

    }

    private static class MyFrameInfoListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
        private WeakReference<LiveWebActivity> activityWeakReference;

        public MyFrameInfoListener(LiveWebActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            LiveWebActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    private static class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
        private WeakReference<LiveWebActivity> activityWeakReference;

        public MyStoppedListener(LiveWebActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStopped() {
            LiveWebActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }

    private void onStopped() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The size and system UI flags for the current orientation are applied before the player
        // view resumes.
        updatePlayerViewMode();
        // The null check covers a view already released in onDestroy.
        if (this.mAliyunVodPlayerView != null) {
            this.mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            this.mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("lfj1019", " orientation = " + getResources().getConfiguration().orientation);
        // An orientation change reapplies the player size and fullscreen flags in place.
        this.updatePlayerViewMode();
    }

    /**
     * In portrait, the window leaves fullscreen and the player becomes a 16:9 box across the
     * screen width: a 1080-pixel width gives (int) 607.5 = 607 pixels high. In landscape, the
     * player fills its parent, and unless isStrangePhone returns true, the window goes fullscreen
     * with sticky immersive system bars. Other orientations change nothing. The casts require the
     * player's parent to be a LinearLayout.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mAliyunVodPlayerView.getLayoutParams();
                params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    this.mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mAliyunVodPlayerView.getLayoutParams();
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The view is released and nulled before super.onDestroy, so later key, resume or focus
        // calls see null and skip the player.
        if (this.mAliyunVodPlayerView != null) {
            this.mAliyunVodPlayerView.onDestroy();
            this.mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.mAliyunVodPlayerView != null) {
            // If the player view reports the key as not handled, false is returned without calling
            // super. The activity's own key-down handling runs only when the player view returns
            // true or is gone.
            boolean handler = this.mAliyunVodPlayerView.onKeyDown(keyCode, event);
            if (!handler) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VcPlayerLog.d("lfj1030", "onWindowFocusChanged = " + hasFocus);
        // Every focus change, gained or lost, reapplies the layout and system UI flags for the
        // current orientation.
        this.updatePlayerViewMode();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back while the chat tab is checked goes to the chat fragment first. If backPressed
        // returns true, false is returned instead of calling super, so the activity's default back
        // handling does not run. In every other case, super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && radioGroup.getCheckedRadioButtonId() == R.id.chat) {//用户在聊天状态时
            if (chatRoomFragment != null) {

                boolean b = chatRoomFragment.backPressed();
                if (b == false) {
                    return super.onKeyUp(keyCode, event);
                } else {
                    return false;
                }
            }
        }
        return super.onKeyUp(keyCode, event);

    }
}
