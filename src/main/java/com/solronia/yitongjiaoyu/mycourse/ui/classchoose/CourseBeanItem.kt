/*
 * Holds one course record, in which every field is a non-null String except is_add_logo, which is
 * an Int.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

data class CourseBeanItem(
    val grouptyid: String,
    val id: String,
    val title: String,
    val imgurl: String,
    val finishtime: String,
    val timelength: String,
    val lessioncount: String,
    val is_add_logo: Int
)
