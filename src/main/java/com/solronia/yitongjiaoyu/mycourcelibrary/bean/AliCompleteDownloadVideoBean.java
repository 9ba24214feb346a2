/*
 * Holds one record of the completed-download list: the video id vid, the three level names and the
 * position id. Equality and hash use all five fields, with null strings matching null. The same
 * vid filed under other levels or at another position therefore counts as a different record.
 */
package com.solronia.yitongjiaoyu.mycourcelibrary.bean;

import java.util.Objects;

/**
 * A video added for download, filed under the course levels chosen when it was added (lev1 exam
 * type, lev2 class, lev4 lesson list) with its place in that list.
 */
public class AliCompleteDownloadVideoBean {
    private String vid;
    private String lev1;
    private String lev2;
    private String lev4;
    private int id;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getLev1() {
        return lev1;
    }

    public void setLev1(String lev1) {
        this.lev1 = lev1;
    }

    public String getLev2() {
        return lev2;
    }

    public void setLev2(String lev2) {
        this.lev2 = lev2;
    }

    public String getLev4() {
        return lev4;
    }

    public void setLev4(String lev4) {
        this.lev4 = lev4;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(o instanceof AliCompleteDownloadVideoBean)) {
            return false;
        }
        AliCompleteDownloadVideoBean other = (AliCompleteDownloadVideoBean) o;
        return id == other.id && Objects.equals(vid, other.vid) && Objects.equals(lev1, other.lev1)
                && Objects.equals(lev2, other.lev2) && Objects.equals(lev4, other.lev4);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal records always hash alike.
        return Objects.hash(vid, lev1, lev2, lev4, id);
    }
}
