/*
 * Keeps the in-memory queues of audio and video items chosen for download and adds new batches to
 * them. Each add call fills blank level names from saved preferences and appends the items to the
 * shared list. It then writes them to the default Realm in one transaction, re-sorts the whole
 * shared list by id, and brackets all of this with start and end callbacks to every registered
 * listener. The lists and listener registries are static, so every caller in the process sees and
 * changes the same state.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.solronia.yitongjiaoyu.baselibrary.bean.DownloadAudioInfo;
import com.solronia.yitongjiaoyu.baselibrary.bean.DownloadVideoInfo;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 作用：保存下载的数据；统一管理下载状态，下载列表界面实时刷新数据
 */
public class DownloadDataManager {

    /**
     * Shared queue of audio items; the synchronized wrapper locks single calls such as add or
     * addAll, while callers that iterate it need their own synchronized block on the list.
     */
    public static List<DownloadAudioInfo> downloadingAudioInfos = Collections.synchronizedList(new ArrayList<>());
    public static List<DownloadVideoInfo> downloadingVideoInfos = Collections.synchronizedList(new ArrayList<>());

    public static String levelName1 = "",
            levelName2 = "",//在线课堂->语文->一年级->上册->第一课->第一课时
            levelName3 = "",//课后作业->语文->三年级->下册->第一课->第一课时
            levelName4 = "";

    /**
     * Returns the live shared list, not a copy, so callers see later additions and re-sorting, and
     * any change they make alters the queue itself.
     */
    public static List<DownloadAudioInfo> getDownloadingAudioInfos() {
        return downloadingAudioInfos;
    }

    public static List<DownloadVideoInfo> getDownloadingVideoInfos() {
        return downloadingVideoInfos;
    }

    /**
     * Does nothing for a null or empty batch, so no listener callbacks fire then; otherwise the
     * passed item objects are changed in place and those same objects are queued and persisted.
     */
    public static void addAudioDownloadList(List<DownloadAudioInfo> choosedAudioInfos, Context context) {
        if (choosedAudioInfos != null && choosedAudioInfos.size() != 0) {
            // Start callbacks fire before any item is changed, so listeners are told before the
            // list grows.
            if (onAddAudioDataListeners.size() > 0) {
                for (OnAddAudioDataListener onAddAudioDataListeners : onAddAudioDataListeners) {
                    onAddAudioDataListeners.onAddAudioListStart();
                }
            }
            for (int i = 0; i < choosedAudioInfos.size(); i++) {
                // Only items with a non-empty audioUrl get level names filled; items without a URL
                // are still queued and saved with whatever names they carry.
                if (!TextUtils.isEmpty(choosedAudioInfos.get(i).audioUrl)) {
                    // Each name is filled only when blank, so values already on an item win: an
                    // item with levelName1 set and levelName2 empty keeps its levelName1 and takes
                    // levelName2 from preferences.
                    if (TextUtils.isEmpty(choosedAudioInfos.get(i).levelName1)) {
                        choosedAudioInfos.get(i).levelName1 = SharedpreferencesUtil.getLevelName1(context);
                    }
                    if (TextUtils.isEmpty(choosedAudioInfos.get(i).levelName2)) {
                        choosedAudioInfos.get(i).levelName2 = SharedpreferencesUtil.getLevelName2(context);
                    }
                    if (TextUtils.isEmpty(choosedAudioInfos.get(i).levelName3)) {
                        choosedAudioInfos.get(i).levelName3 = SharedpreferencesUtil.getLevelName3(context);
                    }
                    if (TextUtils.isEmpty(choosedAudioInfos.get(i).levelName4)) {
                        choosedAudioInfos.get(i).levelName4 = SharedpreferencesUtil.getLevelName4(context);
                    }
                }
            }
            try {
                Realm realm = Realm.getDefaultInstance();

                // The in-memory add comes before the transaction starts, so an error thrown by the
                // Realm write is swallowed below and leaves the items queued but unsaved.
                downloadingAudioInfos.addAll(choosedAudioInfos);
                realm.beginTransaction();
                // insertOrUpdate replaces stored objects that share a primary key, while the
                // in-memory list has no such check, so adding the same item twice lists it twice.
                realm.insertOrUpdate(choosedAudioInfos);
                realm.commitTransaction();
                realm.close();
            } catch (Throwable e) {
            }
            // The sort covers the whole shared list after every add, so earlier and new items end
            // up ordered together; with 0 or 1 items there is nothing to sort.
            if (downloadingAudioInfos != null && downloadingAudioInfos.size() > 1) {
                Collections.sort(downloadingAudioInfos, new Comparator<DownloadAudioInfo>() {
                    @Override
                    public int compare(DownloadAudioInfo o1, DownloadAudioInfo o2) {
                        int compareTo = 0;
                        try {
                            // When o1.id is null the call throws; the catch turns that into 0, so
                            // the pair counts as equal.
                            compareTo = o1.id.compareTo(o2.id);
                        } catch (Exception e) {
                        }
                        return compareTo;
                    }
                });
            }
            // End callbacks fire after saving and sorting, so a listener that reloads from
            // getDownloadingVideoInfos or getDownloadingAudioInfos sees the final order.
            if (onAddAudioDataListeners.size() > 0) {
                for (OnAddAudioDataListener onAddAudioDataListeners : onAddAudioDataListeners) {
                    onAddAudioDataListeners.onAddAudioListEnd();
                }
            }
        }

    }

    /**
     * Same flow as addAudioDownloadList, except that every item gets its blank level names filled,
     * with no URL check first.
     */
    public static void addVideoDownloadList(List<DownloadVideoInfo> choosedVideoInfos, Context context) {
        if (choosedVideoInfos != null && choosedVideoInfos.size() != 0) {
            if (onAddVideoDataListeners.size() > 0) {
                for (OnAddVideoDataListener onAddVideoDataListeners : onAddVideoDataListeners) {
                    onAddVideoDataListeners.onAddVideoListStart();
                }
            }
            for (int i = 0; i < choosedVideoInfos.size(); i++) {
                if (TextUtils.isEmpty(choosedVideoInfos.get(i).levelName1)) {
                    choosedVideoInfos.get(i).levelName1 = SharedpreferencesUtil.getLevelName1(context);
                }
                if (TextUtils.isEmpty(choosedVideoInfos.get(i).levelName2)) {
                    choosedVideoInfos.get(i).levelName2 = SharedpreferencesUtil.getLevelName2(context);
                }
                if (TextUtils.isEmpty(choosedVideoInfos.get(i).levelName3)) {
                    choosedVideoInfos.get(i).levelName3 = SharedpreferencesUtil.getLevelName3(context);
                }
                if (TextUtils.isEmpty(choosedVideoInfos.get(i).levelName4)) {
                    choosedVideoInfos.get(i).levelName4 = SharedpreferencesUtil.getLevelName4(context);
                }
            }
            try {
                Realm realm = Realm.getDefaultInstance();
                downloadingVideoInfos.addAll(choosedVideoInfos);
                realm.beginTransaction();
                realm.insertOrUpdate(choosedVideoInfos);
                realm.commitTransaction();
                realm.close();
            } catch (Throwable e) {
            }
            if (downloadingVideoInfos != null && downloadingVideoInfos.size() > 1) {
                Collections.sort(downloadingVideoInfos, new Comparator<DownloadVideoInfo>() {
                    @Override
                    public int compare(DownloadVideoInfo o1, DownloadVideoInfo o2) {
                        int compareTo = 0;
                        try {
                            compareTo = o1.id.compareTo(o2.id);
                        } catch (Exception e) {
                        }
                        return compareTo;
                    }
                });
            }
            if (onAddVideoDataListeners.size() > 0) {
                for (OnAddVideoDataListener onAddVideoDataListeners : onAddVideoDataListeners) {
                    onAddVideoDataListeners.onAddVideoListEnd();
                }
            }
        }


    }

    //添加数据的时候监听变化，同步更新已经处于下载时的列表
    private static List<OnAddAudioDataListener> onAddAudioDataListeners = new ArrayList<>();

    /**
     * onAddAudioListStart is called before a non-empty batch is added and onAddAudioListEnd after
     * it is saved and sorted; neither is called for a null or empty batch.
     */
    public interface OnAddAudioDataListener {
        void onAddAudioListStart();

        void onAddAudioListEnd();
    }

    /**
     * Null listeners are ignored; the same listener added twice is stored twice and notified twice
     * per batch.
     */
    public static void addOnAddAudioDataListeners(OnAddAudioDataListener onAddDataListener) {
        if (onAddDataListener != null) {
            onAddAudioDataListeners.add(onAddDataListener);
        }
    }

    private static List<OnAddVideoDataListener> onAddVideoDataListeners = new ArrayList<>();

    public interface OnAddVideoDataListener {
        void onAddVideoListStart();

        void onAddVideoListEnd();
    }

    public static void addOnAddVideoDataListeners(OnAddVideoDataListener onAddVideoDataListener) {
        if (onAddVideoDataListener != null) {
            onAddVideoDataListeners.add(onAddVideoDataListener);
        }
    }
}
