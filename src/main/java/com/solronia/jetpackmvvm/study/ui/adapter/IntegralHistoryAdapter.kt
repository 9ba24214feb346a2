/*
 * Shows each points-history entry as a title, a formatted date and a "+score" amount in the theme
 * color. The title can carry a suffix cut out of desc, beginning at the points marker. Each bind
 * sets the text and the count color again, so recycled rows show nothing left over from earlier
 * rows.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.bean.IntegralHistoryResponse
import com.solronia.yitongjiaoyu.R
import util.DateFormats
import util.ThemeColors

class IntegralHistoryAdapter(data: ArrayList<IntegralHistoryResponse>) :
    BaseQuickAdapter<IntegralHistoryResponse, BaseViewHolder>(R.layout.item_integral_history, data) {

    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)

    }

    override fun convert(holder: BaseViewHolder, item: IntegralHistoryResponse) {
        //截取portion4积分(积分数量)
        var portion4: CharSequence = ""
        if (item.desc.contains("积分")) {
            // Keeps desc from the first occurrence of the marker through its end. For example,
            // "xx积分10" gives "积分10". When desc lacks the marker, portion4 stays empty and the
            // title appears alone.
            portion4 = item.desc.subSequence(item.desc.indexOf("积分"), item.desc.length)
        }

        holder.setText(R.id.item_integralhistory_title, item.title + portion4)
        // The date is formatted with the shared DateFormats.pattern, so every row uses the same
        // display format.
        holder.setText(R.id.item_integralhistory_date, DateFormats.format(item.date, DateFormats.pattern))
        // Adds a plus sign before the score no matter what sign the value has.
        holder.setText(R.id.item_integralhistory_count,"+"+item.score)
        holder.setTextColor(R.id.item_integralhistory_count, ThemeColors.themeColor(context))
    }
}
