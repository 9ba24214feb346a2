/*
 * isselected is a var in the constructor, so changing it also changes equals and hashCode.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class MyProjectBean(

    //科目id
    val subjectid: String,

    val subjectname: String,
    //是否选中 1:选中
    var isselected: Int
)
