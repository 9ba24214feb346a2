/*
 * Pairs a list of live entries with a list of tabs, both read from JSON.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class LiveSpec(
    @SerializedName("list")
    val list:List<LiveSpecResponse>,
    @SerializedName("tabList")
    val tabList: List<TabList>
)
