// Stands in for AliyunDownloadManager of the Aliyun player demo layer (not served): downloads a
// lesson's video from the server of the address setting (yitong.server + "vod/VID.mp4", where the
// real SDK resolves the id through the video service) into the download folder, files it in
// DatabaseManager and reports start, progress, completion and errors to its listeners on the main
// thread; lists the levels under which the stored downloads are filed, one level at a time;
// deletes a download's file.
package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AliyunDownloadManager {
    private static AliyunDownloadManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> listeners = new CopyOnWriteArrayList<>();
    private String downloadDir;

    public interface OnFindListener {
        void onFound(List<String> values);
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    public void setDownloadDir(String dir) {
        downloadDir = dir;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.add(listener);
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    /** Files the download and fetches the video on a thread of its own. */
    public void startDownload(AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        info.setProgress(0);
        DatabaseManager.getInstance().insert(info);
        for (AliyunDownloadInfoListener l : listeners) {
            l.onStart(info);
        }
        String dir = downloadDir;
        new Thread(() -> fetch(info, dir)).start();
    }

    private void fetch(AliyunDownloadMediaInfo info, String dir) {
        File file = new File(dir, info.getVid() + ".mp4");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("yitong.server", "")
                    + "vod/" + info.getVid() + ".mp4").openConnection();
            if (connection.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            long length = connection.getContentLengthLong();
            long done = 0;
            int reported = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = length > 0 ? (int) (done * 100 / length) : 0;
                    if (percent >= reported + 10 && percent < 100) {
                        reported = percent;
                        info.setProgress(percent);
                        main.post(() -> {
                            for (AliyunDownloadInfoListener l : listeners) {
                                l.onProgress(info, percent);
                            }
                        });
                    }
                }
            }
            info.setSavePath(file.getAbsolutePath());
            info.setProgress(100);
            info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            main.post(() -> {
                for (AliyunDownloadInfoListener l : listeners) {
                    l.onCompletion(info);
                }
            });
        } catch (Exception e) {
            file.delete();
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            main.post(() -> {
                for (AliyunDownloadInfoListener l : listeners) {
                    l.onError(info, String.valueOf(e));
                }
            });
        }
    }

    /** Deletes the download's video file. */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        if (info.getSavePath() != null) {
            new File(info.getSavePath()).delete();
        }
    }

    public void findDataByPath1(OnFindListener listener) {
        find(listener);
    }

    public void findDataByPath2(String path1, OnFindListener listener) {
        find(listener, path1);
    }

    public void findDataByPath3(String path1, String path2, OnFindListener listener) {
        find(listener, path1, path2);
    }

    public void findDataByPath4(String path1, String path2, String path3, OnFindListener listener) {
        find(listener, path1, path2, path3);
    }

    /** The distinct values of the next level below the given ones, in the order first stored. */
    private void find(OnFindListener listener, String... parents) {
        List<String> values = new ArrayList<>();
        for (String[] paths : DatabaseManager.getInstance().selectPaths()) {
            boolean under = true;
            for (int i = 0; i < parents.length; i++) {
                under &= parents[i] != null && parents[i].equals(paths[i]);
            }
            String value = paths[parents.length];
            if (under && value != null && !values.contains(value)) {
                values.add(value);
            }
        }
        listener.onFound(values);
    }
}
