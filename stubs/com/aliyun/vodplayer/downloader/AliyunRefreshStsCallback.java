// Stands in for AliyunRefreshStsCallback of the old Aliyun VOD player SDK (not served): asked for
// fresh STS credentials of a video.
package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.AliyunVidSts;

public interface AliyunRefreshStsCallback {
    AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}
