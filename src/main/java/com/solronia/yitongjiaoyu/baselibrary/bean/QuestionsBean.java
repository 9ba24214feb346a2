/*
 * A serializable holder for one exam question. It keeps text, up to five choices, the standard and
 * user answers, comments and ids as strings, plus fastjson JSONArray fields for images and for
 * structured question, choice, answer and comment parts. No field has an initialiser, so anything
 * left unset stays null.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

public class QuestionsBean implements Serializable {

    public String score;
    public String classid;
    public String standanswer;
    public String question;
    public String choose1;
    public String choose2;
    public String choose3;
    public String choose4;
    public String choose5;
    public String comment;
    public String textno;
    public String texttype;
    public String my_answer;
    public String isbody;
    public JSONArray img1 ;
    public JSONArray img2 ;
    public JSONArray img3 ;
    public JSONArray img4 ;
    public JSONArray img5 ;
    public JSONArray qus ;
    public JSONArray com2;
    public String answer;

    public String question_new;
    public JSONArray choose_new;
    public String comment_new;
    public String iscollect;
    public String creatdate;
    public JSONArray choose;
    public JSONArray qus2 ;
    public JSONArray sta;
    public JSONArray com ;
    public String textid;

}
