// Stands in for DownloadDBHelper of the old Aliyun player view demo (not served): the helper of the
// downloads database. The screens only obtain it; the downloads themselves are kept by
// DownloadDataProvider.
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;

public class DownloadDBHelper {
    private static DownloadDBHelper helper;

    public static synchronized DownloadDBHelper getDownloadHelper(Context context, int version) {
        if (helper == null) {
            helper = new DownloadDBHelper();
        }
        return helper;
    }
}
