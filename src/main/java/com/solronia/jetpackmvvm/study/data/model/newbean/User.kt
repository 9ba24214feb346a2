package com.solronia.jetpackmvvm.study.data.model.newbean

//登录参数
data class User(private val username:String,private val pwd:String,private val type:String,private val appid:String)
