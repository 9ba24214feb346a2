// Stands in for DownloadDataProvider of the old Aliyun player view demo (not served): the list of
// the videos added for download, kept in memory for the process.
package com.aliyun.vodplayerview.view.download;

import android.content.Context;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadDataProvider {
    private static DownloadDataProvider singleton;
    private final ArrayList<AliyunDownloadMediaInfo> infos = new ArrayList<>();

    public static synchronized DownloadDataProvider getSingleton(Context context) {
        if (singleton == null) {
            singleton = new DownloadDataProvider();
        }
        return singleton;
    }

    public synchronized ArrayList<AliyunDownloadMediaInfo> getAllDownloadMediaInfo() {
        return new ArrayList<>(infos);
    }

    /** Added already: the same video in the same quality and format. */
    public synchronized boolean hasAdded(AliyunDownloadMediaInfo info) {
        for (AliyunDownloadMediaInfo added : infos) {
            if (same(added.getVid(), info.getVid()) && same(added.getQuality(), info.getQuality())
                    && same(added.getFormat(), info.getFormat())) {
                return true;
            }
        }
        return false;
    }

    public synchronized void addDownloadMediaInfo(AliyunDownloadMediaInfo info) {
        if (!infos.contains(info)) {
            infos.add(info);
        }
    }

    public synchronized void deleteAllDownloadInfo(List<AlivcDownloadMediaInfo> deleted) {
        for (AlivcDownloadMediaInfo info : deleted) {
            infos.remove(info.getAliyunDownloadMediaInfo());
        }
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
