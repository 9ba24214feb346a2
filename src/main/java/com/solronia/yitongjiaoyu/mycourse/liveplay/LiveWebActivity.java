/*
 * Hosts a live lesson screen with a video player on top and a two-page pager below, holding a chat
 * room page and a handout page that stay in step with a pair of radio buttons. onCreate builds the
 * pager first, which reads the lesson id into number. It then loads the play source, which fills
 * title and coverUrl, and only then sends the opening chat-room log, so that log carries all these
 * values. The reply to that log is stored in body and sent back with a second log call in
 * onDestroy. Resume, focus and configuration events all go through updatePlayerViewMode, which
 * resizes the player and toggles full screen.
 */
package com.solronia.yitongjiaoyu.mycourse.liveplay;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils;
import com.aliyun.player.source.UrlSource;
import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.AliYunBaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.ShareDialogActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.MediaPlayJiangyiFragment;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 直播播放页
 */
public class LiveWebActivity extends AliYunBaseActivity implements HttpUtils.ICommonResult {
    public static final String TAG = "LiveWebActivity";
    /**
     * Nulled in onDestroy; each lifecycle and key handler checks it for null before use.
     */
    private AliyunVodPlayerView mAliyunVodPlayerView = null;

    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private RadioButton radioButton1;
    private ViewPager viewPager;
    private TabFragmentPagerAdapter adapter;
    private Button share;

    /**
     * Created lazily in getAllFragment and reused if it already exists.
     */
    private MediaPlayJiangyiFragment mediaPlayJiangyiFragment = null;
    /**
     * Also offered back presses in onKeyUp while the chat tab is checked, and reports the count
     * shown on the chat tab label.
     */
    private ChatRoomFragment chatRoomFragment = null;
    private String handout;//课件名称

    /**
     * Filled from the id extra in getAllFragment and empty until then, so initViewPager must run
     * before initSaveLog.
     */
    String number = "";//id编号
    /**
     * Set only when the play type is localSource; otherwise it stays null and is passed as-is to
     * the share dialog.
     */
    String coverUrl;//封面图
    String title = "";//直播课名称
    /**
     * Body of a successful opening log reply, echoed back in the closing log; stays empty if the
     * reply never arrives or its code is not "0".
     */
    String body = "";
    private String userName;//昵称

    @Override
    protected void onCreate(Bundle savedInstance) {
        // The theme is applied before super.onCreate so it is in place when the window is created;
        // phones for which isStrangePhone is true keep the default theme.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_live_web);
        userName = SharedpreferencesUtil.getUserName(LiveWebActivity.this);
        handout = getIntent().getStringExtra("pdf");

        mAliyunVodPlayerView = findViewById(R.id.video_view);
        radioGroup = findViewById(R.id.radio_group);
        radioButton = findViewById(R.id.chat);
        radioButton1 = findViewById(R.id.pdf);
        viewPager = findViewById(R.id.live_view_pager);
        share = findViewById(R.id.share);
        // The chat tab is checked before the listener is attached, so this first check does not
        // move the pager, which starts on page 0.
        radioGroup.check(R.id.chat);
        // Maps the chat button to page 0 and any other id to page 1, and swaps the white and blue
        // text colors so the selected tab stands out.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // new theme red
        mAliyunVodPlayerView.setTheme(Theme.Red);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.disableNativeLog();

        // Order matters: initViewPager sets number, setPlaySource sets title and coverUrl, and
        // initSaveLog then reads number and title.
        initViewPager();
        setPlaySource();//设置数据源
        initShare();
        initSaveLog();
    }

    private void initSaveLog() {
        // Registers this activity as the receiver of HttpUtils results; the TAG passed below lets
        // getCommonResult pick out this request's reply.
        HttpUtils.setICommonResult(this);
        HttpUtils.chatRoomSaveLog(TAG, "", number, userName, title);
    }

    /**
     * Keeps the reply body only when the type equals TAG and the code is "0"; null results and
     * other codes leave body unchanged. The closing log in onDestroy uses type TAG + 1, that is
     * "LiveWebActivity1", so its reply is not kept here.
     */
    @Override
    public void getCommonResult(String type, CommonResult result) {
        if (TAG.equals(type)) {
            if (result != null) {
                String code = result.getCode();
                String body = result.getBody();
                if ("0".equals(code)) {
                    this.body = body;
                }
            }
        }
    }

    private void initShare() {
        // Values are read when the button is clicked, not when the listener is set, so the teacher
        // extra, number, coverUrl and title are whatever they hold at click time.
        share.setOnClickListener(v -> {
            String teacher=getIntent().getStringExtra("teacher");
            String shareUrl = "http://www.share-host.example/zhibo/?dopost=yuyuepage&videoid=" + number;
            Intent intent = new Intent(this, ShareDialogActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("url", shareUrl);
            intent.putExtra("imgurl", coverUrl);
            intent.putExtra("title", teacher);
            intent.putExtra("summary", title);
            startActivity(intent);
        });
    }

    private void initViewPager() {
        Fragment[] fragments = getAllFragment();
        // The label update is posted with runOnUiThread so it runs on the main thread whichever
        // thread delivers the count; a count of 12 shows as 聊天(12).
        chatRoomFragment.updateNum(s -> {
            runOnUiThread(() -> radioButton.setText("聊天(" + s + ")"));
        });
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Mirrors the radio listener: swiping to page 0 checks chat, and any other page checks
        // pdf, which in turn runs the radio listener and updates the tab colors.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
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
     * Builds each page once and returns them in pager order, chat at index 0 and handout at index
     * 1, matching the indexes used by both listeners.
     */
    private Fragment[] getAllFragment() {
        if (mediaPlayJiangyiFragment == null) {
            // When TextUtil.isEmpty reports the handout name empty, null is passed instead of the
            // name.
            if (TextUtil.isEmpty(handout)) {
                mediaPlayJiangyiFragment = MediaPlayJiangyiFragment.newInstance(null, true);
            } else {
                mediaPlayJiangyiFragment = MediaPlayJiangyiFragment.newInstance(handout, true);
            }
        }
        if (chatRoomFragment == null) {
            // number is taken from the id extra here, as a side effect of building the chat page.
            number = getIntent().getStringExtra("id");
            String surname=getIntent().getStringExtra("surname");
            chatRoomFragment = ChatRoomFragment.newInstance(number, userName,surname);
        }
        Fragment[] fragment = new Fragment[]{chatRoomFragment, mediaPlayJiangyiFragment};
        return fragment;
    }

    /**
     * 设置播放源，目前是根据type来进行播放方式判定。
     */
    private void setPlaySource() {
        // A missing or empty type skips source setup entirely, leaving title and coverUrl at their
        // initial values.
        String type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Only the localSource type is handled; any other non-empty type also leaves the player
        // without a source.
        if ("localSource".equals(type)) {
            GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL;
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(getIntent().getStringExtra("playurl"));
            coverUrl = getIntent().getStringExtra("imgurl");
            title = getIntent().getStringExtra("title");
            urlSource.setCoverPath(coverUrl);
            urlSource.setTitle(title);
            mAliyunVodPlayerView.setLocalSource(urlSource);
            // Falls back to the bundled default cover when no cover URL was passed.
            if (TextUtils.isEmpty(coverUrl)) {
                mAliyunVodPlayerView.setCoverResource(R.drawable.default_cover);
            } else {
                mAliyunVodPlayerView.setCoverUri(coverUrl);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout is reapplied on each resume, so the player matches the orientation in effect when
        // the screen returns.
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("lfj1019", " orientation = " + getResources().getConfiguration().orientation);
        updatePlayerViewMode();
    }

    /**
     * 调整播放view显示
     */
    private void updatePlayerViewMode() {
        // Portrait restores the status bar and gives the player full width with a 16:9 height;
        // landscape fills the whole screen, hiding the system bars unless isStrangePhone is true.
        // Other orientation values change nothing.
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //转为竖屏了。
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                //设置view的布局，宽高之类
                LinearLayout.LayoutParams aliyunVodPlayerViewParams = (LinearLayout.LayoutParams)mAliyunVodPlayerView
                        .getLayoutParams();

                // Height follows a 16:9 ratio of the screen width: a width of 1080 gives 1080 * 9
                // / 16 = 607.5, truncated to 607.
                aliyunVodPlayerViewParams.height = (int)(ScreenUtils.getWidth(this) * 9.0f / 16);
                aliyunVodPlayerViewParams.width = LinearLayout.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) {
                    //转到横屏了。
                    //隐藏状态栏
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    //布局全屏
                    int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    // The sticky immersive flag keeps the status and navigation bars hidden,
                    // letting them reappear only briefly after a swipe from an edge.
                    mAliyunVodPlayerView.setSystemUiVisibility(flag);
                }
                //设置view的布局，宽高
                LinearLayout.LayoutParams aliyunVodPlayerViewParams = (LinearLayout.LayoutParams)mAliyunVodPlayerView
                        .getLayoutParams();
                aliyunVodPlayerViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliyunVodPlayerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; nulling the field makes any later key handler skip the
        // player.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        // The closing log carries the body stored from the opening log's reply, or an empty string
        // if none was kept.
        HttpUtils.chatRoomSaveLog(TAG + 1, body, number, userName, title);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the player view reports the key as not handled, the activity returns false at once
        // and skips its own key handling.
        if (mAliyunVodPlayerView != null) {
            if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes also reapply the layout, so the full-screen flags are set again when the
        // window regains focus.
        updatePlayerViewMode();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on the chat tab is offered to the chat page first; if it consumes the press by
        // returning true, the activity returns false and skips its default back handling,
        // otherwise the event goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && R.id.chat == radioGroup.getCheckedRadioButtonId()) {
            if (chatRoomFragment != null) {
                boolean b = chatRoomFragment.backPressed();
                if (!b) {
                    return super.onKeyUp(keyCode, event);
                } else {
                    return false;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Serves the two-page array from getAllFragment; getCount is fixed at 2, so the array must
     * hold at least two fragments.
     */
    private class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] fragments;

        public TabFragmentPagerAdapter(FragmentManager fm,
                                       Fragment[] fragmentArr) {
            super(fm);
            fragments = fragmentArr;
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
}
