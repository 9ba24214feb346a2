/*
 * Lists DownloadBean items as rows with title, size, duration, progress and an optional local
 * thumbnail. It also has an edit mode that shows checkboxes. Callers drive the selection by
 * pushing the set of checked ids through setCheckedKeys. Each setter rebinds every row.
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

class DownAdapter (data: MutableList<DownloadBean>) :
    BaseQuickAdapter<DownloadBean, BaseViewHolder>(R.layout.item_down,data){
    /**
     * When false, the checkbox on every row is hidden.
     */
    private var editMode = false
    /**
     * Holds item ids; a row is checked when its id is in this set.
     */
    private var checkedKeys: Set<Any> = mutableSetOf()
    override fun convert(holder: BaseViewHolder, item: DownloadBean) {
        holder.setText(R.id.title,item.title)
            .setGone(R.id.checkbox,!editMode)
        holder.setText(R.id.size,"大小:${item.size}")
        holder.setText(R.id.time,"时长:${item.time}")
        holder.getView<LinearProgressIndicator>(R.id.progressBar).setProgressCompat(item.process.toInt(),true)
        holder.setText(R.id.process_num,"${item.process}%")
        // The checked state is rebuilt from checkedKeys on each bind, so recycled rows do not keep
        // a stale tick.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = checkedKeys.contains(item.id)
        // Thumbnails are read from filesDir/img/<pic>; if the file is missing, Glide is not called
        // and the ImageView is left as it is.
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
     * Rebinds all rows so every checkbox shows or hides at once.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }
}
