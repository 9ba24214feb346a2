/*
 * get() unwraps with !!, so it throws once the field holds null.
 */
package com.solronia.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** An observable number that is never null. */
open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get()!!
}
