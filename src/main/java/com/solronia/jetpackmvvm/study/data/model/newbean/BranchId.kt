package com.solronia.jetpackmvvm.study.data.model.newbean

/**
 * 入参 机构id
 */
data class BranchId(
    val branchId: String
)
