/*
 * Serializable, so a whole paper can travel in an Intent or Bundle; the question list is null
 * until setQuestions is called or a parser fills it.
 */
package com.solronia.yitongjiaoyu.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/** A paper's questions as the answering screen reads them (QuestionBeanUtils holds the current one). */
public class QuestionBean implements Serializable {
    private int code;
    private List<QuestionsBean> questions;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }
}
