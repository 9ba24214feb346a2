/*
 * Setters only: callers fill id, userId, liveId and liveName before the object is turned into
 * JSON; all four stay null until set.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

/** The log of a visit to a live class's chat room, sent to the chat host as JSON. */
public class SaveLogBean {
    private String id;
    private String userId;
    private String liveId;
    private String liveName;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }
}
