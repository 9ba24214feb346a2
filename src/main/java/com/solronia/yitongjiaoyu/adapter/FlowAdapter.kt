/*
 * Shows groups of subjects as a two-level list: each outer row shows a group title above a nested
 * RecyclerView of subject chips. The outer bind gives each row a wrapping flexbox layout manager
 * and a new MyAdapter, passing the row position as index. MyAdapter styles each chip by isSelected
 * and sends clicks to the single listener stored in the outer adapter.
 */
package com.solronia.yitongjiaoyu.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.FlowBean
import com.solronia.yitongjiaoyu.adapter.bean.SubjectBean

class FlowAdapter(
    val context: Context,
    val list: MutableList<FlowBean>
) :
    RecyclerView.Adapter<FlowAdapter.ViewHolder>() {

    /**
     * It is inner so clicks can reach the outer adapter's mOnItemClickListener; index is the outer
     * row position that identifies the group.
     */
    inner class MyAdapter(
        val context: Context,
        val index: Int,
        val list: List<SubjectBean>
    ) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val name: TextView = itemView.findViewById(R.id.name)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.flow_item, parent, false)
            val viewHolder = ViewHolder(itemView)
            return viewHolder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.name.text = list[position].subjectName
            // Both branches set the background and the text colour, because a recycled holder
            // would otherwise keep the previous chip's styling.
            if (list[position].isSelected) {
                holder.name.setBackgroundResource(R.drawable.selector_onbutton)
                holder.name.setTextColor(Color.WHITE)
            } else {
                holder.name.setBackgroundResource(R.drawable.selector_subject)
                holder.name.setTextColor(Color.BLACK)
            }

            // Position is captured at bind time, so the third chip of the second group reports (1,
            // 2).
            holder.name.setOnClickListener {
                mOnItemClickListener(index, position)
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val flow: RecyclerView = itemView.findViewById(R.id.flow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.flow_adapter_item, parent, false)
        val viewHolder = ViewHolder(itemView)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].projectName
        // Each bind replaces the recycled holder's layout manager and adapter; ROW with WRAP lays
        // chips left to right and moves them onto new lines when a line is full.
        holder.flow.layoutManager = FlexboxLayoutManager(holder.flow.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        holder.flow.adapter =
            MyAdapter(holder.flow.context, position, list[position].subject)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // Receives the group index and the subject position within that group
    private lateinit var mOnItemClickListener: (index: Int, position: Int) -> Unit

    /**
     * Call this before the first chip click, because the lateinit listener otherwise throws
     * UninitializedPropertyAccessException.
     */
    fun setOnItemClickListener(listener: (index: Int, position: Int) -> Unit) {
        mOnItemClickListener = listener
    }
}
