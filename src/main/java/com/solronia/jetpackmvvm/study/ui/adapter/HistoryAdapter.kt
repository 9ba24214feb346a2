/*
 * Shows each HistoryResponse as one item_my_history row: learning progress, cover image, title,
 * class time and the last lesson studied. The progress value is turned into an integer once, and
 * that number drives both an animated LinearProgressIndicator and a percent label. The cover comes
 * from photopath through Glide with a 500 ms cross-fade, as in the other course rows.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.HistoryResponse
import com.solronia.yitongjiaoyu.R
import util.ThemeColors

class HistoryAdapter(data: MutableList<HistoryResponse>) :
    BaseQuickAdapter<HistoryResponse, BaseViewHolder>(R.layout.item_my_history, data) {
    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

    override fun convert(holder: BaseViewHolder, item: HistoryResponse) {
        // The same integer t feeds both the progress indicator and the percent text, so the bar
        // and the label always show the same number.
        var t=item.learning.toInt()
        holder.getView<LinearProgressIndicator>(R.id.progressBar2
        ).setProgressCompat(t,true)
        holder.setText(R.id.process_num,"${t}%")

        val views= holder.getView<ImageView>(R.id.pic)
        Glide.with(appContext).load(item.photopath)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500))
            .into(views)
        holder.setText(R.id.textView2,item.title)
        holder.setText(R.id.textView3,"听课时间：" + item.kaikeTime)
        // A blank videoTitle, meaning empty or whitespace only, shows the not-yet-studied text;
        // any other value is shown after the last-lesson prefix.
        holder.setText(R.id.textView4,if (item.videoTitle.isBlank() )"暂未学习" else "上次学习：" + item.videoTitle)




    }
}
