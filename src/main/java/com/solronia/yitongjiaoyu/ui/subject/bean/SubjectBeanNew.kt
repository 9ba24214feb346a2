/*
 * A two-level subject tree: the outer subject carries a nullable list of child entries, each only
 * an id and a name.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean

/** The subject of a list answer (data1) with its sub-categories, under which papers are grouped. */
data class SubjectBeanNew(
    val id: String,
    val subjectname: String,
    val data: List<DataBean>?
) {
    data class DataBean(
        val id: String,
        val subjectname: String
    )
}
