/*
 * Names a mutable list of CourseBeanItem records as its own type.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

class CourseBean : ArrayList<CourseBeanItem>()
