/*
 * One static list that every caller reads and changes in place; it starts empty and lives as long
 * as the process.
 */
package com.solronia.yitongjiaoyu.baselibrary;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared between screens: the downloaded lessons that the player plays offline.
 */
public class Global {
    public static List<AliyunDownloadMediaInfo> mDownloadMediaLists = new ArrayList<>();
}
