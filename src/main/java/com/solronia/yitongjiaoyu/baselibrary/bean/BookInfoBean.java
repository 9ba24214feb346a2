/*
 * String fields describing a book's listing, all defaulting to empty rather than null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class BookInfoBean {
    public String bookid = "";
    public String price = "";
    public String title = "";
    public String pastprice = "";
    public String discount = "";
    public String imgurl = "";
    public String addservice = "";
    public String feature = "";
}
