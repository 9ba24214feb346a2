/*
 * Realm record of exercise history keyed by exerBeanId. It stores names, a subject id, an index, a
 * creation date, a progress percentage string and one string named for an answer list. All fields
 * are private and reached only through the paired getters and setters, and toString prints every
 * field.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class HistorySubjectBean extends RealmObject {
    @PrimaryKey//主键约束
    @Required
    private String exerBeanId;
    private String timuname;
    private String subjectname;
    private int index;
    private String subjectid;
    private Date createdate;
    private String studyProPercent;
    /**
     * Stored as a single String; this class does no conversion of its content in either direction.
     */
    private String answerListString;

    public HistorySubjectBean() {
    }


    public String getExerBeanId() {
        return exerBeanId;
    }

    public void setExerBeanId(String exerBeanId) {
        this.exerBeanId = exerBeanId;
    }

    public String getTimuname() {
        return timuname;
    }

    public void setTimuname(String timuname) {
        this.timuname = timuname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createdate) {
        this.createdate = createdate;
    }


    public String getStudyProPercent() {
        return studyProPercent;
    }

    public void setStudyProPercent(String studyProPercent) {
        this.studyProPercent = studyProPercent;
    }

    public String getAnswerListString() {
        return answerListString;
    }

    public void setAnswerListString(String answerListString) {
        this.answerListString = answerListString;
    }

    @Override
    public String toString() {
        // subjectid is printed without the quotes the other string fields get.
        return "HistorySubjectBean{" +
                "exerBeanId='" + exerBeanId + '\'' +
                ", timuname='" + timuname + '\'' +
                ", subjectname='" + subjectname + '\'' +
                ", index=" + index +
                ", subjectid=" + subjectid +
                ", createdate=" + createdate +
                ", studyProPercent='" + studyProPercent + '\'' +
                ", answerListString='" + answerListString + '\'' +
                '}';
    }
}
