/*
 * Fetches orders through ApiClient and flattens them into typed rows for the pay list. getOrder
 * hands orderList to request, and the fragment observes it. On success, the fragment passes the
 * OrderResponse back to buildPayList.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.pay

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.*
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.OrderResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.PayAdapterBean
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeBody
import com.solronia.jetpackmvvm.state.ResultState

class PayViewModel : BaseViewModel() {

    /**
     * Written by request in getOrder and observed by PayFragment.
     */
    val orderList = MutableLiveData<ResultState<OrderResponse>>()

    //构建订单列表数据
    fun buildPayList(order: OrderResponse) : MutableList<PayAdapterBean>{//OrderResponse订单网络请求获取到的数据
        // Rows stay in order: for each order, one type 0 header, one type 1 row per entry in its
        // data, then one type 2 footer. For example, an order with 2 entries gives 4 rows, and two
        // such orders give 8.
        val list = mutableListOf<PayAdapterBean>()//创建一个PayAdapterBean类型数组
        // An empty order list returns an empty row list.
        if (order.list.isNotEmpty()){//如果OrderResponse->OrderBean->的list有值
            order.list.forEach {
                //头部
                list.add(PayAdapterBean(0,it.orderNumber))
                //内部item
                it.data.forEach { datas->
                    list.add(PayAdapterBean(type = 1,
                                            photopath = datas.photopath,
                                            title = datas.title,
                                            cateName = datas.cateName,
                                            scribingPrice = datas.scribingPrice
                    ))
                }
                //尾部
                list.add(PayAdapterBean(type = 2,
                                        price = it.price
                ))
            }
        }
        return list
    }

    //获取订单
    fun getOrder() {
        // Sends a TypeBody whose type is "2". The request's result states go into orderList, and
        // the fragment reacts to them.
        request(
            { ApiClient.apiService.getOrderList(TypeBody(type = "2")) },//后端返回的OrderResponse订单网络请求获取到的数据
            orderList
        )
    }
}
