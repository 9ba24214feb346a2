package com.solronia.jetpackmvvm.study.data.model.newbean

import c3.c_2

/**
 * Wire keys differ from property names here: branchId maps to branch and reusername to reUsername.
 * reUsername is the only nullable field.
 */
data class MyUserInfo(
    @c_2("branchId")
    val branch: Int,
    @c_2("groupId")
    val groupid: String,
    @c_2("username")
    val username: String,
    @c_2("subjectId")
    val subjectId: String,
    @c_2("adminId")
    val adminId: Int,
    @c_2("title")
    val title: String,
    @c_2("headPortrait")
    val headPortrait: String,
    @c_2("groupTitle")
    val groupTitle: String,
    @c_2("subjectTitle")
    val subjectTitle: String,
    @c_2("reusername")
    val reUsername: String?
)
