// Stands in for GlobalPlayerConfig of the Aliyun player demo layer (com.aliyun.player.alivcplayerexpand,
// not served): the process-wide play settings the screens set before opening a player.
package com.aliyun.player.alivcplayerexpand.constants;

import java.util.ArrayList;
import java.util.List;

public class GlobalPlayerConfig {

    public enum PLAYTYPE {
        /**
         * Only URL and STS exist here, while the player demo's enum has further play types.
         */
        URL, STS
    }

    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.URL;
    public static String mVid;
    public static String mTitle;
    public static String mStsAccessKeyId;
    public static String mStsAccessKeySecret;
    public static String mStsSecurityToken;
    /** The four levels (course, year, title, lesson) a download is filed under. */
    public static String mPath1;
    public static String mPath2;
    public static String mPath3;
    public static String mPath4;
    public static boolean isShowButton;
    public static boolean IS_DOWNLOAD;
    public static boolean IS_WATERMARK;
    public static List<String> subjectList = new ArrayList<>();
}
