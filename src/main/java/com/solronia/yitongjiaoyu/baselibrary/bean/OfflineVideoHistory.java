/*
 * A Realm-persisted playback record for an offline video, keyed by vid and holding a percentage
 * and a current position as ints. The public getters and setters route through the
 * realmGet$/realmSet$ pairs. On a managed proxy they read and write the database, while on a plain
 * instance they touch the private fields.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solronia_yitongjiaoyu_baselibrary_bean_OfflineVideoHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 离线视频播放历史
 */
public class OfflineVideoHistory extends RealmObject
        implements com_solronia_yitongjiaoyu_baselibrary_bean_OfflineVideoHistoryRealmProxyInterface {

    /**
     * This is the primary key, so Realm stores at most one history row per vid.
     */
    @PrimaryKey
    private String vid;
    private int percentage;
    private int currentPosition;

    /**
     * On a proxy, the object context is injected first so that later accessor calls have a Realm
     * to work against.
     */
    public OfflineVideoHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCurrentPosition() {
        return realmGet$currentPosition();
    }

    public void setCurrentPosition(int currentPosition) {
        realmSet$currentPosition(currentPosition);
    }

    public String getVid() {
        return realmGet$vid();
    }

    public void setVid(String vid) {
        realmSet$vid(vid);
    }

    public int getPercentage() {
        return realmGet$percentage();
    }

    public void setPercentage(int percentage) {
        realmSet$percentage(percentage);
    }

    @Override
    public int realmGet$currentPosition() {
        return currentPosition;
    }

    @Override
    public void realmSet$currentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int realmGet$percentage() {
        return percentage;
    }

    @Override
    public void realmSet$percentage(int percentage) {
        this.percentage = percentage;
    }

    @Override
    public String realmGet$vid() {
        return vid;
    }

    @Override
    public void realmSet$vid(String vid) {
        this.vid = vid;
    }

}
