/*
 * Binds a CourseQuestionResponse to a question row with its author, time and source, content and
 * category, plus the reply or a pending notice.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseQuestionResponse
import com.solronia.yitongjiaoyu.R

class CourseQuestionAdapter(data: MutableList<CourseQuestionResponse>) :
    BaseQuickAdapter<CourseQuestionResponse, BaseViewHolder>(R.layout.item_course_question,data){
    override fun convert(holder: BaseViewHolder, item: CourseQuestionResponse) {
        holder.setText(R.id.phone, item.username)
            .setText(R.id.from, "${item.createTime} 来自${item.source}")
            .setText(R.id.content, item.title)
            .setText(R.id.type,item.cateName)
        // children holds the reply; when it is null, the answer shows "待回复" and the reply time is
        // hidden.
        if(item.children != null){
            holder.setText(R.id.answer,item.children.title)
                .setText(R.id.time,"回复时间：${item.children.createTime}")
        }else{
            holder.setText(R.id.answer,"待回复")
                .setGone(R.id.time,true)
        }
    }
}
