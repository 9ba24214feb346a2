// Stands in for AliyunDownloadConfig of the old Aliyun VOD player SDK (not served): where downloads
// are saved and how many run at once.
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadConfig {
    private String downloadDir;
    private String secretImagePath;
    /**
     * maxNums is stored and never read here, whereas the SDK caps parallel downloads with it.
     */
    private int maxNums = 1;

    public String getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setSecretImagePath(String secretImagePath) {
        this.secretImagePath = secretImagePath;
    }

    public void setMaxNums(int maxNums) {
        this.maxNums = maxNums;
    }
}
