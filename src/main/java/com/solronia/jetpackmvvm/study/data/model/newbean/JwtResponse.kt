/*
 * Carries the single token string Gson reads from the jwt key.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class JwtResponse(
    @SerializedName("jwt")
    val jwt: String
)
