/*
 * Holds one QuestionBean in a static field that any class can read or replace.
 */
package com.solronia.yitongjiaoyu.ui.subject;

import com.solronia.yitongjiaoyu.baselibrary.bean.QuestionBean;

public class QuestionBeanUtils {

    public static QuestionBean questionBean;

}
