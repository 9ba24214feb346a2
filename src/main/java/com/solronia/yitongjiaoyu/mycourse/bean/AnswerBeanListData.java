/*
 * Static store holding one list of AnswerBean and one list of string ids. Every caller reads and
 * replaces the same two lists, and both start empty.
 */
package com.solronia.yitongjiaoyu.mycourse.bean;

import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerBeanListData {


    private static List<AnswerBean> answerList = new ArrayList<AnswerBean>();

    private static List<String> textids = new ArrayList<>();

    public static List<String> getTextids() {
        return textids;
    }

    /**
     * Stores the given reference without copying it, so later changes to the passed list are seen
     * by every reader, and passing null makes getTextids return null.
     */
    public static void setTextids(List<String> textids) {
        AnswerBeanListData.textids = textids;
    }



    public static List<AnswerBean> getAnswerList() {
        return answerList;
    }

    public static void setAnswerList(List<AnswerBean> answerList) {
        AnswerBeanListData.answerList = answerList;
    }


}
