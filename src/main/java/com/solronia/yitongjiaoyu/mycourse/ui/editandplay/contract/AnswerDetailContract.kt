/*
 * Declares a view that shows one AnswerBean and refreshes. Its presenter's getAnswerDetail takes
 * no arguments, so its input must come from state set earlier, such as by getIntentData.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract

import android.content.Intent
import com.solronia.yitongjiaoyu.baselibrary.listener.BasePresenter
import com.solronia.yitongjiaoyu.baselibrary.listener.BaseView
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.AnswerBean

class AnswerDetailContract {

    interface View : BaseView {
        fun showAnswerDetail(answerBean: AnswerBean)
        fun refresh()
    }
    interface Presenter:BasePresenter<View>{
        fun getIntentData(intent: Intent)
        fun getAnswerDetail()
    }

}
