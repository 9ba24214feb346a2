/*
 * Fills one item_pay row per PayAdapterBean, showing only the view that matches the bean's type
 * and filling its texts.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.data.model.newbean.PayAdapterBean
import com.solronia.yitongjiaoyu.R

/**
 * The rows of the order lists: type 0 an order's number, 1 one of its courses, 2 its price (paid),
 * 3 its cancel button (unpaid).
 */
class PayAdapter(data: MutableList<PayAdapterBean>) : BaseQuickAdapter<PayAdapterBean, BaseViewHolder>(R.layout.item_pay, data) {

    override fun convert(holder: BaseViewHolder, item: PayAdapterBean) {
        // Exactly one of the four views stays visible for types 0 to 3; for example, type 2 hides
        // all but price. Any other type hides all four.
        holder.setGone(R.id.order_number, item.type != 0)
            .setGone(R.id.course, item.type != 1)
            .setGone(R.id.price, item.type != 2)
            .setGone(R.id.cancel, item.type != 3)
        // Types 0 to 2 fill texts; type 3 has no branch, since the cancel view only needs the
        // visibility set above.
        when (item.type) {
            0 -> holder.setText(R.id.order_number, "订单号：${item.orderNumber}")
            1 -> {
                holder.setText(R.id.title, item.title)
                    .setText(R.id.cate_name, item.cateName)
                    .setText(R.id.scribing_price, "¥${item.scribingPrice}")
                // Glide is asked for an image only when photopath is non-empty.
                if (item.photopath.isNotEmpty()) Glide.with(context).load(item.photopath).into(holder.getView<ImageView>(R.id.pic))
            }
            2 -> holder.setText(R.id.price, "实付：¥${item.price}")
        }
    }
}
