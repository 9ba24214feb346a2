/*
 * Sends questions, replies and notes through HttpUtils, and uploads pictures one file per request.
 * Every request except picture uploads is tagged TAG, uploads use TAG plus "1", and
 * getCommonResult routes results by exact tag. subPic stores the files and a listener; upLoadPic
 * sends fileList[index] and advances index, and each successful result starts the next upload
 * until all are sent. The listener then gets true, or gets false at the first failure. attachView
 * must precede any result, because view is lateinit.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present

import android.content.Intent
import android.text.TextUtils
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.ReplyContract
import java.io.File

class ReplyPresent : ReplyContract.Presenter, HttpUtils.ICommonResult {
    private lateinit var view: ReplyContract.View
    /**
     * Position of the next file to send, which equals the number of files already sent.
     */
    private var index =0
    private var subjectID: String? = ""
    private var teacherID: String? = ""
    private var id: String? = ""
    private var from: Int? = 0
    /**
     * Set only by subPic, so it must be assigned before any upload result arrives.
     */
    lateinit var  mListen: (Boolean)-> Unit
    private var fileList: List<File> = ArrayList<File>()

    override fun getIntentData(intent: Intent) {
        subjectID = intent.getStringExtra("subjectID")
        teacherID = intent.getStringExtra("teacherID")
        id = intent.getStringExtra("id")
        from = intent.getIntExtra("from", 0)
    }

    override fun replyQuestion(userName: String, subjectID: String, teacherID: String, id: String, content: String) {
        HttpUtils.setICommonResult(this)
        HttpUtils.AnswerDetailReply(TAG, userName, "", subjectID, "", "0", "", teacherID, id, content)
    }

    override fun askQuestion(userName: String, classID: String, subjectID: String, questiontitle: String, detail: String, picname: String) {
        HttpUtils.setICommonResult(this)
        HttpUtils.AnswerDetailReply(TAG, userName, classID, subjectID, questiontitle, detail, picname, "", "", "")
        // The TAG result branch calls dismissLoading for every TAG request, including those that
        // never showed loading.
        view.showLoading()
    }

    override fun subPic(fileList: List<File>, listen: (Boolean) -> Unit) {
        this.mListen=listen
        // An empty list reports false at once and sends no request.
        if (fileList.size==0){
            mListen(false)
        }else{
            // Resets the position so that a new batch starts at its first file.
            index=0
            this.fileList= fileList
            upLoadPic()
        }
    }
    // Sends one file per request; the result callback triggers the next upload
    private fun upLoadPic(){
        val toMutableList = mutableListOf<File>()
        toMutableList.add(fileList[index])
        // Advancing before the request lets the result handler compare index with size: with 3
        // files, index is 3 after the third send, so its success ends the batch.
        index++
        HttpUtils.setICommonResult(this)
        HttpUtils.subPic("${TAG}1", toMutableList,TAG)
    }

    override fun note(content: String, classid: String, userName: String, passWord: String) {
        HttpUtils.setICommonResult(this)
        HttpUtils.noteData(TAG, content, classid, userName, passWord)
    }

    override fun editNote(id: String, content: String, classid: String, userName: String, passWord: String) {
        HttpUtils.setICommonResult(this)
        HttpUtils.editNoteData(TAG, id, content, classid, userName, passWord)
    }

    override fun attachView(view: ReplyContract.View) {
        this.view = view
    }

    override fun detachView() {
    }
    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
        if (requestTag?.contains(TAG) == true) {
            val data = commonResult?.code
                // Questions, replies, notes and note edits all share this tag, so they all get the
                // same message, and a success also calls refresh.
                if (TextUtils.equals(TAG, requestTag)){
                    if (TextUtils.equals("1", data)){
                        view.dismissLoading()
                       view.showToastBaseView("成功")
                        view.refresh()
                    }else{
                        view.dismissLoading()
                        view.showToastBaseView("失败")
                    }

                }

            if (TextUtils.equals("${TAG}1", requestTag)){
                if (TextUtils.equals("1", data)) {
                    if(fileList.size == index){
                        mListen(true)
                    }else{
                       upLoadPic()
                    }

                }else{
                    // A failed upload stops the batch, and any files after it are never sent.
                    mListen(false)
                }
            }

        }
    }

    companion object {
        const val TAG = "ExercisePresent"
    }
}
