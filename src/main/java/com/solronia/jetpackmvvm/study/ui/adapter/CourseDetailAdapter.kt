/*
 * Shows course detail as a two-level tree. Each node class maps to a view type, and each view type
 * maps to a provider with its own layout.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.study.ui.adapter.FirstNode
import com.solronia.jetpackmvvm.study.ui.adapter.FirstNodeProvider
import com.solronia.jetpackmvvm.study.ui.adapter.SecondNode
import com.solronia.jetpackmvvm.study.ui.adapter.SecondNodeProvider

class CourseDetailAdapter:BaseNodeAdapter() {
    init {
        // The type keys given to the providers must match the values getItemType returns, or nodes
        // get no matching provider.
        addNodeProvider(FirstNodeProvider(LAYOUT_FIRST, R.layout.item_course_detail_first))
        addNodeProvider(SecondNodeProvider(LAYOUT_SECOND, R.layout.item_course_detail_second))

    }
    /**
     * Any node that is neither FirstNode nor SecondNode gets -1, which has no registered provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is FirstNode -> LAYOUT_FIRST
            is SecondNode -> LAYOUT_SECOND
            else -> -1
        }
    }
    companion object{
       const val LAYOUT_FIRST = 0
        const val LAYOUT_SECOND = 1
    }

}
