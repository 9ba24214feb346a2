/*
 * Binds a CourseNoteResponse to a note row showing its author, video position, content, stage,
 * video title and type.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseNoteResponse
import com.solronia.yitongjiaoyu.R

class CourseNoteAdapter (data: MutableList<CourseNoteResponse>) :
    BaseQuickAdapter<CourseNoteResponse, BaseViewHolder>(R.layout.item_course_note,data){
    override fun convert(holder: BaseViewHolder, item: CourseNoteResponse) {
        // isType decides ownership controls: delete, edit and is_public are shown only when isType
        // is 1, so a value of 0 hides all three.
        holder.setText(R.id.phone, item.username)
            .setText(R.id.from, "视频位置：${item.videoDuration}")
            .setText(R.id.content, item.title)
            .setText(R.id.da, item.stageTitle)
            .setText(R.id.answer1,item.videoTitle)
            .setText(R.id.is_public,item.type)
            .setGone(R.id.delete,item.isType != 1).setGone(R.id.edit,item.isType != 1).setGone(R.id.is_public,item.isType != 1)
    }
}
