/*
 * Draws the chapter header of the same list and opens or closes its lessons. convert draws the
 * title, arrow and rounded background from the node's expanded state. onClick asks the owning
 * adapter to expand or collapse the node at the clicked position.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.yitongjiaoyu.R

/**
 * 一级目录
 */
class TitleItem( override val itemViewType: Int = 0, override val layoutId: Int = R.layout.fragment_title) : BaseNodeProvider() {
    class FirstNode(val isclass: Int,
                    val title: String,//标题
                    val lessonID: String, val id: String, override val childNode: MutableList<BaseNode>?) : BaseExpandNode()

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as FirstNode
        helper.setText(R.id.title, item.title)
        //箭头旋转动画
        val arrowAnimator = ObjectAnimator.ofFloat(helper.getView<ImageView>(R.id.imageView),View.ROTATION, 180f,0f)
        arrowAnimator.duration = 1000//设置动画时间
        arrowAnimator.start()
        /**
         * An expanded header rounds only its top corners. The last lesson row below it rounds the
         * bottom corners.
         */
        if (item.isExpanded) {
            helper.setBackgroundResource(R.id.layout, R.drawable.shape_top_radian)
                    .setBackgroundResource(R.id.imageView, R.drawable.arrow_up)
        } else {
            helper.setBackgroundResource(R.id.layout, R.drawable.shape_radian)
                    .setBackgroundResource(R.id.imageView, R.drawable.arrow_down)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        val mEntity = data as FirstNode
        // If getAdapter() returns null, the click changes nothing.
        if (mEntity.isExpanded) {//展开
            getAdapter()?.collapse(position)
        } else {
            getAdapter()?.expand(position)
        }
    }
}
