/*
 * Names a mutable list of CourseDetailBeanItem entries as its own type.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

class CourseDetailBean : ArrayList<CourseDetailBeanItem>()
