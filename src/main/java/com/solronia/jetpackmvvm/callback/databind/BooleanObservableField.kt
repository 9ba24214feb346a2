/*
 * An ObservableField whose get() throws NullPointerException once null has been set.
 */
package com.solronia.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** An observable boolean that is never null. */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get()!!
}
