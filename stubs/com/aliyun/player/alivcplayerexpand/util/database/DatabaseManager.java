// Stands in for DatabaseManager of the Aliyun player demo layer (not served): the store of the
// downloaded videos, each filed under four levels (GlobalPlayerConfig.mPath1..mPath4). Kept in
// memory; AliyunDownloadManager reads it.
package com.aliyun.player.alivcplayerexpand.util.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private List<String[]> downloads;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void createDataBase(Context context) {
        if (downloads == null) {
            downloads = new ArrayList<>();
        }
    }

    /** The level paths of every stored download; empty before createDataBase. */
    public synchronized List<String[]> selectPaths() {
        return downloads == null ? new ArrayList<String[]>() : new ArrayList<>(downloads);
    }
}
