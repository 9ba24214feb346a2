/*
 * Downloads course videos by video id through the Aliyun download manager, using STS credentials,
 * and keeps download state in shared preferences so that unfinished downloads can be resumed one
 * after another. onStartCommand sets the download folder and passes the vid to StartDownload,
 * which fetches credentials, fills the shared vidSts and asks the manager to prepare the media.
 * The result reaches downloadInfoListener: onPrepared starts the download and may send the
 * AUTODOWN local broadcast, onStart records the vid and its save path as in progress, and
 * onCompletion moves it to the finished list. The service's own receiver hears AUTODOWN, drops
 * that vid from the pending map loaded in onCreate, and starts the next pending vid, so the chain
 * runs one vid per broadcast.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.ui.down.service;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadConfig;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshStsCallback;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayerview.utils.NetWatchdog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth;
import com.solronia.yitongjiaoyu.mycourse.util.AsyncHandler;
import com.solronia.yitongjiaoyu.mycourse.util.Storage;
import com.solronia.yitongjiaoyu.mycourcelibrary.util.StsAuthHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadAliPlayService extends Service {

    /**
     * Set once in onCreate; the listener uses it to add and start prepared media, and onDestroy
     * uses it to detach the listener.
     */
    private AliyunDownloadManager downloadManager;
    /**
     * Save path of the most recently prepared media; written in onPrepared and read there to test
     * whether the file already exists.
     */
    private String mSavePath;
    private NetWatchdog netWatchdog;
    /**
     * Pending downloads as vid to save path, parsed once in onCreate from the downloading
     * preference and null if that is empty; the receiver removes entries, and onStart writes only
     * to preferences, never to this map.
     */
    private Map<String, String> downTmp = null;
    private AutoDwonloadBroadcastReceiver autoDwonloadBroadcastReceiver = null;
    /**
     * Used both as the action of the broadcast sent in onPrepared and as the filter of this
     * service's own receiver, so the service receives what it sends.
     */
    public static String AUTODOWN = "auto.video.receiver";

    public DownloadAliPlayService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * The receiver is registered here, before any download can be prepared, so the AUTODOWN
     * broadcast sent from onPrepared is never missed.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = AliyunDownloadManager.getInstance(this);
        //创建广播接收器
        autoDwonloadBroadcastReceiver = new AutoDwonloadBroadcastReceiver();
        //动态广播必需 代码注册
        IntentFilter intentFilter = new IntentFilter();
        //接收者接收的过滤条件
        intentFilter.addAction(AUTODOWN);
        //动态广播
        LocalBroadcastManager.getInstance(this).registerReceiver(autoDwonloadBroadcastReceiver, intentFilter);
        //获取此时需要下载的视频id
        String downloading = SharedpreferencesUtil.getDownloading(this);
        // When nothing is stored, downTmp stays null and the receiver returns at once, so no
        // automatic chain runs.
        if (!TextUtils.isEmpty(downloading)) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            downTmp = gson.fromJson(downloading, type);
        }

    }

    /**
     * A null intent makes getStringExtra throw inside the try; the catch prints it, so neither the
     * folder nor a download is set up.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The folder is configured first, before StartDownload asks the manager to prepare the
            // media.
            String downLoadPath = intent.getStringExtra("downloadpath");
            if (!TextUtils.isEmpty(downLoadPath)) {
                configDownload(downLoadPath);
            } else {
                configDownload();
            }
            String downLoadVid = intent.getStringExtra("downloadvid");
            // Without a vid extra the call only changes the download folder.
            if (downLoadVid != null && !TextUtils.isEmpty(downLoadVid)) {
                StartDownload(downLoadVid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Detaches the listener and unregisters the receiver; nulling the field keeps a second call
     * from unregistering again.
     */
    @Override
    public void onDestroy() {
        downloadManager.removeDownloadInfoListener(downloadInfoListener);
        if (autoDwonloadBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(autoDwonloadBroadcastReceiver);
            autoDwonloadBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * The listener StartDownload attaches to the manager; onPrepared, onStart and onCompletion
     * drive the saved state, and the other callbacks do nothing.
     */
    private AliyunDownloadInfoListener downloadInfoListener = new AliyunDownloadInfoListener() {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Only the first prepared entry is used, so the list must hold at least one element.
            final AliyunDownloadMediaInfo info = infos.get(0);
            mSavePath = info.getSavePath();//下载的地址
            // A vid still listed in downTmp counts as an unfinished leftover: its files are
            // deleted and it downloads again. Any other existing path counts as finished. For
            // example, with downTmp {A:/p/A}, vid A at an existing path is redownloaded, while vid
            // B at an existing path shows the message and returns.
            if ((new File(mSavePath)).exists()) {
                if ( downTmp!=null&&downTmp.size()>0) {
                    if (!downTmp.containsKey(info.getVid())) {
                        showAlertDialog("视频已经下载");//已被下载
                        // Returning here also skips the counter and the broadcast below, so the
                        // automatic chain stops at an already downloaded vid.
                        return;
                    }
                    // Passing true removes the files and then the folder itself once it is empty.
                    deleteFolderFile(mSavePath, true);//删除未完成的文件后重新下载
                } else {
                    showAlertDialog("视频已经下载");
                    return;
                }

            }
            // The media must be added to the manager before it is started.
            downloadManager.addDownloadMedia(info);
            downloadManager.startDownloadMedia(info);
            // The saved counter limits how many broadcasts are sent. With 2 stored, the first
            // prepare saves 1 and broadcasts, the second saves 0 and broadcasts, and the third
            // finds 0 and ends the chain.
            int i = SharedpreferencesUtil.getDownloadingNum(DownloadAliPlayService.this);//获取剩余下载个数
            if (i > 0) {
                i--;
                SharedpreferencesUtil.saveDownloadingNum(DownloadAliPlayService.this, i);
                try {
                    //发送下载广播事件
                    Intent intent = new Intent(AUTODOWN);
                    intent.putExtra("vid", info.getVid());

                    LocalBroadcastManager.getInstance(DownloadAliPlayService.this).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            // Every branch below ends with this vid mapped to its save path in the downloading
            // preference. For example, {"A":"/p/A"} becomes {"A":"/p/A","B":"/p/B"} when B starts.
            // A vid that is already present causes no write.
            showProgressDialog("视频下载中");//提示用户
            //把下载的视频在SP里面保存
            String downloading = SharedpreferencesUtil.getDownloading(DownloadAliPlayService.this);
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(downloading)) {
                Map<String, String> temp;
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                temp = gson.fromJson(downloading, type);
                // A stored value that parses to null or to an empty map falls to the else branch,
                // which writes a fresh single-entry map.
                if (temp != null && temp.size() > 0) {
                    if (temp.containsKey(info.getVid())) {
                        return;
                    }
                    temp.put(info.getVid(), info.getSavePath());
                    String s = gson.toJson(temp);
                    SharedpreferencesUtil.saveDownloading(DownloadAliPlayService.this, s);
                } else {
                    temp = new HashMap<>();
                    temp.put(info.getVid(), info.getSavePath());
                    String s = gson.toJson(temp);
                    SharedpreferencesUtil.saveDownloading(DownloadAliPlayService.this, s);
                }

            } else {
                Map<String, String> tmp = new HashMap<>();
                tmp.put(info.getVid(), info.getSavePath());
                String s = gson.toJson(tmp);
                SharedpreferencesUtil.saveDownloading(DownloadAliPlayService.this, s);
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int i) {
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            // Completion removes the vid from the in-progress map and appends the full media info
            // to the finished list kept under the down play key; these two preference keys are
            // independent of each other.
            String s = SharedpreferencesUtil.getDownPlay(DownloadAliPlayService.this);
            String downloading = SharedpreferencesUtil.getDownloading(DownloadAliPlayService.this);
            if (!TextUtils.isEmpty(downloading)) {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                Map<String, String> temp = gson.fromJson(downloading, type);
                if (temp.containsKey(info.getVid())) {
                    temp.remove(info.getVid());
                    String s1 = gson.toJson(temp);
                    SharedpreferencesUtil.saveDownloading(DownloadAliPlayService.this, s1);
                }
            }
            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<AliyunDownloadMediaInfo>>() {
                }.getType();
                // Gson turns the stored JSON back into media info objects so the new entry can be
                // appended and the whole list saved again.
                List<AliyunDownloadMediaInfo> list = gson.fromJson(s, type);
                list.add(info);
                String s1 = gson.toJson(list);
                SharedpreferencesUtil.saveDownPlay(DownloadAliPlayService.this, s1);
            } else {
                List<AliyunDownloadMediaInfo> list = new ArrayList<>();
                list.add(info);
                Gson gson = new Gson();
                String s1 = gson.toJson(list);
                SharedpreferencesUtil.saveDownPlay(DownloadAliPlayService.this, s1);
            }
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, int code, String msg, String requestId) {
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {

        }

        /**
         * 提示对话框
         */
        private void showAlertDialog(String message) {
            // From API 25 (N_MR1) a Toast is shown instead. Below that, the dialog is raised from
            // a service context with no activity, so its window type is changed before show().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Toast.makeText(DownloadAliPlayService.this, message, Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(DownloadAliPlayService.this);
            builder.setTitle("提示");
            builder.setMessage(message);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            // The window type must be set before show() for the dialog to appear from a service.
            alertDialog.getWindow().setType((WindowManager.LayoutParams.TYPE_TOAST));
            alertDialog.show();
        }

        /**
         * 进度对话框
         */
        private void showProgressDialog(String message) {
            // Same version split as showAlertDialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Toast.makeText(DownloadAliPlayService.this, message, Toast.LENGTH_SHORT).show();
                return;
            }
            final ProgressDialog progressDialog = new ProgressDialog(DownloadAliPlayService.this);
            progressDialog.setTitle("提示");
            progressDialog.setMessage(message);
            progressDialog.setCancelable(true);
            progressDialog.getWindow().setType((WindowManager.LayoutParams.TYPE_TOAST));
            progressDialog.show();

            // The dialog is dismissed after 800 ms whatever the download is doing; it does not
            // follow progress.
            AsyncHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();

                }
            }, 800);
        }
    };

    /**
     * One credential object is shared by StartDownload, MyRefreshStsCallback and Download; each
     * call overwrites its keys, token and vid, so the last writer's values are the ones in it.
     */
    AliyunVidSts vidSts = new AliyunVidSts();

    /**
     * Credentials arrive in a callback from StsAuth. On success the manager gets the listener, the
     * refresh callback and vidSts, and the prepare result comes back in onPrepared. On failure
     * only a Toast is shown and nothing is retried.
     */
    private void StartDownload(final String downLoadVid) {
        new StsAuth().getSts(new StsAuth.StsAuthInterface() {
            @Override
            public void stsSuccess(String accessKeyId, String accessKeySecret, String securityToken) {
                vidSts.setAcId(accessKeyId);
                vidSts.setAkSceret(accessKeySecret);
                vidSts.setSecurityToken(securityToken);
                vidSts.setVid(downLoadVid);

                downloadManager.setDownloadInfoListener(downloadInfoListener);
                downloadManager.setRefreshStsCallback(new MyRefreshStsCallback());//刷新
                downloadManager.prepareDownloadMedia(vidSts);
            }

            @Override
            public void stsFailed(String msg) {
                Toast.makeText(DownloadAliPlayService.this, "下载出错了！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * A second listener: it keeps a list of started vids under the down play start key, removes a
     * vid from it and records its media info on completion, and on error code 4002 restarts the
     * download in the same folder.
     */
    private class MyDownloadInfoListener implements AliyunDownloadInfoListener {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            Toast.makeText(DownloadAliPlayService.this, "视频下载中", Toast.LENGTH_SHORT).show();
            downloadManager.addDownloadMedia(infos.get(0));
            downloadManager.startDownloadMedia(infos.get(0));
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            // A vid already in the list is not added again, so each started vid appears at most
            // once.
            String downPlaystart = SharedpreferencesUtil.getDownPlaystart(DownloadAliPlayService.this);
            if (!TextUtils.isEmpty(downPlaystart)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> stringlist = gson.fromJson(downPlaystart, type);
                if (stringlist.contains(info.getVid())) {
                } else {
                    stringlist.add(info.getVid());
                    String s = gson.toJson(stringlist);
                    SharedpreferencesUtil.saveDownPlaystart(DownloadAliPlayService.this, s);
                }
            } else {
                List<String> listdownplaystart = new ArrayList();
                listdownplaystart.add(info.getVid());
                Gson gson = new Gson();
                String s1 = gson.toJson(listdownplaystart);
                SharedpreferencesUtil.saveDownPlaystart(DownloadAliPlayService.this, s1);
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int i) {
            Intent intent = new Intent();
            intent.setAction("www.huse.edu");
            intent.putExtra("progress", i);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            String s = SharedpreferencesUtil.getDownPlay(DownloadAliPlayService.this);
            String downPlaystart = SharedpreferencesUtil.getDownPlaystart(DownloadAliPlayService.this);
            // Once the vid is taken off the started list, the media info is appended to the same
            // finished list that downloadInfoListener uses.
            if (!downPlaystart.isEmpty()) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> stringlist = gson.fromJson(downPlaystart, type);
                if (stringlist.contains(info.getVid())) {
                    stringlist.remove(info.getVid());
                    String s1 = gson.toJson(stringlist);
                    SharedpreferencesUtil.saveDownPlaystart(DownloadAliPlayService.this, s1);

                }
            }
            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<AliyunDownloadMediaInfo>>() {
                }.getType();
                List<AliyunDownloadMediaInfo> list = gson.fromJson(s, type);
                list.add(info);
                String s1 = gson.toJson(list);
                SharedpreferencesUtil.saveDownPlay(DownloadAliPlayService.this, s1);
            } else {
                List<AliyunDownloadMediaInfo> list = new ArrayList<>();
                list.add(info);
                String s1 = new Gson().toJson(list);
                SharedpreferencesUtil.saveDownPlay(DownloadAliPlayService.this, s1);
            }

        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, int code, String msg, String requestId) {

            // The folder of the failed file is set as the download folder; for example, a save
            // path /a/b/v.mp4 configures /a/b. Then new credentials are fetched and the download
            // starts again.
            if (code == 4002) {
                // 用原下载目录重新配置，再重新获取sts后下载
                File file = new File(info.getSavePath());
                String parent = file.getParent();
                configDownload(parent);

                final String vid = info.getVid();
                if (vid != null && !TextUtils.isEmpty(vid)) {
                    StartDownload(vid);
                }

            } else {
                Toast.makeText(DownloadAliPlayService.this, msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {

        }
    }


    /**
     * Called by the manager when it needs fresh credentials for a vid; it returns the shared
     * vidSts after updating it.
     */
    private class MyRefreshStsCallback implements AliyunRefreshStsCallback {

        @Override
        public AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean requestType) {
            VcPlayerLog.d("refreshSts ", "refreshSts , vid = " + vid);

            // The keys and token are fetched again; if that fails they stay as last set.
            if (StsAuthHelper.requestStsAuth()) {
                vidSts.setAcId(StsAuthHelper.sAccessKeyId);
                vidSts.setAkSceret(StsAuthHelper.sAccessKeySecret);
                vidSts.setSecurityToken(StsAuthHelper.sSecurityToken);
            }
            // The vid, quality and title come from the manager's request; format and requestType
            // are not used.
            vidSts.setVid(vid);
            vidSts.setQuality(quality);
            vidSts.setTitle(title);
            return vidSts;
        }
    }

    /**
     * The credential request runs as a task on AsyncHandler. On success the keys are stored in
     * vidSts and the vid is set by a second posted task; no prepare or download is started here.
     */
    private void Download(final String downLoadVid) {
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean success = StsAuthHelper.requestStsAuth();
                if (success) {
                    vidSts.setAcId(StsAuthHelper.sAccessKeyId);
                    vidSts.setAkSceret(StsAuthHelper.sAccessKeySecret);
                    vidSts.setSecurityToken(StsAuthHelper.sSecurityToken);
                    getadapterdata(downLoadVid);

                } else {
                    Toast.makeText(DownloadAliPlayService.this, "服务器错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Setting the vid in a separate posted task places it after the credential task that posts it.
     */
    private void getadapterdata(final String downLoadVid) {
        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                vidSts.setVid(downLoadVid);
            }
        });

    }

    /**
     * Builds a new config with the folder from Storage and installs it on the manager, replacing
     * any earlier config.
     */
    private void configDownload() {
        AliyunDownloadConfig config = new AliyunDownloadConfig();
        String encryptedFile = Storage.getEncryptedFile(this).toString();
        config.setSecretImagePath(encryptedFile);
        String downloadFile = Storage.getVideoDir(this).toString();
        config.setDownloadDir(downloadFile);
        config.setMaxNums(20);
        AliyunDownloadManager.getInstance(this).setDownloadConfig(config);
    }

    /**
     * Same as the no-argument overload, but with the caller's folder; both pass 20 to setMaxNums.
     */
    private void configDownload(String path) {
        AliyunDownloadConfig config = new AliyunDownloadConfig();
        String encryptedFile = Storage.getEncryptedFile(this).toString();
        config.setSecretImagePath(encryptedFile);
        config.setDownloadDir(path);
        config.setMaxNums(20);
        AliyunDownloadManager.getInstance(this).setDownloadConfig(config);
    }

    /**
     * 删除文件或文件夹下文件方法
     */
    private void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Works depth-first: children are removed before their folder. For example, /d holding f1
        // and sub/f2 loses f1, then f2, then sub, then /d. Any exception is caught and printed.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        // The folder is listed again after its children are handled; if any child
                        // could not be deleted, the folder is kept.
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 自动下载广播接收者
     */
    private class AutoDwonloadBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(AUTODOWN)) {
                String vid = intent.getStringExtra("vid");
                // With no pending entries left there is nothing to continue.
                if (downTmp == null || downTmp.size() <= 0) return;
                // The vid that was just prepared is removed so it is not picked again.
                downTmp.remove(vid);
                // Only the first entry in the map's iteration order is started; its own onPrepared
                // sends the next broadcast. For example, {A,B,C}: A prepared starts B, B starts C,
                // and after C the map is empty and the chain ends.
                Iterator iterator = downTmp.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String next = (String) entry.getKey();
                    String file = (String) entry.getValue();
                    File f = new File(file);
                    String parent = f.getParent();
                    // The download folder is set to the folder of the saved path, so the vid
                    // downloads again into the folder it used before.
                    configDownload(parent);
                    if (!TextUtils.isEmpty(next)) {
                        StartDownload(next);
                    }
                }
            }
        }
    }
}
