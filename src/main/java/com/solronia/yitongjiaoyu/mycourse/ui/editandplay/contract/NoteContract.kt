/*
 * Declares a view that shows a NoteBean list or an empty state, and a presenter that fetches notes
 * by user and class and edits them with user credentials.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract

import com.solronia.yitongjiaoyu.baselibrary.listener.BasePresenter
import com.solronia.yitongjiaoyu.baselibrary.listener.BaseView
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.NoteBean

class NoteContract {

    interface View : BaseView {
        fun showNote(note: NoteBean)
        fun showEmpty()
        fun initView()

        fun refresh()
    }

    interface Presenter : BasePresenter<View> {

        fun getNote(userName:String,classID:String)

        fun editNote(content:String,classid:String,userName:String,passWord:String)
    }

}
