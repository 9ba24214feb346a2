/*
 * A non-null getter over ObservableField; get() throws NullPointerException if null was set.
 */
package com.solronia.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** An observable string that is never null. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get()!!
}
