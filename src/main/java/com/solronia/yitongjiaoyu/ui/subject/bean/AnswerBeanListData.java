/*
 * Holds two static lists, AnswerBean objects and string ids, shared across the whole process and
 * read or replaced through static accessors, so no instance is ever needed.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean;

import com.solronia.yitongjiaoyu.baselibrary.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerBeanListData {
    private static List<AnswerBean> answerList = new ArrayList<>();

    private static List<String> textids = new ArrayList<>();

    public static List<String> getTextids() {
        return textids;
    }

    public static void setTextids(List<String> textids) {
        AnswerBeanListData.textids = textids;
    }

    public static List<AnswerBean> getAnswerList() {
        return answerList;
    }

    /**
     * Stores the given reference rather than a copy, so later edits to that list show through
     * getAnswerList; passing null makes the getter return null.
     */
    public static void setAnswerList(List<AnswerBean> answerList) {
       AnswerBeanListData.answerList = answerList;
    }
}
