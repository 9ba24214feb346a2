/*
 * Fills each welcome banner page with one string, set as the text of its banner_text view.
 */
package com.solronia.jetpackmvvm.study.app.weight.banner

import android.widget.TextView
import com.solronia.yitongjiaoyu.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The welcome banner: one page per title. */
class WelcomeBannerAdapter : BaseBannerAdapter<String>() {

    /**
     * Every page uses the same layout whatever the viewType.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_welcome_banner

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        holder.findView<TextView>(R.id.banner_text).text = data
    }
}
