/*
 * Declares a presenter that reads an Intent, creates or edits notes, uploads pictures, asks
 * questions and replies to them. Its view only refreshes.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract

import android.content.Intent
import com.solronia.yitongjiaoyu.baselibrary.listener.BasePresenter
import com.solronia.yitongjiaoyu.baselibrary.listener.BaseView
import java.io.File

class ReplyContract {

    interface View : BaseView {
        fun refresh()
    }

    interface Presenter : BasePresenter<View> {
        fun getIntentData(intent: Intent)
        fun note(
            content: String,
            classid: String,
            userName: String,
            passWord: String
        )

        /**
         * Differs from note only by the leading id of the note being changed.
         */
        fun editNote(
            id: String,
            content: String,
            classid: String,
            userName: String,
            passWord: String
        )

        /**
         * Reports one Boolean for the whole file list through the listener, not one per file.
         */
        fun subPic(fileList: List<File>, listen: (isSuccess: Boolean) -> Unit)

        /**
         * Takes the picture as a name string rather than a File.
         */
        fun askQuestion(
            userName: String,
            classID: String,
            subjectID: String,
            questiontitle: String,
            detail: String,
            picname: String
        )

        fun replyQuestion(
            userName: String,
            subjectID: String,
            teacherID: String,
            id: String,
            content: String
        )
    }

}
