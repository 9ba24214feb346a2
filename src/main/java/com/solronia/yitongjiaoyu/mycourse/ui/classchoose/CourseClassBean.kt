/*
 * Names a mutable list of CourseClassBeanItem entries as its own type.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

class CourseClassBean : ArrayList<CourseClassBeanItem>()
