/*
 * Pairs an id and a title with a list of Int year values.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

data class CourseClassBeanItem(
    val id: String,
    val title: String,
    val year: List<Int>
)
