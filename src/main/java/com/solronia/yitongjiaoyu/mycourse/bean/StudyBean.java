/*
 * Serializable record of one study entry. It holds lesson, video, user, class, subject, title and
 * timing values as sixteen strings plus one int, isclass. There is one getter and one setter per
 * field, and none of them validates or converts anything. Unset strings come back as null, so
 * callers must handle null from any getter.
 */
package com.solronia.yitongjiaoyu.mycourse.bean;

import java.io.Serializable;

public class StudyBean implements Serializable{
    
    private String lessionid;
    
    private String ccvid;
    
    private String username;
    
    /**
     * The field name starts with a capital L while its accessors are getLogdate and setLogdate.
     * Mapping by field name sees Logdate, but mapping through the accessors sees logdate.
     */
    private String Logdate;
    
    private String classid;
    
    private String classtypeid;
    
    /**
     * Durations and counts are held as strings, so any arithmetic needs parsing first, and an
     * unset or non-numeric value has to be handled by the caller.
     */
    private String timelength;
    
    private String timenum;

    private String claname;
    
    private String clatypename;
    
    private String subname;

    private String topname;

    private String title;
    
    private String subjectid;
    
    /**
     * playlength sits beside timelength and timenum, but nothing here relates the three, so any
     * rule combining them belongs to the callers.
     */
    private String playlength;

    private String topclassid;

    /**
     * The only non-string field. It is 0 until setIsclass is called.
     */
    private int isclass;

    public int getIsclass() {
        return isclass;
    }

    public void setIsclass(int isclass) {
        this.isclass = isclass;
    }

    public String getTopclassid() {
        return topclassid;
    }

    public void setTopclassid(String topclassid) {
        this.topclassid = topclassid;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getPlaylength() {
        return playlength;
    }

    public void setPlaylength(String playlength) {
        this.playlength = playlength;
    }
    
    
    public String getClatypename() {
        return clatypename;
    }

    public void setClatypename(String clatypename) {
        this.clatypename = clatypename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getTimelength() {
        return timelength;
    }

    public void setTimelength(String timelength) {
        this.timelength = timelength;
    }
    
    public String getLogdate() {
        return Logdate;
    }

    public void setLogdate(String Logdate) {
        this.Logdate = Logdate;
    }

    public String getCcvid() {
        return ccvid;
    }

    public void setCcvid(String ccvid) {
        this.ccvid = ccvid;
    }

    public String getLessionid() {
        return lessionid;
    }

    public void setLessionid(String lessionid) {
        this.lessionid = lessionid;
    }
    
    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClasstypeid() {
        return classtypeid;
    }

    public void setClasstypeid(String classtypeid) {
        this.classtypeid = classtypeid;
    }
    
    public String getTimenum() {
        return timenum;
    }

    public void setTimenum(String timenum) {
        this.timenum = timenum;
    }
    
    public String getTopname() {
        return topname;
    }

    public void setTopname(String topname) {
        this.topname = topname;
    }
    
    public String getClaname() {
        return claname;
    }

    public void setClaname(String claname) {
        this.claname = claname;
    }
    
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
