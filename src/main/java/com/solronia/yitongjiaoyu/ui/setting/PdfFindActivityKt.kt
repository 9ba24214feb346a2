/*
 * Holds the request code shared by the PDF picker launch and its result check.
 */
@file:JvmName("PdfFindActivityKt")

package com.solronia.yitongjiaoyu.ui.setting

const val PICK_FILE = 1
