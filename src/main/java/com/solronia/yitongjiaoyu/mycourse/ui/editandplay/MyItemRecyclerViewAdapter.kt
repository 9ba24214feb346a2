/*
 * A two-level node adapter: TitleItem draws FirstNode entries and SubTitleItem draws SecondNode
 * entries, chosen per position by getItemType.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.SubTitleItem
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.TitleItem

class MyItemRecyclerViewAdapter(
        titleItem: TitleItem,
        subTitleItem: SubTitleItem
) : BaseNodeAdapter() {

    /**
     * Both providers must be registered before data is shown, or their node types have no
     * renderer.
     */
    init {
        addNodeProvider(titleItem)
        addNodeProvider(subTitleItem)
    }

    /**
     * BaseNodeAdapter uses the returned number to pick the provider with a matching itemType:
     * FirstNode maps to 0, SecondNode to 1, and any other node to -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is TitleItem.FirstNode -> {
                0
            }
            //当绘制到这个item的时候，会执行SubTitleItem的绘制内容
            is SubTitleItem.SecondNode -> {
                1
            }
            else -> {
                -1
            }
        }
    }

}
