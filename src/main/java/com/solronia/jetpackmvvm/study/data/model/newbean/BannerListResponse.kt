/*
 * Pairs the parsed bannerList of Banner entries with the cateList of Cate entries.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class BannerListResponse(
    @SerializedName("bannerList")
    val bannerList: List<Banner>,
    @SerializedName("cateList")
    val cateList: List<Cate>
)
