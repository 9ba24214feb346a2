/*
 * Groups a name and an int id with a read-only List of Subject entries.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class FlowBeansItem(
    val groupname: String,
    val id: Int,
    val subject: List<Subject>
)
