/*
 * Order data that BuyClassActivity shows: oid, title, and the wx or zfb image paths.
 */
package com.solronia.yitongjiaoyu.ui.course

data class ClassInfoBean(
    val kahao: String,
    val logo: String,
    val mobile: String,
    val qq: String,
    val wx: String,
    val zfb: String,
    val oid: String,
    val title: String
)
