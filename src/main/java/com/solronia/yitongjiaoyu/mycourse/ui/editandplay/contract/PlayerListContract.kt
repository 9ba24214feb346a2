/*
 * Declares a view whose only call is changeCourse, paired with a presenter adding nothing to
 * BasePresenter.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract

import com.solronia.yitongjiaoyu.baselibrary.listener.BasePresenter
import com.solronia.yitongjiaoyu.baselibrary.listener.BaseView

class PlayerListContract {

    interface View : BaseView {
        fun changeCourse()
    }

    interface Presenter : BasePresenter<View> {

    }

}
