/*
 * Realm record of a playback point per Lev4 key, holding a title, the position inside the video
 * and the current video id. clone copies these four values into a new instance through the
 * setters.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class HistoryOfVideoBean extends RealmObject {
    //学习记录标题
    public String title;
    //Lev4
    @PrimaryKey//主键约束
    @Required
    public String Lev4;
    //当前视频的时间进度
    public int currPosition;
    //当前视频ID
    public int currVideoId;

    public HistoryOfVideoBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public HistoryOfVideoBean clone() {
        // The copy carries the same primary key as the original, so it refers to the same row
        // rather than a new one.
        HistoryOfVideoBean historyOfVideoBean = new HistoryOfVideoBean();
        historyOfVideoBean.setLev4(this.Lev4);
        historyOfVideoBean.setCurrVideoId(this.currVideoId);
        historyOfVideoBean.setCurrPosition(this.currPosition);
        historyOfVideoBean.setTitle(this.title);
        return historyOfVideoBean;
    }


    public String getLev4() {
        return Lev4;
    }

    public void setLev4(String lev4) {
        Lev4 = lev4;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public int getCurrVideoId() {
        return currVideoId;
    }

    public void setCurrVideoId(int currVideoId) {
        this.currVideoId = currVideoId;
    }
}
