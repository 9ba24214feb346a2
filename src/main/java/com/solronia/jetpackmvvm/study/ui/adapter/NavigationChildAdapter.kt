/*
 * Shows each article of a navigation group as a single tag in the flow_layout item, with its title
 * passed through formatText and colored with TagColors.tagColor. NavigationAdapter builds one
 * instance for each group row.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.bean.AriticleResponse
import com.solronia.yitongjiaoyu.R
import text.formatText
import util.TagColors
import util.ThemeColors

//体系子节点
class NavigationChildAdapter(data: ArrayList<AriticleResponse>) :
    BaseQuickAdapter<AriticleResponse, BaseViewHolder>(R.layout.flow_layout, data) {

    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

    override fun convert(holder: BaseViewHolder, item: AriticleResponse) {
        holder.setText(R.id.flow_tag,item.title.formatText())
        // The tag color is read from TagColors.tagColor on every bind, not saved in the adapter.
        holder.setTextColor(R.id.flow_tag, TagColors.tagColor)
    }
}
