/*
 * Shows a course list that mixes title rows and content rows through BaseDelegateMultiAdapter.
 * ItemTypeProvider reads each item's own type field, and the init block maps type 0 to the title
 * layout and type 1 to the content layout. setMultiTypeDelegate must run before addItemType,
 * because the layouts are registered on that delegate. Content rows choose one of four
 * presentations from courseware and liveTopicId, and each presentation sets the visibility of
 * status, study and pic2.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.newbean.MyCourseList
import com.solronia.yitongjiaoyu.R
import util.ThemeColors

class MyCourseListAdapter(data: MutableList<MyCourseList>):
    BaseDelegateMultiAdapter<MyCourseList, BaseViewHolder>(data){

    var titleViewType = 0
    val contentViewType = 1
    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
        //多布局
        setMultiTypeDelegate(ItemTypeProvider())
        getMultiTypeDelegate()?.let {
            it.addItemType(titleViewType,R.layout.item_my_course_list_title)
            it.addItemType(contentViewType,R.layout.item_my_course_list_content)
        }


    }

    class ItemTypeProvider : com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate<MyCourseList>(){
        /**
         * The view type is the item's own type field, so the data must carry 0 or 1 to match a
         * registered layout.
         */
        override fun getItemType(data: List<MyCourseList>, position: Int): Int = data[position].type

    }

    override fun convert(holder: BaseViewHolder, item: MyCourseList) {
        // Holders with a view type other than these two are left unbound.
        when(holder.itemViewType){
            titleViewType -> {
                holder.setText(R.id.number, item.id.toString())
                holder.setText(R.id.title, item.name)
            }
            contentViewType -> {
                holder.setText(R.id.content, item.title)
                // The checks run in order, so courseware wins. For example, courseware 3 with
                // liveTopicId 5 takes this branch, not the live branch. Bold black text marks a
                // course that has lessons.
                if (item.courseware > 0){
                    val textView = holder.getView<TextView>(R.id.content)
                    textView.setTypeface(null,Typeface.BOLD)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.colorBlack333))

                    // complete 1 shows the updating label, and anything else shows the finished
                    // label. study is compared as the exact string "0.00", so "12.50" shows as a
                    // learned percentage of 12.50%. The summary for courseware 3 and
                    // video_duration 2 reads 共3节课，2小时.
                    holder.setText(R.id.status,if (item.complete == 1)"更新中" else "已完结")
                        .setVisible(R.id.status, true)
                        .setText(R.id.study, if (item.study != "0.00")"已学习:"+item.study+"%" else "暂未学习")
                        .setVisible(R.id.study, true)
                        .setText(R.id.content1,"共"+item.courseware+"节课，"+item.video_duration+"小时")
                        .setGone(R.id.pic2,true)

                }else if (item.liveTopicId > 0){
                    // A positive liveTopicId marks a live course. The live label and pic2 are
                    // shown, and the study and status views are removed.
                    holder.setText(R.id.content1,"直播课程")
                        .setVisible(R.id.pic2,true)
                        .setGone(R.id.status,true)
                        .setGone(R.id.study, true)
                }else if (item.liveTopicId == -1){
                    // A liveTopicId of -1 is shown exactly like a positive one.
                    holder.setText(R.id.content1,"直播课程")
                        .setVisible(R.id.pic2,true)
                        .setGone(R.id.status,true)
                        .setGone(R.id.study, true)
                }else{
                    // Restores normal weight and hint color, because a recycled holder may still
                    // have the bold style of a course row.
                    val textView = holder.getView<TextView>(R.id.content)
                    textView.setTypeface(null,Typeface.NORMAL)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.textHint))

                    holder.setText(R.id.content1,"课程暂未更新")
                        .setGone(R.id.pic2,true)
                        .setGone(R.id.status,true)
                        .setGone(R.id.study, true)
                }
            }
        }
    }
}
