// Stands in for AlivcDownloadMediaInfo of the old Aliyun player view demo (not served): a media info
// as a row of the DownloadView, which the user may tick for deletion.
package com.aliyun.vodplayerview.view.download;

import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

public class AlivcDownloadMediaInfo {
    private final AliyunDownloadMediaInfo aliyunDownloadMediaInfo;
    boolean checked;

    AlivcDownloadMediaInfo(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        this.aliyunDownloadMediaInfo = aliyunDownloadMediaInfo;
    }

    public AliyunDownloadMediaInfo getAliyunDownloadMediaInfo() {
        return aliyunDownloadMediaInfo;
    }
}
