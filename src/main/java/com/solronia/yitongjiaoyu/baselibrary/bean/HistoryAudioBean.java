/*
 * Realm record of audio study history keyed by audioId. It holds a title, a level name, a numeric
 * progress value, a percentage string and the study time. clone copies all six fields into a new
 * instance, and toString prints them.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class HistoryAudioBean extends RealmObject {
    @PrimaryKey//主键约束
    @Required
    public String audioId;
    //素材标题
    public String title;
    //层级名称
    public String levelName;
    //学习进度值
    public int studyProcess;
    //学习百分比值
    @Required
    public String studyPercent;
    //学习时间
    @Required
    public Date studyTime;




    public HistoryAudioBean() {
    }

    @Override
    public HistoryAudioBean clone() {
        HistoryAudioBean historyAudioBean = new HistoryAudioBean();
        historyAudioBean.audioId = this.audioId;
        historyAudioBean.title = this.title;
        historyAudioBean.levelName = this.levelName;
        historyAudioBean.studyProcess = this.studyProcess;
        historyAudioBean.studyPercent = this.studyPercent;
        // The copy shares the same Date object as the original; the Date is not duplicated.
        historyAudioBean.studyTime = this.studyTime;
        return historyAudioBean;
    }

    @Override
    public String toString() {
        return "HistoryAudioBean{" +
                "audioId='" + audioId + '\'' +
                ", title='" + title + '\'' +
                ", levelName='" + levelName + '\'' +
                ", studyProcess=" + studyProcess +
                ", studyPercent='" + studyPercent + '\'' +
                ", studyTime=" + studyTime +
                '}';
    }
}
