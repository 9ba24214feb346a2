// Stands in for AliyunDownloadManager of the old Aliyun VOD player SDK (not served). The video
// service that turns a video id into downloadable files cannot be reached, so preparing a video
// asks the server of the address setting for the video's title (vod/GetPlayInfo, as the SDK asks
// the video service) and gives one media info (its id, title and quality, saved under the
// configured directory), or an error when the server does not know the video; and a
// started download fetches the lesson's video from the server of the address setting
// (yitong.server + "vod/VID.mp4") into that file: reported as started, then at 100% and complete
// (or as an error), on the main looper. The manager keeps the list of added media infos.
package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.media.AliyunVidSts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AliyunDownloadManager {
    private static AliyunDownloadManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> listeners = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> medias = new ArrayList<>();
    private AliyunDownloadConfig config = new AliyunDownloadConfig();

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    public void setDownloadConfig(AliyunDownloadConfig config) {
        this.config = config;
    }

    /** No credentials are needed without the video service; the callback is not asked. */
    public void setRefreshStsCallback(AliyunRefreshStsCallback callback) {
    }

    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    public void prepareDownloadMedia(AliyunVidSts vidSts) {
        final AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidSts.getVid());
        info.setQuality(vidSts.getQuality() == null ? "HD" : vidSts.getQuality());
        info.setFormat("mp4");
        info.setSavePath(new File(config.getDownloadDir() == null ? "" : config.getDownloadDir(),
                vidSts.getVid() + "_" + info.getQuality() + ".mp4").getPath());
        try (InputStream in = new URL(System.getProperty("yitong.server", "") + "vod/GetPlayInfo?VideoId="
                + vidSts.getVid()).openStream()) { // the video service: the video's title
            info.setTitle(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("VideoBase").getString("Title"));
        } catch (IOException | JSONException e) {
            main.post(() -> {
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onError(info, -1, String.valueOf(e), null);
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    List<AliyunDownloadMediaInfo> infos = new ArrayList<>(Collections.singletonList(info));
                    listener.onPrepared(infos);
                }
            }
        });
    }

    public void addDownloadMedia(AliyunDownloadMediaInfo info) {
        if (!medias.contains(info)) {
            medias.add(info);
            info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        }
    }

    public void startDownloadMedia(final AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (info.getStatus() != AliyunDownloadMediaInfo.Status.Start) {
                    return;
                }
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onStart(info);
                }
                new Thread(() -> fetch(info)).start();
            }
        });
    }

    private void fetch(final AliyunDownloadMediaInfo info) {
        File file = new File(info.getSavePath());
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("yitong.server", "")
                    + "vod/" + info.getVid() + ".mp4").openConnection();
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            main.post(() -> {
                info.setProgress(100);
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onProgress(info, 100);
                }
                info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onCompletion(info);
                }
            });
        } catch (Exception e) {
            file.delete();
            main.post(() -> {
                info.setStatus(AliyunDownloadMediaInfo.Status.Error);
                for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
                    listener.onError(info, -1, String.valueOf(e), null);
                }
            });
        }
    }

    public void stopDownloadMedia(AliyunDownloadMediaInfo info) {
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            return;
        }
        // This only marks the media stopped and tells the listeners, whereas the SDK halts the
        // transfer. A fetch already running here goes on and still reports completion.
        info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
        for (AliyunDownloadInfoListener listener : new ArrayList<>(listeners)) {
            listener.onStop(info);
        }
    }

    public void removeDownloadMedia(AliyunDownloadMediaInfo info) {
        medias.remove(info);
        if (info.getSavePath() != null) {
            new File(info.getSavePath()).delete();
        }
    }
}
