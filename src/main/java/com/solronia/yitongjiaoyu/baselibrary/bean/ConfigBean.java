/*
 * Holds four application identifier strings, which the constructor sets to empty so none starts
 * null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class ConfigBean {
    public String WEIXIN_APPID;
    public String QQ_APPID;
    public String WEIBOAPP_KEY;
    public String WX_APP_SECRET;

    public ConfigBean() {
        this.WEIXIN_APPID = "";
        this.QQ_APPID = "";
        this.WEIBOAPP_KEY = "";
        this.WX_APP_SECRET = "";
    }
}
