// Stands in for AliyunDownloadMediaInfo of the old Aliyun VOD player SDK (not served): one video of
// one quality to download, with where it is saved and how far it has come. Plain fields, so the
// callers can keep lists of them as JSON.
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadMediaInfo {

    public enum Status {
        Idle, Wait, Start, Stop, Complete, Error
    }

    private String vid;
    private String title;
    private String quality;
    private String format;
    private String coverUrl;
    private String savePath;
    private long size;
    private int progress;
    private int encripted;
    private Status status = Status.Idle;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getSize() {
        return size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int isEncripted() {
        return encripted;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
