/*
 * A plain holder for one order: contact details, price, title, state, ids, and the payment values
 * api_key, appid, mch_id and notifyurl, all strings that start empty.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class OrderBean {

    public String consignee = "";
    public String api_key = "";
    public String phonenumber = "";
    public String qqnumber = "";
    public String appid = "";
    public String priceCount = "";
    public String title = "";
    public String point = "";
    public String state = "";
    public String stime = "";
    public String orderid = "";
    public String classid = "";
    public String mch_id="";
    public String notifyurl ="";
    public String pid = "";

}
