/*
 * Declares the course screen's interfaces: the presenter loads class data by id and detail data by
 * id, type and year, while the view shows those results and opens a chapter.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

import com.solronia.yitongjiaoyu.baselibrary.listener.BasePresenter
import com.solronia.yitongjiaoyu.baselibrary.listener.BaseView

class MyCourseContract {
    interface View : BaseView {
        fun showCourseClassData(titleArray: Array<String?>,courseClassBean:CourseClassBean)
        fun showCourseDetail(courseDetailBean: CourseDetailBean?)
        fun showCourseYear(courseYearBean: CourseYearBean)
        fun toIntentActivity(classid: String,subid: String,isDownload:Boolean,gClassID:String)
    }

    interface Presenter : BasePresenter<View> {
        fun getClassData(id:String)

        fun getDetailData(id:String,type:String,year:String)
    }
}
