/*
 * Loads the details of one answer. getIntentData stores the id extra. getAnswerDetail then
 * registers this presenter as the HttpUtils result listener and requests the details under TAG.
 * getCommonResult parses the reply into an AnswerBean for the view. attachView must come before
 * the reply, because view is lateinit and used in the callback.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.AnswerBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AnswerDetailContract

class AnswerDetailPresent : AnswerDetailContract.Presenter, HttpUtils.ICommonResult {
    private lateinit var view: AnswerDetailContract.View
    private var id:String? = ""
    companion object{
        const val TAG = "AnswerDetailPresent"
    }

    override fun getIntentData(intent: Intent) {
        // If the extra is absent, id becomes null and is passed to the request as it is.
        id = intent.getStringExtra("id")
    }

    override fun getAnswerDetail() {
        HttpUtils.setICommonResult(this@AnswerDetailPresent)
        HttpUtils.AnswerDetailData(TAG, id)

    }


    override fun attachView(view: AnswerDetailContract.View) {
        this.view = view
    }

    override fun detachView() {

    }


    /**
     * Only code "1" with non-null data reaches the view; any other reply is dropped without a
     * message or a loading change.
     */
    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
        if (requestTag != null && requestTag.contains(TAG)) {
            val code = commonResult?.code
            val data = commonResult?.data
            when (requestTag) {
                TAG -> {
                    if (TextUtils.equals("1", code)) {
                        if (data != null) {
                            val str = Gson().fromJson(data, AnswerBean::class.java)
                            view.showAnswerDetail(str)
                        }
                    }
                }
            }
        }
    }
}
