/*
 * Binds each MyCourseResponse to a course card. The card shows a progress bar with a percentage, a
 * cover image loaded by Glide, the title and expiry time, the study hours and days, and the last
 * video watched.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.MyCourseResponse
import com.solronia.yitongjiaoyu.R
import util.ThemeColors

class CourseAdapter (data: ArrayList<MyCourseResponse>) :
    BaseQuickAdapter<MyCourseResponse, BaseViewHolder>(R.layout.item_my_course,data){

    /**
     * Uses the app-wide animation chosen in ThemeColors for item appearance.
     */
    init {
        //添加默认属性动画
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }
    /**
     * Bar and label use the same learning.toInt() value, so 42 draws the bar at 42 (animated) and
     * the label "42%".
     */
    override fun convert(holder: BaseViewHolder, item: MyCourseResponse) {
        holder.getView<LinearProgressIndicator>(R.id.progressBar2).setProgressCompat(item.learning.toInt(),true)
        holder.setText(R.id.process_num,item.learning.toInt().toString()+"%")
        // Loaded with the application context, so the request is not tied to a screen's lifecycle;
        // the image cross-fades over 500 ms.
        Glide.with(appContext).load(item.photopath)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(holder.getView<ImageView>(R.id.pic))
        holder.setText(R.id.textView2,item.title)
        holder.setText(R.id.textView3,"课程到期时间："+item.finishtime)
        holder.setText(R.id.time,"${item.studyDuration}h")
        holder.setText(R.id.days,"${item.cumulativeDays}天")
        // A blank videoTitle means nothing has been watched yet, so a placeholder replaces the
        // "上次学习：" line.
        if(item.videoTitle.isBlank()){
            holder.setText(R.id.textView4,"暂未学习")
        }else{
            holder.setText(R.id.textView4,"上次学习："+item.videoTitle)
        }
    }
}
