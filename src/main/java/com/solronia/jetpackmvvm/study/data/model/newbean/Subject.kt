package com.solronia.jetpackmvvm.study.data.model.newbean

//课程科目
data class Subject(
    private val groupId:String,
    private val subjectId:String
)
