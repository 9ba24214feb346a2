/*
 * One reply group: its name and the classes read from the JSON key class.
 */
package com.solronia.yitongjiaoyu.ui.freecourse

data class SevenItem(
    val `class`: List<Clas>,
    val groupname: String
)
