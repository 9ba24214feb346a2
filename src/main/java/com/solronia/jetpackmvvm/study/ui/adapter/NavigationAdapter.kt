/*
 * Shows navigation groups, each made of a title and a nested RecyclerView of article tags laid out
 * with FlexboxLayoutManager. Each bind gives the inner list a new layout manager and a new
 * NavigationChildAdapter. Tag clicks go through navigationAction, which the host supplies through
 * setNavigationAction and which is read when the click happens.
 */
package com.solronia.jetpackmvvm.study.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.solronia.jetpackmvvm.study.app.ext.applyAdapterAnimation
import com.solronia.jetpackmvvm.study.data.model.bean.AriticleResponse
import com.solronia.jetpackmvvm.study.data.model.bean.NavigationResponse
import com.solronia.yitongjiaoyu.R
import text.formatText
import util.ThemeColors

class NavigationAdapter(data: ArrayList<NavigationResponse>) :
    BaseQuickAdapter<NavigationResponse, BaseViewHolder>(R.layout.item_system, data) {

    init {
        applyAdapterAnimation(this, ThemeColors.adapterAnimation)
    }

   /**
    * Starts as a no-op, so tag clicks before setNavigationAction do nothing.
    */
   private var navigationAction:(navigation: AriticleResponse,view: View)->Unit={ _, _ -> }

    /**
     * The click lambdas read this property when they fire, so a new action also applies to rows
     * that are already bound.
     */
    fun setNavigationAction(inputNavigationAction: (navigation: AriticleResponse,view: View)->Unit){
        this.navigationAction=inputNavigationAction
    }

    override fun convert(holder: BaseViewHolder, item: NavigationResponse) {
        holder.setText(R.id.item_system_title, item.name.formatText())
        val recyclerView = holder.getView<RecyclerView>(R.id.item_system_rv)
        val flowLayoutManager: FlexboxLayoutManager by lazy {
            val flexboxLayoutManager = FlexboxLayoutManager(recyclerView.context)
            flexboxLayoutManager.setFlexDirection(0)
            flexboxLayoutManager.setJustifyContent(0)
            flexboxLayoutManager
        }
        recyclerView.layoutManager=flowLayoutManager
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the inner tag list does not scroll separately inside the
        // outer list.
        recyclerView.isNestedScrollingEnabled=false
        val navigationChildAdapter = NavigationChildAdapter(item.articles)
        // position indexes item.articles, the same list given to the child adapter, so the clicked
        // tag and the article passed to the action match.
        navigationChildAdapter.setOnItemClickListener{ _, view, position ->
            navigationAction(item.articles[position],view)
        }
        recyclerView.adapter=navigationChildAdapter
    }


}
