// Stands in for the download listener of the Aliyun player demo layer (not served): the events of
// AliyunDownloadManager's downloads, reported on the main thread.
package com.aliyun.player.alivcplayerexpand.util.download;

public interface AliyunDownloadInfoListener {
    /**
     * Only four events exist, while the demo's listener also has onPrepared and onStop.
     */
    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, String message);
}
