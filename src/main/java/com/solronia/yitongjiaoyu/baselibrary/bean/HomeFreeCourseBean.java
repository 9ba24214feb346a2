/*
 * A plain holder for one free course entry; all ten fields are strings that start empty rather
 * than null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class HomeFreeCourseBean {
    public String imgurl = "";
    public String title = "";
    public String teachername = "";
    public String classyear = "";
    public String lid = "";
    public String lessioncount = "";
    public String timelength = "";
    public String price = "";
    public String content1 = "";
    public String content2 = "";
}
