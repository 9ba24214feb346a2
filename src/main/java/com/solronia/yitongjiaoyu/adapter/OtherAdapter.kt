/*
 * Shows each OtherBean's name and operdate in a row. Check boxes appear only for Type.Favorite and
 * write their state back into the bean's isChecked. cancelCollection later reads those flags from
 * the same list.
 */
package com.solronia.yitongjiaoyu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.Type
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.ui.subject.bean.OtherBean

/**
 * The flat question list of the question centre. In the Favorite type each row has a check box
 * that marks it for the batch un-collect; cancelCollection drops the marked rows once the server
 * has taken them off.
 */
class OtherAdapter(
    private val context: Context,
    private val list: MutableList<OtherBean>,
    private val type: Type?,
    private val result: HttpUtils.ICommonResult
) : RecyclerView.Adapter<OtherAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.check)
        val name: TextView = view.findViewById(R.id.name)
        val time: TextView = view.findViewById(R.id.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_other, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.name.text = bean.name
        // A null operdate shows as an empty time.
        holder.time.text = bean.operdate ?: ""
        holder.check.visibility = if (type == Type.Favorite) View.VISIBLE else View.GONE
        // The old listener is detached first, because a recycled holder's listener still points at
        // its previous bean and setting isChecked would write into that bean.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = bean.isChecked
        // The new listener captures this bean, so a tap changes only the bean now shown in the
        // row.
        holder.check.setOnCheckedChangeListener { _, checked -> bean.isChecked = checked }
    }

    override fun getItemCount() = list.size

    /** The server took the marked questions off the favourites: they leave the list. */
    fun cancelCollection() {
        // The list is the one the caller passed in, so the removal shows outside the adapter too;
        // with nothing checked the list is unchanged but still redrawn.
        list.removeAll { it.isChecked }
        notifyDataSetChanged()
    }
}
