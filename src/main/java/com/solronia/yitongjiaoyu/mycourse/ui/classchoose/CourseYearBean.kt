/*
 * Names a mutable list of CourseYearBeanItem entries as its own type.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

class CourseYearBean : ArrayList<CourseYearBeanItem>()
