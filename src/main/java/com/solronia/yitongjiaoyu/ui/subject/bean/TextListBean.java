/*
 * Serializable holder for one question record: its wording, ids, four choice strings, standard
 * answer, type, explanation, score and collect flag, plus seven lists whose element type is left
 * open. Every method is a plain getter or setter with no validation or conversion. String and list
 * fields stay null until set, and the int flag starts at 0. Getters and setters pass references
 * straight through without copying, so a list handed to a setter is shared with whoever passed it.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean;

import java.io.Serializable;
import java.util.List;

public class TextListBean implements Serializable {

    private String question;
    private String textid;
    /**
     * Kept as text rather than a number, so callers must parse it before doing any arithmetic.
     */
    private String score;//得分
    /**
     * Stored as an int rather than a boolean, so any value is accepted; it reads 0 until a setter
     * runs.
     */
    private int iscollect;//是否收藏
    private String textno;//题号
    private String comment;//解析
    private String choose1;
    private String choose2;
    private String choose3;
    private String choose4;
    private String standanswer;//标准答案
    private String texttype;//题目类型

    /**
     * The wildcard leaves the element type open, so through this type elements read back only as
     * Object, and nothing but null can be added.
     */
    private List<?> img4;
    private List<?> com;
    private List<?> img3;
    private List<?> sta;
    private List<?> qus;
    private List<?> img2;
    private List<?> img1;


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getChoose2() {
        return choose2;
    }

    public void setChoose2(String choose2) {
        this.choose2 = choose2;
    }

    public String getChoose1() {
        return choose1;
    }

    public void setChoose1(String choose1) {
        this.choose1 = choose1;
    }

    public String getChoose4() {
        return choose4;
    }

    public void setChoose4(String choose4) {
        this.choose4 = choose4;
    }

    public String getChoose3() {
        return choose3;
    }

    public void setChoose3(String choose3) {
        this.choose3 = choose3;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public String getTextid() {
        return textid;
    }

    public void setTextid(String textid) {
        this.textid = textid;
    }



    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTextno() {
        return textno;
    }

    public void setTextno(String textno) {
        this.textno = textno;
    }

    public String getStandanswer() {
        return standanswer;
    }

    public void setStandanswer(String standanswer) {
        this.standanswer = standanswer;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTexttype() {
        return texttype;
    }

    public void setTexttype(String texttype) {
        this.texttype = texttype;
    }

    /**
     * Returns the stored list itself, so a change made by the caller also changes this object's
     * state.
     */
    public List<?> getImg4() {
        return img4;
    }

    /**
     * Keeps the caller's list by reference, and null is accepted as is.
     */
    public void setImg4(List<?> img4) {
        this.img4 = img4;
    }

    public List<?> getCom() {
        return com;
    }

    public void setCom(List<?> com) {
        this.com = com;
    }

    public List<?> getImg3() {
        return img3;
    }

    public void setImg3(List<?> img3) {
        this.img3 = img3;
    }

    public List<?> getSta() {
        return sta;
    }

    public void setSta(List<?> sta) {
        this.sta = sta;
    }

    public List<?> getQus() {
        return qus;
    }

    /**
     * Like the other list setters, this performs no copy or null check.
     */
    public void setQus(List<?> qus) {
        this.qus = qus;
    }

    public List<?> getImg2() {
        return img2;
    }

    public void setImg2(List<?> img2) {
        this.img2 = img2;
    }

    public List<?> getImg1() {
        return img1;
    }

    public void setImg1(List<?> img1) {
        this.img1 = img1;
    }
}
