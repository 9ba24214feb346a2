/*
 * Pure state for the page's bindings; only the user name starts non-empty, holding a prompt text
 * until something sets it.
 */
package com.solronia.jetpackmvvm.study.viewmodel.state

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.callback.databind.IntObservableField
import com.solronia.jetpackmvvm.callback.databind.StringObservableField

/** What the "me" page shows: the user's name, a line of info, the project title and the points. */
class MeViewModel : BaseViewModel() {
    val usernameText = StringObservableField("请先登录~")
    val infoText = StringObservableField()
    val titleText = StringObservableField()
    val integralText = IntObservableField()
}
