// Stands in for DatabaseManager of the Aliyun player demo layer (not served): the store of the
// downloads, each filed under four levels (GlobalPlayerConfig.mPath1..mPath4). Kept in memory;
// AliyunDownloadManager writes and reads it.
package com.aliyun.player.alivcplayerexpand.util.database;

import android.content.Context;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private List<AliyunDownloadMediaInfo> downloads;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and the downloads stay in a list in memory, whereas the demo layer's
     * manager opens a SQLite database with it. Nothing here outlives the process.
     */
    public synchronized void createDataBase(Context context) {
        if (downloads == null) {
            downloads = new ArrayList<>();
        }
    }

    /** Stores a download, in place of one of the same video. */
    public synchronized void insert(AliyunDownloadMediaInfo info) {
        createDataBase(null);
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getVid().equals(info.getVid())) {
                downloads.set(i, info);
                return;
            }
        }
        downloads.add(info);
    }

    /** Removes the download of the same video. */
    public synchronized void delete(AliyunDownloadMediaInfo info) {
        if (downloads != null) {
            downloads.removeIf(known -> known.getVid().equals(info.getVid()));
        }
    }

    /** Every stored download, in the order first stored; empty before createDataBase. */
    public synchronized List<AliyunDownloadMediaInfo> selectAll() {
        return downloads == null ? new ArrayList<AliyunDownloadMediaInfo>() : new ArrayList<>(downloads);
    }

    /** The level paths of every stored download; empty before createDataBase. */
    public synchronized List<String[]> selectPaths() {
        List<String[]> paths = new ArrayList<>();
        for (AliyunDownloadMediaInfo info : selectAll()) {
            paths.add(info.getPaths());
        }
        return paths;
    }
}
