/*
 * Plain public-field data holder with several ids, a picture string, and a general URL plus
 * Android and iOS variants.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class HomeTuijianClassInfoBean {

    public String clsid;
    public String picture;
    public String typeid;
    public String columnid;
    public String url;
    public String url_android;
    public String url_ios;

}
