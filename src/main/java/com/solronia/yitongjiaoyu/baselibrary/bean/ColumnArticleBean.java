/*
 * Holds one column article's text, counts, image and author fields as strings, each starting empty
 * so callers can read them without null checks.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class ColumnArticleBean {
    public String wid = "";
    public String rnum = "";
    public String title = "";
    public String createtime = "";
    public String cnum = "";
    public String body = "";
    public String imgurl = "";
    public String text = "";
    public String ccid = "";
    public String ccid2 = "";
    public String teachername = "";
    public String teacherimg = "";
    public String pjnum = "";
    public String status = "";
}
