/*
 * Shows each ProjectResponse as a titled group whose data entries are laid out as wrapping tags by
 * a nested FlexBoxAdapter. A tap on a tag reports the group id, the tag id and the tag title to
 * the callback registered through setFlowClickListener.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectResponse
import com.solronia.yitongjiaoyu.R

class FlowAdapter (data: ArrayList<ProjectResponse>):
    BaseQuickAdapter<ProjectResponse, BaseViewHolder>(R.layout.item_flow,data){
    /**
     * lateinit: setFlowClickListener must be called before any tag is tapped, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flowClickListener: ((Int,Int,String)->Unit)
    override fun convert(holder: BaseViewHolder, item: ProjectResponse) {
        // Local to convert, so each bind creates a new nested adapter for that group.
        val flexBoxAdapter by lazy {
            FlexBoxAdapter(arrayListOf())
        }
        // Row direction with FLEX_START places tags left to right and wraps them onto new lines.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        holder.getView<RecyclerView>(R.id.flex).init(layoutManager,flexBoxAdapter)
        flexBoxAdapter.setList(item.data)
        // The position indexes into item.data, so the callback gets the group's id plus the tapped
        // tag's id and title.
        flexBoxAdapter.setOnItemClickListener { adapter, view, position ->

            flowClickListener.invoke(item.id,item.data[position].id,item.data[position].title)

        }
        // The group heading comes from cateName.
        holder.setText(R.id.title,item.cateName)
    }
    fun setFlowClickListener(call:(Int,Int,String)->Unit) {
        flowClickListener = call
    }
}
