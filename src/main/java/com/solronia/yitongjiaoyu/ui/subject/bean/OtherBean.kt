package com.solronia.yitongjiaoyu.ui.subject.bean

/** A question of the flat list (bottom_list.php); isChecked marks it for batch un-collecting. */
data class OtherBean(
    val mid: String,
    val name: String,
    val operdate: String?,
    var isChecked: Boolean = false
)
