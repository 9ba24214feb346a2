package com.solronia.jetpackmvvm.study.data.model.newbean

/** The answer of the branch info request: the branch's details. */
data class BranchInfoResponse(
    val data: BranchData
)
