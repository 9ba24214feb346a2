/*
 * Renders each ProjectDetail as a tag button inside a flex layout. The button whose id matches the
 * subject currently stored in UserManager is highlighted.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Button
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectDetail
import com.solronia.yitongjiaoyu.R
import usercache.UserManager
import util.ThemeColors

class FlexBoxAdapter (data: ArrayList<ProjectDetail>) :
    BaseQuickAdapter<ProjectDetail, BaseViewHolder>(R.layout.item_flexbox,data){
    /**
     * Uses the app-wide animation chosen in ThemeColors for item appearance.
     */
    init {
        //添加默认属性动画
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }
    override fun convert(holder: BaseViewHolder, item: ProjectDetail) {
        val rb = holder.getView<Button>(R.id.flow_tag)
        rb.text = item.title
        // A match against UserManager.getProject().subjectId is painted with the primary color and
        // white text; any other tag gets no styling from this code.
        if(item.id == UserManager.getProject().subjectId){
            rb.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)))
            rb.setTextColor(Color.WHITE)
        }
    }
}
