/*
 * Shows the user's unfinished and finished video downloads, backed by the Aliyun VOD downloader.
 * onCreate either asks the user to log in or builds the toolbar, sets up the shared download
 * manager, and requests the course list so the device id in the reply can be checked. The
 * in-progress list comes from DownloadDataProvider with completed entries removed. View callbacks
 * start, stop, delete or open items, and deleting also removes matching vids from a JSON list kept
 * in shared preferences. Manager events reach the activity through a weakly held listener that
 * refreshes the view, records items in the provider and passes error text to PlayerHandler.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.editandplay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadConfig;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshStsCallback;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.download.DownloadDBHelper;
import com.aliyun.vodplayerview.view.download.AlivcDialog;
import com.aliyun.vodplayerview.view.download.AlivcDownloadMediaInfo;
import com.aliyun.vodplayerview.view.download.DownloadDataProvider;
import com.aliyun.vodplayerview.view.download.DownloadView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.StudioUnitcornApplication;
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult;
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourcelibrary.R;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth;
import com.solronia.yitongjiaoyu.mycourcelibrary.bean.AliCompleteDownloadVideoBean;
import com.solronia.yitongjiaoyu.mycourcelibrary.ui.down.DownloadSpinner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DownloadAliplayActivity extends BaseActivity implements HttpUtils.ICommonResult{
    private static final String TAG = DownloadAliplayActivity.class.getSimpleName();
    /**
     * Message.what used by onError when posting to PlayerHandler, and the code that onDestroy
     * clears; DOWNLOAD_ERROR_KEY is the bundle key that carries the error text.
     */
    private final static int DOWNLOAD_ERROR = 1;
    private final static String DOWNLOAD_ERROR_KEY = "error key";
    private AliyunDownloadConfig config;
    private AliyunDownloadManager downloadManager;
    private View back_tv = null;
    private View back_iv = null;
    private DownloadView downloadView;
    private Button button;
    private DownloadDBHelper dbHelper;
    private PlayerHandler playerHandler;
    private TextView tollbar_title;
    /**
     * Replaced by onDownloadPrepared with a new list holding the manager's prepared media infos,
     * already sorted by size.
     */
    List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfoList;
    private DownloadDataProvider downloadDataProvider;
    private Dialog downloadDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_aliplay);
        // Obtained before the login check, so the helper exists even on the path that only shows
        // the login dialog.
        dbHelper = DownloadDBHelper.getDownloadHelper(getApplicationContext(),1);

        // With no stored password, only the login dialog is shown, and downloadView,
        // downloadManager and downloadDataProvider stay null for this activity.
        if(TextUtils.isEmpty(SharedpreferencesUtil.getPassword(this))){
            showToLoginTipDialog();
        }else{
            initDownloadView();
            initConfig();
            // This activity is registered as the result receiver before the request goes out, so
            // getCommonResult can pick out the reply tagged with TAG.
            HttpUtils.setICommonResult(this);
            HttpUtils.mycourse_list(TAG,SharedpreferencesUtil.getUserName(this),SharedpreferencesUtil.getPassword(this));
        }
    }

    private void initConfig() {

        config = new AliyunDownloadConfig();

        //缓存目录的相关配置
        // 1,密钥文件路径
        config.setSecretImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yitongjiaoyu/encryptedApp.dat");
        //2,下载文件夹的存放路径
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/yitongjiaoyu/video1/");
        // The video folder is created only when absent, and its absolute path becomes the
        // manager's download directory.
        if(!file.exists()){
            file.mkdir();
        }
        config.setDownloadDir(file.getAbsolutePath());
        //3,多少个视频同时下载
        config.setMaxNums(3);

        // The manager singleton is obtained with the application context rather than this
        // activity, and the config built above is applied to it right away.
        downloadManager = AliyunDownloadManager.getInstance(StudioUnitcornApplication.getInstance().getApplicationContext());
        downloadManager.setDownloadConfig(config);

        // The STS refresh callback and the download listener are installed on the manager, and
        // then the provider's stored list is read for the view.
        downloadDataProvider = DownloadDataProvider.getSingleton(StudioUnitcornApplication.getInstance().getApplicationContext());
        //设置刷新sts回调
        downloadManager.setRefreshStsCallback(new MyRefreshStsCallback());
        //设置下载的监听回调
        downloadManager.setDownloadInfoListener(new MyDownloadInfoListener(this));
        // The returned list is not kept here; downloadViewSetting reads the provider again.
        downloadDataProvider.getAllDownloadMediaInfo();
        // Needs downloadView already bound, which holds because onCreate calls initDownloadView
        // before initConfig.
        downloadViewSetting(downloadView);
    }

    /**
     * Fills the downloading list and wires the view's start, stop, delete and item-click callbacks
     * to the manager, the provider and the playback screen.
     */
    private void downloadViewSetting(DownloadView downloadView) {
        ArrayList<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos = downloadDataProvider.getAllDownloadMediaInfo();
        Iterator<AliyunDownloadMediaInfo> iterator = aliyunDownloadMediaInfos.iterator();
        while (iterator.hasNext()) {
            AliyunDownloadMediaInfo aliyunDownloadInfoListItem = iterator.next();
            // Completed entries are removed through the iterator, which avoids a
            // ConcurrentModificationException, so only unfinished items are handed to the view.
            if (aliyunDownloadInfoListItem.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                iterator.remove();
            }
        }
        downloadView.addAllDownloadMediaInfo(aliyunDownloadMediaInfos);
        downloadView.setOnDownloadViewListener(new DownloadView.OnDownloadViewListener() {
            @Override
            public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
                downloadManager.stopDownloadMedia(aliyunDownloadMediaInfo);
            }

            @Override
            public void onStart(AliyunDownloadMediaInfo aliyunDownloadInfoListItem) {
                downloadManager.startDownloadMedia(aliyunDownloadInfoListItem);
            }

            @Override
            public void onDeleteDownloadInfo(final ArrayList<AlivcDownloadMediaInfo> alivcDownloadMediaInfos) {
                final AlivcDialog alivcDialog = new AlivcDialog(DownloadAliplayActivity.this);
                alivcDialog.setDialogIcon(R.drawable.icon_delete_tips);
                alivcDialog.setMessage(getResources().getString(R.string.alivc_delete_confirm));
                alivcDialog.setOnConfirmclickListener(getResources().getString(R.string.alivc_dialog_sure), new AlivcDialog.onConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        alivcDialog.dismiss();
                        // A null or empty selection deletes nothing and only shows a toast.
                        if (alivcDownloadMediaInfos != null&&alivcDownloadMediaInfos.size()>0) {
                            downloadView.deleteDownloadInfo();
                            downloadDataProvider.deleteAllDownloadInfo(alivcDownloadMediaInfos);
                            //删除视频
                            String downCompleteVideo = SharedpreferencesUtil.getDownCompleteVideo(DownloadAliplayActivity.this);
                            // The stored value is a JSON array of finished-video beans. For
                            // example, if it holds vids A, B and C and the selection contains B,
                            // the list saved back is A and C.
                            if(!downCompleteVideo.isEmpty()){
                                Gson gson = new Gson();
                                List<AliCompleteDownloadVideoBean> downBeanOldList = gson.fromJson(downCompleteVideo, new TypeToken<List<AliCompleteDownloadVideoBean>>() {
                                }.getType());
                                for(AlivcDownloadMediaInfo info:alivcDownloadMediaInfos){
                                    Iterator<AliCompleteDownloadVideoBean> downBeanIterator = downBeanOldList.iterator();
                                    while (downBeanIterator.hasNext()){
                                        // Every stored bean whose vid matches is removed,
                                        // including duplicates, because the iterator goes through
                                        // the whole list for each selected item.
                                        if(info.getAliyunDownloadMediaInfo().getVid().equals(downBeanIterator.next().getVid())){
                                            downBeanIterator.remove();
                                        }
                                    }
                                }
                                // The pruned list is written back even when no vid matched.
                                SharedpreferencesUtil.saveDownCompleteVideo(DownloadAliplayActivity.this,gson.toJson(downBeanOldList));
                            }
                        } else {
                            Toast.makeText(DownloadAliplayActivity.this, "没有删除的视频选项...", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
                alivcDialog.setOnCancelOnclickListener(getResources().getString(R.string.alivc_dialog_cancle), new AlivcDialog.onCancelOnclickListener() {
                    @Override
                    public void onCancel() {
                        alivcDialog.dismiss();
                    }
                });
                alivcDialog.show();
            }
        });

        //跳转到播放页面
        downloadView.setOnDownloadedItemClickListener(new DownloadView.OnDownloadItemClickListener() {
            @Override
            public void onDownloadedItemClick(int position) {
                //从DownloadDataProvider中重新读取
                ArrayList<AliyunDownloadMediaInfo> allDownloadMediaInfo = downloadDataProvider.getAllDownloadMediaInfo();
                ArrayList<AliyunDownloadMediaInfo> infos = new ArrayList<>();
                int size = allDownloadMediaInfo.size();
                for (int i = 0; i < size; i++) {
                    int progress = allDownloadMediaInfo.get(i).getProgress();
                    if (progress == 100) {
                        infos.add(allDownloadMediaInfo.get(i));
                    }
                }
                Collections.reverse(infos);
                infos.add(allDownloadMediaInfo.get(allDownloadMediaInfo.size() - 1));
                for (int i = 0; i < size; i++) {
                    AliyunDownloadMediaInfo info = allDownloadMediaInfo.get(i);
                    if (!infos.contains(info)) {
                        infos.add(info);
                    }
                }
                //position为负时提示资源不存在
                if (position < 0) {
                    Toast.makeText(DownloadAliplayActivity.this, "视频资源不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                AliyunDownloadMediaInfo aliyunDownloadMediaInfo = infos.get(position);
                // The static play type is set before the null check, so it changes even when no
                // activity is started.
                PlayParameter.PLAY_PARAM_TYPE = "localSource";
                if (aliyunDownloadMediaInfo != null) {
                    Intent intent = new Intent();
                    intent.setClass(DownloadAliplayActivity.this, AliPlayActivity.class);
                    intent.putExtra("type", "localSource");
                    intent.putExtra("url", aliyunDownloadMediaInfo.getSavePath());
                    intent.putExtra("cover", aliyunDownloadMediaInfo.getCoverUrl());
                    intent.putExtra("title", aliyunDownloadMediaInfo.getTitle());
                    startActivity(intent);
                }
            }

            @Override
            public void onDownloadingItemClick(ArrayList<AlivcDownloadMediaInfo> infos, int position) {
                final AliyunDownloadMediaInfo aliyunDownloadMediaInfo = infos.get(position).getAliyunDownloadMediaInfo();
                AliyunDownloadMediaInfo.Status status = aliyunDownloadMediaInfo.getStatus();

                // Only items in Error or Wait state are restarted; a click on any other status
                // does nothing.
                if (status == AliyunDownloadMediaInfo.Status.Error ||
                        status == AliyunDownloadMediaInfo.Status.Wait) {

                    // Fresh STS credentials are written to the static PlayParameter fields before
                    // the download restarts, which is where MyRefreshStsCallback reads them when
                    // the manager asks.
                    new StsAuth().getSts(new StsAuth.StsAuthInterface() {
                        @Override
                        public void stsSuccess(String accessKeyId, String accessKeySecret, String securityToken) {
                            PlayParameter.PLAY_PARAM_AK_ID = accessKeyId;
                            PlayParameter.PLAY_PARAM_AK_SECRE = accessKeySecret;
                            PlayParameter.PLAY_PARAM_SCU_TOKEN = securityToken;
                            downloadManager.startDownloadMedia(aliyunDownloadMediaInfo);
                        }

                        @Override
                        public void stsFailed(String msg) {
                            Toast.makeText(DownloadAliplayActivity.this, "服务器错误，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getCommonResult(String requestTag, CommonResult commonResult) {
        // Replies with another tag, or a null result, are ignored. An empty macid, or one that
        // differs from this device's IMEI, shows the exit dialog.
        if(TAG.equals(requestTag)&&commonResult!=null){
            if(TextUtils.isEmpty(commonResult.getMacid())||!commonResult.getMacid().equals(CommonUtils.getImei(this))){
                showHaveExitDialog(true);
            }
        }
    }

    /**
     * Binds the toolbar and download view. Both back controls finish the activity, and the button
     * opens DownloadSpinner.
     */
    private void initDownloadView() {
        View viewById = findViewById(R.id.toolbar_main);
        viewById.setBackgroundColor(getResources().getColor(R.color.alivc_color_player_background));
        tollbar_title = (TextView)findViewById(R.id.tollbar_title);
        tollbar_title.setTextColor(getResources().getColor(R.color.alivc_white));
        tollbar_title.setText("我的下载");
        //back
        back_iv = findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back_tv = findViewById(R.id.back_tv);
        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        button = (Button) findViewById(R.id.btn);
        //跳转到DownloadSpinner页面
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DownloadAliplayActivity.this,DownloadSpinner.class);
                startActivity(intent);
            }
        });
        downloadView = (DownloadView) findViewById(R.id.download_view);
    }

    @Override
    protected void onDestroy() {
        // Pending error messages are removed so that none are handled after the activity is
        // destroyed.
        if (playerHandler != null) {
            playerHandler.removeMessages(DOWNLOAD_ERROR);
            playerHandler = null;
        }
        super.onDestroy();
    }


    /**
     * Each prepare event replaces the field with a new list, so earlier contents are dropped.
     */
    private void onDownloadPrepared(List<AliyunDownloadMediaInfo> mediaInfos) {
        aliyunDownloadMediaInfoList = new ArrayList<>();
        aliyunDownloadMediaInfoList.addAll(mediaInfos);

    }

    /**
     * Called by the manager when credentials need refreshing. It builds a VidSts from the shared
     * PlayParameter credentials plus the vid, quality and title it is given.
     */
    private class MyRefreshStsCallback implements AliyunRefreshStsCallback {

        @Override
        public AliyunVidSts refreshSts(String vid, String quality, String format,String title, boolean encript) {
            VcPlayerLog.d("refreshSts ", "refreshSts , vid = " + vid);
            AliyunVidSts aliyunVidSts = new AliyunVidSts();
            aliyunVidSts.setAcId(PlayParameter.PLAY_PARAM_AK_ID);
            aliyunVidSts.setAkSceret(PlayParameter.PLAY_PARAM_AK_SECRE);
            aliyunVidSts.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
            aliyunVidSts.setVid(vid);
            aliyunVidSts.setQuality(quality);
            aliyunVidSts.setTitle(title);
            return aliyunVidSts;
        }
    }

    /**
     * Static, with only a weak reference to the activity, so the manager singleton does not keep
     * this screen alive. Each callback does nothing once the activity has been collected.
     */
    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {

        private WeakReference<DownloadAliplayActivity> weakReference;

        private MyDownloadInfoListener(DownloadAliplayActivity downloadAliplayActivity) {
            this.weakReference = new WeakReference<>(downloadAliplayActivity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Sorts the manager's list in place by ascending size; for example, sizes 300, 100 and
            // 200 become 100, 200 and 300.
            Collections.sort(infos, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo info1, AliyunDownloadMediaInfo info2) {
                    if (info1.getSize() > info2.getSize()) {
                        return 1;
                    } else if (info1.getSize() < info2.getSize()) {
                        return -1;
                    } else if (info1.getSize() == info2.getSize()) {
                        return 0;
                    }

                    return 0;
                }
            });
            DownloadAliplayActivity downloadAliplayActivity = weakReference.get();
            if (downloadAliplayActivity != null) {

                // The sorted list is copied into aliyunDownloadMediaInfoList by
                // onDownloadPrepared.
                downloadAliplayActivity.onDownloadPrepared(infos);
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            DownloadAliplayActivity downloadAliplayActivity = weakReference.get();
            if (downloadAliplayActivity != null) {
                Toast.makeText(downloadAliplayActivity, "开始下载", Toast.LENGTH_SHORT).show();
                // The hasAdded check keeps a restarted download from being recorded twice in the
                // provider.
                if (!downloadAliplayActivity.downloadDataProvider.hasAdded(info)) {
                    downloadAliplayActivity.downloadDataProvider.addDownloadMediaInfo(info);
                }
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo infos, int i) {
            DownloadAliplayActivity downloadAliplayActivity = weakReference.get();
            if (downloadAliplayActivity != null) {
                // The progress value passed as i is not read; the view updates from the info
                // object alone.
                downloadAliplayActivity.downloadView.updateInfo(infos);
            }
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            Log.d("yds100", "onStop");
            DownloadAliplayActivity downloadAliplayActivity = weakReference.get();
            if (downloadAliplayActivity != null) {
                downloadAliplayActivity.downloadView.updateInfo(info);
            }
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo infos) {
            Log.d("yds100", "onCompletion");
            DownloadAliplayActivity downloadAliplayActivity = weakReference.get();
            if (downloadAliplayActivity != null) {
                // The view moves the item to its finished state, and then the provider records it
                // without a hasAdded check.
                downloadAliplayActivity.downloadView.updateInfoByComplete(infos);
                downloadAliplayActivity.downloadDataProvider.addDownloadMediaInfo(infos);
            }
        }

        @Override
        public void onError(AliyunDownloadMediaInfo infos, int i, String errorMsg, String errorCode) {
            Log.d("yds100", "onError" + errorMsg);
            DownloadAliplayActivity downloadAliplayActivity = weakReference.get();
            if (downloadAliplayActivity != null) {
                // The view is updated first, and then the error text is sent through PlayerHandler
                // in a Message.
                downloadAliplayActivity.downloadView.updateInfoByError(infos);//更新显示下载出错的文件

                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString(DOWNLOAD_ERROR_KEY, errorMsg);
                message.setData(bundle);
                message.what = DOWNLOAD_ERROR;
                // A new handler replaces any earlier one on each error. The no-argument Handler
                // constructor binds to the Looper of the thread that runs onError.
                downloadAliplayActivity.playerHandler = new PlayerHandler(downloadAliplayActivity);
                downloadAliplayActivity.playerHandler.sendMessage(message);
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            // Wait and M3U8 index events are only logged.
            Log.d(TAG, "onWait");

        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {
            Log.d(TAG, "onM3u8IndexUpdate");

        }

    }

    /**
     * Receives DOWNLOAD_ERROR messages and reads the error text from the bundle. It holds the
     * activity weakly, so a queued message does not keep the activity alive.
     */
    private static class PlayerHandler extends Handler {

        private final WeakReference<DownloadAliplayActivity> mActivty;

        public PlayerHandler(DownloadAliplayActivity activty) {
            mActivty = new WeakReference<>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is fetched before the super call, and the message is handled only while
            // the activity still exists.
            DownloadAliplayActivity aliPlayActivity = mActivty.get();
            super.handleMessage(msg);
            if (aliPlayActivity != null) {
                switch (msg.what) {
                    case DOWNLOAD_ERROR:
                        // The error text is only logged here; nothing is shown to the user.
                        String errorMsg = msg.getData().getString(DOWNLOAD_ERROR_KEY);
                        Log.d("donwload", errorMsg);

                        break;
                }
            }
        }
    }
}
