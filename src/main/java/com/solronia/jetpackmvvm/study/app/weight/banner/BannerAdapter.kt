/*
 * Binds each Banner to one page of the banner view: the page's image shows the banner's picture,
 * which Glide loads from its url.
 */
package com.solronia.jetpackmvvm.study.app.weight.banner

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.solronia.jetpackmvvm.study.data.model.newbean.Banner
import com.solronia.yitongjiaoyu.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The home banner: one picture per banner. */
class BannerAdapter : BaseBannerAdapter<Banner>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    override fun bindData(holder: BaseViewHolder<Banner>, data: Banner, position: Int, pageSize: Int) {
        val image = holder.findView<ImageView>(R.id.banner_image)
        image.contentDescription = data.title
        // Glide.with(image) ties the load to the view, so a recycled page's earlier load is
        // replaced by this one.
        Glide.with(image).load(data.url).into(image)
    }
}
