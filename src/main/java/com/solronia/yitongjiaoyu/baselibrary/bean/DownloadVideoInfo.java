/*
 * Realm record for one downloaded video, keyed by videoId. It holds the video's titles, two
 * separate progress counters, a numeric status code, the owner, a file path and the four catalogue
 * level names that place it in the course tree. The no-argument constructor gives most strings an
 * empty value and sets status to -100. clone copies the fields into a fresh instance, and equals
 * treats two records as equal whenever their videoId matches.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class DownloadVideoInfo extends RealmObject {
    @PrimaryKey//主键约束
    @Required
    public String videoId; //视频ID
    public String title;    //视频标题
    public String videoTitle; //视频子标题
    public int progress;  //腾讯下载进度值 腾讯
    public int downprogress;  //网上下载进度值 网上
    public String progressText;//进度文本显示
    /**
     * The codes listed run from -1 to 7. The constructor starts status at -100, which matches none
     * of them, so a new object shows no known state until a code is assigned.
     */
    public int status;        //视频下载状态 -1未下载  0准备下载  1等待件下载 2单个视频开始下载  3 下载中 4 下载完成 5下载失败  6 删除成功 7 下载完成点击删除按钮
    public Date createTime;   //视频下载创建时间
    public String jiangyiurl; //鉴义地址
    public int definition;    //清晰度是否需要查询 0:查询 1：不需要 -1：无
    //腾讯
    public String videoPath;  //视频路径
    //选择
    public boolean isChooes;  //是否被选择
    //用户
    public String username;   //所属用户
    /**
     * The constructor does not set this field, so it stays null until assigned. It is separate
     * from the primary key videoId.
     */
    public String id; //对网上下载赋予唯一值
    public String levelName1;  //这是一级列表名称
    public String levelName2;  //这是二级列表名称
    public String levelName3;  //这是三级列表名称
    public String levelName4;  //这是四级列表名称


    @Override
    public String toString() {
        return "DownloadVideoInfo{" +
                "createTime=" + createTime +
                ", definition=" + definition +
                ", downprogress=" + downprogress +
                ", id='" + id + '\'' +
                ", isChooes=" + isChooes +
                ", jiangyiurl='" + jiangyiurl + '\'' +
                ", levelName1='" + levelName1 + '\'' +
                ", levelName2='" + levelName2 + '\'' +
                ", levelName3='" + levelName3 + '\'' +
                ", levelName4='" + levelName4 + '\'' +
                ", progress=" + progress +
                ", progressText='" + progressText + '\'' +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", username='" + username + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                '}';
    }

    @Override
    public DownloadVideoInfo clone() throws CloneNotSupportedException {
        // Field-by-field copy into a new object. createTime is shared by reference, so a change
        // made to that Date through either object shows in both.
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.id = this.id;
        info.videoId = this.videoId;
        info.title = this.title;
        info.videoTitle = this.videoTitle;
        info.progress = this.progress;
        info.progressText = this.progressText;
        info.downprogress = this.downprogress;
        info.status = this.status;
        info.createTime = this.createTime;
        info.jiangyiurl = this.jiangyiurl;
        info.definition = this.definition;
        info.videoPath = this.videoPath;
        info.isChooes = this.isChooes;
        info.username = this.username;
        info.downprogress = this.downprogress;
        info.levelName1 = this.levelName1;
        info.levelName2 = this.levelName2;
        info.levelName3 = this.levelName3;
        info.levelName4 = this.levelName4;
        return info;
    }

    /**
     * createTime and id are the only object fields this constructor leaves null.
     */
    public DownloadVideoInfo() {
        this.videoId = "";
        this.title = "";
        this.videoTitle = "";
        this.progress = 0;
        this.downprogress = 0;
        this.progressText = "";
        this.status = -100;
        this.jiangyiurl = "";
        this.definition = 0;
        this.videoPath = "";
        this.isChooes = false;
        this.username = "";
        this.levelName1 = "";
        this.levelName2 = "";
        this.levelName3 = "";
        this.levelName4 = "";
    }

    @Override
    public boolean equals(Object obj) {
        // Only videoId is compared. Two records with the same id but different progress or status
        // are equal, and null or any other type gives false.
        if(obj!=null && obj instanceof DownloadVideoInfo) {
            DownloadVideoInfo pInfo = (DownloadVideoInfo) obj;
            if(this.videoId.equals(pInfo.videoId)) {
                return true;
            }
        }
        return false;
    }
}
