/*
 * Reports device memory and storage sizes as human-readable strings. Memory sizes come from
 * scanning /proc/meminfo for a labelled line, converting kilobytes to bytes and formatting with
 * Formatter; free and total space of a path come from StatFs block counts times block size.
 * Storage volumes are listed by reflectively calling StorageManager's getVolumeList, keeping only
 * existing, writable directories whose state is "mounted", each wrapped in a StorageInfo. Failures
 * are printed and give null, a fixed string or a partial list instead of throwing.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SystemSizeUtils {
    public static final String MEMTOTAL = "MemTotal";
    public static final String MEMFREE = "MemFree";
    private static final String MEM_INFO_PATH = "/proc/meminfo";
    private static final String TAG = SystemSizeUtils.class.getName();


    public static String getTotalMemory(Context context) {
        // Yields null when /proc/meminfo cannot be opened or read.
        return getMemInfoIype(context, MEMTOTAL);
    }

    /**
     * 获取不同的磁盘空间
     */
    public static String getMemoryFree(Context context, String SDPATH) {
        String reuslt = "yitongjiaoyu";
        try {
            File path = new File(SDPATH);
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // For example, a block size of 4096 with 1,000,000 available blocks gives
            // 4,096,000,000 bytes before formatting.
            long availableSize = blockSize * availableBlocks;
            return Formatter.formatFileSize(context, availableSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when StatFs or formatting throws, so callers get reuslt unchanged instead
        // of a size.
        return reuslt;
    }

    /**
     * @param path   内部存储路径
     */
    public static String getInternalToatalSpace(Context context , String path){
        String reuslt = "yitongjiaoyu";
        try {
            File pathFile = new File(path);
            StatFs stat = new StatFs(pathFile.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Uses the total block count rather than the available blocks, so this is the full
            // capacity of the filesystem holding path.
            long totalSize = blockSize * totalBlocks;
            String packageSpace = Formatter.formatFileSize(context, totalSize);
            return packageSpace;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return reuslt;

    }


    public static ArrayList<StorageInfo> getAvaliableStorages(Context context) {
        ArrayList<StorageInfo> storagesInfoList = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService(context.STORAGE_SERVICE);
        try {
            // 通过反射调用隐藏的 getVolumeList
            Method getVolume = StorageManager.class.getMethod("getVolumeList");
            getVolume.setAccessible(true);
            Object[] result = (Object[]) getVolume.invoke(storageManager);
            if (result != null) {
                for (int i = 0; i < result.length; i++) {
                    Object storageVolumeObj = result[i];
                    Method getPath = storageVolumeObj.getClass().getMethod("getPath");
                    String path = (String) getPath.invoke(storageVolumeObj);
                    StorageInfo storageinfo = new StorageInfo(path);
                    File f = new File(storageinfo.path);
                    // Paths that do not exist, are not directories or are not writable are dropped
                    // before any state lookup.
                    if ((!f.exists()) || (!f.isDirectory()) || (!f.canWrite())) {
                        continue;
                    }
                    Method isRemovable = storageVolumeObj.getClass().getMethod("isRemovable");
                    try {
                        // If this lookup throws, state stays null, isMounted returns false, and
                        // the volume is skipped.
                        Method getState = StorageManager.class.getMethod("getVolumeState", String.class);
                        storageinfo.state = (String) getState.invoke(storageManager, storageinfo.path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!storageinfo.isMounted()) {
                        continue;
                    }
                    // The isRemovable method is looked up before the mount check, so a volume
                    // class without it throws NoSuchMethodException and ends the whole scan.
                    storageinfo.isRemoveable = (boolean) isRemovable.invoke(storageVolumeObj);
                    storagesInfoList.add(storageinfo);
                }
            }
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }
        storagesInfoList.trimToSize();
       return storagesInfoList;
    }

    /**
     * 获取不同的储存内存
     */
    public static String getMemInfoIype(Context context, String type) {
        String content = null;
        try {
            BufferedReader br = new BufferedReader(new FileReader(MEM_INFO_PATH), 4 * 1024);
            // Reads lines until one contains type; this is a substring match, so the first line
            // containing it anywhere is used.
            do {
                content = br.readLine();
            } while ((content != null) && (!content.contains(type)));
            br.close();

            // A line such as "MemTotal:  2048000 kB" splits into label, number and unit. split[1]
            // is kilobytes, so 2048000 × 1024 gives 2,097,152,000 bytes.
            String[] split = content.split("\\s+");
            Long memSize = Long.valueOf(split[1]);
            memSize = memSize * 1024;
           content = Formatter.formatFileSize(context, memSize);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return content;
    }

    /**
     * A mutable holder whose path is set at construction, while getAvaliableStorages fills in
     * state and isRemoveable afterwards.
     */
    public static class StorageInfo {
        public String path;
        public String state;
        public boolean isRemoveable;

        public StorageInfo(String path) {
            this.path = path;
        }

        public boolean isMounted() {
            // Requires an exact "mounted" match; a null state gives false.
            return "mounted".equals(state);
        }


        @Override
        public String toString() {
            return "StorageInfo{" +
                    "path='" + path + '\'' +
                    ", state='" + state + '\'' +
                    ", isRemoveable=" + isRemoveable +
                    '}';
        }
    }
}
