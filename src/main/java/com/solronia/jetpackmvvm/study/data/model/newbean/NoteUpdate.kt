/*
 * Holds a note's id together with its new content and checked value.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class NoteUpdate(
    val content: String,
    val checked: Int,
    val id:Int

)
