/*
 * Draws a ranked points list in which each row shows its 1-based rank, a user name and a points
 * count. A row can be highlighted in the theme color when selectedPosition equals that row's rank.
 * Callers set selectedPosition through the secondary constructor or later through the public
 * property, and rows take the new value the next time they are bound.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.bean.IntegralResponse
import com.solronia.yitongjiaoyu.R
import util.ThemeColors

class IntegralAdapter(data: ArrayList<IntegralResponse>) :
    BaseQuickAdapter<IntegralResponse, BaseViewHolder>(R.layout.item_integral, data) {

    /**
     * Holds a 1-based rank, not a 0-based index. The default of -1 matches no row, because
     * adapterPosition + 1 is never less than 0.
     */
    var selectedPosition = -1

    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

    /**
     * Sets the highlight before any row is bound, so the first layout already shows it.
     */
    constructor(data: ArrayList<IntegralResponse>, selectedPosition: Int) : this(data) {
        this.selectedPosition = selectedPosition
    }


    override fun convert(holder: BaseViewHolder, item: IntegralResponse) {
        // The rank is compared as adapterPosition + 1. For example, selectedPosition 3 highlights
        // the row at adapter position 2, the same row whose rank label reads 3. Both branches set
        // all three colors, because a recycled holder would otherwise keep the highlight from the
        // row it showed earlier.
        if (selectedPosition == holder.adapterPosition + 1) {
            holder.setTextColor(R.id.item_integral_rank, ThemeColors.themeColor(context))
            holder.setTextColor(R.id.item_integral_name, ThemeColors.themeColor(context))
            holder.setTextColor(R.id.item_integral_count, ThemeColors.themeColor(context))
        } else {
            holder.setTextColor(R.id.item_integral_rank,
                ContextCompat.getColor(context, R.color.colorBlack333))
            holder.setTextColor(R.id.item_integral_name,
                ContextCompat.getColor(context, R.color.colorBlack666))
            holder.setTextColor(R.id.item_integral_count,
                ContextCompat.getColor(context, R.color.textHint))
        }

        // The rank comes from the adapter position, not from the item, so the numbering follows
        // list order.
        holder.setText(R.id.item_integral_rank, (holder.adapterPosition + 1).toString())
        holder.setText(R.id.item_integral_name, item.userName)
        holder.setText(R.id.item_integral_count, item.integral.toString())
    }
}
