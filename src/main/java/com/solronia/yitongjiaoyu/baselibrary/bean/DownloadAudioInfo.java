/*
 * Describes one downloaded or downloading audio item, stored as a Realm model keyed by audioId and
 * passed between Android components as a Parcelable. The constructors set progress to 100, status
 * to -100 and the four level titles to empty strings before applying any arguments. equals
 * compares audioId only, and clone builds a new instance field by field. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class DownloadAudioInfo extends RealmObject implements Parcelable {
    public String id;
    /**
     * Realm's primary key: required, so it may not be null, and unique per stored item; equals
     * also relies on it.
     */
    @PrimaryKey
    @Required
    public String audioId;
    @Required
    public String audioUrl;
    public int progress;
    public String title;
    public int progressValue;
    public String progressText;
    public int status;
    public Date createTime;
    public int definition;
    public boolean isChooes;
    public String username;
    public String audioPath;
    public String levelName1;//第一级小标题名字
    public String levelName2;//第二级小标题名字
    public String levelName3;//第三级小标题名字
    public String levelName4;//第四级小标题名字

    /**
     * Realm needs a public no-arg constructor to build the instances it reads back, so this one
     * must stay.
     */
    public DownloadAudioInfo() {
        super();
        progress = 100;
        title = "";
        status = -100;
        isChooes = false;
        levelName1 = "";
        levelName2 = "";
        levelName3 = "";
        levelName4 = "";
    }

    public DownloadAudioInfo(String audioId, String title, int progress,
                             String progressText, int status, Date createTime) {
        super();
        this.progress = 100;
        this.title = "";
        this.status = -100;
        isChooes = false;
        levelName1 = "";
        levelName2 = "";
        levelName3 = "";
        levelName4 = "";
        // The defaults above are set first, so the title default is replaced here by the argument,
        // even when that argument is null.
        this.audioId = audioId;
        this.title = title;
        this.progress = progress;
        this.progressText = progressText;
        this.status = status;
        this.createTime = createTime;
        // Neither the field initializers nor the no-arg constructor set definition, so only
        // objects built here or through the seven-argument form start at -1; the others start at
        // 0.
        this.definition = -1;
    }

    public DownloadAudioInfo(String videoId, String title, int progress,
                             String progressText, int status, Date createTime, int definition) {
        // The videoId argument becomes audioId, the primary key.
        this(videoId, title, progress, progressText, status, createTime);
    }

    @Override
    public boolean equals(Object arg0) {
        boolean result = false;
        if (arg0 != null && arg0 instanceof DownloadAudioInfo) {
            // Matches any DownloadAudioInfo with an equal audioId, so lists and contains checks
            // treat two records of the same audio as one.
            result = audioId.equals(((DownloadAudioInfo) arg0).audioId);
        }
        return result;
    }

    @Override
    public DownloadAudioInfo clone() throws CloneNotSupportedException {
        // Built with new rather than super.clone(), so the copy is not managed by Realm and needs
        // no Cloneable support; createTime points to the same Date object as the original.
        DownloadAudioInfo info = new DownloadAudioInfo();
        info.id = id;
        info.audioId = audioId;
        info.title = title;
        info.audioUrl = audioUrl;
        info.progress = progress;
        info.progressValue = progressValue;
        info.progressText = progressText;
        info.status = status;
        info.createTime = createTime;
        info.definition = definition;
        info.isChooes = isChooes;
        info.username = username;
        info.audioPath = audioPath;
        info.levelName1 = levelName1;
        info.levelName2 = levelName2;
        info.levelName3 = levelName3;
        info.levelName4 = levelName4;
        return info;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createTime is not written, so an object rebuilt from a parcel has createTime null.
        dest.writeString(id);
        dest.writeString(audioId);
        dest.writeString(audioUrl);
        dest.writeInt(progress);
        dest.writeString(title);
        dest.writeInt(progressValue);
        dest.writeString(progressText);
        dest.writeInt(status);
        dest.writeInt(definition);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isChooes ? 0x01 : 0x00));
        dest.writeString(username);
        dest.writeString(audioPath);
        dest.writeString(levelName1);
        dest.writeString(levelName2);
        dest.writeString(levelName3);
        dest.writeString(levelName4);
    }

    protected DownloadAudioInfo(Parcel in) {
        progress = 100;
        title = "";
        status = -100;
        isChooes = false;
        levelName1 = "";
        levelName2 = "";
        levelName3 = "";
        levelName4 = "";
        id = in.readString();
        audioId = in.readString();
        audioUrl = in.readString();
        progress = in.readInt();
        title = in.readString();
        progressValue = in.readInt();
        progressText = in.readString();
        status = in.readInt();
        definition = in.readInt();
        isChooes = in.readByte() != 0x00;
        username = in.readString();
        audioPath = in.readString();
        levelName1 = in.readString();
        levelName2 = in.readString();
        levelName3 = in.readString();
        levelName4 = in.readString();
    }

    public static final Creator<DownloadAudioInfo> CREATOR = new Creator<DownloadAudioInfo>() {
        @Override
        public DownloadAudioInfo createFromParcel(Parcel in) {
            return new DownloadAudioInfo(in);
        }

        @Override
        public DownloadAudioInfo[] newArray(int size) {
            return new DownloadAudioInfo[size];
        }
    };
}
