/*
 * A plain holder for a live class, carrying the LiveBean field set plus a handout value and ten
 * class and purchase fields from classid to shareurl, all strings that start empty. As in
 * LiveBean, equals uses id alone and clone copies fields one by one. toString reports only the
 * older core fields.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class LiveBeanNew {
    public String typeid = "", recommend = "", hometitle = "", teacher = "", alreadyreserve = "",
            playurl = "", webtoken = "", createtime = "";
    /**
     * This is the required primary key. equals calls id.equals, so id must be non-null on the bean
     * whose equals is invoked.
     */
    @PrimaryKey
    @Required
    public String id = "";
    public String starttime = "", videotype = "", clienturl = "", clienttoken = "", imageurl = "",
            endtime = "", ltwz = "";

    public String shorttitle = "", homeshorttitle = "", guesttoken = "", guesshorttitlettoken = "";
    public String body = "";
    public String handout = "";// 讲义地址
    public String subjectid = "";
    public String imgurl = "";

    public String noteInformation = "";
    public String reservenum = "";
    public String title = "";
    public String weburl = "";
    public String lturl = "";
    public String jianjie = "";

    /**
     * All the fields from classid to shareurl are copied by clone.
     */
    public String classid = "";
    public String class_top = "";
    public String number = "";
    public String trueprice = "";
    public String quanxian = "";
    public String price = "";
    public String goumaiclass = "";
    public String reserve = "";
    public String tq_time = "";
    public String shareurl = "";


    // 当我们要copy的时候用到
    @Override
    protected Object clone() throws CloneNotSupportedException {
        LiveBeanNew newBeanNew = new LiveBeanNew();
        newBeanNew.typeid = typeid;
        newBeanNew.recommend = recommend;
        newBeanNew.hometitle = hometitle;
        newBeanNew.teacher = teacher;
        newBeanNew.alreadyreserve = alreadyreserve;
        newBeanNew.playurl = playurl;
        newBeanNew.webtoken = webtoken;
        newBeanNew.createtime = createtime;
        newBeanNew.id = id;
        newBeanNew.starttime = starttime;
        newBeanNew.videotype = videotype;
        newBeanNew.clienturl = clienturl;
        newBeanNew.clienttoken = clienttoken;
        newBeanNew.imageurl = imageurl;
        newBeanNew.endtime = endtime;
        newBeanNew.ltwz = ltwz;
        newBeanNew.shorttitle = shorttitle;
        newBeanNew.homeshorttitle = homeshorttitle;
        newBeanNew.guesttoken = guesttoken;
        newBeanNew.guesshorttitlettoken = guesshorttitlettoken;
        newBeanNew.body = body;
        newBeanNew.subjectid = subjectid;
        newBeanNew.imgurl = imgurl;
        newBeanNew.noteInformation = noteInformation;
        newBeanNew.reservenum = reservenum;
        newBeanNew.title = title;
        newBeanNew.weburl = weburl;
        newBeanNew.lturl = lturl;
        newBeanNew.jianjie = jianjie;
        newBeanNew.handout = handout;
        newBeanNew.classid = classid;
        newBeanNew.class_top = class_top;
        newBeanNew.number = number;
        newBeanNew.trueprice = trueprice;
        newBeanNew.quanxian = quanxian;
        newBeanNew.price = price;
        newBeanNew.goumaiclass = goumaiclass;
        newBeanNew.reserve = reserve;
        newBeanNew.tq_time = tq_time;
        newBeanNew.shareurl = shareurl;
        return newBeanNew;
    }

    /**
     * Equality ignores every field but id: beans with id "12" and different prices are equal. An
     * instance of a subclass never equals a LiveBeanNew, because the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveBeanNew that = (LiveBeanNew) o;

        return this.id.equals(that.id);
    }

    /**
     * Prints id under the label cid and the other core fields up to jianjie. handout and the
     * fields from classid to shareurl are left out.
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
                ", guesttoken='" + guesttoken + '\'' +
                ", guesshorttitlettoken='" + guesshorttitlettoken + '\'' +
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
