// Stands in for AliyunDownloadManager of the Aliyun player demo layer (not served): lists the
// levels under which the stored downloads are filed (DatabaseManager), one level at a time.
package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;

import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class AliyunDownloadManager {
    private static AliyunDownloadManager instance;

    public interface OnFindListener {
        void onFound(List<String> values);
    }

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunDownloadManager();
        }
        return instance;
    }

    public void findDataByPath1(OnFindListener listener) {
        find(listener);
    }

    public void findDataByPath2(String path1, OnFindListener listener) {
        find(listener, path1);
    }

    public void findDataByPath3(String path1, String path2, OnFindListener listener) {
        find(listener, path1, path2);
    }

    public void findDataByPath4(String path1, String path2, String path3, OnFindListener listener) {
        find(listener, path1, path2, path3);
    }

    /** The distinct values of the next level below the given ones, in the order first stored. */
    private void find(OnFindListener listener, String... parents) {
        List<String> values = new ArrayList<>();
        for (String[] paths : DatabaseManager.getInstance().selectPaths()) {
            boolean under = true;
            for (int i = 0; i < parents.length; i++) {
                under &= parents[i] != null && parents[i].equals(paths[i]);
            }
            String value = paths[parents.length];
            if (under && value != null && !values.contains(value)) {
                values.add(value);
            }
        }
        listener.onFound(values);
    }
}
