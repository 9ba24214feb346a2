/*
 * Holds one question with its reply. The fields have no initialiser, so any that are unset stay
 * null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

public class QuestionReplyBean {
    public String addContent ;
    public String addtime;
    public String replycontent;
    public String replytime;
    public String teachername;
    public String username;

}
