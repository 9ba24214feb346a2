/*
 * Request tag the video player presenter uses to match its replies.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present

const val TAG = "AliVideoPlayerPresent"
