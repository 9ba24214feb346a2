/*
 * Carries one branch record decoded by Gson, where @SerializedName maps snake_case keys such as
 * applet_img, real_name and we_chat_code onto camelCase properties, and every field is declared
 * non-null.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class BranchData(
    @SerializedName("address")
    val address: String,
    @SerializedName("applet_img")
    val appletImg: String,
    @SerializedName("branch")
    val branch: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("qq")
    val qq: String,
    @SerializedName("real_name")
    val realName: String,
    @SerializedName("we_chat_code")
    val weChatCode: String
)
