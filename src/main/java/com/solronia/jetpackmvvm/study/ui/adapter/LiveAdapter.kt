/*
 * Shows live items in two row modes, chosen by item.topic. Topic rows show the spec badge and
 * button2, label price with item.free and hide the subscriber count and button3. Other rows label
 * price with item.type, show the subscriber count and set button3's text and tint from liveStatus.
 * Each branch sets every view it toggles in both directions, because holders are recycled between
 * the two modes. Both modes load shareImg through Glide with a 500 ms cross-fade.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpecResponse
import com.solronia.yitongjiaoyu.R
import util.ThemeColors

class LiveAdapter(data: MutableList<LiveSpecResponse>) :
    BaseQuickAdapter<LiveSpecResponse, BaseViewHolder>(R.layout.item_live, data) {
    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

    override fun convert(holder: BaseViewHolder, item: LiveSpecResponse) {
        // topic chooses the layout mode. The price labels depend on free in this branch and on
        // type in the other: a value of 1 shows from1, and any other value shows from.
        if (item.topic) {
            val views = holder.getView<ImageView>(R.id.img)
            Glide.with(appContext).load(item.shareImg)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500))
                .into(views)


            // setGone removes number and button3 from the layout, while button2 is made visible.
            // The other branch does the reverse, so a recycled row does not keep the wrong
            // buttons.
            holder.setVisible(R.id.spec, true)
                .setVisible(R.id.from, item.free != 1)
                .setVisible(R.id.from1, item.free == 1)
                .setText(R.id.content, item.name)
                .setText(R.id.time, item.startTime + "-" + item.endTime)
                .setGone(R.id.number, true)
                .setVisible(R.id.button2, true)
                .setGone(R.id.button3, true)
        } else {
            val views = holder.getView<ImageView>(R.id.img)
            Glide.with(appContext).load(item.shareImg)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500))
                .into(views)


            // setVisible(false) leaves button2 invisible but still taking up space, whereas spec
            // is fully gone. The subscriber count is shown as the count followed by a fixed
            // suffix.
            holder.setGone(R.id.spec, true)
                .setVisible(R.id.from, item.type != 1)
                .setVisible(R.id.from1, item.type == 1)
                .setText(R.id.content, item.name)
                .setText(R.id.time, item.startTime + "-" + item.endTime)
                .setText(R.id.number, item.subscribe.toString() + "人订阅")
                .setGone(R.id.number, false)
                .setVisible(R.id.button2, false)
                .setVisible(R.id.button3, true)

            // 101: live now, 102: not started yet, anything else: finished
            when (item.liveStatus) {
                // Live rows (101) and not-started rows (102) get a green tint, and every other
                // status gets the warning tint. The tint is set in every case, so a recycled
                // button never keeps another row's color.
                101 -> holder.setText(R.id.button3, "进入直播")
                    .getView<Button>(R.id.button3).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.green))

                // For a row that has not started, subscribeInfo picks between the cancel-reminder
                // label and the set-reminder label.
                102 -> holder.setText(R.id.button3,
                    if (item.subscribeInfo) "取消提醒" else "开播提醒")

                    .getView<Button>(R.id.button3).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.green))

                else -> holder.setText(R.id.button3, "观看录播")
                    .getView<Button>(R.id.button3).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.warning))

            }

        }
    }
}
