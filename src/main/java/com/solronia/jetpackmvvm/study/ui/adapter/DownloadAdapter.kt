/*
 * Lists DownloadBean items with a status button, title, size, duration, progress and a local
 * thumbnail. It has an edit mode with checkboxes. Selection comes in as a set of ids through
 * setCheckedKeys. Calling either setter rebinds every row, and convert maps each numeric status to
 * a button label.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.study.data.model.newbean.DownloadBean
import com.solronia.yitongjiaoyu.R
import java.io.File

class DownloadAdapter (data: MutableList<DownloadBean>) :
    BaseQuickAdapter<DownloadBean, BaseViewHolder>(R.layout.item_download,data){
    /**
     * When false, the checkbox on every row is hidden.
     */
    private var editMode = false
    /**
     * A row is checked when its item.id is in this set.
     */
    private var checkedKeys: Set<Any> = mutableSetOf()
    override  fun convert(holder: BaseViewHolder, item: DownloadBean) {
        // Several status codes share one label: -1 and 0 give "开始", and 4, 5 and 6 all give "暂停";
        // for example, status 5 shows "暂停", and an unlisted value such as 7 leaves the button
        // empty.
        val str = when  (item.status ) {
            -1, 0 -> {
                "开始"
            }
            1 -> {
                "完成"
            }
            2 -> {
                "恢复"
            }
            3 -> {
                "等待中"
            }
            4, 5, 6 -> {
                "暂停"
            }
            else -> ""
        }
        holder.setText(R.id.button,str)
        holder.setText(R.id.title,item.title)
            .setGone(R.id.checkbox,!editMode)
        holder.setText(R.id.size,"大小:${item.size}")
        holder.setText(R.id.time,"时长:${item.time}")
        // Progress goes to the bar as process.toInt(), while the label prints process as it is
        // followed by "%".
        holder.getView<LinearProgressIndicator>(R.id.progressBar).setProgressCompat(item.process.toInt(),true)
        holder.setText(R.id.process_num,"${item.process}%")
        // Checked state is recomputed from checkedKeys on each bind so recycled rows match the
        // current selection.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = checkedKeys.contains(item.id)
        // Thumbnails live under filesDir/img/<pic>; if the file is absent, no load is made and the
        // ImageView keeps whatever it had.
        val imgFile = File(appContext.filesDir, "img/${item.pic}")
        if(imgFile.exists()){
            Glide.with(appContext).load(imgFile)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(holder.getView<ImageView>(R.id.pic))
        }

    }
    /**
     * notifyDataSetChanged rebinds every row so all checkboxes reflect the new set.
     */
    fun setCheckedKeys(checked: Set<Any>){
        this.checkedKeys = checked
        notifyDataSetChanged()
    }
    /**
     * Rebinds all rows so every checkbox shows or hides together.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
