/*
 * Immutable value pairing an integer is_study field with a string title.
 */
package com.solronia.yitongjiaoyu.ui.study

data class CheckStudyBeanItem(
    val is_study: Int,
    val title: String
)
