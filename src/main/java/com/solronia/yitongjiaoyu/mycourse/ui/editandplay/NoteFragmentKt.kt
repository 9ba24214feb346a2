/*
 * Holds the Bundle keys NoteFragment uses to store and read its arguments.
 */
@file:JvmName("NoteFragmentKt")

package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

internal const val CLASS_ID = "classID"
internal const val IS_SHOW = "isShow"
