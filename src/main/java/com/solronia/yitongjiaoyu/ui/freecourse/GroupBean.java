/*
 * A read-only id and name pair. With no setters, both fields stay null unless set by reflection.
 */
package com.solronia.yitongjiaoyu.ui.freecourse;

/**
 * A course group of the course purchase page (wangxiaozixun/xkgrouptype.php): one tab.
 */
public class GroupBean {
    private String id;
    private String groupname;

    public String getId() {
        return id;
    }

    public String getGroupname() {
        return groupname;
    }
}
