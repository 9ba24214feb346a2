/*
 * This screen shows how much space the cached video, audio and PDF folders take under the app's
 * external cache directory, and lists each mounted storage volume with its total and free space.
 * It also lets the user empty each cache, or all of them, and choose a storage root. onCreate
 * binds the views, hides the path button when fewer than two volumes exist, and calls
 * initSizeData. initSizeData runs again after every clear or path change. Clearing goes through a
 * confirmation dialog in showDialogs, which empties in-memory download collections, deletes files
 * through deleteFiles and deletes Realm records asynchronously. The chosen root is stored as a
 * labelled string whose "内置" or "外置" prefix decides how paths are resolved.
 */
package com.solronia.yitongjiaoyu.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solronia.yitongjiaoyu.R;
import com.solronia.yitongjiaoyu.baselibrary.bean.DownloadAudioInfo;
import com.solronia.yitongjiaoyu.baselibrary.bean.DownloadVideoInfo;
import com.solronia.yitongjiaoyu.baselibrary.bean.HistoryAudioBean;
import com.solronia.yitongjiaoyu.baselibrary.bean.HistoryVideoBean;
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity;
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig;
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils;
import com.solronia.yitongjiaoyu.baselibrary.util.DownloadDataManager;
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SystemSizeUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import superdialog.SuperDialog;

public class FileClearActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView tollbar_title;

    @BindView(R.id.video_size_tv)
    TextView video_size_tv;
    @BindView(R.id.audio_size_tv)
    TextView audio_size_tv;
    @BindView(R.id.pdf_size_tv)
    TextView pdf_size_tv;
    @BindView(R.id.clear_all_vedios)
    Button clear_all_vedios;
    @BindView(R.id.clear_all_audios)
    Button clear_all_audios;
    @BindView(R.id.clear_all_pdffiles)
    Button clear_all_pdffiles;
    @BindView(R.id.change_filepath)
    Button change_filepath;
    @BindView(R.id.cur_rootpath)
    TextView cur_rootpath;
    @BindView(R.id.sys_size_tv)
    TextView sys_size_tv;
    /**
     * Holds the last Runnable posted by runnable(String); onDestroy sets it to null.
     */
    private Runnable runnable = null;
    /**
     * Static handle to the latest instance, assigned in onCreate; the confirm listener in
     * showDialogs null-checks it before showing or dismissing the progress dialog.
     */
    public static FileClearActivity fileClearActivity;
    /**
     * Static context assigned in onCreate and cleared in onDestroy; runnable() skips saving the
     * path when this is null, so a choice that arrives after destruction is dropped.
     */
    private static Context context = null;//上下文

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_clear);
        CommonUtils.setStatusBarFontIconDark(true, this);
        //修改顶部栏颜色
        CommonUtils.setColor(this, CommonConfig.colorTitlebar);
        ButterKnife.bind(this);
        context = this;
        fileClearActivity = this;
        tollbar_title.setText("文件缓存管理");
        List<SystemSizeUtils.StorageInfo> storages;
        storages = SystemSizeUtils.getAvaliableStorages(this);
        // A single volume means only internal storage, so there is no alternative root to offer.
        if (storages.size() < 2) {//只有一个内置
            change_filepath.setVisibility(View.GONE);
        } else {
            change_filepath.setVisibility(View.VISIBLE);
        }

        // The returned path is not used here; initSizeData reads the stored root again itself.
        SharedpreferencesUtil.getRootPathReal(this);
        showProDialog();
        initSizeData();
        dismissProDialog();

    }

    /**
     * Resolves the cache root, makes sure the three cache folders exist, and writes each folder's
     * human-readable size into its label. A clear button is disabled when its label reads exactly
     * "0B". Finally it rebuilds the storage summary. It reads the static context, so it must not
     * run after onDestroy has cleared it.
     */
    public void initSizeData() {

        List<SystemSizeUtils.StorageInfo> storages;
        storages = SystemSizeUtils.getAvaliableStorages(context);
        File tempCachFile = null;
        boolean mutiStorage = false;
        // More than one volume means a removable card is present, so the app-level SD card path is
        // initialised with the application context.
        if ((storages.size() > 1)) {//大于1表示有外置了
            CommonUtils.initSdCardPathInApp(this.getApplicationContext());
            mutiStorage = true;
        }


        // The root counts as external only when the stored string lacks "内置", contains "外置" and
        // several volumes exist. For example, "外置sd卡/storage/XXXX" with two volumes takes this
        // branch. In both branches the cache root is getExternalCacheDir(); the branch only
        // decides whether the stored root gets rewritten.
        if (!SharedpreferencesUtil.getRootPathReal(context).contains("内置") && SharedpreferencesUtil.getRootPathReal(context).contains("外置") && mutiStorage) {
            tempCachFile = getExternalCacheDir();//外置sd卡
        } else {//默认还是内置
            // On a single-volume device the stored root is overwritten with "内置sd卡" plus the first
            // volume's path, so a leftover external choice falls back to internal.
            if (!mutiStorage) {
                String innerPath = "";
                innerPath += storages.get(0).path;
                SharedpreferencesUtil.saveRootPath(context, "内置sd卡" + innerPath);//设置路径
            }
            tempCachFile = getExternalCacheDir();
        }


        // 视频文件缓存目录
        File videoTempFilePath = new File(tempCachFile + "/tempVideo/");
        // Creates the folder when it is missing, so the size query always has a directory to
        // measure.
        if (!videoTempFilePath.exists() || !videoTempFilePath.isDirectory()) {
            videoTempFilePath.mkdirs();
        }
        video_size_tv.setText(CommonUtils.getAutoFileOrFilesSize(videoTempFilePath.getAbsolutePath(), getApplicationContext()));
        // This check depends on getAutoFileOrFilesSize returning the literal "0B" for an empty
        // folder; any other spelling leaves the button enabled.
        if (video_size_tv.getText().equals("0B")) {
            clear_all_vedios.setEnabled(false);
        }

        // 音频文件缓存目录
        File audioTempFilePath = new File(tempCachFile + "/tempAudio/");
        if (!audioTempFilePath.exists() || !audioTempFilePath.isDirectory()) {
            audioTempFilePath.mkdirs();
        }
        audio_size_tv.setText(CommonUtils.getAutoFileOrFilesSize(audioTempFilePath.getAbsolutePath(), getApplicationContext()));
        if (audio_size_tv.getText().equals("0B")) {
            clear_all_audios.setEnabled(false);
        }
        // 文件缓存目录
        File filesTempFilePath = new File(tempCachFile + "/Download/yitongjiaoyu/");
        if (!filesTempFilePath.exists() || !filesTempFilePath.isDirectory()) {
            filesTempFilePath.mkdirs();
        }
        pdf_size_tv.setText(CommonUtils.getAutoFileOrFilesSize(filesTempFilePath.getAbsolutePath(), getApplicationContext()));
        if (pdf_size_tv.getText().equals("0B")) {
            clear_all_pdffiles.setEnabled(false);
        }
        // The label is reset first because the loop only appends. It writes one line per mounted
        // volume, labelled external or internal by isRemoveable; unmounted volumes are skipped.
        sys_size_tv.setText("");
        for (int i = 0; i < storages.size(); i++) {
            if (storages.get(i).isMounted()) {
                if (storages.get(i).isRemoveable) {
                    sys_size_tv.append("外置sd卡：" + SystemSizeUtils.getInternalToatalSpace(this, storages.get(i).path) + "       可用：" + SystemSizeUtils.getMemoryFree(this, storages.get(i).path) + "\n");
                } else {
                    sys_size_tv.append("内置sd卡：" + SystemSizeUtils.getInternalToatalSpace(this, storages.get(i).path) + "       可用：" + SystemSizeUtils.getMemoryFree(this, storages.get(i).path) + "\n");

                }
            }
        }

    }

    /**
     * The three per-type clear buttons and clear_all_files all go to showDialogs with their own
     * id, which picks the deletion branch. back_iv falls through to back_tv and closes the screen.
     */
    @OnClick({R.id.clear_all_vedios, R.id.clear_all_audios, R.id.clear_all_pdffiles, R.id.change_filepath, R.id.back_iv, R.id.back_tv, R.id.clear_all_files})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.clear_all_vedios:
                showDialogs(view.getId());
                break;
            case R.id.clear_all_audios:
                showDialogs(view.getId());
                break;
            case R.id.clear_all_pdffiles:
                showDialogs(view.getId());
                break;
            case R.id.change_filepath:
                showChangePathDialogs();
                break;
            case R.id.clear_all_files:
                showDialogs(view.getId());
                break;
            case R.id.back_iv://返回
            case R.id.back_tv:
                this.finish();
                break;
        }
    }

    /**
     * Runs in two steps: a confirmation first, then a list of mounted volumes, each labelled with
     * its internal or external prefix plus its path. The chosen label goes to runnable(). The
     * button shows a busy text until the list is cancelled or the choice is saved.
     */
    private void showChangePathDialogs() {
        new SuperDialog.Builder(this)
                .setMessage("修改之后的新下载的文件位置将发生改变，已经下载完毕的文件位置不会变，你确定要修改么？")
                .setPositiveButton("修改", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                        change_filepath.setText("正在执行。。。");
                        List<SystemSizeUtils.StorageInfo> storages = null;
                        storages = SystemSizeUtils.getAvaliableStorages(FileClearActivity.this);
                        List<SystemSizeUtils.StorageInfo> removeList = new ArrayList<>();
                        for (SystemSizeUtils.StorageInfo storageInfo : storages
                        ) {
                            if (!storageInfo.isMounted()) {
                                removeList.add(storageInfo);
                            }
                        }
                        // Unmounted volumes are removed before building the array, so array index
                        // i matches list position i and the item click position maps straight to a
                        // label.
                        storages.removeAll(removeList);
                        if (storages != null) {
                            final String[] itemts = new String[storages.size()];
                            for (int i = 0; i < storages.size(); i++) {
                                if (storages.get(i).isMounted()) {
                                    // The label doubles as the stored root value, for example
                                    // "外置sd卡" + "/storage/1234-5678". Later code only checks it
                                    // with contains("外置") or contains("内置").
                                    itemts[i] = storages.get(i).isRemoveable ? "外置sd卡" : "内置sd卡";
                                    itemts[i] += storages.get(i).path;
                                }
                            }
                            new SuperDialog.Builder(FileClearActivity.this).setTitle("请选择要使用的路径").setItems(itemts, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    runnable(itemts[position]);
                                }
                            }).setNegativeButton("取消", new SuperDialog.OnClickNegativeListener() {
                                @Override
                                public void onClick(View view) {
                                    change_filepath.setText("修改所有文件保存位置");
                                }
                            }).setCancelable(true).build();
                        }
                    }
                }).setNegativeButton("取消", null).build();
    }

    /**
     * Posts to the UI thread, where it saves the chosen label as the root path, recomputes sizes,
     * restores the button text and dismisses the progress dialog. Any Throwable only restores the
     * text and prints the stack trace, so the saved path may already have changed.
     */
    public void runnable(final String item) {
        runOnUiThread(runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    if (context != null) {
                        SharedpreferencesUtil.saveRootPath(context, item);
                        initSizeData();
                        change_filepath.setText("修改所有文件保存位置");

                        dismissProDialog();
                    }
                } catch (Throwable e) {
                    change_filepath.setText("修改所有文件保存位置");

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks a type word for the confirmation message; clear_all_files matches no case here, so its
     * message has an empty type. On confirm it resolves the cache root by the same rules as
     * initSizeData, deletes according to viewId, then refreshes the sizes and the storage summary.
     */
    public void showDialogs(final int viewId) {
        String type = "";
        switch (viewId) {
            case R.id.clear_all_vedios:
                type = "视频";
                break;
            case R.id.clear_all_audios:
                type = "音频";
                break;
            case R.id.clear_all_pdffiles:
                type = "pdf";
                break;
        }

        new SuperDialog.Builder(this)
                .setMessage("确定要删除所有" + type + "文件以及文件夹么？\n删除后无法恢复")
                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {


                        if (fileClearActivity != null)
                            fileClearActivity.showProDialog();
                        File TempFile = null;
                        List<SystemSizeUtils.StorageInfo> storages = SystemSizeUtils.getAvaliableStorages(context);

                        boolean mutiStorage = false;
                        if ((storages.size() > 1)) {//大于1表示有外置了
                            mutiStorage = true;
                        }
                        // Any root that is not "external with several volumes" uses internal
                        // handling; on a single-volume device the stored root is also reset to the
                        // first volume.
                        if (!(SharedpreferencesUtil.getRootPathReal(getApplicationContext()).contains("外置") && mutiStorage)) {//不是外置卡用户则用内置
                            if (!mutiStorage) {
                                SharedpreferencesUtil.saveRootPath(context, "内置sd卡" + storages.get(0).path);
                            }
                            TempFile = getExternalCacheDir();
                        } else if (SharedpreferencesUtil.getRootPathReal(getApplicationContext()).contains("外置")) {
                            TempFile = getExternalCacheDir();
                        } else {
                            if (fileClearActivity != null)
                                fileClearActivity.dismissProDialog();
                            return;
                        }

                        // In each case the in-memory download collections are cleared before files
                        // are deleted. The Realm deletes run asynchronously, so the toast and
                        // initSizeData can complete before the records are gone.
                        switch (viewId) {
                            case R.id.clear_all_vedios:
                                //清除本地所有视频文件  还有对异步下载的管理

                                DownloadDataManager.getDownloadingVideoInfos().clear();
                                if (TempFile != null) {
                                    deleteFiles(new File(TempFile + "/tempVideo/"));
                                }
                                showToast("清除本地所有视频文件成功");
                                // The transaction runs on a Realm background thread. It removes
                                // every downloaded-video record and every video history record,
                                // with no success or error callback.
                                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.delete(DownloadVideoInfo.class);
                                        realm.delete(HistoryVideoBean.class);
                                    }
                                });
                                break;
                            case R.id.clear_all_audios:

                                DownloadDataManager.getDownloadingAudioInfos().clear();

                                if (TempFile != null) {
                                    deleteFiles(new File(TempFile + "/tempAudio/"));
                                }

                                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.delete(DownloadAudioInfo.class);
                                        realm.delete(HistoryAudioBean.class);
                                    }
                                });
                                //只是个临时文件，清空删除
                                if (TempFile != null) {
                                    // This folder is emptied along with the audio cache but is not
                                    // measured by initSizeData, so its size never shows on screen.
                                    deleteFiles(new File(TempFile + "/culomnAudio/"));
                                }
                                showToast("清除本地所有音频文件成功");

                                break;
                            case R.id.clear_all_pdffiles:
                                if (TempFile != null) {
                                    deleteFiles(new File(TempFile + "/Download/yitongjiaoyu/"));
                                }
                                showToast("清除本地所有讲义pdf文件成功");
                                break;
                            // Clears both download collections, all four Realm record types, and
                            // then all four cache folders, including culomnAudio.
                            case R.id.clear_all_files:
                                DownloadDataManager.getDownloadingVideoInfos().clear();
                                DownloadDataManager.getDownloadingAudioInfos().clear();
                                //清空下载历史
                                Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.delete(DownloadVideoInfo.class);
                                        realm.delete(HistoryVideoBean.class);
                                        realm.delete(DownloadAudioInfo.class);
                                        realm.delete(HistoryAudioBean.class);
                                        realm.delete(DownloadVideoInfo.class);
                                        realm.delete(HistoryVideoBean.class);

                                    }
                                });

                                if (TempFile != null) {
                                    deleteFiles(new File(TempFile + "/tempVideo/"));
                                }
                                if (TempFile != null) {
                                    deleteFiles(new File(TempFile + "/tempAudio/"));
                                }
                                if (TempFile != null) {
                                    deleteFiles(new File(TempFile + "/culomnAudio/"));
                                }

                                if (TempFile != null) {
                                    deleteFiles(new File(TempFile + "/Download/yitongjiaoyu/"));
                                }
                                showToast("清除本地所有文件成功");
                                break;
                            default:
                                break;
                        }
                        // Recomputes the sizes after deletion so the labels and button states
                        // match the emptied folders.
                        initSizeData();
                        if (fileClearActivity != null)
                            fileClearActivity.dismissProDialog();

                        // Rebuilds the volume summary with the same format as initSizeData, from
                        // the volume list fetched when the dialog was confirmed.
                        sys_size_tv.setText("");
                        for (int i = 0; i < storages.size(); i++) {
                            if (storages.get(i).isMounted()) {
                                if (storages.get(i).isRemoveable) {
                                    sys_size_tv.append("外置sd卡：" + SystemSizeUtils.getInternalToatalSpace(FileClearActivity.this, storages.get(i).path) + "       可用：" + SystemSizeUtils.getMemoryFree(FileClearActivity.this, storages.get(i).path) + "\n");
                                } else {
                                    sys_size_tv.append("内置sd卡：" + SystemSizeUtils.getInternalToatalSpace(FileClearActivity.this, storages.get(i).path) + "       可用：" + SystemSizeUtils.getMemoryFree(FileClearActivity.this, storages.get(i).path) + "\n");

                                }
                            }
                        }



                    }
                }).setNegativeButton("取消", null).build();
    }


    /**
     * Handles three cases. A missing path is created as a directory. For an existing directory,
     * only its direct regular files are deleted; subfolders and their contents stay. For example,
     * tempVideo holding a.mp4 and sub/b.mp4 loses only a.mp4. An existing non-directory is deleted
     * and recreated as a directory. If listFiles returns null, nothing is deleted.
     */
    private void deleteFiles(File path) {

        if (!path.exists()) {
            path.mkdirs();
        } else if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        String ss = files[i].getPath();
                        File temp = new File(ss);
                        temp.delete();
                    }
                }
            }
        } else {
            path.delete();
            path.mkdirs();
        }
    }


    @Override
    protected void onDestroy() {
        // Drops the posted Runnable and the static context; runnable() skips its save once the
        // context is null.
        if (runnable != null) {
            runnable = null;
        }
        if (context != null) {
            context = null;
        }
        super.onDestroy();

    }
}
