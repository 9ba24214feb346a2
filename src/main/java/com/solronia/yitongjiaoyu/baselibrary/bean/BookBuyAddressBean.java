/*
 * Holds a delivery address plus related price and payment-status fields as strings, each
 * initialized empty so reads never return null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class BookBuyAddressBean {
    public String consignee = "";
    public String address = "";
    public String id = "";
    public String tel = "";
    public String mobile = "";
    public String email = "";
    public String zip = "";
    public String pros = "";
    public String dprice = "";
    public String dprice_1 = "";
    public String IsPayUser = "";

    public String value1 = "";
    public String value2 = "";
}
