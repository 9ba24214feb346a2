/*
 * Shows each GoodsResponse as one item_goods row in a BaseQuickAdapter list. Each bind loads the
 * photo from photopath into the pic image with Glide, using a 500 ms cross-fade, and fills three
 * text views with the title, content and scribing price. The init block applies the shared list
 * animation once for each adapter instance.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.GoodsResponse
import com.solronia.yitongjiaoyu.R
import util.ThemeColors

class GoodsAdapter(data: MutableList<GoodsResponse>) :
    BaseQuickAdapter<GoodsResponse, BaseViewHolder>(R.layout.item_goods, data) {
    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsResponse) {

        val views= holder.getView<ImageView>(R.id.pic)
        // Glide is bound to the application context rather than to the row's view, so the load
        // does not follow the lifecycle of the hosting screen.
        Glide.with(appContext).load(item.photopath)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500))
            .into(views)
        holder.setText(R.id.textView2,item.title)
        holder.setText(R.id.textView3,item.commodityContent)
        // The fullwidth currency sign U+FFE5 is prepended to scribingPrice exactly as the value is
        // stored, with no rounding or formatting.
        holder.setText(R.id.textView4,"\uffe5" + item.scribingPrice)



    }
}
