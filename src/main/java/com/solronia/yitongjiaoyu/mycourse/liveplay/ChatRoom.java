/*
 * A plain holder whose fields Gson fills by name from a message's JSON. Fields that a message type
 * doesn't use keep Java defaults: null, 0 or false. nickName, time, forbidden and size have no
 * setter, so code here only reads them.
 */
package com.solronia.yitongjiaoyu.mycourse.liveplay;

import java.io.File;

/**
 * One message of the live chat room, as Gson reads and writes it on the WebSocket: type "msg"
 * (msg, from nickName with userType), "forbid"/"unforbid" (nickName, time in ms), "status"
 * (forbidden) or "size" (the number in the room). The picture file of one's own message stays on
 * the device.
 */
public class ChatRoom {
    private String type;
    private String msg;
    private String nickName;
    private int userType;
    private long time;
    private boolean forbidden;
    private int size;
    /**
     * transient keeps Gson from reading or writing file, so it never goes over the socket and
     * stays null in parsed messages.
     */
    private transient File file;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getTime() {
        return time;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public int getSize() {
        return size;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
