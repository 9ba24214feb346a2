/*
 * Holds web-page state as plain mutable fields rather than LiveData, so observers are not notified
 * of changes.
 */
package com.solronia.jetpackmvvm.study.viewmodel.state

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel() {
    var url: String = ""
    var title: String = ""
    var progress: Int = 0
    var pageCount: Int = 0
    var canGoBack: Boolean = false
}
