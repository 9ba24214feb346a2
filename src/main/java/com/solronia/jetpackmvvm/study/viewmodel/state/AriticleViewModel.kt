/*
 * Holds only state and no logic: three independent observable strings, each notifying its bound
 * views when set.
 */
package com.solronia.jetpackmvvm.study.viewmodel.state

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.callback.databind.StringObservableField

/** What the share-article page binds: the title and content typed in, and the hint above them. */
class AriticleViewModel : BaseViewModel() {
    val title = StringObservableField()
    val content = StringObservableField()
    val hint = StringObservableField()
}
