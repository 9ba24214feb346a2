/*
 * Three text values, each empty until set and never null.
 */
package com.solronia.yitongjiaoyu.adapter.bean

/**
 * One line of the home page's exam countdown: the year, the exam's name and the days left.
 */
class MarqueeBean {
    var year: String = ""
    var name: String = ""
    var day: String = ""
}
