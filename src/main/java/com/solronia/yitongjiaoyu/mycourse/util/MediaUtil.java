/*
 * Creates media files in per-type folders on external storage and reads a video frame through
 * reflection. createvideoFile and createAudioFile pick a root folder from saved preferences and
 * the list of storage volumes, then make a tempVideo or tempAudio folder under it.
 * createAudioFileForColumn skips preferences and uses the external storage root. All three return
 * null when external storage is not mounted, and they return an existing file unchanged rather
 * than truncating it.
 */
package com.solronia.yitongjiaoyu.mycourse.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil;
import com.solronia.yitongjiaoyu.baselibrary.util.SystemSizeUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MediaUtil {
    /**
     * These suffixes are meant for the suffix argument of the create methods, which append them to
     * fileName as they are.
     */
    public static final String MP4_FILE_SUFFIX = ".mp4";
    public static final String PCM_FILE_SUFFIX = ".pcm";
    public static final String MP3_FILE_SUFFIX = ".mp3";

    /**
     * Loads MediaMetadataRetriever by name, sets the context and Uri as its source, then calls
     * getFrameAtTime with no arguments. Any Throwable, including a missing class or an unreadable
     * source, is printed and null is returned.
     */
    public static Bitmap getVideoFirstFrame(Context mContext, Uri videoUri) {
        Bitmap bitmap = null;
        try {
            // 通过反射调用 MediaMetadataRetriever
            Object retriever = Class.forName("android.media.MediaMetadataRetriever").newInstance();
            Class.forName("android.media.MediaMetadataRetriever").getMethod("setDataSource", Context.class, Uri.class).invoke(retriever, mContext, videoUri);
            bitmap = (Bitmap) Class.forName("android.media.MediaMetadataRetriever").getMethod("getFrameAtTime").invoke(retriever);
        } catch (Throwable mE) {
            mE.printStackTrace();
        } finally {
            // Returning from finally hands back whatever bitmap was set, so every failure ends as
            // null rather than as an exception.
            return bitmap;
        }
    }

    /**
     * 在当前存储路径的 tempVideo 目录下创建视频文件，存储路径根据 sharedpreferences 判断
     */
    public static File createvideoFile(Context context, String fileName, String suffix) {
        //如果外部存储是可用的
        File mAudioFile = null;
        // When external storage is not mounted, nothing is created and null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // More than one listed volume is taken to mean that a removable SD card is present.
            List avaliableStorages = SystemSizeUtils.getAvaliableStorages(context);
            String tempPath;
            boolean hasSD_card = avaliableStorages.size() > 1;
            File destDir;
            // The SD card path is used only when the saved root name contains 外置, lacks 内置, and a
            // second volume exists; otherwise the saved root path is used.
            if ((!SharedpreferencesUtil.getRootPathReal(context).contains("内置") && SharedpreferencesUtil.getRootPathReal(context).contains("外置")) && hasSD_card) {
                destDir = new File(SharedpreferencesUtil.getSdCardPath(context));
            } else {
                //只要SD卡为空，都必定走这一步骤
                if (!hasSD_card) {
                    //只要没有外部sd卡，都必须保存当前路径SD卡内置
                    //必须要保存当前存储的sd卡路径被选中的名称
                    SharedpreferencesUtil.saveRootPath(context, "内置sd卡" + ((SystemSizeUtils.StorageInfo) avaliableStorages.get(0)).path);
                }
                // With a single volume, the saved root is first rewritten to 内置sd卡 plus the first
                // volume's path, so getRootPath reads that fresh value here.
                destDir = new File(SharedpreferencesUtil.getRootPath(context));
            }
            // For a root of /storage/emulated/0, this gives /storage/emulated/0/tempVideo/.
            tempPath = destDir + "/" + "tempVideo" + "/"; //视频放在 tempVideo 目录下
            destDir = new File(tempPath);
            if (!destDir.exists() || !destDir.isDirectory()) {
                destDir.mkdirs();//存放视频
            }
            // File drops the trailing slash of tempPath, so fileName lesson1 with MP4_FILE_SUFFIX
            // yields .../tempVideo/lesson1.mp4.
            String videoPath = destDir + "/".concat(fileName.concat(suffix));
            mAudioFile = new File(videoPath);
            // An IOException is only printed, so the returned File may not exist on disk.
            if (!mAudioFile.exists()) {
                try {
                    mAudioFile.createNewFile();
                } catch (IOException mE) {
                    mE.printStackTrace();
                }
            }
        }
        return mAudioFile;
    }

    /**
     * Uses the same root choice as createvideoFile, but files go under tempAudio, and a folder
     * that cannot be created makes the method return null.
     */
    public static File createAudioFile(Context context, String fileName, String suffix) {
        //如果外部存储是可用的
        File mAudioFile = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            List avaliableStorages = SystemSizeUtils.getAvaliableStorages(context);
            String tempPath;
            boolean hasSD_card = avaliableStorages.size() > 1;
            File destDir;
            if ((!SharedpreferencesUtil.getRootPathReal(context).contains("内置") && SharedpreferencesUtil.getRootPathReal(context).contains("外置")) && hasSD_card) {
                destDir = new File(SharedpreferencesUtil.getSdCardPath(context));
            } else {
                //只要SD卡为空，都必定走这一步骤
                if (!hasSD_card) {
                    //只要没有外部sd卡，都必须保存当前路径SD卡内置
                    //必须要保存当前存储的sd卡路径被选中的名称
                    SharedpreferencesUtil.saveRootPath(context, "内置sd卡" + ((SystemSizeUtils.StorageInfo) avaliableStorages.get(0)).path);
                }
                destDir = new File(SharedpreferencesUtil.getRootPath(context));
            }
            tempPath = destDir + "/" + "tempAudio" + "/"; //音频放在 tempAudio 目录下
            destDir = new File(tempPath);
            if (!destDir.exists() || !destDir.isDirectory()) {
                boolean mkdirs = destDir.mkdirs();//存放音频
                if (!mkdirs) {
                    return null;
                }
            }
            String audioPath = destDir + "/".concat(fileName.concat(suffix));
            mAudioFile = new File(audioPath);
            if (!mAudioFile.exists()) {
                try {
                    mAudioFile.createNewFile();
                } catch (IOException mE) {
                    mE.printStackTrace();
                }
            }
        }
        return mAudioFile;
    }

    /**
     * 在sd卡根目录下的 culomnAudio 目录中创建音频文件
     */
    public static File createAudioFileForColumn(String fileName, String suffix) {
        //如果外部存储是可用的
        File mAudioFile = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Uses the shared external storage root directly, ignoring saved preferences and the
            // volume count.
            File destDir = Environment.getExternalStorageDirectory();
            String tempPath = destDir + "/" + "culomnAudio" + "/"; //音频放在 culomnAudio 目录下
            destDir = new File(tempPath);
            if (!destDir.exists() || !destDir.isDirectory()) {
                boolean isOK = destDir.mkdirs();//存放音频
                if (!isOK) {
                    return null;
                }
            }
            // For example, fileName a with PCM_FILE_SUFFIX gives <root>/culomnAudio/a.pcm.
            String audioPath = destDir + "/".concat(fileName.concat(suffix));
            mAudioFile = new File(audioPath);
            if (!mAudioFile.exists()) {
                try {
                    mAudioFile.createNewFile();
                } catch (IOException mE) {
                    mE.printStackTrace();
                }
            }
        }
        return mAudioFile;
    }
}
