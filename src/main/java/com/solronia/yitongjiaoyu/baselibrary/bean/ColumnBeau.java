/*
 * Holds one column's descriptive, price and payment-status fields as strings, every one defaulting
 * to empty so a partly filled instance never yields null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class ColumnBeau {
    public String title = "";
    public String shorttitle = "";
    public String creattime = "";
    public String discount = "";
    public String body = "";
    public String imgurl = "";
    public String trueprice = "";
    public String coltext = "";
    public String price = "";
    public String teachername = "";
    public String cid = "";
    public String colnum = "";
    public String sort = "";
    public String IsPayUser = "";
    public String aid = "";
    public String ispay = "";
    public String time_new = "";
    public String title_new = "";
    public String isok = "";
}
