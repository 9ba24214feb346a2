/*
 * Wraps one GroupData under the JSON key groupData, matched by property name.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class GroupInfoResponse(
    val groupData: GroupData
)
