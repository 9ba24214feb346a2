/*
 * Holds the tag prefix that MyCoursePresenter puts on its requests and matches in replies.
 */
@file:JvmName("MyCoursePresenterKt")

package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

const val TAG = "MyCoursePresenter"
