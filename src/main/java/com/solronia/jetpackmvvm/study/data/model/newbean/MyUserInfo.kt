/*
 * Holds a user's profile as parsed by Gson, with each property bound to its JSON key through
 * SerializedName.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: branch reads branchId, groupid reads groupId and
 * reUsername reads reusername. Only reUsername is declared nullable.
 */
data class MyUserInfo(
    @SerializedName("branchId")
    val branch: Int,
    @SerializedName("groupId")
    val groupid: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("subjectId")
    val subjectId: String,
    @SerializedName("adminId")
    val adminId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("headPortrait")
    val headPortrait: String,
    @SerializedName("groupTitle")
    val groupTitle: String,
    @SerializedName("subjectTitle")
    val subjectTitle: String,
    @SerializedName("reusername")
    val reUsername: String?
)
