/*
 * Holds the text fields of one course as strings, readable only through getters.
 */
package com.solronia.yitongjiaoyu.fragment;

/**
 * A course of a group's subject on the course purchase page (wangxiaozixun/class_list.php);
 * classid opens its detail.
 */
public class CourseBean {
    /**
     * No constructor or setter here assigns these fields, so a bean created with new has all of
     * them null.
     */
    private String classid;
    private String title;
    private String shorttitle;
    private String price;
    private String imgurl;

    public String getClassid() {
        return classid;
    }

    public String getTitle() {
        return title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    /**
     * price is kept as a String, so any numeric use has to parse it.
     */
    public String getPrice() {
        return price;
    }

    public String getImgurl() {
        return imgurl;
    }
}
