// Stands in for PlayParameter of the old Aliyun player view demo (not served): the process-wide
// parameters of the video being played (source type, video id, address, STS credentials).
package com.aliyun.vodplayerview.constants;

public class PlayParameter {
    public static String PLAY_PARAM_TYPE = "";
    public static String PLAY_PARAM_VID = "";
    public static String PLAY_PARAM_URL = "";
    public static String PLAY_PARAM_AK_ID = "";
    public static String PLAY_PARAM_AK_SECRE = "";
    public static String PLAY_PARAM_SCU_TOKEN = "";
}
