/*
 * Plays a course lesson in a video player view and lets the user download lessons for offline
 * playback, with three tabs below the player. onCreate registers a local broadcast receiver,
 * configures the download manager and player view, reads the lesson arrays and starting index from
 * the launching Intent, builds the tabs and then sets the playback source. Lessons are picked by
 * an index into the static parallel arrays playVideoIds, playIds, playVideoTitles and
 * playVideoJiangyiurls, which the tab fragments also read. A download goes prepareDownloadMedia,
 * then MyDownloadInfoListener.onPrepared, then onDownloadPrepared, then the quality choice dialog,
 * then addNewInfo, which adds and starts it. Playback credentials live in static PlayParameter
 * fields and are refreshed on expiry, and study progress is uploaded when the lesson changes and
 * when the activity is destroyed.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadConfig;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshStsCallback;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.download.DownloadDBHelper;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.download.AddDownloadView;
import com.aliyun.vodplayerview.view.download.AlivcDialog;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadChoiceDialog;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.aliyun.vodplayerview.view.download.DownloadView;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.ShowMoreView;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.aliyun.vodplayerview.view.tipsview.ErrorInfo;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.ImmersionBar;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.MediaPlaySubjectFragment;
import com.solronia.yitongjiaoyu.mycourcelibrary.bean.AliCompleteDownloadVideoBean;
import com.solronia.yitongjiaoyu.mycourse.bean.LessionlistBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class AliPlayActivity extends BaseActivity {
    /**
     * Action the receiver listens for: a local broadcast with this action and an int extra "i"
     * switches playback to the lesson at that index.
     */
    public static final String RECEIVER_TAG = "com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay.AliPlayActivity";
    private static Context mContext = null;
    /**
     * Action for a local broadcast whose int extra "i" asks to prepare a download of the lesson at
     * that index; the choice dialog opens once preparation reports back.
     */
    public static final String DOWNLOAD_TAG="download";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * resume a download that was waiting for storage permission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String TAG = AliPlayActivity.class.getName();
    /**
     * what-code of the Message that MyDownloadInfoListener.onError posts to PlayerHandler; the
     * Bundle carries the error text under DOWNLOAD_ERROR_KEY.
     */
    private static final int DOWNLOAD_ERROR = 1;
    private static final String DOWNLOAD_ERROR_KEY = "error_key";
    /**
     * Listener for the quality choice view shown in downloadDialog. On download it keeps the
     * chosen info in aliyunDownloadMediaInfo, so the permission callback can pick it up again, and
     * adds it at once if write permission is already held.
     */
    private AddDownloadView.OnViewClickListener viewClickListener = new AddDownloadView.OnViewClickListener() {
        @Override
        public void onCancel() {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
        }

        @Override
        public void onDownload(AliyunDownloadMediaInfo downloadMediaInfo) {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            aliyunDownloadMediaInfo = downloadMediaInfo;
            // Only API levels above 21 check the permission at runtime; level 21 and lower add the
            // download straight away.
            if (Build.VERSION.SDK_INT > 21) {
                int permission = ContextCompat.checkSelfPermission(AliPlayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult, which adds the stored
                    // aliyunDownloadMediaInfo if permission was granted; if it is denied nothing
                    // further happens.
                    ActivityCompat.requestPermissions(AliPlayActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    addNewInfo(downloadMediaInfo);
                }
            } else {
                addNewInfo(downloadMediaInfo);
            }
        }
    };
    /**
     * topClassid and classid come from the Intent and are sent with every study progress upload in
     * syncStudy.
     */
    private String topClassid;
    private String classid;
    private PlayerHandler playerHandler;
    private AliyunDownloadManager downloadManager;
    /**
     * from is the Intent extra "from"; the value "free" stops progress uploads in toChangeVideo
     * and onDestroy.
     */
    String from;
    /**
     * type is reread from the Intent by each setPlaySource call; only "vidsts" allows progress
     * uploads.
     */
    String type;
    /**
     * Id of the lesson in the player; getCurrentVideoIndex looks it up in playVideoIds, and the
     * broadcast receiver updates it on a lesson switch.
     */
    public String curVideoId;
    public String curVideoTitle;
    /**
     * Vid of the first entry in the latest download onPrepared callback. It is static so the
     * static listener can write it, and showAddDownloadView opens the dialog only when the stored
     * prepared list starts with this vid.
     */
    private static String preparedVid;
    /**
     * One-shot flags set to 1 by the list broadcast and by the player's download button before
     * prepareDownloadMedia. onDownloadPrepared resets whichever is set and opens the dialog;
     * setPlaySource and callDownloadPrepare also prepare media, and because they set no flag those
     * results are stored without showing a dialog.
     */
    private static int CLICKONLIST = 0;
    private static int CLICKONVIEW = 0;
    private AliyunDownloadMediaInfo aliyunDownloadMediaInfo;
    /**
     * Copy of the latest prepared list, sorted by size ascending; showAddDownloadView and
     * showMore's download button display it.
     */
    List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList;
    private DownloadDataProvider downloadDataProvider;
    private static LessionlistBean lessionlistBean = null;
    private boolean isLocalPlay = false;
    /**
     * Index into the parallel lesson arrays for the lesson in the player; starts from the Intent
     * extra "curVideoId", defaulting to 0, and is changed by toChangeVideo.
     */
    private int currVideoId = 0;//课程章节列表Position
    /**
     * Index from the most recent broadcast of either action; addNewInfo stores it as the id of the
     * saved download record.
     */
    private static int DOWNLOADID = 0;
    /**
     * Screen mode at the moment the player's download button was pressed, reused as the dialog
     * mode when preparation finishes.
     */
    AliyunScreenMode aliyunScreenMode = AliyunScreenMode.Small;
    //主要传递视频和标签信息
    private MediaPlayerBroadcastReceiver mediaPlayerBroadcastReceiver = null;


    //MediaPlayJiangyiFragment矫正传值
    public static String[] playVideoIds = null;
    /**
     * Public and static so the tab fragments can read them; onDestroy nulls playVideoIds,
     * playVideoTitles and playVideoJiangyiurls.
     */
    public static String[] playIds = null;
    public static String[] playVideoJiangyiurls = null;
    public static String[] playVideoTitles = null;
    /**
     * Resume position in seconds from the Intent extra "length"; setPlaySource's vidsts branch
     * multiplies it by 1000 for seekTo and nulls it, so later lesson switches start from the
     * beginning.
     */
    private String percent;
    private AliyunVodPlayerView mAliyunVodPlayerView = null;
    private View back_home;
    private View auto_home;

    String userName;
    String lev4 = "";
    /**
     * Released in onDestroy inside a try that swallows any error.
     */
    public ImmersionBar mImmersionBar;

    //下载
    private AliyunDownloadConfig config;
    /**
     * Network state as reported by MyNetConnectedListener: UnConnectInternet after a drop, Normal
     * after reconnecting.
     */
    private ErrorInfo currentError = ErrorInfo.Normal;
    /**
     * help：下载之后存放的db
     */
    private DownloadDBHelper dbHelper;
    /**
     * help：当前屏幕的模式
     */
    private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;
    /**
     * help：添加下载的dialog弹框
     */
    private Dialog downloadDialog = null;
    /**
     * help：在播放时用来下载的dialog内部view
     */
    private DownloadView dialogDownloadView;
    /**
     * Settings dialog, built anew on each showMore call and closed when the player returns to
     * small screen.
     */
    private AlivcShowMoreDialog showMoreDialog;

    /**
     * Pager adapter holding the video list, lecture and subject fragments in pages 0, 1 and 2,
     * which match the three radio buttons.
     */
    private TabFragmentPagerAdapter adapter;
    private RadioGroup rg_dl;
    private RadioButton rb_videolist, rb_jiangyi, rb_subject;
    private MediaPlayJiangyiFragment mediaPlayJiangyiFragment = null;
    private MediaPlaySubjectFragment mediaPlaySubjectFragment = null;
    private MediaPlayVideoListFragment mediaPlayVideoListFragment = null;
    private ViewPager viewPager;
    private RelativeLayout rlBelow;

    /**
     * help：定制接口，把阿里云sdk中需要用到的sts数据传过来
     */
    private static class MyRefreshStsCallback implements AliyunRefreshStsCallback {

        @Override
        public AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VcPlayerLog.d("refreshSts ", "refreshSts , vid = " + vid);
            AliyunVidSts vidSts = new AliyunVidSts();
            vidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
            vidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
            vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
            vidSts.setVid(vid);
            vidSts.setQuality(quality);
            vidSts.setTitle(title);
            return vidSts;
        }

    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        config = new AliyunDownloadConfig();
        // Both paths sit under external storage in the same folder, which must be writable for
        // downloads and offline playback.
        String encriptFilePath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/yitongjiaoyu/encryptedApp.dat";
        //密文存放路径设置,加密，才能离线播放
        config.setSecretImagePath(encriptFilePath);
        //sd卡中的存放地址--应当在使用前确保sd卡可用,路径设置
        File outputDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/yitongjiaoyu/video1/");
        if (!outputDir.exists()){
            // File.mkdir creates only the last path element and returns false instead of throwing
            // when it cannot create it.
            outputDir.mkdir();
        }
        config.setDownloadDir(outputDir.getAbsolutePath());
        config.setMaxNums(3);
        // The manager is obtained with the application context and can outlive this activity, so
        // MyDownloadInfoListener holds the activity weakly and every callback checks it for null.
        downloadManager = AliyunDownloadManager.getInstance(StudioUnitcornApplication.getInstance().getApplicationContext());
        downloadManager.setDownloadConfig(config);
        //下载的数据库
        downloadDataProvider = DownloadDataProvider.getSingleton(StudioUnitcornApplication.getInstance().getApplicationContext());
        downloadManager.setRefreshStsCallback(new MyRefreshStsCallback());
        downloadManager.setDownloadInfoListener(new MyDownloadInfoListener(this));
        downloadDataProvider.getAllDownloadMediaInfo();
    }

    /**
     * help：获取屏幕变化事件
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {

        private final WeakReference<AliPlayActivity> aliPlayActivityWeakReference;

        public MyOrientationChangeListener(AliPlayActivity aliPlayActivityWeakReference) {
            this.aliPlayActivityWeakReference = new WeakReference<AliPlayActivity>(aliPlayActivityWeakReference);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            AliPlayActivity aliPlayActivity = aliPlayActivityWeakReference.get();
            aliPlayActivity.hideDownloadDialog(from, currentMode);
            aliPlayActivity.hideShowMoreDialog(from, currentMode);
        }
    }

    //隐藏下载的dialog弹框
    private void hideDownloadDialog(boolean from, AliyunScreenMode currentMode) {
        if (downloadDialog != null) {
            if (currentScreenMode != currentMode) {
                downloadDialog.dismiss();
                currentScreenMode = currentMode;
            }
        }
    }

    //隐藏更多显示的dialog弹框
    private void hideShowMoreDialog(boolean from, AliyunScreenMode currentMode) {
        // Only a return to Small screen closes the settings dialog; going to Full leaves it open.
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
            currentScreenMode = currentMode;
        }
    }

    /**
     * 功能：网络断开
     */
    private void onNetUnConnected() {
        currentError=ErrorInfo.UnConnectInternet;
    }

    /**
     * 网络连接后回调
     * @param reConnected
     */
    private void onReNetConnected(boolean reConnected) {
        currentError=ErrorInfo.Normal;
    }

    /**
     * help：网络连接的变化监听事件
     */
    private class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {

        WeakReference<AliPlayActivity> weakReference;

        public MyNetConnectedListener(AliPlayActivity activity) {
            this.weakReference = new WeakReference<AliPlayActivity>(activity);
        }

        /**
         * 网络断开的回调
         */
        @Override
        public void onNetUnConnected() {
            AliPlayActivity alivcPlayActivity = weakReference.get();
            if (alivcPlayActivity != null) {
                alivcPlayActivity.onNetUnConnected();
            }
        }

        /**
         * 网络重新连接后的回调
         */
        @Override
        public void onReNetConnected(boolean isReconnect) {
            AliPlayActivity alivcPlayActivity = weakReference.get();
            if (alivcPlayActivity != null) {
                alivcPlayActivity.onReNetConnected(isReconnect);
            }
        }
    }

    //播放器调用下载的事件
    private class MyPlayViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            if (viewType == AliyunVodPlayerView.PlayViewType.Download) {
                // Set before preparing so the asynchronous result opens the choice dialog in the
                // mode the button was pressed in.
                CLICKONVIEW = 1;
                // Writes the current lesson's vid into the shared PlayParameter.PLAY_PARAM_VID,
                // which onTimExpiredError later reuses.
                PlayParameter.PLAY_PARAM_VID = playVideoIds[currVideoId];
                AliyunVidSts vidSts = new AliyunVidSts();
                vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
                vidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
                vidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
                vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
                downloadManager.prepareDownloadMedia(vidSts);
                aliyunScreenMode = screenMode;
            }
        }
    }

    /**
     * 功能：准备好资源的回调
     *
     * @param aliyunDownloadMediaInfoList
     */
    private void onDownloadPrepared(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList) {
        this.aliyunDownloadMediaInfoList = new ArrayList<>();
        this.aliyunDownloadMediaInfoList.addAll(aliyunDownloadMediaInfoList);
        if (CLICKONLIST == 1) {
            CLICKONLIST = 0;
            //如果获取到资源回调，展示资源的dialog
            showAddDownloadView(AliyunScreenMode.Small);
        }
        if (CLICKONVIEW == 1) {
            CLICKONVIEW = 0;
            showAddDownloadView(aliyunScreenMode);
        }
    }

    /**
     * Builds a DownloadChoiceDialog whose AddDownloadView lists the prepared qualities, and opens
     * it only when a prepared list exists and its first vid equals preparedVid. get(0) needs a
     * non-empty list. The downloads list layout is inflated up front so that, in Full mode, a
     * button in the choice view can swap the dialog content to it.
     */
    private void showAddDownloadView(AliyunScreenMode mode) {
        if (aliyunDownloadMediaInfoList != null && aliyunDownloadMediaInfoList.get(0).getVid().equals(preparedVid)) {
            //弹出分辨率等视频信息显示框
            View view;
            downloadDialog = new DownloadChoiceDialog(AliPlayActivity.this, mode);
            view = new AddDownloadView(AliPlayActivity.this, mode);
            ((AddDownloadView) view).onPrepared(aliyunDownloadMediaInfoList);
            ((AddDownloadView) view).setOnViewClickListener(viewClickListener);
            //获取下载的视频列表
            final View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.alivc_dialog_download_video, null, false);
            // Kept in a field so MyDownloadInfoListener can push progress, stop, completion and
            // error updates into it.
            dialogDownloadView = inflate.findViewById(R.id.download_view);
            downloadDialog.setContentView(view);
            downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // Showing a dialog window for an activity that is finishing can throw, so the dialog
            // is shown only while the activity is live.
            if (!AliPlayActivity.this.isFinishing()) {
                downloadDialog.show();
                downloadDialog.setCanceledOnTouchOutside(true);
            }
            // Only the full screen dialog gets the button that switches to the list of downloads.
            if (mode == AliyunScreenMode.Full) {
                //横屏情况下，弹框点击列表，显示下载列表
                ((AddDownloadView) view).setOnShowVideoListLisener(new AddDownloadView.OnShowNativeVideoBtnClickListener() {
                    @Override
                    public void onShowVideo() {
                        downloadViewSetting(dialogDownloadView);
                        downloadDialog.setContentView(inflate);
                    }
                });
            }
        }
    }

    //设置下载列表的视频信息与事件
    private void downloadViewSetting(final DownloadView dialogDownloadView) {
        List<AliyunDownloadMediaInfo> downloadMediaInfos = downloadDataProvider.getAllDownloadMediaInfo();
        dialogDownloadView.addAllDownloadMediaInfo(downloadMediaInfos);
        final DownloadView downloadView = dialogDownloadView;
        dialogDownloadView.setOnDownloadViewListener(new DownloadView.OnDownloadViewListener() {
            @Override
            public void onStop(AliyunDownloadMediaInfo mediaInfo) {
                //停止下载，由于事先就设置监听了，可以不用处理界面的刷新
                downloadManager.stopDownloadMedia(mediaInfo);
            }

            @Override
            public void onStart(AliyunDownloadMediaInfo mediaInfo) {
                //开始下载，由于事先就设置监听了，可以不用处理界面的刷新
                downloadManager.startDownloadMedia(mediaInfo);
            }

            @Override
            public void onDeleteDownloadInfo(final ArrayList<AlivcDownloadMediaInfo> alivcDownloadMediaInfos) {
                // Deletion goes through a confirm dialog; cancelling only closes it.
                AlivcDialog alivcDialog = new AlivcDialog(AliPlayActivity.this);
                alivcDialog.setDialogIcon(R.drawable.icon_delete_tips);
                alivcDialog.setMessage(getResources().getString(R.string.alivc_delete_confirm));
                final AlivcDialog tipsDialog = alivcDialog;
                alivcDialog.setOnConfirmclickListener(getResources().getString(R.string.alivc_dialog_sure), new AlivcDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        tipsDialog.dismiss();
                        if (alivcDownloadMediaInfos != null && alivcDownloadMediaInfos.size() > 0) {
                            //删除之后处理事件与界面展示
                            downloadView.deleteDownloadInfo();
                            if (AliPlayActivity.this.dialogDownloadView != null) {
                                AliPlayActivity.this.dialogDownloadView.deleteDownloadInfo();
                            }
                            downloadDataProvider.deleteAllDownloadInfo(alivcDownloadMediaInfos);
                        } else {
                            Toast.makeText(AliPlayActivity.this, "没有删除的视频选项...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                final AlivcDialog tipsDialog1 = alivcDialog;
                alivcDialog.setOnCancelOnclickListener(getResources().getString(R.string.alivc_dialog_cancle), new AlivcDialog.onCancelOnclickListener() {
                    @Override
                    public void onCancel() {
                        tipsDialog1.dismiss();
                    }
                });
                alivcDialog.show();
            }
        });
        downloadView.setOnDownloadedItemClickListener(new DownloadView.OnDownloadItemClickListener() {
            @Override
            public void onDownloadedItemClick(int position) {
                List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = downloadDataProvider.getAllDownloadMediaInfo();
                List<AliyunDownloadMediaInfo> finishedList = new ArrayList<>();
                int size = aliyunDownloadMediaInfos.size();
                for (int i = 0; i < size; i++) {
                    if (aliyunDownloadMediaInfos.get(i).getProgress() == 100) {
                        finishedList.add(aliyunDownloadMediaInfos.get(i));
                    }
                }
                Collections.reverse(finishedList);
                finishedList.add(aliyunDownloadMediaInfos.get(aliyunDownloadMediaInfos.size() - 1));
                for (int i = 0; i < size; i++) {
                    AliyunDownloadMediaInfo info = aliyunDownloadMediaInfos.get(i);
                    if (!finishedList.contains(info)) {
                        finishedList.add(info);
                    }
                }
                // A negative position means no matching entry; the user gets a toast and nothing
                // plays.
                if(position<0){
                    Toast.makeText(AliPlayActivity.this,"视频资源不存在",Toast.LENGTH_SHORT).show();
                    return;
                }
                AliyunDownloadMediaInfo mediaInfo = finishedList.get(position);
                // Switching the shared play type to localSource makes showMore's download button
                // refuse, since it requires "vidsts".
                PlayParameter.PLAY_PARAM_TYPE = "localSource";
                if (mediaInfo != null) {
                    PlayParameter.PLAY_PARAM_URL = mediaInfo.getSavePath();
                    // The screen is refreshed for the new source type before the local file is
                    // set.
                    mAliyunVodPlayerView.updateScreenShow();
                    changePlayLocalSource(PlayParameter.PLAY_PARAM_URL, mediaInfo.getTitle());
                }
            }

            @Override
            public void onDownloadingItemClick(ArrayList<AlivcDownloadMediaInfo> mediaInfo, int position) {
                // Only entries in Error or Wait status are restarted; tapping a running or stopped
                // entry does nothing.
                AlivcDownloadMediaInfo alivcDownloadMediaInfo = mediaInfo.get(position);
                AliyunDownloadMediaInfo aliyunDownloadMediaInfo = alivcDownloadMediaInfo.getAliyunDownloadMediaInfo();
                AliyunDownloadMediaInfo.Status status = aliyunDownloadMediaInfo.getStatus();
                if (status == AliyunDownloadMediaInfo.Status.Error || status == AliyunDownloadMediaInfo.Status.Wait) {
                    downloadManager.startDownloadMedia(aliyunDownloadMediaInfo);
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE && aliyunDownloadMediaInfo != null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            addNewInfo(aliyunDownloadMediaInfo);
        }
    }

    /**
     * Plays a file on the device through a local source built from its path and title.
     */
    private void changePlayLocalSource(String path, String title) {
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(path);
        asb.setTitle(title);
        AliyunLocalSource build = asb.build();
        mAliyunVodPlayerView.setLocalSource(build);
    }

    /**
     * Rejects a vid the provider already holds. Otherwise it saves a record (vid, three level
     * names from preferences, DOWNLOADID) into a JSON list in shared preferences, adds the media
     * to the manager, prepares it again with the current credentials and starts it. A null
     * downloadManager or info skips everything but the duplicate check.
     */
    private void addNewInfo(AliyunDownloadMediaInfo downloadMediaInfo) {
        if (downloadDataProvider.hasAdded(downloadMediaInfo)) {
            showToast("该视频已经添加下载，请勿重复下载！");
        } else if (downloadManager != null && downloadMediaInfo != null) {
            //维护已加入下载管理的VID等信息到本地

            AliCompleteDownloadVideoBean addchild = new AliCompleteDownloadVideoBean();
            addchild.setVid(downloadMediaInfo.getVid());
            addchild.setLev1(SharedpreferencesUtil.getLevelName1(this));
            addchild.setLev2(SharedpreferencesUtil.getLevelName2(this));
            addchild.setLev4(SharedpreferencesUtil.getLevelName4(this));
            addchild.setId(DOWNLOADID);
            Gson childgson = new Gson();
            // TypeToken keeps the generic List element type, which Gson needs to rebuild
            // AliCompleteDownloadVideoBean objects instead of maps.
            Type childtype = new TypeToken<List<AliCompleteDownloadVideoBean>>() {
            }.getType();
            String childjsonstr = SharedpreferencesUtil.getDownCompleteVideo(this);

            // A missing or empty stored string starts a new one-element list.
            if (TextUtil.isEmpty(childjsonstr)) {
                List<AliCompleteDownloadVideoBean> liststr = new ArrayList<>();
                liststr.add(addchild);
                childjsonstr = childgson.toJson(liststr);
                SharedpreferencesUtil.saveDownCompleteVideo(this, childjsonstr);
            } else {
                List<AliCompleteDownloadVideoBean> liststr = childgson.fromJson(childjsonstr, childtype);
                // contains uses the bean's equals method; when it matches an existing record the
                // stored JSON is left as it was.
                if(!liststr.contains(addchild)){
                    liststr.add(addchild);
                    childjsonstr = childgson.toJson(liststr);
                    SharedpreferencesUtil.saveDownCompleteVideo(this, childjsonstr);
                }
            }

            //添加到下载管理器
            downloadManager.addDownloadMedia(downloadMediaInfo);

            //用当前的STS重新准备下载资源
            callDownloadPrepare(downloadMediaInfo.getVid(), downloadMediaInfo.getTitle());
            downloadManager.startDownloadMedia(downloadMediaInfo);
        }
    }

    //准备下载资源
    private void callDownloadPrepare(String vidsts, final String position) {
        final AliyunVidSts vidSts = new AliyunVidSts();
        vidSts.setVid(vidsts);
        vidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
        vidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
        vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
        vidSts.setTitle(position);
        downloadManager.prepareDownloadMedia(vidSts);
    }

    //返回到主页的坐标
    private int rawX = 0;
    private int rawY = 0;
    private int currawX = 0;
    private int currawY = 0;
    private boolean isClickEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied only when isStrangePhone() is false and must be set before the
        // content view is created.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_play);
        // Static context set here and cleared in onDestroy.
        mContext = this;
        lev4 = SharedpreferencesUtil.getLevelName4(mContext);
        userName = SharedpreferencesUtil.getUserName(mContext);
        mediaPlayerBroadcastReceiver = new MediaPlayerBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_TAG);
        intentFilter.addAction(DOWNLOAD_TAG);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mediaPlayerBroadcastReceiver, intentFilter);
        dbHelper = DownloadDBHelper.getDownloadHelper(getApplicationContext(), 1);
        initConfig();
        initAliyunPlayerView();
        InitData();
        InitView();
        setPlaySource();
        checkStudyHistory();
    }

    /**
     * 阿里播放器控件初始化
     */
    private void initAliyunPlayerView() {
        mAliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        /* 设置本地视频缓存 */
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String savePath = sdDir + "/save_cache";
        /* 开启本地缓存功能 */
        mAliyunVodPlayerView.setPlayingCache(true, savePath, 60 * 60, 300);
        /* 设置主题 */
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Red);
        /* 循环播放*/
        mAliyunVodPlayerView.setCirclePlay(true);
        /* 自动播放 */
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setNetConnectedListener(new MyNetConnectedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOnChangeQualityListener(new MyChangeQualityListener(this));
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        mAliyunVodPlayerView.setmOnPlayerViewClickListener(new AliPlayActivity.MyPlayViewClickListener());
        mAliyunVodPlayerView.setOrientationChangeListener(new AliPlayActivity.MyOrientationChangeListener(this));
        mAliyunVodPlayerView.setOnUrlTimeExpiredListener(new AliPlayActivity.MyOnUrlTimeExpiredListener(this));
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new AliPlayActivity.MyOnTimeExpiredErrorListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new AliPlayActivity.MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliPlayActivity.MyPlayStateBtnClickListener(this));
        mAliyunVodPlayerView.setOnSeekCompleteListener(new AliPlayActivity.MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new AliPlayActivity.MySeekStartListener(this));
        mAliyunVodPlayerView.disableNativeLog();
    }

    /**
     * Passes download manager events to the activity through a weak reference: a prepared list
     * opens the choice flow, a start stores the record, and progress, stop, completion and error
     * update the dialog's download list.
     */
    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {

        private WeakReference<AliPlayActivity> weakReference;

        private MyDownloadInfoListener(AliPlayActivity activity) {
            weakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Recorded before sorting, while infos is still in the order the manager delivered it.
            preparedVid = infos.get(0).getVid();
            // Sorts by size ascending so the choice dialog lists the smallest first. Example:
            // sizes 30, 10, 20 become 10, 20, 30.
            Collections.sort(infos, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo lhs, AliyunDownloadMediaInfo rhs) {
                    if (lhs.getSize() > rhs.getSize()) {
                        return 1;
                    } else if (lhs.getSize() < rhs.getSize()) {
                        return -1;
                    } else if (lhs.getSize() == rhs.getSize()) {
                        return 0;
                    }
                    return 0;
                }
            });
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onDownloadPrepared(infos);
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            Log.d("yds100", "onStart:" + info.getTitle());
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                //尚未加入数据库的下载信息在开始下载时加入
                Toast.makeText(activity,"开始下载",Toast.LENGTH_SHORT).show();
                // Storing the record on start lets a later addNewInfo spot the vid as already
                // added.
                if (!activity.downloadDataProvider.hasAdded(info)) {
                    activity.downloadDataProvider.addDownloadMediaInfo(info);
                }
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int progress) {
            Log.d("yds100", "onProgress:" + info.getTitle() + progress);
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                if (activity.dialogDownloadView != null) {
                    activity.dialogDownloadView.updateInfo(info);
                }
            }
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            Log.d("yds100", "onStop:" + info.getTitle());
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                if (activity.dialogDownloadView != null) {
                    activity.dialogDownloadView.updateInfo(info);
                }
            }
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            Log.d("yds100", "onCompletion:" + info.getTitle());
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                if (activity.dialogDownloadView != null) {
                    activity.dialogDownloadView.updateInfoByComplete(info);
                }
                // Writes the completed info to the provider so the downloaded list and local
                // playback can find its saved path.
                activity.downloadDataProvider.addDownloadMediaInfo(info);
            }

        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, int code, String msg, String requestId) {
            Log.d("yds100", "onError:" + info.getTitle() + msg);
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                if (activity.dialogDownloadView != null) {
                    activity.dialogDownloadView.updateInfoByError(info);
                }
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString(DOWNLOAD_ERROR_KEY, msg);
                message.setData(bundle);
                message.what = DOWNLOAD_ERROR;
                // A new handler is made on each error and kept in the activity so onDestroy can
                // drop pending DOWNLOAD_ERROR messages. The no-argument Handler constructor binds
                // to the looper of the thread that calls onError.
                activity.playerHandler = new PlayerHandler(activity);
                activity.playerHandler.sendMessage(message);
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            Log.d("yds100", "onWait");
        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {
            Log.d("yds100", "onM3u8IndexUpdate");
        }
    }


    /**
     * Receives download error messages and logs their text; other what-codes and messages arriving
     * after the activity is gone are ignored.
     */
    private static class PlayerHandler extends Handler {
        private final WeakReference<AliPlayActivity> mActivty;

        public PlayerHandler(AliPlayActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AliPlayActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    case DOWNLOAD_ERROR:
                        String errorMsg = msg.getData().getString(DOWNLOAD_ERROR_KEY);
                        Log.d("donwload", errorMsg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 功能：准备好的监听
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {
        private WeakReference<AliPlayActivity> activityWeakReference;

        public MyPrepareListener(AliPlayActivity activity) {
            activityWeakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onPrepared() {
            AliPlayActivity playActivity = activityWeakReference.get();
            if (playActivity != null) {
                playActivity.onPrepared();
            }
        }
    }

    private void onPrepared() {
    }

    /**
     * 播放停止的监听
     */
    private static class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {
        private WeakReference<AliPlayActivity> activityWeakReference;

        public MyStoppedListener(AliPlayActivity activity) {
            activityWeakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onStopped() {
            AliPlayActivity playActivity = activityWeakReference.get();
            if (playActivity != null) {
                playActivity.onStopped();
            }
        }
    }

    private void onStopped() {
    }

    /**
     * 清晰度切换的监听
     */
    private static class MyChangeQualityListener implements IAliyunVodPlayer.OnChangeQualityListener {
        private WeakReference<AliPlayActivity> activityWeakReference;

        public MyChangeQualityListener(AliPlayActivity activity) {
            activityWeakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            AliPlayActivity playActivity = activityWeakReference.get();
            if (playActivity != null) {
                playActivity.onChangeQualitySuccess(finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            AliPlayActivity playActivity = activityWeakReference.get();
            if (playActivity != null) {
                playActivity.onChangeQualityFail(code, msg);
            }
        }
    }

    /**
     * 首帧开始播放的监听
     */
    private static class MyFrameInfoListener implements IAliyunVodPlayer.OnFirstFrameStartListener {
        private WeakReference<AliPlayActivity> activityWeakReference;

        public MyFrameInfoListener(AliPlayActivity activity) {
            activityWeakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            AliPlayActivity playActivity = activityWeakReference.get();
            if (playActivity != null) {
                playActivity.onFirstFrameStart();
            }
        }
    }

    /**
     * Reads the create_player, open-url, find-stream and open-stream timings from the player's
     * debug info and parses each as a double. A value that is not a number throws
     * NumberFormatException out of this callback.
     */
    private void onFirstFrameStart() {
        Map<String, String> debugInfo = mAliyunVodPlayerView.getAllDebugInfo();
        if (debugInfo.get("create_player") != null) {
            String createPlayer = debugInfo.get("create_player");
            Double.parseDouble(createPlayer);
        }
        if (debugInfo.get("open-url") != null) {
            String openUrl = debugInfo.get("open-url");
            Double.parseDouble(openUrl);
        }
        if (debugInfo.get("find-stream") != null) {
            String findStream = debugInfo.get("find-stream");
            Double.parseDouble(findStream);
        }
        if (debugInfo.get("open-stream") != null) {
            String openStream = debugInfo.get("open-stream");
            Double.parseDouble(openStream);
        }
    }

    /**
     * 播放完成的监听
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<AliPlayActivity> activityWeakReference;

        public MyCompletionListener(AliPlayActivity activity) {
            activityWeakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onCompletion() {
            AliPlayActivity playActivity = activityWeakReference.get();
            if (playActivity != null) {
                playActivity.onCompletion();
            }
        }
    }

    private void onCompletion() {
    }

    private void onChangeQualitySuccess(String finalQuality) {
        Toast.makeText(getApplicationContext(), getString(R.string.log_change_quality_success), Toast.LENGTH_SHORT).show();
    }

    void onChangeQualityFail(int code, String msg) {
        Toast.makeText(getApplicationContext(), getString(R.string.log_change_quality_fail), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads every launch extra. The arrays go into static fields so the fragments can reach them,
     * and currVideoId defaults to 0 when "curVideoId" is absent.
     */
    private void InitData() {
        isLocalPlay = getIntent().getBooleanExtra("localplay", false);
        playIds = getIntent().getStringArrayExtra("Ids");
        playVideoIds = getIntent().getStringArrayExtra("videoIds");
        playVideoTitles = getIntent().getStringArrayExtra("titles");
        playVideoJiangyiurls = getIntent().getStringArrayExtra("jiangyiurls");
        lessionlistBean = (LessionlistBean) getIntent().getSerializableExtra("datas");
        curVideoId = getIntent().getStringExtra("videoId");
        curVideoTitle = getIntent().getStringExtra("title");
        currVideoId = getIntent().getIntExtra("curVideoId", 0);
        topClassid = getIntent().getStringExtra("topClassid");
        classid = getIntent().getStringExtra("classid");
        percent = getIntent().getStringExtra("length");
        from = getIntent().getStringExtra("from");

    }
    /**
     * Viewpager的Adapter，用来设置Tab
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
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
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return "";
        }
    }
    /**
     * Binds the tab radio buttons to the pager in both directions, makes the floating home button
     * draggable, and creates the three tab fragments.
     */
    private void InitView() {
        rg_dl = findViewById(R.id.rg_dl);
        rb_videolist = findViewById(R.id.rb_videolist);
        rb_jiangyi = findViewById(R.id.rb_jiangyi);
        rb_subject = findViewById(R.id.rb_subject);
        viewPager = (ViewPager) findViewById(R.id.mediaplay_viewpager);
        auto_home = findViewById(R.id.auto_home);
        // Click pulses the home button to 0.8 scale and back on both axes over 100 ms, then sends
        // a local broadcast with action AliPlayActivity.BACKHOME; errors in either step are
        // swallowed.
        auto_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(auto_home, "scaleX",
                            1.0f, 0.8f, 1.0f);
                    scaleX.setDuration(100);//这里是持续时间
                    scaleX.setInterpolator(new AccelerateDecelerateInterpolator());//加速减速
                    scaleX.start();
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(auto_home, "scaleY",
                            1.0f, 0.8f, 1.0f);
                    scaleY.setDuration(100);//这里是持续时间
                    scaleY.setInterpolator(new AccelerateDecelerateInterpolator());//加速减速
                    scaleY.start();
                } catch (Exception e) {
                }
                try {
                    Intent homeIntent = new Intent(AliPlayActivity.BACKHOME);
                    LocalBroadcastManager.getInstance(AliPlayActivity.this.getApplicationContext()).sendBroadcast(homeIntent);
                } catch (Exception e) {
                }
            }
        });
        // Makes auto_home draggable. Down and small moves return false so the click listener still
        // fires; a move of more than 5 px on either axis drags the view and clears isClickEnable.
        // Example: a press at (100, 400) then a move to (103, 402) is not a drag, while a move to
        // (110, 400) shifts the view 10 px right and sets rawX to 110.
        auto_home.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isClickEnable = true;
                        rawX = (int) event.getRawX();
                        rawY = (int) event.getRawY();
                        currawX = (int) event.getRawX();
                        currawY = (int) event.getRawY();
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        //拿到手指在横纵坐标系移动的距离
                        currawX = (int) event.getRawX();
                        currawY = (int) event.getRawY();
                        //判断如果继续移动则变为非点击事件
                        if ((Math.abs(currawX - rawX) > 5 || Math.abs(currawY - rawY) > 5)) {
                            float x = auto_home.getX();
                            float y = auto_home.getY();
                            //让控件跟随手指移动
                            auto_home.setX(x + (currawX - rawX));
                            auto_home.setY(y + (currawY - rawY));
                            //重置rawX/Y的值，记录最后位置
                            rawX = currawX;
                            rawY = currawY;
                            //表示移动后为非点击事件
                            isClickEnable = false;
                            //判断是否被移除屏幕
                            if (auto_home.getVisibility() == View.GONE) {
                                auto_home.setVisibility(View.VISIBLE);//重新显示
                            }
                        } else {
                            return false;
                        }
                        return false;
                    // Returning true after a drag consumes the up event so the home click does not
                    // fire; a plain tap returns false and keeps the click.
                    case MotionEvent.ACTION_UP:
                        //判断是否为移动后的点击事件：是
                        //还原初始位置
                        if (isClickEnable) {
                            rawX = 0;
                            rawY = 0;
                            currawX = 0;
                            currawY = 0;
                            return false;
                        }
                        //判断是否为移动后的点击事件：否
                        if (SharedpreferencesUtil.getScreenWidth(AliPlayActivity.this) != 0) {
                            try {
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(auto_home, "translationX",
                                        currawX - SharedpreferencesUtil.getScreenWidth(AliPlayActivity.this),
                                        0);
                                scaleX.setDuration(300);//这里是持续时间
                                scaleX.setInterpolator(new AccelerateDecelerateInterpolator());//加速减速
                                scaleX.start();
                            } catch (Exception e) {
                            }

                            auto_home.setVisibility(View.VISIBLE);
                        }

                        rawX = 0;
                        rawY = 0;
                        currawX = 0;
                        currawY = 0;
                        return true;
                }
                return false;
            }
        });

        // Checked before the listener is attached, so this first selection does not trigger it;
        // the pager starts on page 0 anyway.
        rg_dl.check(R.id.rb_videolist);
        rg_dl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its page and highlights it in white; any other id
                // falls to page 2.
                if (checkedId == R.id.rb_videolist) {
                    viewPager.setCurrentItem(0);
                    rb_videolist.setTextColor(Color.WHITE);
                    rb_subject.setTextColor(getResources().getColor(R.color.textcolor_blue));
                    rb_jiangyi.setTextColor(getResources().getColor(R.color.textcolor_blue));
                } else if (checkedId == R.id.rb_jiangyi) {
                    viewPager.setCurrentItem(1);
                    rb_videolist.setTextColor(getResources().getColor(R.color.textcolor_blue));
                    rb_jiangyi.setTextColor(Color.WHITE);
                    rb_subject.setTextColor(getResources().getColor(R.color.textcolor_blue));
                } else {
                    viewPager.setCurrentItem(2);
                    rb_videolist.setTextColor(getResources().getColor(R.color.textcolor_blue));
                    rb_jiangyi.setTextColor(getResources().getColor(R.color.textcolor_blue));
                    rb_subject.setTextColor(Color.WHITE);
                }
            }
        });

        Fragment[] fragments = getAllFragment();
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps all three fragments alive, so the subject and lecture refresh calls
        // in toChangeVideo reach live instances.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the radio button to a swiped page; checking it calls onCheckedChanged,
                // which sets the same page again and recolours the labels.
                if (position == 0) {
                    rg_dl.check(R.id.rb_videolist);
                }
                if (position == 1) {
                    rg_dl.check(R.id.rb_jiangyi);
                }
                if (position == 2) {
                    rg_dl.check(R.id.rb_subject);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 设置所有的fragment
     */
    private Fragment[] getAllFragment() {
        if (mediaPlayVideoListFragment == null) {
            mediaPlayVideoListFragment = MediaPlayVideoListFragment.newInstance(isLocalPlay, playVideoTitles, currVideoId);
        }
        if (mediaPlayJiangyiFragment == null) {
            int index = getCurrentVideoIndex();
            // An index of -1 passes the length check; reading [-1] throws
            // ArrayIndexOutOfBoundsException, which the catch turns into newInstance(null).
            if (playVideoJiangyiurls != null && playVideoJiangyiurls.length > index) {
                try {
                    mediaPlayJiangyiFragment = MediaPlayJiangyiFragment.newInstance(playVideoJiangyiurls[index]);
                } catch (Exception e) {
                    mediaPlayJiangyiFragment = MediaPlayJiangyiFragment.newInstance(null);
                }
            } else {
                mediaPlayJiangyiFragment = MediaPlayJiangyiFragment.newInstance(null);
            }
        }
        if (mediaPlaySubjectFragment == null) {
            mediaPlaySubjectFragment = MediaPlaySubjectFragment.newInstance(playIds != null && getCurrentVideoIndex() >= 0 && playIds.length > getCurrentVideoIndex() ? playIds[getCurrentVideoIndex()] : "");
        }
        Fragment[] fragments = new Fragment[]{
                mediaPlayVideoListFragment,
                mediaPlayJiangyiFragment,
                mediaPlaySubjectFragment
        };
        return fragments;
    }

    /**
     * 根据当前播放的视频id获取当前播放的视频列表索引，便于显示相关课件以及矫正信息
     *
     * @return
     */
    private int getCurrentVideoIndex() {
        int index = 0;
        if (playVideoIds == null || playVideoIds.length <= 0 || TextUtils.isEmpty(curVideoId)) {
            index = 0;
        } else {
            index = Arrays.asList(playVideoIds).indexOf(curVideoId);
        }
        return index;
    }

    /**
     * Uploads progress for the lesson being left (vidsts and not free only) before currVideoId
     * changes, because syncStudy uses the index to pick the playIds entry. It then switches the
     * source and refreshes the subject and lecture tabs for the new index.
     */
    private void toChangeVideo(int currentVideoId) {
        // Captured before setPlaySource replaces the source and its position.
        String currentPosition=""+mAliyunVodPlayerView.getCurrentPosition();
        if ("vidsts".equals(type) && !"free".equals(from)) {
            syncStudy(this.currVideoId, currentPosition);
        }
        this.currVideoId = currentVideoId;
        setPlaySource();
        // Reading playIds.length assumes playIds is set; an exception here reaches the broadcast
        // receiver's catch.
        if (mediaPlaySubjectFragment != null && playIds.length > currentVideoId) {
            mediaPlaySubjectFragment.refresh(playIds[currentVideoId]);
        }
        if (playVideoJiangyiurls != null && playVideoJiangyiurls.length > currentVideoId) {
            String url = playVideoJiangyiurls[currentVideoId];
            MediaPlayJiangyiFragment.DowlodePDF(url);
        }
    }

    /**
     * 上传学习进度（秒）
     */
    private void syncStudy(int videoId, String currentPosition){
        try {
            String username =SharedpreferencesUtil.getUserName(this);
            int currentPosition1 = Integer.parseInt(currentPosition);
            String seconds;
            if (currentPosition1 < 1000) {
                seconds = "0";
            } else {
                seconds = ""+(currentPosition1 / 1000);
            }
            // The upload happens only when the IP lookup succeeds, and playIds[videoId] is read
            // when that callback runs rather than now.
            StsAuth.getIp(new StsAuth.IPListener() {
                @Override
                public void success(String ip) {
                    HttpUtils.upStudyState(TAG, username, "", topClassid,
                            classid, playIds[videoId], ip,
                            seconds);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the settings dialog from the player's more button; this one does not check the weak
     * reference for null.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<AliPlayActivity> weakReference;

        MyShowMoreClickLisener(AliPlayActivity activity) {
            this.weakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void showMore() {
            AliPlayActivity activity = weakReference.get();
            activity.showMore(activity);
        }
    }

    /**
     * Builds a new settings dialog seeded with the current speed, volume and brightness, and shows
     * it before its listeners are attached. The download button works only for "vidsts" sources
     * and opens the choice dialog in Full mode from the last prepared list.
     */
    private void showMore(AliPlayActivity aliPlayActivity) {
        showMoreDialog = new AlivcShowMoreDialog(aliPlayActivity);
        AliyunShowMoreValue mAliyunShowMoreValue = new AliyunShowMoreValue();
        mAliyunShowMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        mAliyunShowMoreValue.setVolume(mAliyunVodPlayerView.getCurrentVolume());
        mAliyunShowMoreValue.setScreenBrightness(mAliyunVodPlayerView.getCurrentScreenBrigtness());
        View view = new ShowMoreView(aliPlayActivity, mAliyunShowMoreValue);
        showMoreDialog.setContentView(view);
        showMoreDialog.show();
        ((ShowMoreView) view).setOnDownloadButtonClickListener(new ShowMoreView.OnDownloadButtonClickListener() {
            @Override
            public void onDownloadClick() {
                showMoreDialog.dismiss();
                if (!"vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
                    Toast.makeText(aliPlayActivity, "Url类型不支持下载", Toast.LENGTH_SHORT).show();
                } else {
                    showAddDownloadView(AliyunScreenMode.Full);
                }
            }
        });

        ((ShowMoreView) view).setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
                Toast.makeText(AliPlayActivity.this, "功能开发中, 敬请期待...", Toast.LENGTH_SHORT).show();
            }
        });
        ((ShowMoreView) view).setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {

                Toast.makeText(AliPlayActivity.this, "功能开发中, 敬请期待...", Toast.LENGTH_SHORT).show();
            }
        });
        ((ShowMoreView) view).setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps each speed radio button to a SpeedValue; any other id leaves the speed
                // unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
            }
        });
        ((ShowMoreView) view).setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress is passed straight to the player as brightness, and the
                // volume bar below works the same way for volume.
                mAliyunVodPlayerView.setCurrentScreenBrigtness(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
        ((ShowMoreView) view).setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                mAliyunVodPlayerView.setCurrentVolume(progress);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });
    }

    private String getUrlScheme(String url) {
        // Uri.getScheme returns null when the string has no scheme part.
        return Uri.parse(url).getScheme();
    }

    private static class MySeekCompleteListener implements IAliyunVodPlayer.OnSeekCompleteListener {

        WeakReference<AliPlayActivity> weakReference;

        MySeekCompleteListener(AliPlayActivity activity) {
            this.weakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onSeekComplete() {
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<AliPlayActivity> weakReference;

        MySeekStartListener(AliPlayActivity activity) {
            this.weakReference = new WeakReference<AliPlayActivity>(activity);
        }

        @Override
        public void onSeekStart() {
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart();
            }
        }
    }

    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<AliPlayActivity> weakReference;

        MyPlayStateBtnClickListener(AliPlayActivity activity) {
            this.weakReference = new WeakReference<AliPlayActivity>(activity);

        }

        @Override
        public void onPlayBtnClick(IAliyunVodPlayer.PlayerState playerState) {
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    private void onSeekStart() {

    }

    private void onSeekComplete() {

    }

    private void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState) {
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
        } else if (playerState == IAliyunVodPlayer.PlayerState.Paused) {
        }
    }

    private static class MyOnUrlTimeExpiredListener implements IAliyunVodPlayer.OnUrlTimeExpiredListener {
        WeakReference<AliPlayActivity> weakReference;

        public MyOnUrlTimeExpiredListener(AliPlayActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onUrlTimeExpired(String vid, String format) {

            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onUrlTimeExpired(vid, format);
            }

        }
    }

    /**
     * Inner, not static, but reaches the activity through its own weak reference like the others.
     */
    private class MyOnTimeExpiredErrorListener implements IAliyunVodPlayer.OnTimeExpiredErrorListener {

        WeakReference<AliPlayActivity> weakReference;

        public MyOnTimeExpiredErrorListener(AliPlayActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            AliPlayActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    /**
     * Fetches new credentials, stores them in the shared PlayParameter fields (which later
     * download prepares and MyRefreshStsCallback read) and sets the player source again for the
     * current PLAY_PARAM_VID. If the fetch fails nothing happens.
     */
    private void onTimExpiredError() {
        new StsAuth().getSts(new StsAuth.StsAuthInterface() {
            @Override
            public void stsSuccess(String akId, String akSecret, String securityToken) {
                AliyunVidSts vidSts = new AliyunVidSts();
                PlayParameter.PLAY_PARAM_AK_SECRE = akSecret;
                PlayParameter.PLAY_PARAM_AK_ID = akId;
                PlayParameter.PLAY_PARAM_SCU_TOKEN = securityToken;
                vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
                vidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
                vidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
                vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setVidSts(vidSts);
                }
            }

            @Override
            public void stsFailed(String msg) {

            }
        });
    }

    /**
     * Same renewal as onTimExpiredError, but it plays the vid the player reported and writes that
     * vid into PLAY_PARAM_VID.
     */
    private void onUrlTimeExpired(final String vid, String format) {
        new StsAuth().getSts(new StsAuth.StsAuthInterface() {
            @Override
            public void stsSuccess(String akId, String akSecret, String securityToken) {
                AliyunVidSts vidSts = new AliyunVidSts();
                PlayParameter.PLAY_PARAM_VID = vid;
                PlayParameter.PLAY_PARAM_AK_SECRE = akSecret;
                PlayParameter.PLAY_PARAM_AK_ID = akId;
                PlayParameter.PLAY_PARAM_SCU_TOKEN = securityToken;
                vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
                vidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
                vidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
                vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setVidSts(vidSts);
                }
            }

            @Override
            public void stsFailed(String msg) {

            }
        });
    }

    /**
     * Reads the source type from the Intent on every call, and an empty type does nothing.
     * localSource plays the Intent's url with its cover or a default one. vidsts plays
     * playVideoIds[currVideoId] and prepares the same vid for download, with no click flag set.
     * vod plays the "vid" extra as a local source.
     */
    private void setPlaySource() {
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals("localSource")) {
            /* 本地播放设置播放数据*/
            PlayParameter.PLAY_PARAM_TYPE = "localSource";
            mAliyunVodPlayerView.updateScreenShow();
            AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            String uri = getIntent().getStringExtra("url");
            alsb.setSource(uri);
            String cover = getIntent().getStringExtra("cover");
            String title = getIntent().getStringExtra("title");
            alsb.setCoverPath(cover);
            alsb.setTitle(title);
            AliyunLocalSource aliyunLocalSource = alsb.build();
            mAliyunVodPlayerView.setLocalSource(aliyunLocalSource);

            if (TextUtils.isEmpty(cover)) {
                mAliyunVodPlayerView.setCoverResource(R.drawable.default_cover);
            } else {
                mAliyunVodPlayerView.setCoverUri(cover);
            }

        } else if (type.equals("vidsts")) {
            /* sts 播放服务设置播放数据*/
            PlayParameter.PLAY_PARAM_TYPE = "vidsts";
            mAliyunVodPlayerView.updateScreenShow();
            // Throws if currVideoId is outside playVideoIds, since the index is not checked here.
            PlayParameter.PLAY_PARAM_VID = playVideoIds[currVideoId];
            final AliyunVidSts vidSts = new AliyunVidSts();
            vidSts.setVid(PlayParameter.PLAY_PARAM_VID);
            vidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
            vidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
            vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
            downloadManager.prepareDownloadMedia(vidSts);
            mAliyunVodPlayerView.setVidSts(vidSts);
            if (!TextUtils.isEmpty(percent)) {
                try {
                    // Example: "125" seeks to 125000 ms. A non-numeric value throws before percent
                    // is nulled, so it stays set and is parsed again on the next lesson switch.
                    int progress = Integer.parseInt(percent) * 1000;
                    percent = null;
                    mAliyunVodPlayerView.seekTo(progress);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("vod")) {
            AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            String uri = getIntent().getStringExtra("vid");
            alsb.setSource(uri);
            AliyunLocalSource aliyunLocalSource = alsb.build();
            mAliyunVodPlayerView.setLocalSource(aliyunLocalSource);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The layout mode is fixed for the current orientation before the player resumes.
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
     * 功能：更新屏幕方向
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams mPlayerParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                mPlayerParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                mPlayerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            if ("vidsts".equals(type) && !"free".equals(from)){
                syncStudy(currVideoId, ""+mAliyunVodPlayerView.getCurrentPosition());
            }
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (playerHandler != null) {
            playerHandler.removeMessages(DOWNLOAD_ERROR);
            playerHandler = null;
        }
        playVideoIds = null;
        playVideoTitles = null;
        playVideoJiangyiurls = null;
        mContext = null;
        if (mediaPlayerBroadcastReceiver != null) {
            //注销广播接收器
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mediaPlayerBroadcastReceiver);
            mediaPlayerBroadcastReceiver = null;
        }

        //恢复状态栏
        try {
            // Any throwable, including a null bar, is swallowed so super.onDestroy still runs.
            mImmersionBar.destroy();
        } catch (Throwable e) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        VcPlayerLog.d("lfj1030", "onWindowFocusChanged = " + hasFocus);
        // Focus changes can reset the system UI flags, so the layout mode for the current
        // orientation is applied again.
        updatePlayerViewMode();
    }

    /**
     * Handles both local actions; each reads extra "i" with a default of 0, and any exception,
     * such as an index outside the arrays or a null array, is printed and dropped.
     */
    private class MediaPlayerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(RECEIVER_TAG)) {
                try {
                    int i = intent.getIntExtra("i", 0);
                    // DOWNLOADID is updated on a playback switch too, so it holds the index of the
                    // last broadcast of either action.
                    AliPlayActivity.DOWNLOADID = i;
                    curVideoId = playVideoIds[i];
                    toChangeVideo(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (intent.getAction().equals(DOWNLOAD_TAG)){//下载视频
                try {
                    int i = intent.getIntExtra("i", 0);
                    AliPlayActivity.DOWNLOADID = i;
                    // The flag is set before preparing so the asynchronous onDownloadPrepared
                    // opens the choice dialog in Small mode.
                    AliPlayActivity.CLICKONLIST=1;
                    AliyunVidSts vidSts = new AliyunVidSts();
                    vidSts.setVid(playVideoIds[i]);
                    vidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
                    vidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
                    vidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
                    downloadManager.prepareDownloadMedia(vidSts);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    private void checkStudyHistory(){

    }
}
