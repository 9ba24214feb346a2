package com.solronia.jetpackmvvm.study.data.model.bean

/** One change of the user's points: what for, its description, when (ms) and how many points. */
data class IntegralHistoryResponse(val title: String, val desc: String, val date: Long, val score: Int)
