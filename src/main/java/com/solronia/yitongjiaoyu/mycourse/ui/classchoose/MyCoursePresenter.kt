/*
 * Fetches a user's course classes and a course's details over HTTP using stored credentials, then
 * parses the JSON replies and passes them to the attached view. Each request method registers this
 * object as the HttpUtils callback and sends a tag built from TAG. getCommonResult routes each
 * reply by that tag, and attachView must run before any reply arrives.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil

class MyCoursePresenter(val context: Context) : MyCourseContract.Presenter, HttpUtils.ICommonResult {
    /**
     * Because this is lateinit, a reply that arrives before attachView throws when view is used.
     */
    private lateinit var view: MyCourseContract.View

    override fun getClassData(id: String) {
        var userName = SharedpreferencesUtil.getUserName(context)
        var password = SharedpreferencesUtil.getPassword(context)
        // Set before every request so that the reply to this call comes back to this presenter.
        HttpUtils.setICommonResult(this)
        HttpUtils.myCourseClassData(TAG + "class", userName, password, id)
    }

    override fun getDetailData(id: String, type: String, year: String) {
        var userName = SharedpreferencesUtil.getUserName(context)
        var password = SharedpreferencesUtil.getPassword(context)
        HttpUtils.setICommonResult(this)
        HttpUtils.myCourseDetailData(TAG + "detail", userName, password, id, type, year)
    }

    override fun attachView(view: MyCourseContract.View) {
        this.view = view
    }

    override fun detachView() {

    }

    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
        // Replies with a null tag, or a tag without TAG, are ignored.
        if (requestTag != null && requestTag.contains(TAG)) {
            var code = commonResult?.code
            var data = commonResult?.data
            if (TextUtils.equals(TAG + "class", requestTag)) {
                if (TextUtils.equals("1", code)) {
                    if (data != null) {
                        var courseClassBean = Gson().fromJson<CourseClassBean>(data, CourseClassBean::class.java)
                        // An empty list shows nothing, but loading is still dismissed below.
                        if (courseClassBean.size != 0) {
                            val array = arrayOfNulls<String>(courseClassBean.size)
                            // Copies each title by index; for example, size 3 fills array[0] to
                            // array[2].
                            for (i in 0..(courseClassBean.size - 1)) {
                                array[i] = courseClassBean.get(i).title
                            }
                            view.showCourseClassData(array, courseClassBean)
                        }
                    } else {
                        view.showToastBaseView("服务器错误!!")
                    }
                }
            }
            if (TextUtils.equals(TAG + "detail", requestTag)) {
                if (TextUtils.equals("1", code)) {
                    if (data != null) {
                        var courseDetailBean = Gson().fromJson<CourseDetailBean>(data, CourseDetailBean::class.java)
                        view.showCourseDetail(courseDetailBean)
                    } else {
                        // Null tells the view there is no detail before the error toast is shown.
                        view.showCourseDetail(null)
                        view.showToastBaseView("服务器错误!!")
                    }
                }
            }
            // Runs for every tagged reply, so loading ends even when the code is not "1" and
            // nothing else is shown.
            view.dismissLoading()
        }
    }

}
