/*
 * A plain holder for one book entry, with every field a string that starts empty rather than null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class HomeBookBean {
    public String bookid = "";
    public String shorttitle = "";
    public String price = "";
    public String title = "";
    public String point = "";
    public String imgurl = "";
    public String pastprice = "";
    public String discount = "";
    public String grouptypeid = "";
    public String aid = "";
}
