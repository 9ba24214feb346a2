/*
 * Makes a fragment's view binding in onCreateView and its view model in onViewCreated from the
 * classes given as type arguments, and wires the view model's loading events to showLoading and
 * dismissLoading. Then initView, createObserver and initData run in that order, and lazyLoadData
 * runs on the first resume after each view is created.
 */
package com.solronia.jetpackmvvm.base.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/** A fragment with a view model and a view binding, both named by its type arguments. */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var binding: VB

    abstract fun initView(savedInstanceState: Bundle?)

    /** Observes the view models' data; runs after initView. */
    open fun createObserver() {}

    /** Prepares the screen's data; runs after createObserver. */
    open fun initData() {}

    /** Loads the screen's data the first time it is shown (resumed). */
    open fun lazyLoadData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    private var isFirstResume = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context.applicationContext as Application
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Calls the binding class's static inflate(inflater, container, false); false leaves
        // attaching the view to the fragment.
        @Suppress("UNCHECKED_CAST")
        binding = typeArgument(1).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
            Boolean::class.javaPrimitiveType).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
        // observeInFragment uses the view lifecycle and ignores events sent before this line, so a
        // new view does not reopen an old dialog.
        mViewModel.loadingChange.showDialog.observeInFragment(this, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer { dismissLoading() })
        // Reset for each new view, so lazyLoadData also runs after the view is rebuilt from the
        // back stack.
        isFirstResume = true
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
            lazyLoadData()
        }
    }

    private fun typeArgument(index: Int): Class<*> {
        var type = javaClass.genericSuperclass
        var cls: Class<*> = javaClass
        // Walks up from a subclass without type arguments to the first superclass that has them;
        // index 0 is the view model, 1 the binding.
        while (type !is ParameterizedType) {
            cls = cls.superclass
            type = cls.genericSuperclass
        }
        return type.actualTypeArguments[index] as Class<*>
    }
}
