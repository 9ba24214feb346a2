/*
 * String fields describing a class listing; none is initialized, so any field the populating code
 * leaves unset stays null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class ClassInformationBean {
    public String addservice;
    public String point;
    public String discount;
    public String pastprice;
    public String listenurl;
    public String classid;
    public String bookid;
    public String title;
    public String shorttitle;
    public String price;
    public String grouptypename;
    public String imgurl;
    public String feature;
    public String teacher;
}
