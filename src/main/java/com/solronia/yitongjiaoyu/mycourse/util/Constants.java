/*
 * Holds the chosen grade group and subject as shared static fields, null until something assigns
 * them.
 */
package com.solronia.yitongjiaoyu.mycourse.util;

import com.solronia.yitongjiaoyu.mycourse.bean.CoursegrouptypeBean;
import com.solronia.yitongjiaoyu.mycourse.bean.SubjectBean;

public class Constants {
    // 选择的年级组
    public static CoursegrouptypeBean.Data usergroup;
    // 选择的科目
    public static SubjectBean.Data usersubject;
}
