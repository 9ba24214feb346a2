/*
 * Realm record of a four-level catalogue path (levelName1 to levelName4), keyed by levelName, with
 * optional titles for the video and audio play history. Every constructor first sets all seven
 * strings to empty, so no field starts as null. The constructors that take arguments then
 * overwrite only the parts they receive. toString and clone read and copy the same seven fields.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class DownloadVALevelName extends RealmObject {
    /**
     * This is the table's primary key, so each stored row needs its own value. No constructor with
     * arguments assigns it, so the caller has to set it.
     */
    @PrimaryKey//主键约束
    @Required
    public String levelName;  //这是四级列表名称的key值
    @Required
    public String levelName1;  //这是一级列表名称
    @Required
    public String levelName2;  //这是二级列表名称
    @Required
    public String levelName3;  //这是三级列表名称
    @Required
    public String levelName4;  //这是四级列表名称
    public String videoPlayHistoryTitle;//输入视频播放历史记录的标题
    public String audioPlayHistoryTitle;//输入听音频播放历史记录的标题

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows. This one
     * also gives every field a non-null value.
     */
    public DownloadVALevelName() {
        this.levelName = "";
        this.levelName1 = "";
        this.levelName2 = "";
        this.levelName3 = "";
        this.levelName4 = "";
        this.videoPlayHistoryTitle = "";
        this.audioPlayHistoryTitle = "";
    }



    /**
     * 创建下载视音频对象
     * @param levelName1  一级目录名
     * @param levelName2  二级目录名
     * @param levelName3  三级目录名
     * @param levelName4  四级目录名
     */
    public DownloadVALevelName(String levelName1, String levelName2,String levelName3,String levelName4) {
        // The resets run before the arguments are copied. Anything not passed in (levelName and
        // both history titles) therefore ends up empty instead of null.
        this.levelName = "";
        this.levelName1 = "";
        this.levelName2 = "";
        this.levelName3 = "";
        this.levelName4 = "";
        this.videoPlayHistoryTitle = "";
        this.audioPlayHistoryTitle = "";
        this.levelName1 = levelName1;
        this.levelName2 = levelName2;
        this.levelName3 = levelName3;
        this.levelName4 = levelName4;
    }

    /**
     * Same as the four-argument form, but it also takes both history titles. levelName is still
     * left empty.
     */
    public DownloadVALevelName(String levelName1, String levelName2, String levelName3, String levelName4, String videoPlayHistoryTitle, String audioPlayHistoryTitle) {
        this.levelName = "";
        this.levelName1 = "";
        this.levelName2 = "";
        this.levelName3 = "";
        this.levelName4 = "";
        this.videoPlayHistoryTitle = "";
        this.audioPlayHistoryTitle = "";
        this.levelName1 = levelName1;
        this.levelName2 = levelName2;
        this.levelName3 = levelName3;
        this.levelName4 = levelName4;
        this.videoPlayHistoryTitle = videoPlayHistoryTitle;
        this.audioPlayHistoryTitle = audioPlayHistoryTitle;
    }



    @Override
    public String toString() {
        return "DownloadVALevelName{" +
                "levelName='" + levelName + '\'' +
                ", levelName1='" + levelName1 + '\'' +
                ", levelName2='" + levelName2 + '\'' +
                ", levelName3='" + levelName3 + '\'' +
                ", levelName4='" + levelName4 + '\'' +
                ", videoPlayHistoryTitle='" + videoPlayHistoryTitle + '\'' +
                ", audioPlayHistoryTitle='" + audioPlayHistoryTitle + '\'' +
                '}';
    }

    /**
     * Builds a new instance with new and copies the fields one by one instead of calling
     * Object.clone, so the declared exception is never thrown here.
     */
    @Override
    public DownloadVALevelName clone() throws CloneNotSupportedException {
        DownloadVALevelName levelName = new DownloadVALevelName();
        levelName.levelName = this.levelName;
        levelName.levelName1 = this.levelName1;
        levelName.levelName2 = this.levelName2;
        levelName.levelName3 = this.levelName3;
        levelName.levelName4 = this.levelName4;
        levelName.videoPlayHistoryTitle = this.videoPlayHistoryTitle;
        levelName.audioPlayHistoryTitle = this.audioPlayHistoryTitle;
        return levelName;
    }
}
