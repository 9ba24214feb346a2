/*
 * Shows the user's orders as a list, using a LoadSir wrapper around the RecyclerView to switch
 * between loading, empty, error and success views. initView creates the wrapper and the list,
 * lazyLoadData starts the first request, and createObserver turns each ResultState from
 * PayViewModel.orderList into a wrapper state and adapter rows. The loadsir field is set in
 * initView and read by the other methods and the retry callback, so initView has to run before
 * them.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.pay

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.*
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.*
import com.solronia.jetpackmvvm.study.databinding.FragmentPayBinding
import com.solronia.jetpackmvvm.study.ui.adapter.PayAdapter

class PayFragment : BaseFragment1<PayViewModel, FragmentPayBinding>() {
    /**
     * Starts with an empty list; rows arrive only through setList in the observer.
     */
    private val mAdapter by lazy { PayAdapter(arrayListOf()) }
    lateinit var loadsir: LoadService<Any>

    companion object {
        fun newInstance(): PayFragment {
            return PayFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Retry callback of the load state view reloads the orders
        loadsir = loadServiceInit(binding.recyclerView) {
            loadsir.showLoading()
            mViewModel.getOrder()
        }

        binding.recyclerView.init(LinearLayoutManager(context), mAdapter)
    }

    override fun createObserver() {
        mViewModel.orderList.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // An empty order list shows the empty view and leaves the adapter's rows
                // unchanged.
                if (it.list.isNotEmpty()) {
                    loadsir.showSuccess()
                    // Each order is flattened into header, item and footer rows before reaching
                    // the adapter.
                    mAdapter.setList(mViewModel.buildPayList(it))
                } else {
                    loadsir.showEmpty()
                }
            }, {
                loadsir.showError(it.errorMsg)
            }
            )
        })
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        mViewModel.getOrder()
    }
}
