/*
 * Marks a course as either free or paid.
 */
package com.solronia.yitongjiaoyu.ui.bean

enum class CourseType {
    //定义一个免费课程的对象
    Free,

    //定义一个收费课程的对象
    Course
}
