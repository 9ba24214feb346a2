/*
 * Persists many small pieces of app state in Android SharedPreferences files: download progress,
 * media info, category names, screen metrics, user and branch details, display settings and flags.
 * Each value has a static save and get pair, and the class itself holds no state. Every call
 * reopens a named preferences file through the given Context, then either writes with apply() or
 * reads with a typed default, and returns early when the Context is null. Several pairs share one
 * file, and a few share a key, so a save through one method can change what another method
 * returns. Getters differ in what they return for a null Context and for a missing key, and
 * callers depend on those exact values.
 */
package com.solronia.yitongjiaoyu.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Set;

/**
 * All members are static, and persistence lives only in the named preference files. The save and
 * the get side of a value must use the same file name and key, or the getter falls back to its
 * default. Android caches each named file per process, so after the first load the repeated
 * getSharedPreferences calls here are in-memory lookups.
 */
public class SharedpreferencesUtil {


    //保存正在下载的数量
    public static void saveDownloadingNum(Context context, int Num) {
        // A null Context turns every saver here into a silent no-op, so the value is dropped
        // without any error or return code.
        if (context == null) {
            return;
        }
        // The Downloading file holds both this count and the MediaInfo string written by
        // saveDownloading. The two keys sit side by side, and neither save clears the other.
        SharedPreferences prefs = context.getSharedPreferences("Downloading", Context.MODE_PRIVATE);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getDownloadingNum call made right after this already sees the new count.
        prefs.edit().putInt("Num", Num).apply();
    }

    //获取
    public static int getDownloadingNum(Context context) {
        if (context == null) {
            // Zero is returned both for a null Context and for a count that was never saved, so
            // callers cannot tell the two cases apart.
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("Downloading", Context.MODE_PRIVATE);
        return prefs.getInt("Num", 0);
    }

    //保存正在下载
    public static void saveDownloading(Context context, String MediaInfo) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Downloading", Context.MODE_PRIVATE);
        // The key MediaInfo is also used in the MediaInfostart and MediaInfo files. Only the file
        // name keeps these three stored values apart.
        prefs.edit().putString("MediaInfo", MediaInfo).apply();
    }

    //获取正在下载
    public static String getDownloading(Context context) {
        // A null Context gives null, while a value that was never saved gives the empty string, so
        // callers must check for both before parsing the result.
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("Downloading", Context.MODE_PRIVATE);
        return prefs.getString("MediaInfo", "");
    }


    //开始下载视频
    public static void saveDownPlaystart(Context context, String MediaInfo) {
        if (context == null) {
            return;
        }

        // The MediaInfostart file is separate from Downloading and MediaInfo, so this value stays
        // unchanged when saveDownloading or saveDownPlay runs.
        SharedPreferences prefs = context.getSharedPreferences("MediaInfostart", Context.MODE_PRIVATE);

        prefs.edit().putString("MediaInfo", MediaInfo).apply();

    }

    //获取
    public static String getDownPlaystart(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("MediaInfostart", Context.MODE_PRIVATE);
        return prefs.getString("MediaInfo", "");
    }

    //保存播放本地的
    public static void saveDownPlay(Context context, String MediaInfo) {
        if (context == null) {
            return;
        }
        // This file is named MediaInfo, the same text as its key. Its value is still distinct from
        // the MediaInfo entry kept in the Downloading file.
        SharedPreferences prefs = context.getSharedPreferences("MediaInfo", Context.MODE_PRIVATE);

        prefs.edit().putString("MediaInfo", MediaInfo).apply();

    }


    //获取
    public static String getDownPlay(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("MediaInfo", Context.MODE_PRIVATE);
        return prefs.getString("MediaInfo", "");
    }

    //保存sAccessKeyId
    public static void savesAccessKeyId(Context context, String value) {
        if (context == null) {
            return;
        }
        // The RAM file groups three strings under the keys sAccessKeyId, sAccessKeySecret and
        // sSecurityToken. Each saver writes only its own key, so the other two keep whatever was
        // saved last, possibly by an earlier round of saves.
        SharedPreferences prefs = context.getSharedPreferences("RAM", Context.MODE_PRIVATE);

        prefs.edit().putString("sAccessKeyId", value).apply();

    }

    //获取asAccessKeyId
    public static String getsAccessKeyId(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("RAM", Context.MODE_PRIVATE);
        // An unset value comes back as the empty string, not null. Null here only signals a
        // missing Context.
        return prefs.getString("sAccessKeyId", "");
    }

    //保存sAccessKeySecret
    public static void savesAccessKeySecret(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("RAM", Context.MODE_PRIVATE);

        prefs.edit().putString("sAccessKeySecret", value).apply();

    }

    //获取asAccessKeySecret
    public static String getsAccessKeySecret(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("RAM", Context.MODE_PRIVATE);
        return prefs.getString("sAccessKeySecret", "");
    }

    //保存sSecurityToken
    public static void savesSecurityToken(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("RAM", Context.MODE_PRIVATE);

        prefs.edit().putString("sSecurityToken", value).apply();

    }

    //获取asSecurityToken
    public static String getsSecurityToken(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("RAM", Context.MODE_PRIVATE);
        return prefs.getString("sSecurityToken", "");
    }




    /**
     * @return 返回已经添加到列表的课程的id
     * 获取缓存
     */
    public static Set<String> getDownloadvid(Context context) {
        // Unlike the string getters, both a null Context and an absent set yield null, so callers
        // must null-check before iterating.
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("downlist", Context.MODE_PRIVATE);
        // The set returned by getStringSet belongs to the preferences cache and must not be
        // modified in place. A caller that adds or removes ids should copy it, change the copy,
        // and pass the copy to saveDownloadvid.
        return prefs.getStringSet("vid", null);
    }


    /**
     * 保存到缓存
     */
    public static void saveDownloadvid(Context context, Set info) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("downlist", Context.MODE_PRIVATE);

        // The raw Set parameter is passed through without a type check, so every element must be a
        // String for getDownloadvid to read the set back as Set<String>.
        prefs.edit().putStringSet("vid", info).apply();
    }

    //设置4级分类名称
    public static void saveLevelName4(Context context, String levelName4) {
        if (context == null) {
            return;
        }
        // Each category level name lives in its own file named after the level, so levels 1 to 4
        // are saved and read independently and never overwrite one another.
        SharedPreferences prefs = context.getSharedPreferences("levelName4", Context.MODE_PRIVATE);
        prefs.edit().putString("levelName4", levelName4).apply();
    }

    //    获取LevelName4
    public static String getLevelName4(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("levelName4", Context.MODE_PRIVATE);
        // An unsaved level name reads as the empty string, while a null Context gives null.
        return prefs.getString("levelName4", "");
    }

    //设置3级分类名称
    public static void saveLevelName3(Context context, String levelName3) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("levelName3", Context.MODE_PRIVATE);
        prefs.edit().putString("levelName3", levelName3).apply();

    }

    //获取LevelName3
    public static String getLevelName3(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("levelName3", Context.MODE_PRIVATE);
        return prefs.getString("levelName3", "");
    }

    //设置2级分类名称
    public static void saveLevelName2(Context context, String levelName2) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("levelName2", Context.MODE_PRIVATE);
        prefs.edit().putString("levelName2", levelName2).apply();
    }

    //获取LevelName2
    public static String getLevelName2(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("levelName2", Context.MODE_PRIVATE);
        return prefs.getString("levelName2", "");
    }

    //设置1级分类名称
    public static void saveLevelName1(Context context, String levelName1) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("levelName1", Context.MODE_PRIVATE);
        prefs.edit().putString("levelName1", levelName1).apply();
    }

    //获取LevelName1
    public static String getLevelName1(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("levelName1", Context.MODE_PRIVATE);
        return prefs.getString("levelName1", "");
    }

    //设置LevelID
    public static void saveLevelid(Context context, int id) {
        if (context == null) {
            return;
        }
        // The file is Levelid while the key is saveLevelid. Both sides rely on these exact
        // strings, so renaming either one makes ids already stored unreadable.
        SharedPreferences prefs = context.getSharedPreferences("Levelid", Context.MODE_PRIVATE);
        prefs.edit().putInt("saveLevelid", id).apply();
    }

    //获取LevelID
    public static int getLevelid(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("Levelid", Context.MODE_PRIVATE);
        // A never-saved id reads as 0, the same result as a null Context.
        return prefs.getInt("saveLevelid", 0);
    }

    //保存听课历史中音频标题
    public static void saveAudioHistoryTitle(Context context, String audiohistorytitle) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("audiohistorytitle", Context.MODE_PRIVATE);

        prefs.edit().putString("audiohistorytitle", audiohistorytitle).apply();
    }

    //获取
    public static String getAudioHistoryTitle(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("audiohistorytitle", Context.MODE_PRIVATE);
        return prefs.getString("audiohistorytitle", "");
    }



    //保存内置sd卡的路径
    public static void saveSdCardPath(Context context, String rootfilepath) {
        if (context == null) {
            return;
        }
        // The internal storage path, the SD-card URI string and the phone root path are each kept
        // in their own file, so saving one never overwrites another.
        SharedPreferences prefs = context.getSharedPreferences("sdcardfilepath", Context.MODE_PRIVATE);

        prefs.edit().putString("sdcardfilepath", rootfilepath).apply();
    }

    //获取
    public static String getSdCardPath(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("sdcardfilepath", Context.MODE_PRIVATE);
        return prefs.getString("sdcardfilepath", "");
    }

    //获取用户点选择外置SD卡权限点击确定后的Uri
    //保存SD卡的路径
    public static void saveSDCardRootDataUri(Context context, String rootfilepath) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("sdcardrootdatauri", Context.MODE_PRIVATE);

        // The string is stored and returned exactly as given; nothing here parses it or checks
        // that it forms a valid Uri.
        prefs.edit().putString("sdcardrootdatauri", rootfilepath).apply();
    }

    //获取
    public static String getSDCardRootDataUri(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("sdcardrootdatauri", Context.MODE_PRIVATE);
        return prefs.getString("sdcardrootdatauri", "");
    }

    //保存手机的路径
    public static void saveRootPath(Context context, String rootfilepath) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("rootfilepath", Context.MODE_PRIVATE);

        prefs.edit().putString("rootfilepath", rootfilepath).apply();
    }

    public static String getRootPath(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("rootfilepath", Context.MODE_PRIVATE);
        // getRootPath and getRootPathReal read the same key. This variant strips two labels from
        // the stored text before returning it.
        String path1 = prefs.getString("rootfilepath", "");
        // String.replace removes every occurrence of the label, not just a leading one. For
        // example, a stored 内置sd卡/books becomes /books, and a string with neither label is
        // returned unchanged.
        path1 = path1.replace("内置sd卡", "");
        // The two labels are stripped one after the other, so the result is the same whichever
        // label the stored path carries. An unset path gives the empty string, which passes
        // through both replaces untouched.
        path1 = path1.replace("外置sd卡", "");
        return path1;
    }

    public static String getRootPathReal(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("rootfilepath", Context.MODE_PRIVATE);
        // Returns the stored text with any labels still in place, the same labels that getRootPath
        // strips.
        String path1 = prefs.getString("rootfilepath", "");

        return path1;
    }


    public static void saveGoodsInfos3(Context context, String info) {
        if (context == null) {
            return;
        }
        // Each of the three goods-info slots uses its own file and key, numbered 1 to 3 as in the
        // method names, so the slots never overwrite one another.
        SharedPreferences prefs = context.getSharedPreferences("goodsinfo3", Context.MODE_PRIVATE);
        prefs.edit().putString("goodsinfo3", info).apply();
    }

    public static String getGoodsInfos3(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("goodsinfo3", Context.MODE_PRIVATE);
        // Unlike most string getters here, a missing value returns null rather than the empty
        // string. A caller can therefore tell a slot that was never saved from one saved as empty.
        return prefs.getString("goodsinfo3", null);
    }

    public static void saveGoodsInfos2(Context context, String info) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("goodsinfo2", Context.MODE_PRIVATE);
        prefs.edit().putString("goodsinfo2", info).apply();
    }

    public static String getGoodsInfos2(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("goodsinfo2", Context.MODE_PRIVATE);
        return prefs.getString("goodsinfo2", null);
    }


    public static void saveGoodsInfos1(Context context, String info) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("goodsinfo1", Context.MODE_PRIVATE);
        prefs.edit().putString("goodsinfo1", info).apply();
    }

    public static String getGoodsInfos1(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("goodsinfo1", Context.MODE_PRIVATE);
        return prefs.getString("goodsinfo1", null);
    }

    //保存评论的版本信息
    public static void savePinglunVersion(Context context, String version) {
        if (context == null) {
            return;
        }
        // Both the file and the key use the generic name version, so any other code that opens a
        // file by that name shares this stored value.
        SharedPreferences prefs = context.getSharedPreferences("version", Context.MODE_PRIVATE);
        prefs.edit().putString("version", version).apply();
    }

    public static String getPinglunVersion(Context context) {
        if (context == null) {
            // A null Context returns the empty string, the same as the missing-value default, so
            // the two cases look alike to callers.
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("version", Context.MODE_PRIVATE);
        return prefs.getString("version", "");
    }

    //保存购买的商品信息
    public static void saveBuyType(Context context, String type) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("buytype", Context.MODE_PRIVATE);
        prefs.edit().putString("buytype", type).apply();
    }

    public static String getBuyType(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("buytype", Context.MODE_PRIVATE);
        return prefs.getString("buytype", "");
    }

    //保存COM版本是否显示栏目
    public static void saveCOMIsShowColumn(Context context, boolean isshow) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("isshowcolumnincom", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isshowcolumnincom", isshow).apply();
    }

    public static boolean getCOMIsShowColumn(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("isshowcolumnincom", Context.MODE_PRIVATE);
        return prefs.getBoolean("isshowcolumnincom", false);
    }

    //保存是否第一次启动
    public static void saveIsFirstStart(Context context, boolean isfirststart) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("isfirststart", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isfirststart", isfirststart).apply();
    }

    public static boolean isFirstStart(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("isfirststart", Context.MODE_PRIVATE);
        // A missing flag defaults to true, so reads report a first start until
        // saveIsFirstStart(false) is called. A null Context, however, reports false.
        return prefs.getBoolean("isfirststart", true);
    }

    //保存课程是否要显示发说按钮
    public static void saveKechengIsShowFashuo(Context context, boolean isshow) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("isshowfashuo", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isshowfashuo", isshow).apply();
    }

    public static boolean getKechengIsShowFashuo(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("isshowfashuo", Context.MODE_PRIVATE);
        return prefs.getBoolean("isshowfashuo", false);
    }


    //是保存CN还是COM版本
    public static void saveCN_COM(Context context, String cn_com) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("cn_com", Context.MODE_PRIVATE);
        // The CN or COM choice is stored as a free-form string; nothing here limits it to those
        // two values, and an unset choice reads as empty.
        prefs.edit().putString("cn_com", cn_com).apply();
    }

    public static String getCN_COM(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("cn_com", Context.MODE_PRIVATE);
        return prefs.getString("cn_com", "");
    }

    //首页的免费课程
    public static void saveHomeFreeCourseDatas(Context context, String datas) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("homefreecoursedatas", Context.MODE_PRIVATE);
        // The home-page data is stored as one whole string and read back unparsed, so its format
        // is set entirely by the callers of the save and get pair.
        prefs.edit().putString("homefreecoursedatas", datas).apply();
    }

    public static String getHomeFreeCourseDatas(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("homefreecoursedatas", Context.MODE_PRIVATE);
        return prefs.getString("homefreecoursedatas", "");
    }

    //首页的正在直播
    public static void saveHomeLiveDatas(Context context, String datas) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("homelivedatas", Context.MODE_PRIVATE);
        prefs.edit().putString("homelivedatas", datas).apply();
    }

    public static String getHomeLiveDatas(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("homelivedatas", Context.MODE_PRIVATE);
        return prefs.getString("homelivedatas", "");
    }

    //首页的顶部图片地址
    public static void saveHomeTopImgUrls(Context context, String urls) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("hometopimgurls", Context.MODE_PRIVATE);
        prefs.edit().putString("hometopimgurls", urls).apply();
    }

    public static String getHomeTopImgUrlst(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("hometopimgurls", Context.MODE_PRIVATE);
        return prefs.getString("hometopimgurls", "");
    }

    //用户是否是老学员
    public static void saveUserIsOldStudent(Context context, boolean is) {
        if (context == null) {
            return;
        }
        // The flag is kept in its own file, so writing it touches no other stored user data.
        SharedPreferences prefs = context.getSharedPreferences("userisoldstudent", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("userisoldstudent", is).apply();
    }

    //购买时的数据
    public static void saveBuyUserName(Context context, String value) {
        if (context == null) {
            return;
        }
        // The buyuserinfo file groups the purchase-time name, userqq and userphone values. Its
        // username key is separate from the username key in the user file.
        SharedPreferences prefs = context.getSharedPreferences("buyuserinfo", Context.MODE_PRIVATE);
        prefs.edit().putString("username", value).apply();
    }

    public static String getBuyUserName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("buyuserinfo", Context.MODE_PRIVATE);
        return prefs.getString("username", "");
    }

    public static void saveBuyUserQQ(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("buyuserinfo", Context.MODE_PRIVATE);
        prefs.edit().putString("userqq", value).apply();
    }

    public static String getBuyUserQQ(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("buyuserinfo", Context.MODE_PRIVATE);
        return prefs.getString("userqq", "");
    }

    public static void saveBuyUserPhone(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("buyuserinfo", Context.MODE_PRIVATE);
        prefs.edit().putString("userphone", value).apply();
    }

    public static String getBuyUserPhone(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("buyuserinfo", Context.MODE_PRIVATE);
        return prefs.getString("userphone", "");
    }


    //保存手机的density
    public static void saveDensity(Context context, float density) {
        if (context == null) {
            return;
        }
        // Density is stored as a float. A read with no prior save returns 0f, so a caller that
        // divides by it must guard against zero.
        SharedPreferences prefs = context.getSharedPreferences("density", Context.MODE_PRIVATE);
        prefs.edit().putFloat("density", density).apply();
    }

    public static float getDensity(Context context) {
        if (context == null) {
            return 0f;
        }
        SharedPreferences prefs = context.getSharedPreferences("density", Context.MODE_PRIVATE);
        return prefs.getFloat("density", 0f);
    }

    //保存手机的densityDpi
    public static void saveDensityDpi(Context context, int densityDpi) {
        if (context == null) {
            return;
        }
        // densityDpi is kept in its own file, named the same as its key.
        SharedPreferences prefs = context.getSharedPreferences("densityDpi", Context.MODE_PRIVATE);
        prefs.edit().putInt("densityDpi", densityDpi).apply();
    }

    //保存手机的ScreenHeight
    public static void saveScreenHeight(Context context, int height) {
        if (context == null) {
            return;
        }
        // Screen height and width go to separate files. Both read back as 0 until saved, which
        // callers that use them as sizes must handle.
        SharedPreferences prefs = context.getSharedPreferences("ScreenHeight", Context.MODE_PRIVATE);
        prefs.edit().putInt("ScreenHeight", height).apply();
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("ScreenHeight", Context.MODE_PRIVATE);
        return prefs.getInt("ScreenHeight", 0);
    }

    //保存手机的ScreenWidth
    public static void saveScreenWidth(Context context, int width) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("ScreenWidth", Context.MODE_PRIVATE);
        prefs.edit().putInt("ScreenWidth", width).apply();
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("ScreenWidth", Context.MODE_PRIVATE);
        return prefs.getInt("ScreenWidth", 0);
    }

    //保存音频播放时，摇一摇功能是否开启
    public static void saveShakeAudioOpenState(Context context, boolean state) {
        if (context == null) {
            return;
        }
        // The file is openclose and the key is open_close; the get side must use both exact
        // strings.
        SharedPreferences prefs = context.getSharedPreferences("openclose", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("open_close", state).apply();
    }

    public static boolean getShakeAudioOpenState(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("openclose", Context.MODE_PRIVATE);
        // A missing value defaults to true, so shake stays on until saveShakeAudioOpenState(false)
        // runs. A null Context, however, yields false, the opposite of that default.
        return prefs.getBoolean("open_close", true);
    }

    /**
     * 保存用户的头像地址
     */
    public static void saveHeadImageUrl(Context context, String url) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("headimgurl", Context.MODE_PRIVATE);
        prefs.edit().putString("headimgurl", url).apply();
    }

    public static String getHeadImageUrl(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("headimgurl", Context.MODE_PRIVATE);
        return prefs.getString("headimgurl", "");
    }

    //保存图书图片链接
    public static void saveBookImgUrl(Context context, String url) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("bookimgurl", Context.MODE_PRIVATE);
        prefs.edit().putString("bookimgurl", url).apply();
    }

    public static String getBookImgUrl(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("bookimgurl", Context.MODE_PRIVATE);
        return prefs.getString("bookimgurl", "");
    }

    /**
     * 保存第一次启动的标识
     */
    public static void saveFirstStartTag(Context context, String tag) {
        if (context == null) {
            return;
        }
        // The tag is an arbitrary string kept apart from the boolean isfirststart flag, so the two
        // first-start markers are saved and read independently.
        SharedPreferences prefs = context.getSharedPreferences("firststarttag", Context.MODE_PRIVATE);
        prefs.edit().putString("firststarttag", tag).apply();
    }

    public static String getFirstStartTag(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("firststarttag", Context.MODE_PRIVATE);
        return prefs.getString("firststarttag", "");
    }

    public static void saveQianDaoDate(Context context, long datetime, String username) {
        if (context == null) {
            return;
        }
        // The preferences file is named after username, so each user gets a separate file holding
        // qiandaodate. A date saved under one user never shows up under another.
        SharedPreferences prefs = context.getSharedPreferences(username, Context.MODE_PRIVATE);
        prefs.edit().putLong("qiandaodate", datetime).apply();
    }

    public static long getQianDaoDate(Context context, String username) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences(username, Context.MODE_PRIVATE);
        // A user with no saved date reads 0, the same as a null Context. A caller comparing dates
        // sees that as the earliest possible time.
        return prefs.getLong("qiandaodate", 0);
    }

    /**
     * 保存是否是允许手动设置2/3/4g网络
     */
    public static void saveMobileNetworkEnable(Context context, boolean enable) {
        if (context == null) {
            return;
        }
        // Both a missing value and a null Context give false, so mobile network use stays off
        // until explicitly enabled.
        SharedPreferences prefs = context.getSharedPreferences("mobilenetworkenable", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("enable", enable).apply();
    }

    public static boolean getMobileNetworkEnable(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("mobilenetworkenable", Context.MODE_PRIVATE);
        return prefs.getBoolean("enable", false);
    }

    /**
     * 用户头像的本地路径
     */
    public static void savePhotoPath(Context context, String photoPath) {
        if (context == null) {
            return;
        }
        // The path is written to the userphotopath file under the key photoPath.
        SharedPreferences prefs = context.getSharedPreferences("userphotopath", Context.MODE_PRIVATE);
        prefs.edit().putString("photoPath", photoPath).apply();
    }

    /**
     * This takes no Context and does not read what savePhotoPath stores. The answer depends only
     * on whether a fixed file exists on external storage.
     */
    public static String getPhotoPath() {
        // The path is built by joining the external storage directory with a fixed relative path,
        // so the result follows whatever storage root the device reports.
        File file = new File(Environment.getExternalStorageDirectory() + "/dujiaoshou/temp/userimg.jpeg");
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        // When the file is absent, the empty string is returned rather than null.
        return "";
    }

    //保存用户设置的播放速度
    public static void saveSpeed(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        // Speeds are stored under caller-chosen keys in a single playspeed file, so different keys
        // each keep their own rate.
        SharedPreferences prefs = context.getSharedPreferences("playspeed", Context.MODE_PRIVATE);
        prefs.edit().putFloat(key, value).apply();
    }

    public static float getSpeed(Context context, String key) {
        if (context == null) {
            return 0f;
        }
        SharedPreferences prefs = context.getSharedPreferences("playspeed", Context.MODE_PRIVATE);
        // A missing key returns 1.0f, while a null Context returns 0f. A caller that scales
        // playback by the result should treat 0f as no value.
        return prefs.getFloat(key, 1.0f);
    }


    //保存用户的收藏列表
    public static void saveCode(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        // The shouchang file maps caller keys to string values; saving under an existing key
        // replaces that entry.
        SharedPreferences prefs = context.getSharedPreferences("shouchang", Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).apply();
    }

    public static String getCode(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("shouchang", Context.MODE_PRIVATE);
        // A key that was never saved, or was removed with deleteCode, reads back as the empty
        // string.
        return prefs.getString(key, "");
    }

    public static void deleteCode(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("shouchang", Context.MODE_PRIVATE);
        // Removing a key that is not present changes nothing, so calling deleteCode twice has the
        // same effect as calling it once.
        prefs.edit().remove(key).apply();
    }

    public static void saveWXUserName(Context context, String value) {
        if (context == null) {
            return;
        }
        // saveWXUserName and saveUserName write the same username key in the user file, so
        // whichever runs last decides what both getWXUserName and getUserName return.
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        prefs.edit().putString("username", value).apply();
    }

    public static String getWXUserName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return prefs.getString("username", "");
    }

    public static void saveUserPhotoIsChanged(Context context, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // The changed flag is written in the user file. saveUserPhoto also sets it, so this method
        // is the way to reset it.
        prefs.edit().putBoolean("userphotoisChanged", value).apply();
    }

    public static boolean getUserPhotoIsChanged(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return prefs.getBoolean("userphotoisChanged", false);
    }

    public static void saveUserPhoto(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        prefs.edit().putString("userphoto", value).apply();
        // Saving a photo always sets userphotoisChanged to true. The flag goes back to false only
        // through an explicit saveUserPhotoIsChanged(false).
        prefs.edit().putBoolean("userphotoisChanged", true).apply();
    }

    public static String getUserPhoto(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return prefs.getString("userphoto", "");
    }

    public static void saveUserName(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        prefs.edit().putString("username", value).apply();
    }

    public static String getUserName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return prefs.getString("username", "");
    }

    public static void saveSurname(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        prefs.edit().putString("surname", value).apply();
    }

    public static String getSurname(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing surname falls back to the literal 暂无昵称 rather than the empty string. A null
        // Context still returns the empty string.
        return prefs.getString("surname", "暂无昵称");
    }

    public static void savePassword(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("pass", Context.MODE_PRIVATE);
        prefs.edit().putString("password", value).apply();
        // After the pass file is written, the same value is copied into the mpassword file, so
        // getPassword and getmPassword agree after every savePassword.
        savemPassword(context, value);
    }

    public static String getPassword(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("pass", Context.MODE_PRIVATE);
        return prefs.getString("password", "");
    }

    public static void deletePassword(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("pass", Context.MODE_PRIVATE);
        // Only the pass entry is removed. The copy in mpassword stays until deletemPassword is
        // called, so getmPassword keeps returning the old value.
        prefs.edit().remove("password").apply();
    }

    /**
     * This is private, so the mpassword copy is written only through savePassword, which keeps
     * both files holding the same value.
     */
    private static void savemPassword(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("mpassword", Context.MODE_PRIVATE);
        prefs.edit().putString("mpassword", value).apply();
    }

    public static String getmPassword(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("mpassword", Context.MODE_PRIVATE);
        return prefs.getString("mpassword", "");
    }

    public static void deletemPassword(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("mpassword", Context.MODE_PRIVATE);
        prefs.edit().remove("mpassword").apply();
    }

    public static void setTuiShong(Context context, String kechen, boolean cheerd) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("tuishong", Context.MODE_PRIVATE);
        // Each course string kechen becomes its own boolean key in the tuishong file, so flags for
        // different courses do not overwrite each other.
        prefs.edit().putBoolean(kechen, cheerd).apply();
    }

    //保存APP的渠道
    public static void saveBranchID(Context context, String value) {
        if (context == null) {
            return;
        }
        // The branch file holds all the Branch fields saved below, each under its own key. Saving
        // one field leaves the others untouched, so replacing a whole set of branch data means
        // saving every field.
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchID", value).apply();
    }

    public static String getBranchID(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        // An unset branch field reads as the empty string, as does any field when the Context is
        // null.
        return prefs.getString("BranchID", "");
    }

    public static void saveBranchName(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchName", value).apply();
    }

    public static String getBranchName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchName", "");
    }

    public static void saveBranchCompetence(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchCompetence", value).apply();
    }

    public static String getBranchCompetence(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchCompetence", "");
    }

    public static void saveBranchCompany(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchCompany", value).apply();
    }

    public static String getBranchCompany(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchCompany", "");
    }

    public static void saveBranchAppLogo(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchAppLogo", value).apply();
    }

    public static String getBranchAppLogo(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchAppLogo", "");
    }

    public static void saveBranchDetails(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchDetails", value).apply();
    }

    public static String getBranchDetails(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchDetails", "");
    }

    public static void saveBranchQQ(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchQQ", value).apply();
    }

    public static String getBranchQQ(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchQQ", "");
    }

    public static void saveBranchMobile(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchMobile", value).apply();
    }

    public static String getBranchMobile(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchMobile", "");
    }

    public static void saveBranchMobile2(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchMobile2", value).apply();
    }

    public static String getBranchMobile2(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchMobile2", "");
    }

    public static void saveBranchCode(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchCode", value).apply();
    }

    public static String getBranchCode(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchCode", "");
    }

    public static void saveBranchLogo(Context context, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        prefs.edit().putString("BranchLogo", value).apply();
    }

    public static String getBranchLogo(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("branch", Context.MODE_PRIVATE);
        return prefs.getString("BranchLogo", "");
    }




    //保存已下载好的课程
    public static void saveDownCompleteVideo(Context context, String DownCompleteVideo) {
        if (context == null) {
            return;
        }
        // Completed downloads live in the CompleteVideo1 file under the key DownCompleteVideo, as
        // one string that callers build and parse.
        SharedPreferences prefs = context.getSharedPreferences("CompleteVideo1", Context.MODE_PRIVATE);
        prefs.edit().putString("DownCompleteVideo", DownCompleteVideo).apply();
    }

    public static String getDownCompleteVideo(Context context) {
        if (context == null) {
            // A null Context returns null, but a missing value returns the empty string, so
            // callers must handle both.
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("CompleteVideo1", Context.MODE_PRIVATE);
        return prefs.getString("DownCompleteVideo", "");
    }

    //保存限制登录终端
    public static void saveForbidTime(Context context, String time) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("ForbidTime", Context.MODE_PRIVATE);
        // The value is kept as a string, so any conversion to a time happens in the caller.
        prefs.edit().putString("time", time).apply();
    }

    public static String getForbidTime(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("ForbidTime", Context.MODE_PRIVATE);
        return prefs.getString("time", "");
    }

    //保存选择的科目
    public static void saveSubject(Context context,int index) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Subject", Context.MODE_PRIVATE);
        // Stores the position of the chosen subject. 0 comes back both when nothing is saved and
        // when the Context is null, so index 0 doubles as the default choice.
        prefs.edit().putInt("index", index).apply();
    }

    public static int getSubject(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("Subject", Context.MODE_PRIVATE);
        return prefs.getInt("index", 0);
    }


    //保存字号
    public static void saveFontSize(Context context,int fontSize) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
        // The key index also appears in the Subject and WelComeVersion files. Each lives in a
        // different file, so the values never collide.
        prefs.edit().putInt("index", fontSize).apply();
    }

    public static int getFontSize(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
        return prefs.getInt("index", 0);
    }


    //保存背景
    public static void saveBg(Context context,int bg) {
        if (context == null) {
            return;
        }
        // The background choice is kept in the FontSize file under the key Bg, next to the font
        // size stored under index. The two keys never overwrite each other.
        SharedPreferences prefs = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
        prefs.edit().putInt("Bg", bg).apply();
    }

    public static int getBg(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("FontSize", Context.MODE_PRIVATE);
        return prefs.getInt("Bg", 0);
    }



    //保存欢迎页版本
    public static void saveWelComeVersion(Context context,long version) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("WelComeVersion", Context.MODE_PRIVATE);
        // Stored as a long under the key index. An unsaved version reads 0, so any positive saved
        // version compares greater.
        prefs.edit().putLong("index", version).apply();
    }

    public static long getWelComeVersion(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("WelComeVersion", Context.MODE_PRIVATE);
        return prefs.getLong("index", 0);
    }


    //保存是否存在旧数据
    public static void saveOldData(Context context,boolean isExist) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("OldData", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isOld", isExist).apply();
    }

    public static boolean getOldData(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("OldData", Context.MODE_PRIVATE);
        // Defaults to false for both an unset value and a null Context.
        return prefs.getBoolean("isOld",false);
    }

    public static void savePrivate(Context context,int code) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Private", Context.MODE_PRIVATE);
        // The code is an int stored under the key code. A read of 0 means either nothing was saved
        // or the Context was null.
        prefs.edit().putInt("code", code).apply();
    }

    public static int getPrivate(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences prefs = context.getSharedPreferences("Private", Context.MODE_PRIVATE);
        return prefs.getInt("code", 0);
    }

    public static void saveChannelLogo(Context context,String logo) {
        if (context == null) {
            return;
        }
        // The Channel file holds logo, mobile, qq, Custom, SubjectID, SubjectIDName and
        // IsShowSubject together, so clearing that file would clear all of them at once.
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        prefs.edit().putString("logo",logo).apply();
    }

    public static String getChannelLogo(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        return prefs.getString("logo","");

    }

    public static void saveChannelMobile(Context context,String mobile) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        prefs.edit().putString("mobile",mobile).apply();
    }

    public static String getChannelMobile(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        return prefs.getString("mobile","");

    }

    public static void saveChannelQQ(Context context,String qq) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        prefs.edit().putString("qq",qq).apply();
    }

    public static String getChannelQQ(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        return prefs.getString("qq","");

    }

    public static void saveChannelCustom(Context context,String Custom) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        prefs.edit().putString("Custom",Custom).apply();
    }

    public static String getChannelCustom(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        return prefs.getString("Custom","");

    }


    public static void saveSubjectID(Context context,String SubjectID) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        prefs.edit().putString("SubjectID",SubjectID).apply();
    }

    public static String getSubjectID(Context context) {
        if (context == null) {
            return "0";
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        // Unlike the other Channel strings, a missing SubjectID defaults to the string 0, and so
        // does a null Context. The result is therefore never empty and can be parsed as an int
        // without a blank check.
        return prefs.getString("SubjectID","0");

    }

    public static void saveSubjectIDName(Context context,String SubjectIDName) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        prefs.edit().putString("SubjectIDName",SubjectIDName).apply();
    }

    public static String getSubjectIDName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        return prefs.getString("SubjectIDName","");

    }


    /**
     * Takes no value and always writes false. Once it is called the flag stays false, since
     * nothing in this class writes true.
     */
    public static void saveIsShowSubject(Context context ) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("IsShowSubject",false).apply();
    }

    /**
     * Returns a boxed Boolean that is true until saveIsShowSubject runs. A null Context gives
     * false instead.
     */
    public static Boolean getIsShowSubject(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("Channel", Context.MODE_PRIVATE);
        return prefs.getBoolean("IsShowSubject",true);

    }
}
