/*
 * Lists PlayUrl items in item_play_url rows showing each title, with the list animation chosen in
 * ThemeColors.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.PlayUrl
import com.solronia.yitongjiaoyu.R
import util.ThemeColors

/** The replay recordings of a live class, one title a row. */
class PlayUrlAdapter(data: MutableList<PlayUrl>) :
    BaseQuickAdapter<PlayUrl, BaseViewHolder>(R.layout.item_play_url, data) {
    init {
        // ThemeColors.adapterAnimation is read once, when the adapter is built.
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

    override fun convert(holder: BaseViewHolder, item: PlayUrl) {
        // Only the title is bound; no other PlayUrl field is shown.
        holder.setText(R.id.title, item.title)
    }
}
