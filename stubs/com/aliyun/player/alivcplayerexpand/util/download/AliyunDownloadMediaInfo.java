// Stands in for AliyunDownloadMediaInfo of the Aliyun player demo layer (not served): one
// downloaded lesson, its video id and title, the section it is filed under, the four levels
// (GlobalPlayerConfig.mPath1..4) it is stored under, and how far its download is.
package com.aliyun.player.alivcplayerexpand.util.download;

public class AliyunDownloadMediaInfo {

    public enum Status {
        /**
         * Only three states exist here; the demo layer's enum also has others, such as Wait and
         * Stop.
         */
        Start, Complete, Error
    }

    private String vid;
    private String title;
    private int parentPosition;
    private String parentTitle;
    private String[] paths = new String[4];
    private volatile int progress;
    private volatile Status status = Status.Start;
    private String savePath;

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

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String[] getPaths() {
        return paths;
    }

    public void setPaths(String[] paths) {
        this.paths = paths;
    }

    /** Percent downloaded, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    void setProgress(int progress) {
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    /** The downloaded file. */
    public String getSavePath() {
        return savePath;
    }

    void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
