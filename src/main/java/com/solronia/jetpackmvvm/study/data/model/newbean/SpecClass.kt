package com.solronia.jetpackmvvm.study.data.model.newbean

//专业分班
data class SpecClass(
    private val branch_id:String,
    private val group_id:String,
    private val live_type:String
)
