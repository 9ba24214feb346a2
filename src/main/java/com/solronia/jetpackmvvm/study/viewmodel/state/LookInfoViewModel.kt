/*
 * Pure state: three observable strings the layout binds, each independent of the others and set
 * from outside.
 */
package com.solronia.jetpackmvvm.study.viewmodel.state

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.callback.databind.StringObservableField

/** What the look-info page binds: the text of its picture and two lines. */
class LookInfoViewModel : BaseViewModel() {
    val imageText = StringObservableField()
    val firstText = StringObservableField()
    val secondText = StringObservableField()
}
