/*
 * Shows the unpaid order list in a RecyclerView covered by a LoadService status layer, and lets
 * the user cancel an order from a row. initView builds the status layer and the adapter,
 * createObserver subscribes to the view model's two LiveData, and lazyLoadData starts the first
 * fetch. Order results go through parseState and either fill the adapter with flattened rows or
 * switch the layer to empty or error. A cancel result shows a toast and, on success, fetches the
 * list again. loadService is lateinit, so initView must run before lazyLoadData or any observer
 * callback touches it.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.pay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.OrderResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.PayAdapterBean
import com.solronia.jetpackmvvm.study.databinding.FragmentNoPayBinding
import com.solronia.jetpackmvvm.study.ui.adapter.PayAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState

class NoPayFragment : BaseFragment1<NoPayViewModel, FragmentNoPayBinding>() {
    /**
     * Lazy, so the single adapter instance given to the RecyclerView in initView is the same one
     * later filled by setList.
     */
    private val payAdapter by lazy {
        createAdapter()
    }
    private val orderViewModel: NoPayViewModel by viewModels()

    private lateinit var loadService: LoadService<*>

    private fun createAdapter() = PayAdapter(arrayListOf())

    private fun handleOrderResponse(response: OrderResponse) {
        // The test uses the raw order list, not the flattened rows; any non-empty list produces at
        // least a header and a closing row per order.
        if (response.list.isNotEmpty()) {
            loadService.showSuccess()
            // setList replaces the whole row list, so a reload after a cancel drops the closed
            // order instead of appending.
            payAdapter.setList(orderViewModel.toPayItems(response))
        } else {
            loadService.showEmpty()
        }
    }

    private fun handleOrderError(it: AppException) {
        loadService.showError(it.errorMsg)
    }

    private fun loadOrders(state: ResultState<OrderResponse>) {
        parseState(
            state,
            onSuccess = { handleOrderResponse(it) },
            onError = { handleOrderError(it) }
        )
    }

    private fun handleCancelState(state: ResultState<Any>) {
        parseState(
            state,
            onSuccess = { onCancelSuccess(it) },
            onError = { onCancelFailure(it) }
        )
    }

    private fun onCancelSuccess(response: Any) {
        ToastUtils.showShort("取消订单成功")
        // The list is reloaded so the closed order disappears; the loading layer stays until
        // orderLiveData emits again.
        loadService.showLoading()
        orderViewModel.getOrder()
    }

    private fun onCancelFailure(error: AppException) {
        // A failure leaves both the rows and the status layer as they were.
        ToastUtils.showShort("取消订单失败")
    }

    private fun onRetry() {
        loadService.showLoading()
        orderViewModel.getOrder()
    }

    private fun onCancelClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.cancel) {
            // position indexes the flattened rows, and oid is set only on the closing rows that
            // toPayItems builds with type 3.
            val payItem = adapter.data[position] as PayAdapterBean
            orderViewModel.closeOrder(payItem.oid)
        }
    }

    override fun lazyLoadData() {
        loadService.showLoading()
        orderViewModel.getOrder()
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and
        // registers again when it is re-created.
        orderViewModel.orderLiveData.observe(viewLifecycleOwner, Observer {
            loadOrders(it)
        })
        orderViewModel.closeLiveData.observe(viewLifecycleOwner, Observer {
            handleCancelState(it)
        })

    }


    override fun initView(savedInstanceState: Bundle?) {
        // The retry callback runs the same show-loading-then-fetch sequence as the first load.
        loadService=loadServiceInit(binding.recyclerView) {
            onRetry()
        }
        binding.recyclerView.init(
            LinearLayoutManager(context), payAdapter
        )
        // Child clicks fire only for registered view ids, so onCancelClick receives only the
        // cancel button.
        payAdapter.addChildClickViewIds(R.id.cancel)
        payAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCancelClick(
                adapter,
                view,
                position
            )
        }


    }



    companion object {
        fun newInstance(): NoPayFragment {
            return NoPayFragment()
        }
    }
}
