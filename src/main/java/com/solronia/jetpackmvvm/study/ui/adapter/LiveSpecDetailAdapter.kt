/*
 * Lists the sessions of a live topic. Each row shows a two-digit index, a free badge, the session
 * name, its start time, and an action button whose label, status text and tint come from
 * liveStatus. Implementing LoadMoreModule turns on the BaseQuickAdapter load-more support, so
 * callers can add pages to this list.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.content.res.ColorStateList
import android.widget.Button
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.Live
import com.solronia.yitongjiaoyu.R
import com.chad.library.adapter.base.module.LoadMoreModule
import util.ThemeColors

class LiveSpecDetailAdapter(data: MutableList<Live>) :
    BaseQuickAdapter<Live, BaseViewHolder>(R.layout.item_live_spec_detail, data), LoadMoreModule {
    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

    override fun convert(holder: BaseViewHolder, item: Live) {
        // layoutPosition 0 to 8 is padded to "01" through "09", and from 9 on the index is printed
        // plainly, so 9 shows "10" and 99 shows "100". The free badge appears only when type is 2.
        holder.setText(R.id.num,if(holder.layoutPosition<9) "0"+(holder.layoutPosition+1) else "${holder.layoutPosition + 1}")
            .setGone(R.id.free, item.type != 2)
            .setText(R.id.title, item.name)
            .setText(R.id.date, item.startTime + "直播")
        // 101: live now, 102: not started yet, anything else: finished
        when (item.liveStatus) {
            // The status text is cleared on the live and not-started branches, so a recycled row
            // does not keep the finished label.
            101 -> holder.setText(R.id.go, "进入直播").setText(R.id.status, "")
                .getView<Button>(R.id.go).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.green))

            // Any nonzero subscribe value counts as subscribed and shows the cancel-reminder
            // label. Only 0 shows the set-reminder label.
            102 -> {
                holder.setText(R.id.go,
                    if (item.subscribe != 0) "取消提醒" else "开播提醒")
                    .setText(R.id.status, "")
                    .getView<Button>(R.id.go).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.green))
            }

            else -> holder.setText(R.id.go, "观看录播").setText(R.id.status, "已结束")
                .getView<Button>(R.id.go).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.warning))
        }

    }
}
