// Stands in for AliyunDownloadMediaInfo of the Aliyun player demo layer (not served): one
// downloaded lesson, its video id and title and the section it is filed under.
package com.aliyun.player.alivcplayerexpand.util.download;

public class AliyunDownloadMediaInfo {
    private String vid;
    private String title;
    private int parentPosition;
    private String parentTitle;

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public String getParentTitle() {
        return parentTitle;
    }
}
