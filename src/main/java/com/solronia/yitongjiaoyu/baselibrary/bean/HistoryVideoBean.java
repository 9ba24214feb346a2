/*
 * Holds one video's viewing history as a Realm-persisted object keyed by videoId: title, level,
 * playback point, percentage text, last study time and two URLs. Every field is reached through a
 * realmGet$/realmSet$ pair required by the Realm proxy interface. A managed proxy subclass
 * overrides these pairs to read and write the database, while a plain instance just uses its
 * fields. clone turns either kind into a fresh unmanaged copy.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_solronia_yitongjiaoyu_baselibrary_bean_HistoryVideoBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class HistoryVideoBean extends RealmObject
        implements com_solronia_yitongjiaoyu_baselibrary_bean_HistoryVideoBeanRealmProxyInterface {
    /**
     * This is the primary key and must be non-null, and Realm keeps at most one stored record per
     * videoId.
     */
    @PrimaryKey
    @Required
    public String videoId;
    public String title;//视频名字
    public String levelName;//等级
    public int studyProcess;//学习到什么时间
    @Required
    public String studyPercent;//学习进度百分比
    @Required
    public Date studyTime;//上次学习时间
    public String videoPath;//在线视频地址
    public String jiangyiurl;//讲义地址
    public String id;//试听课课程id

    public HistoryVideoBean(){
        // Realm proxies need their object context injected before any field access
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults go through the setters rather than the fields. On a proxy, the empty
        // strings are written through Realm; on a plain object, they just initialise the fields.
        realmSet$videoPath("");
        realmSet$jiangyiurl("");
    }

    /**
     * The copy is built with new, so it is unmanaged and can be changed outside a Realm
     * transaction; its constructor defaults for videoPath and jiangyiurl are overwritten below.
     * Values are read through realmGet$, so cloning a managed proxy takes them from the database.
     * Whatever Date the studyTime getter returns is stored as it is, with no copy made here.
     */
    @Override
    public HistoryVideoBean clone(){
       HistoryVideoBean historyVideoBean = new HistoryVideoBean();
       historyVideoBean.realmSet$videoId(realmGet$videoId());
        historyVideoBean.realmSet$title(realmGet$title());
        historyVideoBean.realmSet$levelName(realmGet$levelName());
        historyVideoBean.realmSet$studyProcess(realmGet$studyProcess());
        historyVideoBean.realmSet$studyPercent(realmGet$studyPercent());
        historyVideoBean.realmSet$studyTime(realmGet$studyTime());
        historyVideoBean.realmSet$videoPath(realmGet$videoPath());
        historyVideoBean.realmSet$jiangyiurl(realmGet$jiangyiurl());
        historyVideoBean.realmSet$id(realmGet$id());
        return historyVideoBean;
    }

    /**
     * On a plain instance, each accessor below touches only its own field. Proxy subclasses
     * replace them, so other code should call these rather than the fields.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$videoPath() {
        return videoPath;
    }

    @Override
    public void realmSet$videoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public String realmGet$jiangyiurl() {
        return jiangyiurl;
    }

    @Override
    public void realmSet$jiangyiurl(String jiangyiurl) {
        this.jiangyiurl = jiangyiurl;
    }

    @Override
    public Date realmGet$studyTime() {
        return studyTime;
    }

    @Override
    public void realmSet$studyTime(Date studyTime) {
        this.studyTime = studyTime;
    }

    @Override
    public String realmGet$studyPercent() {
        return studyPercent;
    }

    @Override
    public void realmSet$studyPercent(String studyPercent) {
        this.studyPercent = studyPercent;
    }

    @Override
    public int realmGet$studyProcess() {
        return studyProcess;
    }

    @Override
    public void realmSet$studyProcess(int studyProcess) {
        this.studyProcess = studyProcess;
    }

    @Override
    public String realmGet$levelName() {
        return levelName;
    }

    @Override
    public void realmSet$levelName(String levelName) {
        this.levelName = levelName;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$videoId() {
        return videoId;
    }

    @Override
    public void realmSet$videoId(String videoId) {
        this.videoId = videoId;
    }
}
