/*
 * Plain immutable record holding two Float values and one Int.
 */
package com.solronia.yitongjiaoyu.ui.subject.bean

data class AllListHome(val wancehng: Float, val zhengquelv: Float, val zpsum: Int)
