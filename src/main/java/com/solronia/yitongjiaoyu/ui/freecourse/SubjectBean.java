/*
 * A read-only id and name pair. With no setters, both fields stay null unless set by reflection.
 */
package com.solronia.yitongjiaoyu.ui.freecourse;

/**
 * A subject of a course group (wangxiaozixun/xksubject.php): one button of the subject row.
 */
public class SubjectBean {
    private String id;
    private String subjectname;

    public String getId() {
        return id;
    }

    public String getSubjectname() {
        return subjectname;
    }
}
