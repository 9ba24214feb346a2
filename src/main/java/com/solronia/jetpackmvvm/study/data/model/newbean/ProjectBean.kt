/*
 * Title with group and subject ids, typed Int here, though MyUserInfo holds them as Strings.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class ProjectBean(
    val title: String,
    val groupId: Int,
    val subjectId: Int,

)
