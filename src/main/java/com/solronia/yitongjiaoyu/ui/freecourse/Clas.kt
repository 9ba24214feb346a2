/*
 * One trial class: its aid, which is sent when opening the audition, and its button title.
 */
package com.solronia.yitongjiaoyu.ui.freecourse

data class Clas(
    val aid: String,
    val title: String
)
