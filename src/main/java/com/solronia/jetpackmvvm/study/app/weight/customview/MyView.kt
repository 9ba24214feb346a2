/*
 * A plain View subclass that adds no drawing or behavior beyond the base View.
 */
package com.solronia.jetpackmvvm.study.app.weight.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MyView: View {
    constructor(context: Context) : super(context)
    /**
     * Layout inflation from XML calls this two-argument constructor.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
}
