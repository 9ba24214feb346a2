/*
 * Plain immutable record holding three String fields and one Int field.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean

data class AllListBean(
    val count: String,
    val tikutypeid: String,
    val tikuname: String,
    val tiao: Int
)
