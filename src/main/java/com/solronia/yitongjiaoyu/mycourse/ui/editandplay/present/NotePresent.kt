/*
 * Loads and saves a note for a class through HttpUtils and passes the outcome to the attached
 * view. Each request first registers this presenter with HttpUtils as its result callback. Loads
 * are tagged TAG and saves are tagged TAG plus "1", and getCommonResult uses the exact tag to tell
 * them apart. attachView must run before any result arrives, because view is lateinit.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present

import android.text.TextUtils
import com.google.gson.Gson
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.NoteBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.NoteContract

class NotePresent : NoteContract.Presenter, HttpUtils.ICommonResult {
    private lateinit var view: NoteContract.View

    override fun getNote(userName: String, classID: String) {
        HttpUtils.setICommonResult(this)
        HttpUtils.noteData(TAG, userName, classID)
    }

    override fun editNote(content: String, classid: String, userName: String, passWord: String) {
        HttpUtils.setICommonResult(this)
        HttpUtils.noteData("${TAG}1", content, classid, userName, passWord)

    }

    override fun attachView(view: NoteContract.View) {
        this.view = view
    }

    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
        // Both tags contain TAG, so this check admits load and save results alike; the exact
        // comparisons below then choose the branch.
        if (requestTag?.contains(TAG) == true) {
            val data = commonResult?.code
            val examDetailBean = commonResult?.data
            // A load result with any code other than "1" reaches no view method at all.
            if (TextUtils.equals(TAG, requestTag) && TextUtils.equals("1", data)) {
                if (examDetailBean != null) {
                    // The data string is parsed as JSON into a NoteBean; a null or empty parse
                    // result falls through to the empty state.
                    val bean = Gson().fromJson(examDetailBean, NoteBean::class.java)
                     if (bean == null || bean.isEmpty()){
                         view.showEmpty()

                     }else{
                         view.showNote(bean)
                     }
                } else {
                    view.showEmpty()
                }
            }

             // The save result shows one fixed message when the code is "1" and the other message
             // for any other code, including a null result.
             if (TextUtils.equals("${TAG}1", requestTag)){
                if (TextUtils.equals("1",data)){
                    view.showToastBaseView("保存成功")
                }else{
                    view.showToastBaseView("保存失败")

                }
            }
        }
    }

    override fun detachView() {
    }

    companion object {
        const val TAG = "NotePresent"
    }

}
