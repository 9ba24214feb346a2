/*
 * Copies the asset named like the encrypted app file into the app's external files folder, and
 * supplies the folder for downloaded videos. moveEncryptedToStorage relies on getEncryptedFile
 * both for the target path and for the asset name it looks for.
 */
package com.solronia.yitongjiaoyu.mycourse.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Storage {
    private static final String TAG = "Storage";

    public static void moveEncryptedToStorage(
            AssetManager assetManager, Context context) {
        try {
            // Lists only the top level of the assets, so a file in a subfolder is not matched.
            String[] files = assetManager.list("");
            File appFile = Storage.getEncryptedFile(context);
            if (files != null) {
                for (String filename : files) {
                    if (TextUtils.equals(filename, appFile.getName())) {
                        InputStream in = assetManager.open(filename);
                        // FileOutputStream replaces any copy left by an earlier call.
                        OutputStream out = new FileOutputStream(appFile);

                        // Transfer bytes from in to out
                        byte[] buffer = new byte[1024];
                        int read;
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        in.close();
                        out.close();
                    }
                }
            }
        } catch (IOException e) {
            // A failed list, open or copy is only logged, and callers get no signal.
            Log.e(TAG, "Error copying asset files ", e);
        }
    }

    public static File getEncryptedFile(Context context) {
        File dirAsList = context.getExternalFilesDir("");
        return new File(dirAsList, "encryptedApp.dat");
    }

    /** The folder that downloaded videos are saved in: video/ in the app's external cache. */
    public static File getVideoDir(Context context) {
        File dir = new File(context.getExternalCacheDir(), "video");
        // mkdirs does no harm when the folder already exists, and its result is not checked.
        dir.mkdirs();
        return dir;
    }
}
