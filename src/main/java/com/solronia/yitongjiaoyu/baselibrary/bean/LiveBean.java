/*
 * A plain holder for one live class, with string fields that all start empty. Identity rests on id
 * alone: equals compares only ids. clone builds a field-by-field copy, and toString lists the
 * fields for logging.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * 直播课
 */

public class LiveBean {

    public String typeid = "", recommend = "", hometitle = "", teacher = "", alreadyreserve = "",
            playurl = "", webtoken = "", createtime = "";
    /**
     * Marked as primary key and required. equals calls id.equals, so a null id on the bean doing
     * the comparing throws when it is compared with another bean.
     */
    @PrimaryKey
    @Required
    public String id = "";
    public String starttime = "", videotype = "", clienturl = "", clienttoken = "", imageurl = "",
            endtime = "", ltwz = "";

    public String shorttitle = "", homeshorttitle = "";
    @Ignore
    public String guesshorttitlettoken = "";
    public String guesttoken = "";
    public String body = "";
    public String subjectid = "";
    public String imgurl = "";

    public String noteInformation = "";
    public String reservenum = "";
    public String title = "";
    public String weburl = "";
    public String lturl = "";
    public String jianjie = "";

    /**
     * The copy is built with new rather than super.clone, so it works without Cloneable and never
     * actually throws. Strings are immutable, so sharing them keeps the copy independent.
     * guesttoken and guesshorttitlettoken are not copied and keep their empty defaults in the
     * result.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        LiveBean newBean = new LiveBean();
        newBean.typeid = typeid;
        newBean.recommend = recommend;
        newBean.hometitle = hometitle;
        newBean.teacher = teacher;
        newBean.alreadyreserve = alreadyreserve;
        newBean.playurl = playurl;
        newBean.webtoken = webtoken;
        newBean.createtime = createtime;
        newBean.id = id;
        newBean.starttime = starttime;
        newBean.videotype = videotype;
        newBean.clienturl = clienturl;
        newBean.clienttoken = clienttoken;
        newBean.imageurl = imageurl;
        newBean.endtime = endtime;
        newBean.ltwz = ltwz;
        newBean.shorttitle = shorttitle;
        newBean.homeshorttitle = homeshorttitle;
        newBean.body = body;
        newBean.subjectid = subjectid;
        newBean.imgurl = imgurl;
        newBean.noteInformation = noteInformation;
        newBean.reservenum = reservenum;
        newBean.title = title;
        newBean.weburl = weburl;
        newBean.lturl = lturl;
        newBean.jianjie = jianjie;
        return newBean;
    }
    /**
     * Two beans are equal when their ids match, whatever the other fields hold. For example, ids
     * "7" and "7" with different titles compare equal, while "7" and "8" do not. A subclass
     * instance never equals a LiveBean because the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveBean that = (LiveBean) o;

        return this.id.equals(that.id);
    }

    /**
     * Lists the fields in declaration order for logging, with id printed under the label cid; the
     * two guest token fields are omitted.
     */
    @Override
    public String toString() {
        return "LiveBeanNew{" +
                "typeid='" + typeid + '\'' +
                ", recommend='" + recommend + '\'' +
                ", hometitle='" + hometitle + '\'' +
                ", teacher='" + teacher + '\'' +
                ", alreadyreserve='" + alreadyreserve + '\'' +
                ", playurl='" + playurl + '\'' +
                ", webtoken='" + webtoken + '\'' +
                ", createtime='" + createtime + '\'' +
                ", cid='" + id + '\'' +
                ", starttime='" + starttime + '\'' +
                ", videotype='" + videotype + '\'' +
                ", clienturl='" + clienturl + '\'' +
                ", clienttoken='" + clienttoken + '\'' +
                ", imageurl='" + imageurl + '\'' +
                ", endtime='" + endtime + '\'' +
                ", ltwz='" + ltwz + '\'' +
                ", shorttitle='" + shorttitle + '\'' +
                ", homeshorttitle='" + homeshorttitle + '\'' +
                ", body='" + body + '\'' +
                ", subjectid='" + subjectid + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", noteInformation='" + noteInformation + '\'' +
                ", reservenum='" + reservenum + '\'' +
                ", title='" + title + '\'' +
                ", weburl='" + weburl + '\'' +
                ", lturl='" + lturl + '\'' +
                ", jianjie='" + jianjie + '\'' +
                '}';
    }
}
