/*
 * Runs the unpaid order list request and the order cancel request, and each one publishes its
 * ResultState into its own LiveData through the base request helper. getOrder fills orderLiveData
 * and closeOrder fills closeLiveData. The fragment observes both and calls getOrder again after a
 * close succeeds. toPayItems is a plain conversion that the fragment calls on a successful result
 * to build adapter rows.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.pay

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.OrderResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.PayAdapterBean
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeBody
import com.solronia.jetpackmvvm.state.ResultState

class NoPayViewModel : BaseViewModel() {
    val orderLiveData = MutableLiveData<ResultState<OrderResponse>>()
    /**
     * Typed Any because the cancel response body is never read, only whether it succeeded or
     * failed.
     */
    val closeLiveData = MutableLiveData<ResultState<Any>>()

    fun closeOrder(id: Int) {
        // The integer order id is sent as a string inside CourseList.
        request(
            { ApiClient.apiService.closeOrder(CourseList(id.toString())) },
            closeLiveData
        )
    }

    // Flattens each order into a header row, its course rows and a closing row
    fun toPayItems(order: OrderResponse): List<PayAdapterBean> {
        val items = mutableListOf<PayAdapterBean>()
        if (order.list.isEmpty() == false) {
            order.list.forEach {
                // Example: one order with two courses yields four rows, a type 0 header, two type
                // 1 course rows and a type 3 closing row; type 2 is never produced here.
                items.add(
                    PayAdapterBean(
                        type = 0,
                        orderNumber = it.orderNumber
                    )
                )

                it.data.forEach {
                    items.add(
                        PayAdapterBean(
                            type = 1,
                            photopath = it.photopath,
                            title = it.title,
                            cateName = it.cateName,
                            scribingPrice = it.scribingPrice
                        )
                    )
                }
                // This closing row carries the order's oid, which the cancel click reads back to
                // call closeOrder.
                items.add(PayAdapterBean(type = 3, oid = it.oid))

            }
        }
        return items
    }

    fun getOrder() {
        request(
            { ApiClient.apiService.getOrderList(TypeBody("1")) },
            orderLiveData
        )

    }
}
