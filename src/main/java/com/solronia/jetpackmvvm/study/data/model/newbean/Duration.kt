/*
 * Holds a duration string with its id, commodity id and course id.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class Duration(
    private val id: Int,
    private val commodity_id: Int,
    private val course_id: Int,
    private val duration: String
)
