/*
 * Declares the view and presenter sides of a player screen. The presenter reads an Intent, fetches
 * data and maps an id to a scroll position. The view receives the lesson lists, playback starts,
 * progress, seeks, downloads, and id and PDF updates.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract

import android.content.Intent
import com.solronia.yitongjiaoyu.baselibrary.listener.BasePresenter
import com.solronia.yitongjiaoyu.baselibrary.listener.BaseView
import com.solronia.yitongjiaoyu.mycourse.ui.classchoose.CourseYearBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.TitleItem

class AliVideoPlayerContract {

    interface View : BaseView {
        fun initGlobalConfig()
        /**
         * Entries of list may be null, and topClassID is the only id allowed to be null.
         */
        fun showData(
            list: List<TitleItem.FirstNode?>,
            lastBean: CourseYearBean,
            subjectID: String,
            topClassID: String?,
            idList: List<String>,
            logoList: List<Int>
        )

        fun startPlay(vid: String, title: String)
        fun updatePercent(percent: String?)
        /**
         * The whole seek array may be null.
         */
        fun updatePlaySeeks(seek: Array<String>?)
        fun download(
            vid: String,
            title: String,
            p: Int,
            parentTitleTemp: String,
            parentPositionTemp: Int
        )

        fun updateLessionID(id: String)
        fun updatePDF(url: String)
        fun updateClassID(id: String)

    }


    interface Presenter : BasePresenter<View> {
        /**
         * Returns an Int position for the given id.
         */
        fun findScrollPosition(id: String): Int

        fun getData()

        fun getIntentData(intent: Intent)
    }

}
