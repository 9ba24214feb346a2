/*
 * Builds a two-level expandable list by registering FirstItem and SecondItem as node providers and
 * mapping each node to its view type.
 */
package com.solronia.yitongjiaoyu.ui.subject

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solronia.yitongjiaoyu.ui.subject.bean.FirstItem
import com.solronia.yitongjiaoyu.ui.subject.bean.SecondItem

class ExpandableAdapter(firstItem: FirstItem, secondItem: SecondItem) :
    BaseNodeAdapter() {
    init {
        addNodeProvider(firstItem)
        addNodeProvider(secondItem)

    }


    /**
     * FirstNode maps to 0, SecondNode to 1, and any other node to -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        when (data[position]) {
            is FirstItem.FirstNode -> 0
            is SecondItem.SecondNode -> 1
            else -> -1
        }
}
