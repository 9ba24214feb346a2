/*
 * Models a two-level course catalogue for a node adapter, chapters holding lessons, together with
 * the providers that fill each row. FirstNode exposes its lessons as childNode and starts
 * expanded. Each provider casts the item to its node type, so it must be registered for the view
 * type whose nodes it expects. SecondNodeProvider colours the selected lesson's title and labels
 * the download column from downloadStatus.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.yitongjiaoyu.R

/** A chapter of the catalogue with its lessons. */
class FirstNode(
    val title: String,
    val orderby: Int,
    val testPaperStatus: Boolean,
    val children: List<BaseNode>?
) : BaseExpandNode() {
    /**
     * toMutableList makes a copy, so changes to childNode never reach the list passed in; a null
     * children leaves childNode null.
     */
    override val childNode: MutableList<BaseNode>? = children?.toMutableList()

    init {
        isExpanded = true
    }
}

/** A lesson of the catalogue: the one playing is selected; downloadStatus 0 none, 1 loading, 2 done (its record's progress 100), 5 waiting. */
class SecondNode(
    val id: Int,
    val photopath: String,
    val studyDuration: String,
    val testPaperId: Int,
    val time: String,
    val videoDuration: String,
    val videoDuration2: Int,
    val title: String,
    override val childNode: MutableList<BaseNode>?,
    var isSelected: Boolean,
    var progress: Int
) : BaseNode() {
    /**
     * Set once from the constructor's progress: 100 gives 2 and 40 gives 0. Later changes to
     * progress do not update it.
     */
    var downloadStatus = if (progress == 100) 2 else 0
}

class FirstNodeProvider(override val itemViewType: Int, override val layoutId: Int) : BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.title, (item as FirstNode).title)
    }
}

class SecondNodeProvider(override val itemViewType: Int, override val layoutId: Int) : BaseNodeProvider() {
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as SecondNode
        helper.setText(R.id.title, node.title)
            .setTextColor(R.id.title, if (node.isSelected) Color.rgb(0x1E, 0x88, 0xE5) else Color.DKGRAY)
            .setText(R.id.content, node.videoDuration)
            .setText(R.id.download, when (node.downloadStatus) {
                1 -> "下载中"
                2 -> "已下载"
                5 -> "等待中"
                else -> "下载"
            })
    }
}
