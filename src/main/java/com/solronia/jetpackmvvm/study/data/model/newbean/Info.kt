/*
 * Gson model of contact details, with applet image, code, phone, qq, real name and we-chat code
 * fields.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are private, so only the generated toString, equals and hashCode expose them.
 */
data class Info(
    @SerializedName("applet_img")
    private val appletImg: String,
    @SerializedName("code")
    private val code: String,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("qq")
    private val qq: String,
    @SerializedName("real_name")
    private val realName: String,
    @SerializedName("we_chat_code")
    private val weChatCode: String
)
