/*
 * A plain holder for one choice question with four options, a standard answer, a comment and ids,
 * all strings that start empty.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class SimpleChoiceBean {
    public String score = "";
    public String classid = "";
    public String standanswer = "";
    public String question = "";
    public String choose1 = "";
    public String choose2 = "";
    public String choose3 = "";
    public String choose4 = "";
    public String comment = "";
    public String textno = "";
    public String texttype = "";
}
