/*
 * Every view model carries loading events that the base fragments turn into a dialog; showDialog
 * carries the message, and dismissDialog only closes.
 */
package com.solronia.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import com.solronia.jetpackmvvm.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /** Asks the screen that registered this view model to show or close its loading dialog. */
    inner class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
