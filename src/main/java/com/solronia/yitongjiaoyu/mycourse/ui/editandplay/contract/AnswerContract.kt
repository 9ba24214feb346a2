/*
 * Declares a view for answers and a presenter that loads them by class id. The view also checks
 * and requests permissions, opens the camera or gallery and refreshes.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract

import com.solronia.yitongjiaoyu.baselibrary.listener.BasePresenter
import com.solronia.yitongjiaoyu.baselibrary.listener.BaseView
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.AnswerBean
import java.io.File

class AnswerContract {

    interface View : BaseView {
        fun showAnswerList(answerBean: AnswerBean)
        /**
         * Both permission calls report through callbacks: one Boolean for a single permission, one
         * for the whole array.
         */
        fun isHasPermission(permissions: String, listen: (isHas: Boolean) -> Unit)
        fun getPermission(permissions: Array<String>, listen: (isAllow: Boolean) -> Unit)
        fun startCamera()
        fun openGallery()
        /**
         * Registers the listener that receives the picked picture as a File.
         */
        fun setPicListen(listen: (file: File) -> Unit)
        fun refresh()
    }
    interface Presenter:BasePresenter<View>{
        fun getAnswerList(classId:String)
    }

}
