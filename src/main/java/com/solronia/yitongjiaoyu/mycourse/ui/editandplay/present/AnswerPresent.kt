/*
 * Loads the answer list for a class and shows only the entries that have answers. getAnswerList
 * registers this presenter with HttpUtils and requests under TAG. getCommonResult parses the reply
 * and copies each entry whose answer_arr is non-empty into a new AnswerBean, which it passes to
 * the view. attachView must run before the reply arrives, because view is lateinit.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present

import android.text.TextUtils
import com.google.gson.Gson
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.AnswerBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AnswerContract

class AnswerPresent : AnswerContract.Presenter, HttpUtils.ICommonResult {
    private lateinit var view: AnswerContract.View
    companion object{
        const val TAG = "AnswerPresent"
    }

    override fun getAnswerList(classID: String) {
        HttpUtils.setICommonResult(this@AnswerPresent)
        HttpUtils.AnswerListData(TAG, classID)
    }


    override fun attachView(view: AnswerContract.View) {
        this.view = view
    }

    override fun detachView() {

    }

    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
        if (requestTag != null && requestTag.contains(TAG)) {
            val code = commonResult?.code
            val data = commonResult?.data
            when (requestTag) {
                TAG -> {
                    if (TextUtils.equals("1", code)) {
                        if (data != null) {
                            val bean = Gson().fromJson(data, AnswerBean::class.java)
                            val trueBean:AnswerBean = AnswerBean()
                            // Order is kept: of three entries with 2, 0 and 1 answers, the
                            // filtered bean holds the first and third.
                            for (item in bean) {
                                if (item.answer_arr.isNotEmpty()){
                                    trueBean.add(item)
                                }
                            }
                            // If every entry is empty, or the code isn't "1", or data is null, the
                            // view gets no call at all.
                            if (trueBean.size != 0){
                                view.showAnswerList(trueBean)
                            }

                        }
                    }
                }
            }
        }
    }
}
